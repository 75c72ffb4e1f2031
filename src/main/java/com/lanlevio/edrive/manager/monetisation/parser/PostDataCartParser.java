/*
 * Builds the XML basket sent with a request from a Cart. The output has a bsk root holding an itms
 * element with one li per cart element (id, name, promo flag, quantity, unit price), then a tv
 * total and, when an order id was given, an id element. The total is summed in the same loop that
 * writes the items. A null cart or an IOException from the serializer gives an empty string.
 * Product names are passed through refactoString before they are written.
 */
package com.lanlevio.edrive.manager.monetisation.parser;

import android.util.Xml;

import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;

import java.io.IOException;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlSerializer;

/**
 * used to prepare data to request
 */
public class PostDataCartParser {
    /**
     * The ID tag is used twice: once inside each li for the product, and once at basket level for
     * the order id.
     */
    private static final String BSK = "bsk";
    private static final String ITEM = "itms";
    private static final String TV = "tv";
    private static final String ID = "id";
    private static final String LI = "li";
    private static final String PROMO = "promo";
    private static final String QTY = "qty";
    private static final String PRICE = "price";
    private static final String NAME = "name";

    private Cart cart;
    private String orderId;

    public PostDataCartParser(Cart cart, String orderId) {
        this.cart = cart;
        this.orderId = orderId;
    }


    public String getPostDataCart() {
        if (cart != null) {
            final Collection<CartElement> elements = cart.getContent();
            final DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Running total of unit price times quantity over all cart elements.
            double prixTotal = 0.0f;
            XmlSerializer xmlSerializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            try {
                xmlSerializer.setOutput(writer);
                xmlSerializer.startTag(null, BSK);
                xmlSerializer.startTag(null, ITEM);
                for (final CartElement element : elements
                        ) {
                    // Uses the same getQuantityForXml value as the qty element, so tv matches the
                    // listed lines; for example, price 2.5 with quantity 3 adds 7.5.
                    prixTotal += element.getProduct().getPrice() * element.getQuantityForXml();
                    xmlSerializer.startTag(null, LI);

                    xmlSerializer.startTag(null, ID);
                    xmlSerializer.text(element.getProduct().getIdentifier());
                    xmlSerializer.endTag(null, ID);

                    xmlSerializer.startTag(null, NAME);
                    xmlSerializer.text(refactoString(element.getProduct().getName()));
                    xmlSerializer.endTag(null, NAME);

                    xmlSerializer.startTag(null, PROMO);
                    xmlSerializer.text(element.getProduct().isPromo() ? "Y" : "N");
                    xmlSerializer.endTag(null, PROMO);

                    xmlSerializer.startTag(null, QTY);
                    xmlSerializer.text(element.getQuantityForXml() + "");
                    xmlSerializer.endTag(null, QTY);

                    xmlSerializer.startTag(null, PRICE);
                    // The unit price uses default double-to-string conversion, so 2.5 is written
                    // as "2.5", while the total is formatted to two decimals.
                    xmlSerializer.text(element.getProduct().getPrice() + "");
                    xmlSerializer.endTag(null, PRICE);

                    xmlSerializer.endTag(null, LI);
                }
                xmlSerializer.endTag(null, ITEM);

                xmlSerializer.startTag(null, TV);
                // The "0.00" pattern gives at least one integer digit and exactly two decimals, so
                // 7.5 becomes "7.50". The default locale may use a comma as the decimal mark, so
                // the comma is replaced to give "7.50" either way.
                final String prixFormat = decimalFormat.format(prixTotal);
                xmlSerializer.text(prixFormat.replace(",", "."));
                xmlSerializer.endTag(null, TV);

                // When orderId is null the basket has no order-level id element.
                if (orderId != null) {
                    xmlSerializer.startTag(null, ID);
                    xmlSerializer.text(orderId);
                    xmlSerializer.endTag(null, ID);
                }

                xmlSerializer.endTag(null, BSK);
                xmlSerializer.endDocument();
                // Flushing pushes all buffered output into the StringWriter before toString reads
                // it.
                xmlSerializer.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // Returns the same empty string as a null cart, so callers cannot tell the two
                // cases apart.
                return "";
            }

            return writer.toString();
        } else {
            return "";
        }
    }

    /**
     * Normalises a product name: it lowercases the text, turns spaces and punctuation into
     * underscores and commas into dots, and collapses runs of underscores. It then strips accents
     * by decomposing to NFD and removing combining marks. For example, "Crème Brûlée - Bio"
     * becomes "crème brûlée _ bio", then "crème_brûlée___bio", then "crème_brûlée_bio", and
     * finally "creme_brulee_bio".
     */
    private String refactoString(String text) {
        // first step: convert
        String convert = text.toLowerCase().replace(" & ", "_").replace("-", "_").replace("!", "_")
                .replace("?", "_").replace(";", "_").replace(":", "_").replace(",", ".")
                .replace("' ", "_").replace(" '", "_").replace("'", "_").replace(" ", "_")
                .replaceAll("_{2,}", "_");
        // second step: remove accent
        convert = Normalizer.normalize(convert, Normalizer.Form.NFD);
        // The pattern is compiled on every call.
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(convert).replaceAll("");
    }
}
