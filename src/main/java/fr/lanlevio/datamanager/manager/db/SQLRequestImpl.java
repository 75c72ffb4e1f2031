/*
 * Supplies the SQL used on the client database through SQLRequest getters. Store and order reads
 * are built with QueryBuilder on each call, while the table creation list, product queries and
 * order writes are fixed strings stored in instance fields. Several statements use schema prefixes
 * such as nat. and mag., so those databases must be attached on the connection that runs them.
 * Statements with ? take bound arguments in the order they appear; statements with %s must be
 * formatted by the caller before use.
 */
package fr.lanlevio.datamanager.manager.db;

import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.cart.sql.CartDataBase;
import com.lanlevio.edrive.manager.lists.sql.ListsDataBase;
import com.lanlevio.edrive.manager.orders.sql.OrderDataBase;
import com.lanlevio.edrive.manager.search.sql.SearchDataBase;
import com.lanlevio.edrive.manager.store.sql.StoreDataBase;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDataBase;
import com.lanlevio.edrive.manager.user.sql.UserDataBase;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

public class SQLRequestImpl implements SQLRequest {

    /**
     * Returns sixteen statements, indexed 0 to 15 by the region markers: table creations first,
     * some built from the DataBase table definitions and some hand-written, followed by four
     * CREATE INDEX statements. The index statements name lists, productsInLists, orders and
     * productsInOrders directly, so they must match the names the builder tables produce and come
     * after those tables if the array is run in order. Every statement uses IF NOT EXISTS, so
     * running the set again on an existing database leaves existing tables unchanged.
     */
    @Override
    public String[] getCREATE_TABLE_CLIENT_IF_NOT_EXISTS() {
        return CREATE_TABLE_CLIENT_IF_NOT_EXISTS;
    }

    /**
     * Selects one store row by binding its id to the single wildcard; the column list is the same
     * as in getGET_STORES, so code that reads results from either query can share column
     * positions.
     */
    @Override
    public Select getGET_STORE() {
        return QueryBuilder.SELECT(StoreDataBase.STORE_ORDRE, StoreDataBase.STORE_ID, StoreDataBase.STORE_NOM, StoreDataBase.STORE_STATUT, StoreDataBase.STORE_AVAD,
                StoreDataBase.STORE_NUM, StoreDataBase.STORE_CODE_POSTAL, StoreDataBase.STORE_VILLE, StoreDataBase.STORE_DEPARTEMENT, StoreDataBase.STORE_TELEPHONE, StoreDataBase.STORE_FAX, StoreDataBase.STORE_OUVERTURE,
                StoreDataBase.STORE_FERMETURE, StoreDataBase.STORE_NOM_DIRECTEUR, StoreDataBase.STORE_MAIL, StoreDataBase.STORE_CONTACT_MAIL, StoreDataBase.STORE_MINI_BASKET_ACTIVATION)
                .where(ExpBuilder.EQUALS(ExpBuilder.c(StoreDataBase.STORE_ID), ExpBuilder.wildcard()));
    }

    /**
     * Returns every store with no filter, sorted by department in ascending order, using the same
     * columns as getGET_STORE.
     */
    @Override
    public Select getGET_STORES() {
        return QueryBuilder.SELECT(StoreDataBase.STORE_ORDRE, StoreDataBase.STORE_ID, StoreDataBase.STORE_NOM, StoreDataBase.STORE_STATUT, StoreDataBase.STORE_AVAD,
                StoreDataBase.STORE_NUM, StoreDataBase.STORE_CODE_POSTAL, StoreDataBase.STORE_VILLE, StoreDataBase.STORE_DEPARTEMENT, StoreDataBase.STORE_TELEPHONE, StoreDataBase.STORE_FAX, StoreDataBase.STORE_OUVERTURE,
                StoreDataBase.STORE_FERMETURE, StoreDataBase.STORE_NOM_DIRECTEUR, StoreDataBase.STORE_MAIL, StoreDataBase.STORE_CONTACT_MAIL, StoreDataBase.STORE_MINI_BASKET_ACTIVATION)
                .orderBy(QueryBuilder.ASC(StoreDataBase.STORE_DEPARTEMENT));
    }

