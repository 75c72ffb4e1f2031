/*
 * Part of the stand-in for the app's servers (see StandInServer): the content hosts: homepage
 * cards and backgrounds JSON, the ad layout JSON, every image (a small plain PNG), and the product
 * image API.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves each route from the shared State's seed JSON: imageHost returns deep copies of seed
 * entries for the configuration paths and hands every other path to image, which gives 404 for
 * .json, a generated PDF for .pdf and the fixed 16 by 16 grey PNG otherwise. productImages checks
 * the host's API key and the catalog entry before listing productImageCount picture names that
 * share one timestamp. The PNG and PDF bytes are assembled by hand, with CRC32 chunk checksums and
 * an xref table of byte offsets.
 */
final class StaticContent {

    private static final byte[] PNG = placeholderPng(16, 16, 0xDD, 0xDD, 0xDD);

    private final State state;

    StaticContent(State state) {
        this.state = state;
    }

    /** images.patch-vendor.example and images.example: the JSON files, else an image. */
    Http.Reply imageHost(Http.Call call) {
        String path = call.path;
        if (path.matches("/ShopImage/json/9/image_configuration_(prod|qualif)\\.json")) {
            JsonObject json = new JsonObject();
            json.add("cards", state.seed.getAsJsonArray("homepage").deepCopy());
            return Http.Reply.json(json);
        }
        if (path.matches("/ShopImage/json/9/image_background_(prod|qualif)\\.json")) {
            JsonObject json = new JsonObject();
            json.add("backgrounds", state.seed.getAsJsonArray("backgrounds").deepCopy());
            return Http.Reply.json(json);
        }
        if (path.matches("/media/json/1[01]/AD_config_file_preprod\\.json")) {
            JsonObject json = new JsonObject();
            json.add("monetization", state.seed.getAsJsonObject("adLayout")
                    .getAsJsonObject(path.contains("/10/") ? "mobile" : "tablet").deepCopy());
            return Http.Reply.json(json);
        }
        return image(call);
    }

    /** Any path: the placeholder image, or for a .pdf path (ad legal notices) a one-page PDF. */
    Http.Reply image(Http.Call call) {
        if (call.path.endsWith(".json")) {
            return Http.Reply.notFound(call);
        }
        if (call.path.endsWith(".pdf")) {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            return new Http.Reply(200, "application/pdf", pdf(name.replaceAll("[^A-Za-z0-9_.-]", "")));
        }
        return new Http.Reply(200, "image/png", PNG);
    }

    /** A one-page PDF showing one line of ASCII text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * api-qlf / api host, GET /products/store/v1/<cug>/pictures/all?api-key=: the product's images
     * (<cug>_1 .. _n), for the host's API key. UTF-8 without a charset parameter, as the app
     * re-decodes the body.
     */
    Http.Reply productImages(Http.Call call) {
        String prefix = "/products/store/v1/";
        if (!call.path.startsWith(prefix) || !call.path.endsWith("/pictures/all")) {
            return Http.Reply.notFound(call);
        }
        JsonObject keys = state.seed.getAsJsonObject("apiKeys");
        if (!keys.has(call.host) || !keys.get(call.host).getAsString().equals(call.param("api-key"))) {
            JsonObject json = new JsonObject();
            json.addProperty("error", "invalid api key");
            return new Http.Reply(403, "application/json", Http.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
        String reference = call.path.substring(prefix.length(), call.path.length() - "/pictures/all".length());
        Catalog.Product product = state.catalog.product(reference);
        if (product == null) {
            JsonObject json = new JsonObject();
            json.addProperty("error", "unknown product");
            return new Http.Reply(404, "application/json", Http.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
        String updated = Instant.now().toString();
        JsonArray galery = new JsonArray();
        int count = state.seed.get("productImageCount").getAsInt();
        for (int i = 1; i <= count; i++) {
            galery.add(picture(product.cug + "_" + i, updated));
        }
        JsonObject json = new JsonObject();
        json.addProperty("product_reference", product.cug);
        json.addProperty("updated_at", updated);
        json.add("primary", picture(product.cug + "_1", updated));
        json.add("galery", galery);
        return new Http.Reply(200, "application/json", Http.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement picture(String value, String updated) {
        JsonObject json = new JsonObject();
        json.addProperty("updated_at", updated);
        json.addProperty("value", value);
        return json;
    }

    /** A plain RGB PNG of one colour. */
    static byte[] placeholderPng(int width, int height, int red, int green, int blue) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    deflate.write(0);
                    for (int x = 0; x < width; x++) {
                        deflate.write(red);
                        deflate.write(green);
                        deflate.write(blue);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
