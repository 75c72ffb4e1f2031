/*
 * Reads shelf categories and products from the local SQLite database. Each public method hands a
 * SqlWriter to databaseManager.execSQL, and that writer runs one parameterized query, maps the
 * cursor rows and closes the cursor in a finally block. Category lookups chain a row read with
 * follow-up hasProductsInShop and hasSubCategories queries, so one category can cost up to three
 * queries. Product reads share readProduct, which depends on the column layout of the SQLRequest
 * queries. An in-memory stock-out map, replaced as a whole by addAllStockOut, filters getProducts
 * when availability is checked, and the isMagDBConcatenate flag decides which product query or
 * result some methods use.
 */
package com.lanlevio.edrive.manager.shelves.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.base.BaseDAO;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlExecutor.SqlWorkType;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.SqlVisitor;
import com.lanlevio.sql.exp.Exp;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.NODE_PRODUCTS_MAG_ID;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.NODE_PRODUCTS_PRODUCT_ID;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.NODE_RUBRIC_ID_SHELVES;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.NODE_RUBRIC_NB_PRODUCT;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.STRUCT_VENTE_HAS_PRODUCTS;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.STRUCT_VENTE_ICONE;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.STRUCT_VENTE_LVL_CURRENT;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.STRUCT_VENTE_LVL_PARENT;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.STRUCT_VENTE_NAME;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.STRUCT_VENTE_ORDRE;
import static com.lanlevio.edrive.manager.shelves.sql.ShelvesDataBase.STRUCT_VENTE_TABLE;
import static com.lanlevio.sql.exp.ExpBuilder.c;
import static com.lanlevio.sql.exp.ExpBuilder.wildcard;

/**
 * The static Select objects are built once and rendered with toString() on each call; every
 * wildcard() becomes a positional placeholder bound, in order, to the string arguments passed to
 * rawQueryWithType.
 */
public class ShelvesDaoImpl extends BaseDAO implements ShelvesDao {

    /**
     * Takes the single category identifier as its only argument and yields that row's parent-level
     * column, which getParent then resolves through getCategory.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select GET_CATEGORY_PARENT = QueryBuilder.SELECT(STRUCT_VENTE_LVL_PARENT)
            .where(ExpBuilder.EQUALS(c(STRUCT_VENTE_LVL_CURRENT), wildcard()));
    /**
     * Selects one full category row by its current-level identifier; readCategory finds each
     * column by name through indexOf, so the column order may change as long as these columns stay
     * selected.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select GET_MASTER_CAT_OF_NODE = QueryBuilder.SELECT(STRUCT_VENTE_LVL_CURRENT, STRUCT_VENTE_NAME, STRUCT_VENTE_LVL_PARENT,
            STRUCT_VENTE_ORDRE, STRUCT_VENTE_ICONE, STRUCT_VENTE_HAS_PRODUCTS).from(STRUCT_VENTE_TABLE)
            .where(ExpBuilder.EQUALS(c(STRUCT_VENTE_LVL_CURRENT), wildcard()));
    /**
     * Lists the direct children of the parent bound to the placeholder, sorted ascending by the
     * order column so getSubCategories returns them in display order.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select GET_SUB_CATEGORIES = QueryBuilder.SELECT(STRUCT_VENTE_LVL_CURRENT, STRUCT_VENTE_NAME, STRUCT_VENTE_LVL_PARENT,
            STRUCT_VENTE_ORDRE, STRUCT_VENTE_ICONE, STRUCT_VENTE_HAS_PRODUCTS)
            .where(ExpBuilder.EQUALS(c(STRUCT_VENTE_LVL_PARENT), wildcard()))
            .orderBy(QueryBuilder.ASC(STRUCT_VENTE_ORDRE));
    /**
     * Uses LIKE, and getCategoriesByProduct wraps its argument in percent signs, so any row whose
     * product-id text contains the argument anywhere matches, including rows holding comma-joined
     * id lists.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select GET_CATEGORIES_WITH_CUG = QueryBuilder.SELECT(NODE_PRODUCTS_MAG_ID)
            .where(ExpBuilder.LIKE(c(NODE_PRODUCTS_PRODUCT_ID), wildcard()));
    /**
     * Returns the product-id column of every row for one category; in concatenated mode each value
     * is a comma-separated list that getProductsByCategory splits.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select GET_PRODUCTS_WITH_CAT_CUG_CONCAT = QueryBuilder.SELECT(NODE_PRODUCTS_PRODUCT_ID)
            .where(ExpBuilder.EQUALS(c(NODE_PRODUCTS_MAG_ID), wildcard()));

    /**
     * Reads the product count stored for one shelf; hasProductsInShop treats a first-column value
     * above zero as "has products" and a missing row as false.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select HAS_PRODUCTS_IN_SHOP_QUERY = QueryBuilder.SELECT(NODE_RUBRIC_NB_PRODUCT)
            .where(ExpBuilder.EQUALS(c(NODE_RUBRIC_ID_SHELVES), wildcard())).limit(1);
    /**
     * Only whether a first row exists matters to hasSubCategories; the selected column itself is
     * never read.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select HAS_SUBCATEGORIES_QUERY = QueryBuilder.SELECT(STRUCT_VENTE_LVL_CURRENT)
            .where(ExpBuilder.EQUALS(c(STRUCT_VENTE_LVL_PARENT), wildcard()));
    /**
     * Counts the product-id rows for one category in concatenated mode; the count sits at column
     * 0, the same position the non-concatenated query uses, so hasProductsInShop reads both the
     * same way.
     */
    @SuppressWarnings("ConstantConditions")
    private static final Select HAS_PRODUCTS_IN_SHOP_QUERY_CONCAT = QueryBuilder.SELECT(QueryBuilder.COUNT(NODE_PRODUCTS_PRODUCT_ID))
            .where(ExpBuilder.EQUALS(c(NODE_PRODUCTS_MAG_ID), wildcard())).limit(1);