    /**
     * Reads the order columns that SAVE_ORDER writes, sorted by ordre and then by id, and capped
     * at 30 rows, so older orders past that count are not returned.
     */
    @Override
    public Select getGET_ORDERS() {
        return QueryBuilder.SELECT(OrderDataBase.ORDER_ID, OrderDataBase.ORDER_ORDRE, OrderDataBase.ORDER_DATE, OrderDataBase.ORDER_PRICE, OrderDataBase.ORDER_SHOP,
                OrderDataBase.ORDER_STATUS, OrderDataBase.ORDER_IS_EDIT, OrderDataBase.ORDER_PAYING_MODE, OrderDataBase.ORDER_WITH_DRAW_DATE, OrderDataBase.ORDER_NB_PRODUCTS,
                OrderDataBase.ORDER_UPDATE_DATE, OrderDataBase.ORDER_AMOUNT_BR, OrderDataBase.ORDER_AMOUNT_CA, OrderDataBase.ORDER_JACKPOT,
                OrderDataBase.ORDER_AMOUNT_DUES, OrderDataBase.ORDER_CARD_AMOUNT, OrderDataBase.ORDER_WAOOH_USED, OrderDataBase.ORDER_CARD_TYPE, OrderDataBase.ORDER_TOTAL_PRICE)
                .orderBy(QueryBuilder.ASC(OrderDataBase.ORDER_ORDRE), QueryBuilder.ASC(OrderDataBase.ORDER_ID)).limit(30);
    }

    /**
     * Takes two bound arguments: the full-text match expression, then the row limit. The inner
     * query keeps only products that also have a price row in the mag database, applies the limit
     * there, and the outer query sorts the distinct cug values by the inner docid. Because the
     * limit is applied before the outer sort, the set returned is chosen by the inner query's row
     * order.
     */
    @Override
    public String getFULL_TEXT_SEARCH_PRODUCTS_IN_MAG() {
        return FULL_TEXT_SEARCH_PRODUCTS_IN_MAG;
    }

    /**
     * Binds one cug and returns the icones column of that article from the nat database.
     */
    @Override
    public String getGET_PRODUCT_PICTOS() {
        return GET_PRODUCT_PICTOS;
    }

    /**
     * Returns 33 columns for one cug, and readers depend on their positions. Constant 0 columns
     * sit at zero-based positions 1 and 22 and keep those slots filled. The LEFT JOIN keeps an
     * article that has no mag price row, so every mag.prix_articles column comes back null for it.
     */
    @Override
    public String getGET_PRODUCT_WITH_CUG() {
        return GET_PRODUCT_WITH_CUG;
    }

    /**
     * Same column list as getGET_PRODUCT_WITH_CUG with DISTINCT added, so the same position-based
     * reader fits both. The cug list is formatted into %s before execution, for example "1,2,3"
     * gives IN (1,2,3).
     */
    @Override
    public String getGET_PRODUCT_WITH_CUG_ARRAY() {
        return GET_PRODUCT_WITH_CUG_ARRAY;
    }

    /**
     * INSERT OR REPLACE writes 19 columns in the listed order, from identifier through orderTotal,
     * so the bound values must follow that order. When an insert conflicts with an existing row on
     * a unique key, SQLite replaces that row.
     */
    @Override
    public String getSAVE_ORDER() {
        return SAVE_ORDER;
    }

    /**
     * Updates the same columns as SAVE_ORDER except status, so the stored status is kept. It binds
     * 18 values in the listed order, and the identifier for the WHERE clause is formatted into %s
     * before execution.
     */
    @Override
    public String getSAVE_ORDER_WITHOUT_STATUS() {
        return SAVE_ORDER_WITHOUT_STATUS;
    }

