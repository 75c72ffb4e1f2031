/*
 * Reads stores from the ListeMag table through the DatabaseManager inherited from BaseDAO. Each
 * read is wrapped in an SqlWriter whose execute method receives an SqlExecutor. get and getAll run
 * Selects held by the injected SQLRequest and map rows with readStore. searchCities runs two
 * lighter Selects over zip code, city and avad. Every cursor is closed in a finally block, even
 * when mapping throws.
 */
package com.lanlevio.edrive.manager.store.sql;

import android.database.Cursor;
import android.location.Location;

import com.lanlevio.base.BaseDAO;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.comparators.StoreDefaultComparator;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

import static com.lanlevio.edrive.db.SqlExecutor.SqlWorkType.READING_CLIENT;
import static com.lanlevio.edrive.db.SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_AVAD;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_CODE_POSTAL;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_CONTACT_MAIL;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_DEPARTEMENT;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_FERMETURE;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_ID;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_MAIL;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_MINI_BASKET_ACTIVATION;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_NOM;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_NOM_DIRECTEUR;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_NUM;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_ORDRE;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_OUVERTURE;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_STATUT;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_TELEPHONE;
import static com.lanlevio.edrive.manager.store.sql.StoreDataBase.STORE_VILLE;

public class StoreDaoImpl extends BaseDAO implements StoreDao {

    protected static final String TAG = "StoreDaoImpl";

    private static final int MAX_SUGGESTS = 20;

    /**
     * Matches code_postal with LIKE. The one-element params array built in searchCities fills the
     * wildcard, and only zip, city and avad are fetched.
     */
    private static final Select GET_CITIES_WITH_ZIPCODE = QueryBuilder.SELECT(STORE_CODE_POSTAL, STORE_VILLE, STORE_AVAD)
            .where(ExpBuilder.LIKE(ExpBuilder.c(STORE_CODE_POSTAL), ExpBuilder.wildcard()));

    /**
     * The same columns, matched on city name. searchCities appends % to the query, which makes
     * this a prefix search.
     */
    private static final Select GET_CITIES_WITH_NAME = QueryBuilder.SELECT(STORE_CODE_POSTAL, STORE_VILLE, STORE_AVAD)
            .where(ExpBuilder.LIKE(ExpBuilder.c(STORE_VILLE), ExpBuilder.wildcard()));

    /**
     * Provides the Selects for get and getAll. readStore finds column positions in whichever of
     * them produced the cursor.
     */
    @Inject
    protected SQLRequest sqlRequest;