    /**
     * Supplies the product SQL strings used by getProduct, getProducts and getProductPictos; it is
     * set by the injection in the constructor.
     */
    @Inject protected SQLRequest sqlRequest;

    /**
     * Maps a product identifier to a quantity; the key alone decides isStockOut, and the value is
     * only returned by getQuantityStockOut.
     */
    protected final Map<String, Integer> stockoutElements;

    public ShelvesDaoImpl() {
        this.stockoutElements = new HashMap<>();
        // Injection runs in the constructor, so sqlRequest is set before any query method can use
        // it.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public Category getParent(final String identifier) {
        // First step of two: only the parent identifier is read here, and the full parent row is
        // then fetched by getCategory in a separate execSQL call.
        String categoryId = this.databaseManager.execSQL(new SqlWriter<String>() {
            @Override public String execute(SqlExecutor sqlBase) {
                Cursor c = null;
                String id = null;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_CATEGORY_PARENT.toString(), identifier);
                    if (c != null && c.moveToFirst()) {
                        // The position comes from the Select, so this keeps working if more
                        // columns are added to GET_CATEGORY_PARENT.
                        id = c.getString(GET_CATEGORY_PARENT.indexOf(STRUCT_VENTE_LVL_PARENT));
                    }
                } finally {
                    if (c != null) c.close();
                }
                return id;
            }
        });
        // A missing row or a null parent column gives null, so a top-level category has no parent.
        if (categoryId != null) {
            return this.getCategory(categoryId);
        }
        return null;
    }

    @Override public Category getCategory(final String identifier) {
        // Reads the raw row first; the has-products flag stored in the row is only a hint that is
        // checked again below.
        Category category = this.databaseManager.execSQL(new SqlWriter<Category>() {
            @Override
            public Category execute(SqlExecutor sqlBase) {
                Cursor c = null;
                Category category = null;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_MASTER_CAT_OF_NODE.toString(), identifier);
                    if (c != null && c.moveToFirst()) {
                        category = readCategory(GET_MASTER_CAT_OF_NODE, c);
                    }
                } finally {
                    if (c != null) c.close();
                }
                return category;
            }
        });
        if (category != null) {
            // A row flagged with products is re-checked against the shop, so the flag can become
            // false; for example a flag of 1 with a stored count of 0 yields false.
            if (category.isHasProducts()) {
                category.setHasProducts(this.hasProductsInShop(category.getIdentifier()));
            } else if (!hasSubCategories(category.getIdentifier())) {
                // Empty category: keep only its identifier
                String categoryId = category.getIdentifier();
                category = new Category();
                category.setIdentifier(categoryId);
            }
        }
        return category;
    }

    /**
     * Works for any Select containing these columns, because positions come from indexOf; the
     * parent column is selected but not copied, and any positive has-products value becomes true.
     */
    private Category readCategory(Select select, Cursor c) {
        Category category = new Category();
        category.setIdentifier(c.getString(select.indexOf(STRUCT_VENTE_LVL_CURRENT)));
        category.setName(c.getString(select.indexOf(STRUCT_VENTE_NAME)));
        category.setOrder(c.getInt(select.indexOf(STRUCT_VENTE_ORDRE)));
        category.setImage(c.getString(select.indexOf(STRUCT_VENTE_ICONE)));
        category.setHasProducts(c.getInt(select.indexOf(STRUCT_VENTE_HAS_PRODUCTS)) > 0);

        return category;
    }

    @Override public Map<String, Category> getCategories(final Collection<String> identifiers) {
        // Results are keyed by identifier, so at most one Category is kept per identifier.
        final Map<String, Category> categories = new HashMap<>();
        // Duplicates are removed so that the placeholder count equals the argument count; for
        // example ["a","b","a"] gives two placeholders and the arguments a and b.
        final Set<String> uniques = new HashSet<>(identifiers);
        // Produces one wildcard per unique identifier; Guava's transform returns a view over
        // uniques, so its size follows the set.
        final Collection<Exp> wildcards = Collections2.transform(uniques, new Function<String, Exp>() {
            @Override public Exp apply(String identifier) {
                return ExpBuilder.wildcard();
            }
        });
        return this.databaseManager.execSQL(new SqlWriter<Map<String, Category>>() {
            @Override public Map<String, Category> execute(SqlExecutor sqlBase) {
                // Built on each call, unlike the static queries, because the number of IN
                // placeholders depends on the input size.
                Select select = QueryBuilder.SELECT(QueryBuilder.Distinct(STRUCT_VENTE_LVL_CURRENT), STRUCT_VENTE_NAME, STRUCT_VENTE_LVL_PARENT,
                        STRUCT_VENTE_ORDRE, STRUCT_VENTE_ICONE, STRUCT_VENTE_HAS_PRODUCTS)
                        .where(new InExp(c(STRUCT_VENTE_LVL_CURRENT), wildcards))
                        .orderBy(QueryBuilder.ASC(STRUCT_VENTE_ORDRE));

                Cursor c = null;
                try {
                    // Every placeholder is the same, so only their count has to match the argument
                    // array built from the same set.
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, select.toString(), uniques.toArray(new String[uniques.size()]));
                    if (c != null && c.moveToFirst()) {
                        do {
                            Category category = new Category();
                            // Reads by fixed position in the order of the select above (0
                            // identifier, 1 name, 3 order, 4 icon, 5 has-products); position 2,
                            // the parent, is skipped, as in readCategory.
                            category.setIdentifier(c.getString(0));
                            category.setName(c.getString(1));
                            category.setOrder(c.getInt(3));
                            category.setImage(c.getString(4));
                            // Defaults to false, so it becomes true only when both the row flag
                            // and the shop query agree.
                            category.setHasProducts(false);
                            if (c.getInt(5) > 0) {
                                category.setHasProducts(hasProductsInShop(category.getIdentifier()));
                            } else if (!hasSubCategories(category.getIdentifier())) {
                                category = new Category();
                                category.setIdentifier(c.getString(0));
                            }
                            categories.put(category.getIdentifier(), category);
                        } while (c.moveToNext());
                    }
                } finally {
                    if (c != null) c.close();
                }
                return categories;
            }
        });
    }

    /**
     * Each child row costs two more queries, and the row's own has-products column is ignored in
     * favor of the shop query.
     */
    @Override public List<Category> getSubCategories(final String identifier) {
        return this.databaseManager.execSQL(new SqlWriter<List<Category>>() {
            @Override public List<Category> execute(SqlExecutor sqlBase) {
                List<Category> categories = new ArrayList<>();
                Cursor c = null;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_SUB_CATEGORIES.toString(), identifier);
                    if (c != null && c.moveToFirst()) {
                        do {
                            Category category = new Category();
                            category.setIdentifier(c.getString(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_LVL_CURRENT)));
                            category.setName(c.getString(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_NAME)));
                            category.setOrder(c.getInt(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_ORDRE)));
                            category.setImage(c.getString(GET_SUB_CATEGORIES.indexOf(STRUCT_VENTE_ICONE)));
                            category.setHasProducts(hasProductsInShop(category.getIdentifier()));
                            // Children with neither products in the shop nor subcategories of
                            // their own are left out of the result.
                            if (hasSubCategories(category.getIdentifier()) || category.isHasProducts()) {
                                categories.add(category);
                            }
                        } while (c.moveToNext());
                    }
                } finally {
                    if (c != null) c.close();
                }
                return categories;
            }
        });
    }

    /**
     * Returns the category identifiers from the matching rows in cursor order, and an empty list
     * when nothing matches.
     */
    @Override public List<String> getCategoriesByProduct(final String cug) {
        return this.databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override public List<String> execute(SqlExecutor sqlBase) {
                List<String> categories = new ArrayList<>();
                Cursor c = null;
                try {
                    // The percent signs turn the LIKE into a substring match; for example "12"
                    // also matches a row containing "4123".
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_CATEGORIES_WITH_CUG.toString(), "%" + cug + "%");
                    if (c != null && c.moveToFirst()) {
                        do {
                            categories.add(c.getString(0));
                        } while (c.moveToNext());
                    }
                } finally {
                    if (c != null) c.close();
                }
                return categories;
            }
        });
    }

    @Override public List<String> getProductsByCategory(final String identifier) {
        return this.databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override public List<String> execute(SqlExecutor sqlBase) {
                // Outside concatenated mode the result is the immutable Collections.emptyList(),
                // so callers cannot add to it.
                if (!databaseManager.isMagDBConcatenate()) {
                    return Collections.emptyList();
                }
                List<String> products = new ArrayList<>();
                Cursor c = null;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, GET_PRODUCTS_WITH_CAT_CUG_CONCAT.toString(), identifier);
                    if (c != null && c.moveToFirst()) {
                        do {
                            String productsId = c.getString(GET_PRODUCTS_WITH_CAT_CUG_CONCAT.indexOf(NODE_PRODUCTS_PRODUCT_ID));
                            // Splits each row's comma-joined ids; for example "A,B" and "C" from
                            // two rows give [A, B, C], with repeats across rows kept.
                            for (String product : Arrays.asList(productsId.split(","))) {
                                products.add(product);
                            }
                        } while (c.moveToNext());
                    }
                } finally {
                    if (c != null) c.close();
                }
                return products;
            }
        });
    }

    /**
     * Maps only the first matching row through readProduct and returns null when there is none.
     */
    @Override public Product getProduct(final String identifier) {
        return this.databaseManager.execSQL(new SqlWriter<Product>() {
            @Override
            public Product execute(SqlExecutor sqlBase) {
                Cursor c = null;
                Product product = null;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, sqlRequest.getGET_PRODUCT_WITH_CUG(), identifier);
                    if (c != null && c.moveToFirst()) {
                        product = readProduct(c);
                    }
                } finally {
                    if (c != null) c.close();
                }
                return product;
            }
        });
    }

    @Override
    public List<Product> getProducts(final List<String> identifiers, final boolean checkAvailability) throws SQLiteException {
        // Builds one "?" per identifier, an argument array in the same order, and a map from each
        // identifier to its input position; for example [x, y, z] gives "?,?,?" and y mapped to 1.
        final List<Product> products = new ArrayList<>();
        final StringBuilder sb = new StringBuilder();
        final String[] arguments = new String[identifiers.size()];
        final Map<String, Integer> orderingMap = new HashMap<>();
        for (int i = 0; i < identifiers.size(); i++) {
            arguments[i] = identifiers.get(i);
            sb.append("?");
            if (i != identifiers.size() - 1) {
                sb.append(",");
            }

            // If an identifier appears twice, its later position overwrites the earlier one in the
            // map.
            orderingMap.put(identifiers.get(i), i);
        }

        return this.databaseManager.execSQL(new SqlWriter<List<Product>>() {
            @Override
            public List<Product> execute(SqlExecutor sqlBase) {
                // The SQLRequest template must hold a %s where the placeholder list goes; only
                // placeholders are inserted into the SQL, while the ids travel as bound arguments.
                final String query = String.format(sqlRequest.getGET_PRODUCT_WITH_CUG_ARRAY(), sb.toString());
                Cursor c = null;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, query, arguments);
                    if (c != null && c.moveToFirst()) {
                        do {
                            Product p = readProduct(c);
                            // Replaces the order read from column 1 with the caller's input
                            // position; the list itself keeps cursor order, so callers sort by
                            // this field when they need input order.
                            p.setOrder(orderingMap.get(p.getIdentifier()));
                            // With checkAvailability a product is kept if it is DLC, or if it is
                            // not in the stock-out map and is available in store; without the
                            // check every row is kept.
                            if (checkAvailability && (p.isDLC() || (!isStockOut(p.getIdentifier()) && p.isAvailableInStore()))) {
                                products.add(p);
                            } else if (!checkAvailability) {
                                products.add(p);
                            }
                        } while (c.moveToNext());
                    }
                } finally {
                    if (c != null) c.close();
                }
                return products;
            }
        });
    }

    /**
     * Replaces the whole map rather than merging, so any identifier missing from the new map is no
     * longer out of stock.
     */
    @Override public void addAllStockOut(Map<String, Integer> elements) {
        this.stockoutElements.clear();
        this.stockoutElements.putAll(elements);
    }

    /**
     * Only key presence counts, so an entry with quantity 0 still marks the product as out of
     * stock.
     */
    @Override public boolean isStockOut(String identifier) {
        return this.stockoutElements.containsKey(identifier);
    }

    /**
     * Returns 0 for identifiers not in the map, which matches the value for a product with no
     * stock-out entry.
     */
    @Override public int getQuantityStockOut(String identifier) {
        if (this.stockoutElements.containsKey(identifier)) {
            return this.stockoutElements.get(identifier);
        }
        return 0;
    }

    @Override public boolean hasProductsInShop(final String identifier) {
        return this.databaseManager.execSQL(new SqlWriter<Boolean>() {
            @Override
            public Boolean execute(SqlExecutor sqlBase) {
                // The mode is checked on each call, so a change of concatenation mode takes effect
                // on the next query without rebuilding anything.
                Select query = databaseManager.isMagDBConcatenate() ? HAS_PRODUCTS_IN_SHOP_QUERY_CONCAT : HAS_PRODUCTS_IN_SHOP_QUERY;
                Cursor c = null;
                Boolean result = false;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, query.toString(), identifier);
                    // No row, or a first-column value of 0 or less, leaves the result false.
                    if (c != null && c.moveToFirst() && c.getInt(0) > 0) {
                        result = true;
                    }
                } finally {
                    if (c != null) c.close();
                }
                return result;
            }
        });
    }

    @Override public boolean hasSubCategories(final String identifier) {
        return this.databaseManager.execSQL(new SqlWriter<Boolean>() {
            @Override
            public Boolean execute(SqlExecutor sqlBase) {
                Cursor c = null;
                Boolean result = false;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB, HAS_SUBCATEGORIES_QUERY.toString(), identifier);
                    if (c != null) {
                        // True only if at least one child row exists, since moveToFirst fails on
                        // an empty cursor.
                        result = c.moveToFirst();
                    }
                } finally {
                    if (c != null) c.close();
                }
                return result;
            }
        });
    }

    @Override public List<String> getProductPictos(final String cug) {
        return this.databaseManager.execSQL(new SqlWriter<List<String>>() {
            @Override
            public List<String> execute(SqlExecutor sqlBase) {
                List<String> result = new ArrayList<>();
                Cursor c = null;
                try {
                    c = sqlBase.rawQueryWithType(SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_DB,
                            sqlRequest.getGET_PRODUCT_PICTOS(),
                            cug);
                    if (c != null && c.moveToFirst()) {
                        // Only the first row is read, and its value is a semicolon-separated list;
                        // for example "a;b" gives [a, b].
                        String pictos = c.getString(0);
                        // Splitting an empty string would give one empty entry, so an empty value
                        // gives an empty list.
                        if (pictos.length() > 0) {
                            Collections.addAll(result, pictos.split(";"));
                        }
                    }
                } finally {
                    if (c != null) c.close();
                }
                return result;
            }
        });
    }

    /**
     * Reads a product row by fixed column position, so the SELECT behind both product queries must
     * keep this layout. Positions 6, 10 to 12, 21, 22 and 26 are never read here, and columns past
     * 28 are looked up by name further down.
     */
    protected Product readProduct(final Cursor c) {
        final Product prod = new Product();
        prod.setIdentifier(c.getString(0));
        prod.setOrder(c.getInt(1));
        prod.setBrand(c.getString(2));
        prod.setLineProduct(c.getString(3));
        prod.setDescription(c.getString(4));
        prod.setName(c.getString(5));
        prod.setUnitQuantity(c.getDouble(7));
        prod.setUnit(c.getString(8));
        prod.setCategoryIdentifier(c.getString(9));
        prod.setImage(c.getString(13));
        prod.setCrossedPrice(c.getFloat(14));
        prod.setPrice(c.getFloat(15));
        prod.setPromo(c.getInt(16) > 0);
        prod.setNew(c.getInt(17) > 0);
        prod.setJackpotValue(c.getDouble(18));
        // "CT" keeps the column 18 value as is, "CM" divides it by 100 (for example 250 becomes
        // 2.5), and any other value, including null, sets NONE while keeping the value already
        // read.
        if ("CT".equals(c.getString(19))) {
            prod.setJackpotType(Product.JackpotType.CT);
        } else if ("CM".equals(c.getString(19))) {
            prod.setJackpotType(Product.JackpotType.CM);
            prod.setJackpotValue(prod.getJackpotValue() / 100.0);
        } else {
            prod.setJackpotType(Product.JackpotType.NONE);
        }
        prod.setTeaser(c.getString(20));

        prod.setPriceQuantity(c.getDouble(23));
        prod.setOrigin(c.getString(24));
        prod.setDateOnOrder(c.getString(25));
        // Only the exact string "1" gives true; null or any other text gives false.
        prod.setPoidsVariable(c.getString(27) != null && c.getString(27).equals("1"));
        prod.setLibelleQuantity(c.getString(28));

        // Optional columns, only read when present in the result set
        int debutPromoIndex = c.getColumnIndex("debut_promo");
        int finPromoIndex = c.getColumnIndex("fin_promo");
        int hasSubstituteIndex = c.getColumnIndex("hasSubstitute");
        int hasComplementIndex = c.getColumnIndex("hasComplement");
        int hasVariantIndex = c.getColumnIndex("hasVariant");
        int recommandationIndex = c.getColumnIndex("recommandation");
        int notesIndex = c.getColumnIndex("note");
        int nbNotesIndex = c.getColumnIndex("nb_notes");
        int remiseImmediateIndex = c.getColumnIndex("remise_immediate");
        // Reads the same "recommandation" column as recommandationIndex, so one value sets both
        // fields; for example 3 gives a recommandation of 3 and a flag of true.
        int hasRecommendedProductsIndex = c.getColumnIndex("recommandation");
        int quantitePromoIndex = c.getColumnIndex("quantite_promo");
        // Android's getColumnIndex returns -1 when a column is absent, so each optional field
        // keeps the Product default unless its query selects that column.
        if (quantitePromoIndex != -1) {
            prod.setQuantityPromo(c.getInt(quantitePromoIndex));
        }
        if (debutPromoIndex != -1) {
            prod.setStartPromo(c.getString(debutPromoIndex));
        }
        if (finPromoIndex != -1) {
            prod.setEndPromo(c.getString(finPromoIndex));
        }
        if (hasSubstituteIndex != -1) {
            prod.setHasSubstitute(c.getInt(hasSubstituteIndex) > 0);
        }
        if (hasComplementIndex != -1) {
            prod.setHasComplement(c.getInt(hasComplementIndex) > 0);
        }
        if (hasVariantIndex != -1) {
            prod.setHasVariant(c.getInt(hasVariantIndex) > 0);
        }
        if (recommandationIndex != -1) {
            prod.setRecommandation(c.getInt(recommandationIndex));
        }
        if (notesIndex != -1) {
            prod.setNote(c.getInt(notesIndex));
        }
        if (nbNotesIndex != -1) {
            prod.setNbReviews(c.getInt(nbNotesIndex));
        }
        if (remiseImmediateIndex != -1) {
            prod.setHasRemiseImmediate(c.getInt(remiseImmediateIndex) > 0);
        }
        if (hasRecommendedProductsIndex != -1) {
            prod.setHasRecommendedProducts(c.getInt(hasRecommendedProductsIndex) > 0);
        }
        return prod;
    }


    /**
     * Renders "left IN (a,b,...)" by joining each right-hand expression's toString with commas;
     * getCategories uses it with one wildcard per identifier to get a variable-length placeholder
     * list.
     */
    private static class InExp implements Exp {

        private final Exp left;
        private final Collection<Exp> right;

        private InExp(Exp left, Collection<Exp> right) {
            this.left = left;
            this.right = right;
        }

        @Override public String toString() {
            StringBuilder sb = new StringBuilder(left.toString());
            sb.append(" IN (");
            // Commas go only between elements, so two wildcards render as "(?,?)" with no trailing
            // comma.
            Iterator<Exp> it = right.iterator();
            while (it.hasNext()) {
                sb.append(it.next().toString());
                if (it.hasNext()) {
                    sb.append(",");
                }
            }
            sb.append(")");
            return sb.toString();
        }

        @Override public void accept(SqlVisitor sqlVisitor) {
            // nothing
        }
    }
}