    //region Create_table
    private final String[] CREATE_TABLE_CLIENT_IF_NOT_EXISTS = new String[]{
            //region 0 = USER_SESSION
            QueryBuilder.CREATE_IF_NOT_EXIST(UserDataBase.USER_SESSION_TABLE).toString(),
            //endregion
            //region 1 = ADDRESSES
            "CREATE TABLE IF NOT EXISTS addresses ( " +
                    "phone TEXT, " +
                    "shopId INTEGER, " +
                    "zipCode TEXT, " +
                    "name TEXT, " +
                    "address1 TEXT, " +
                    "address2 TEXT, " +
                    "addressId TEXT, " +
                    "city TEXT " +
                    ");",
            //endregion
            //region 2 = PLUS
            "CREATE TABLE IF NOT EXISTS plus ( " +
                    "solde REAL, " +
                    "savedAmount REAL, " +
                    "solde1 REAL, " +
                    "deadline1 TEXT, " +
                    "solde2 REAL, " +
                    "deadline2 TEXT" +
                    ");",
            //endregion
            //region 3 = DUES
            "CREATE TABLE IF NOT EXISTS dues ( " +
                    "type TEXT, " +
                    "amount REAL, " +
                    "validity TEXT, " +
                    "reference TEXT, " +
                    "status TEXT" +
                    ");",

            //endregion
            //region 4 = LISTS_TABLE
            QueryBuilder.CREATE_IF_NOT_EXIST(ListsDataBase.LISTS_TABLE).toString(),
            //endregion
            //region 5 = PRODUCTS_LISTS_TABLE
            QueryBuilder.CREATE_IF_NOT_EXIST(ListsDataBase.PRODUCTS_LISTS_TABLE).toString(),
            //endregion
            //region 6 = ORDERS_TABLE
            QueryBuilder.CREATE_IF_NOT_EXIST(OrderDataBase.ORDERS_TABLE).toString(),
            //endregion
            //region 7 = PRODUCTS_ORDER_TABLE
            QueryBuilder.CREATE_IF_NOT_EXIST(OrderDataBase.PRODUCTS_ORDER_TABLE).toString(),
            //endregion
            //region 8 = TOP_CART_TABLE
            QueryBuilder.CREATE_IF_NOT_EXIST(TopCartDataBase.TOP_CART_TABLE).toString(),
            //endregion
            //region 9 = SHOPPING_CURRENT_TABLE
            QueryBuilder.CREATE_IF_NOT_EXIST(CartDataBase.SHOPPING_CURRENT_TABLE).toString(),
            //endregion
            //region 10 = SYNCHRONIZABLE_INFOS_TABLE
            "CREATE TABLE IF NOT EXISTS synchronizable_infos ( " +
                    "name TEXT PRIMARY KEY, " +
                    "version TEXT, " +
                    "crc TEXT, " +
                    "size TEXT" +
                    ");",
            //endregion
            //region 11 = SEARCH_RES_TABLE
            QueryBuilder.CREATE_IF_NOT_EXIST(SearchDataBase.SEARCH_RES_TABLE).toString(),
            //endregion
            //region 12 = INDEX_FOR_WRITING_AND_READING
            "CREATE INDEX IF NOT EXISTS IDX_LIST on lists(identifier);",
            //endregion
            //region 13
            "CREATE INDEX IF NOT EXISTS IDX_PRODUCT_IN_LIST on productsInLists(listId);",
            //endregion
            //region 14
            "CREATE INDEX IF NOT EXISTS IDX_ORDER on orders(identifier);",
            //endregion
            //region 15
            "CREATE INDEX IF NOT EXISTS IDX_PRODUCT_IN_ORDER on productsInOrders(orderId);"
            //endregion
    };
    //endregion

    //region FULL_TEXT_SEARCH_PRODUCTS_IN_MAG
    private final String FULL_TEXT_SEARCH_PRODUCTS_IN_MAG = "select " +
            "distinct cug " +
            "from (select distinct produits.cug,produits.docid as champ_ordre from nat.produits join mag.prix_articles where produits.cug = prix_articles.cug and produits match ? limit ?) " +
            "order by champ_ordre";
    //endregion

    //region GET_PRODUCT_PICTOS
    private final String GET_PRODUCT_PICTOS = "SELECT articles.icones from nat.articles WHERE articles.cug = ?";
    //endregion

