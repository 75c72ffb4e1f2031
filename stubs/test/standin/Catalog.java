/*
 * Part of the stand-in for the app's servers (see StandInServer): the products, categories and
 * stores of the shipped databases (src/main/res/raw/base_nat and base_mag), read from the files
 * themselves so that the stand-in names exactly what the app installs.
 */
package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {

    static final class Product {
        String cug;
        String name;
        String brand;
        String line;
        String description;
        String category;
        String image;
        String quantityLabel;
        String origin;
        int note;
        int nbNotes;
        String ean;
        /** Shipped price in hundredths; 0 when the shipped store database does not sell it. */
        int price;
        int crossedPrice;
        int promoQuantity;
        boolean immediateDiscount;
        /** Lower-case ASCII words of name, brand, line and category, as the app's full-text table. */
        List<String> words;
    }

    static final class Category {
        String id;
        String name;
        String parent;
    }

    static final class Store {
        int id;
        String name;
        int status;
        String address;
        String zipCode;
        String city;
        String phone;
        String mail;
        /** "8h00 à 21h00": the opening hours from Monday to Saturday. */
        String hours;
        String sundayOpening;
        String sundayClosing;
        boolean miniBasket;
    }

    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Store> stores = new LinkedHashMap<>();
    final Map<String, String> cugByEan = new LinkedHashMap<>();

    Catalog(Path nat, Path mag) throws IOException {
        SqliteFile natFile = SqliteFile.read(nat);
        for (SqliteFile.Row row : natFile.rows("struct_vente")) {
            Category category = new Category();
            category.id = row.text("lvl_current");
            category.name = row.text("name");
            category.parent = row.text("lvl_parent");
            categories.put(category.id, category);
        }
        for (SqliteFile.Row row : natFile.rows("articles")) {
            Product product = new Product();
            product.cug = row.text("cug");
            product.name = row.text("nom_produit");
            product.brand = row.text("marque");
            product.line = row.text("ligne_produit");
            product.description = row.text("description");
            product.category = row.text("cat_maitre");
            product.image = row.text("nom_image");
            product.quantityLabel = row.text("libelle_quantite");
            product.note = (int) row.integer("note");
            product.nbNotes = (int) row.integer("nb_notes");
            Category category = categories.get(product.category);
            product.words = words(product.name + " " + product.brand + " " + product.line + " "
                    + (category == null ? "" : category.name));
            products.put(product.cug, product);
        }
        for (SqliteFile.Row row : natFile.rows("ean")) {
            cugByEan.put(row.text("ean"), row.text("cug"));
            Product product = products.get(row.text("cug"));
            if (product != null) {
                product.ean = row.text("ean");
            }
        }
        for (SqliteFile.Row row : natFile.rows("ListeMag")) {
            Store store = new Store();
            store.id = Integer.parseInt(row.text("id").trim());
            store.name = row.text("nommag");
            store.status = (int) row.integer("statut");
            store.address = row.text("num_et_rue");
            store.zipCode = String.format(Locale.ROOT, "%05d", row.integer("code_postal"));
            store.city = row.text("ville");
            store.phone = row.text("telephone");
            store.mail = row.text("mail");
            store.hours = row.text("fermeture");
            store.sundayOpening = row.text("heure_ouverture_dimanche");
            store.sundayClosing = row.text("heure_fermeture_dimanche");
            store.miniBasket = "1".equals(row.text("mini_basket_activation"));
            stores.put(store.id, store);
        }
        for (SqliteFile.Row row : SqliteFile.read(mag).rows("prix_articles")) {
            Product product = products.get(row.text("cug"));
            if (product != null) {
                product.price = (int) row.integer("prix");
                product.crossedPrice = (int) row.integer("prix_barre");
                product.promoQuantity = (int) row.integer("quantite_promo");
                product.immediateDiscount = row.integer("remise_immediate") == 1;
                product.origin = row.text("origine");
            }
        }
    }

    /** The product of a cug, also when the cug carries a "_suffix" as the app's split ids do. */
    Product product(String cug) {
        if (cug == null) {
            return null;
        }
        Product product = products.get(cug.trim());
        if (product == null && cug.contains("_")) {
            product = products.get(cug.substring(0, cug.indexOf('_')).trim());
        }
        return product;
    }

    /** The ids of the category and of all its ancestors. */
    List<String> categoryPath(String id) {
        List<String> path = new ArrayList<>();
        for (Category category = categories.get(id); category != null && !path.contains(category.id);
             category = categories.get(category.parent)) {
            path.add(category.id);
        }
        return path;
    }

    /** Lower-case ASCII words of a text, accents removed. */
    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : plain(text).split(" ")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    static String plain(String text) {
        String ascii = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
        return ascii.replaceAll("[^a-z0-9]+", " ").trim();
    }
}