    /**
     * databaseManager and sqlRequest are filled here from the DI component and are usable only
     * after this returns.
     */
    public StoreDaoImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public Store get(final int id) {
        return databaseManager.execSQL(new SqlWriter<Store>() {
            @Override
            public Store execute(SqlExecutor sqlExecutor) {
                Store store = null;
                Cursor cursor = null;
                try {
                    // The int id is bound as the query's only argument, as text. Only the first
                    // row is mapped, so duplicate rows yield whichever comes first.
                    cursor = sqlExecutor.rawQueryWithType(READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, sqlRequest.getGET_STORE().toString(), String.valueOf(id));
                    if (cursor != null && cursor.moveToFirst()) {
                        store = readStore(sqlRequest.getGET_STORE(), cursor);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // This method never returns null. A missing id yields a placeholder Store with
                // identifier "0", status 2, departement "00", and empty name, address, zip code,
                // phone and opening.
                if (store != null) {
                    return store;
                } else {
                    Store store0 = new Store();
                    store0.setIdentifier("0");
                    store0.setName("");
                    store0.setStatus(2);
                    store0.setStreetAndNumber("");
                    store0.setZipCode("");
                    store0.setDepartement("00");
                    store0.setTel("");
                    store0.setOpening("");
                    return store0;
                }
            }
        });
    }

    @Override
    public SortedSet<Store> getAll() {
        return databaseManager.execSQL(new SqlWriter<SortedSet<Store>>() {
            @Override
            public SortedSet<Store> execute(SqlExecutor sqlExecutor) {
                // The TreeSet orders stores by StoreDefaultComparator. It keeps only one of any
                // stores for which that comparator returns 0.
                SortedSet<Store> stores = new TreeSet<>(new StoreDefaultComparator());
                String query = sqlRequest.getGET_STORES().toString();
                Cursor cursor = null;
                try {
                    cursor = sqlExecutor.rawQueryWithType(READING_CLIENT_AND_SYNCHRONIZED_NAT_DB, query);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            Store store = readStore(sqlRequest.getGET_STORES(), cursor);
                            // Rows where isOpen() is false are mapped but dropped. An empty table
                            // gives an empty set, not null.
                            if (store.isOpen()) {
                                stores.add(store);
                            }
                        } while (cursor.moveToNext());
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return stores;
            }
        });
    }

    @Override
    public List<Store> searchCities(final String query) {
        return databaseManager.execSQL(new SqlWriter<List<Store>>() {
            @Override
            public List<Store> execute(SqlExecutor sqlExecutor) {
                // Zip code prefixes are searched first, and city names only when no zip code
                // matches. For example, "75" matches codes starting with 75. A % or _ in the query
                // acts as a LIKE wildcard. code_postal is an INTEGER column, which holds 01000 as
                // 1000: the query's leading zeros are dropped and each "_" stands for a digit left.
                String zipPattern = query.replaceFirst("^0+", "") + "_____".substring(Math.min(query.length(), 5));
                // query must not be null. An empty query gives "_____", which matches every
                // five-digit code. "Lyon" gives "Lyon_", which matches no integer code. A query of
                // five or more characters gets no "_" appended.
                List<Store> cities = searchCitiesWhere(sqlExecutor, GET_CITIES_WITH_ZIPCODE, new String[]{zipPattern});
                // The name search runs only when the zip search finds nothing, so the two kinds of
                // result are never mixed.
                if (!cities.isEmpty()) {
                    return cities;
                }
                // For example, "Lyo" becomes the prefix pattern "Lyo%".
                cities = searchCitiesWhere(sqlExecutor, GET_CITIES_WITH_NAME, new String[]{query + "%"});
                return cities;
            }

            // Runs one Select in READING_CLIENT mode and builds a partial Store for each row. Each
            // Store holds only the padded zip code, the city stored as the name, and a location
            // when one can be parsed. Rows are returned in cursor order, duplicates included.
            private List<Store> searchCitiesWhere(SqlExecutor sqlExecutor, Select request, String[] params) {
                List<Store> cities = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = sqlExecutor.rawQueryWithType(READING_CLIENT, request.toString(), params);
                    if (cursor.moveToFirst()) {
                        do {
                            Store store = new Store();
                            // indexOf gives the column's position in this Select, so every column
                            // read here must stay in its SELECT list.
                            store.setZipCode(handleZipCode(cursor.getString(request.indexOf(STORE_CODE_POSTAL))));
                            store.setName(cursor.getString(request.indexOf(STORE_VILLE)));
                            String gps = cursor.getString(request.indexOf(STORE_AVAD));
                            // avad is split on commas. "48.5,2.3" gives a Location at 48.5, 2.3,
                            // while text with zero or several commas leaves the location unset. A
                            // non-numeric part throws before setLocation, so the error is logged
                            // and the store is still added without a location.
                            String[] locTab = gps.split(",");
                            try {
                                if (locTab.length == 2) {
                                    double latitute = 0.0;
                                    double longitude = 0.0;
                                    if (locTab[0] != null && locTab[1] != null) {
                                        latitute = Double.valueOf(locTab[0]);
                                        longitude = Double.valueOf(locTab[1]);
                                    }
                                    Location location = new Location("database");
                                    location.setLatitude(latitute);
                                    location.setLongitude(longitude);
                                    store.setLocation(location);
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, "Exception : " + e.getMessage(), e);
                            }
                            cities.add(store);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return cities;
            }
        });
    }

    /**
     * Maps the cursor's current row into a full Store. Every column is found with query.indexOf,
     * so the Select passed in must be the one that produced the cursor and must list all sixteen
     * columns read here.
     */
    protected Store readStore(Select query, Cursor cursor) {
        Store store = new Store();
        store.setOrder(cursor.getInt(query.indexOf(STORE_ORDRE)));
        store.setIdentifier(cursor.getString(query.indexOf(STORE_ID)));
        store.setName(cursor.getString(query.indexOf(STORE_NOM)));
        store.setStatus(cursor.getInt(query.indexOf(STORE_STATUT)));
        String gps = cursor.getString(query.indexOf(STORE_AVAD));
        // The position is parsed as in searchCities. A bad value is logged and leaves the location
        // unset without stopping the row.
        String[] locTab = gps.split(",");
        try {
            if (locTab.length == 2) {
                double latitute = 0.0;
                double longitude = 0.0;
                if (locTab[0] != null && locTab[1] != null) {
                    latitute = Double.valueOf(locTab[0]);
                    longitude = Double.valueOf(locTab[1]);
                }
                Location location = new Location("database");
                location.setLatitude(latitute);
                location.setLongitude(longitude);
                store.setLocation(location);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception : " + e.getMessage(), e);
        }
        store.setStreetAndNumber(cursor.getString(query.indexOf(STORE_NUM)));
        store.setZipCode(handleZipCode(cursor.getString(query.indexOf(STORE_CODE_POSTAL))));
        // Here the city goes to setCity and the store name to setName. Search results instead
        // store the city as the name.
        store.setCity(cursor.getString(query.indexOf(STORE_VILLE)));
        store.setDepartement(cursor.getString(query.indexOf(STORE_DEPARTEMENT)));
        store.setTel(cursor.getString(query.indexOf(STORE_TELEPHONE)));
        store.setOpening(cursor.getString(query.indexOf(STORE_OUVERTURE)));
        store.setClosing(cursor.getString(query.indexOf(STORE_FERMETURE)));
        store.setDirector(cursor.getString(query.indexOf(STORE_NOM_DIRECTEUR)));
        store.setMail(cursor.getString(query.indexOf(STORE_MAIL)));
        store.setContactMail(cursor.getString(query.indexOf(STORE_CONTACT_MAIL)));
        // Only the exact string "1" turns the mini-basket discount on. "0", "true" or any other
        // text gives false.
        store.setMiniBasketDiscountActivation(cursor.getString(query.indexOf(STORE_MINI_BASKET_ACTIVATION)).equals("1"));
        return store;
    }

    /**
     * Left-pads with zeros to five characters, because code_postal is an INTEGER. "1000" becomes
     * "01000", while "75001" or longer strings are unchanged. zipCode must not be null.
     */
    protected static String handleZipCode(String zipCode) {
        while (zipCode.length() < 5) {
            zipCode = "0" + zipCode;
        }
        return zipCode;
    }
}