    //region GET_PRODUCT_WITH_CUG
    private final String GET_PRODUCT_WITH_CUG = "SELECT " +
            "articles.cug, " +
            "0, " +
            "marque, " +
            "ligne_produit, " +
            "description, " +
            "nom_produit, " +
            "icones, " +
            "nat.articles.quantity, " +
            "unit, " +
            "cat_maitre, " +
            "produit_commande, " +
            "packQuantity, " +
            "avertissement, " +
            "nom_image, " +
            "mag.prix_articles.prix_barre, " +
            "mag.prix_articles.prix, " +
            "mag.prix_articles.promo, " +
            "mag.prix_articles.nouveau, " +
            "mag.prix_articles.val_cagnottage, " +
            "mag.prix_articles.type_cagnottage, " +
            "mag.prix_articles.accroche, " +
            "mag.prix_articles.accroche_longue, " +
            "0, " +
            "mag.prix_articles.prix_quantite, " +
            "mag.prix_articles.origine, " +
            "mag.prix_articles.date_de_livraison , " +
            "mag.prix_articles.quantite_promo, " +
            "articles.FlagPoidsVariable, " +
            "articles.libelle_quantite, " +
            "remise_immediate, " +
            "articles.recommandation, " +
            "articles.note, " +
            "articles.nb_notes " +
            "FROM nat.articles " +
            "LEFT JOIN mag.prix_articles " +
            " ON nat.articles.cug = mag.prix_articles.cug " +
            "WHERE articles.cug = ?";
    //endregion

    //region GET_PRODUCT_WITH_CUG_ARRAY
    private final String GET_PRODUCT_WITH_CUG_ARRAY = "SELECT " +
            "distinct articles.cug, " +
            "0, " +
            "marque, " +
            "ligne_produit, " +
            "description, " +
            "nom_produit, " +
            "icones, " +
            "nat.articles.quantity, " +
            "unit, " +
            "cat_maitre, " +
            "produit_commande, " +
            "packQuantity, " +
            "avertissement, " +
            "nom_image, " +
            "mag.prix_articles.prix_barre, " +
            "mag.prix_articles.prix, " +
            "mag.prix_articles.promo, " +
            "mag.prix_articles.nouveau, " +
            "mag.prix_articles.val_cagnottage, " +
            "mag.prix_articles.type_cagnottage, " +
            "mag.prix_articles.accroche, " +
            "mag.prix_articles.accroche_longue, " +
            "0, " +
            "mag.prix_articles.prix_quantite, " +
            "mag.prix_articles.origine, " +
            "mag.prix_articles.date_de_livraison , " +
            "mag.prix_articles.quantite_promo, " +
            "articles.FlagPoidsVariable, " +
            "articles.libelle_quantite, " +
            "remise_immediate, " +
            "articles.recommandation, " +
            "articles.note, " +
            "articles.nb_notes " +
            " FROM nat.articles " +
            "LEFT JOIN mag.prix_articles " +
            "ON nat.articles.cug = mag.prix_articles.cug " +
            "WHERE articles.cug IN (%s)";
    //endregion

    //region SAVE_ORDER
    private final String SAVE_ORDER = "INSERT OR REPLACE INTO orders (" +
            "identifier, " +
            "ordre, " +
            "date, " +
            "price, " +
            "shopID, " +
            "status, " +
            "isEditable, " +
            "payingMode, " +
            "withDrawDate, " +
            "nbProducts, " +
            "updatedate, " +
            "amountBR, " +
            "amountCA, " +
            "jackpot, " +
            "amountDues, " +
            "cardAmount, " +
            "waoohUsed, " +
            "cardType, " +
            "orderTotal" +
            ") " +
            "VALUES " +
            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    //endregion

    //region SAVE_ORDER_WITHOUT_STATUS
    private final String SAVE_ORDER_WITHOUT_STATUS = "UPDATE orders SET " +
            "identifier = ?, " +
            "ordre = ?, " +
            "date = ?, " +
            "price = ?, " +
            "shopID = ?, " +
            "isEditable = ?, " +
            "payingMode = ?, " +
            "withDrawDate = ?, " +
            "nbProducts = ?, " +
            "updatedate = ?, " +
            "amountBR = ?, " +
            "amountCA = ?, " +
            "jackpot = ?, " +
            "amountDues = ?, " +
            "cardAmount = ?, " +
            "waoohUsed = ?, " +
            "cardType = ?, " +
            "orderTotal = ?" +
            " WHERE identifier = %s";
    //endregion
}
