/*
 * Turns the JSON body of a product images reply into a ProductImagesResponse. The public parse
 * reads the top-level strings, the primary object and the galery array, and builds each image
 * through the private parse overload. A missing top-level key throws out of parse, while a bad
 * image entry only becomes null.
 */
package fr.lanlevio.datamanager.manager.productImage.parser;

import com.lanlevio.edrive.manager.Parser;

import fr.lanlevio.datamanager.manager.productImage.models.ProductImageItem;
import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductImagesParser implements Parser<ProductImagesResponse> {

    public static final String NAME = "ProductImagesParser";

    private static final String KEY_PRODUCT_REF = "product_reference";
    private static final String KEY_UPDATED_AT = "updated_at";
    private static final String KEY_GALERY = "galery";
    private static final String KEY_PRIMARY = "primary";
    private static final String KEY_VALUE = "value";

    @Override
    public ProductImagesResponse parse(String raw) throws Exception {

        ProductImagesResponse response = new ProductImagesResponse();

        // Each of these getters throws JSONException when its key is absent or of the wrong type,
        // and the exception leaves parse with no partial result.
        JSONObject main = new JSONObject(raw);
        response.setUpdated_at(main.getString(KEY_UPDATED_AT));
        response.setProduct_reference(main.getString(KEY_PRODUCT_REF));

        JSONObject jPrimary = main.getJSONObject(KEY_PRIMARY);
        ProductImageItem primary = parse(jPrimary);

        JSONArray jGalery = main.getJSONArray(KEY_GALERY);
        List<ProductImageItem> galery = new ArrayList<ProductImageItem>();

        // Entries keep the array order. An entry that is not an object throws, while an object
        // missing a key adds null: [{"updated_at":"t","value":"a"},{"value":"b"}] gives a list of
        // two whose second entry is null.
        for (int i = 0; i < jGalery.length(); i++) {
            JSONObject jItem = jGalery.getJSONObject(i);
            ProductImageItem image = parse(jItem);
            galery.add(image);
        }

        response.setPrimary(primary);
        response.setGalery(galery);

        return response;
    }

    private ProductImageItem parse(JSONObject item) {

        ProductImageItem _item = new ProductImageItem();

        // Both keys are required; if either is missing, the trace is printed and null is returned,
        // so callers must allow a null primary or null gallery entries.
        try {
            _item.setUpdated_at(item.getString(KEY_UPDATED_AT));
            _item.setValue(item.getString(KEY_VALUE));
        } catch (JSONException e) {
            e.printStackTrace();
            _item = null;
        }

        return _item;
    }
}
