/*
 * Reads stores and city lookups from the local database for the StoreDao interface. Each public
 * method hands a SqlWriter callback to databaseManager.execSQL, opens a cursor through the given
 * SqlExecutor, and closes it in a finally block even when reading throws. get and getAll map rows
 * with readStore, passing the same Select whose text ran the query, so column positions agree.
 * searchCities builds lighter Store objects instead. The constructor fills the injected fields,
 * which every query method needs.
 */
package fr.lanlevio.datamanager.manager.store;

import android.database.Cursor;
import android.location.Location;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.comparators.StoreDefaultComparator;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.store.sql.StoreDataBase;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

public class StoreDaoImpl implements StoreDao {

    /**
     * Log tag passed to Logger when a coordinate string cannot be parsed.
     */
    protected static final String TAG = "StoreDaoImpl";

    /**
     * Supplies the Select objects GET_STORE and GET_STORES; their text is run and the same objects
     * give column positions to readStore.
     */
    @Inject
    protected SQLRequest sqlRequest;

    /**
     * Runs each SqlWriter callback and hands back whatever its execute method returns.
     */
    @Inject
    protected DatabaseManager databaseManager;

    public StoreDaoImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public Store get(final int identifier) {
        // The identifier is bound as a string argument to the GET_STORE query; only the first row
        // is read, so any further matches are ignored.
        return databaseManager.execSQL(new SqlWriter<Store>() {
            @Override
            public Store execute(SqlExecutor executor) {
                Store store = null;
                Cursor cursor = null;

                try {
                    cursor = executor.rawQueryWithType(
                            SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                            sqlRequest.getGET_STORE().toString(),
                            identifier + ""
                    );

                    if (cursor != null && cursor.moveToFirst()) {
                        store = readStore(sqlRequest.getGET_STORE(), cursor);
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }

                // A missing row yields a placeholder store instead of null, so get never returns
                // null and callers must recognise the placeholder, for example by its identifier
                // "0".
                if(store == null) {
                    store = new Store();
                    store.setIdentifier("0");
                    store.setName("");
                    store.setStatus(2);
                    store.setStreetAndNumber("");
                    store.setZipCode("");
                    store.setDepartement("00");
                    store.setTel("");
                    store.setOpening("");
                }

                return store;
            }
        });
    }

    @Override
    public SortedSet<Store> getAll() {
        return databaseManager.execSQL(new SqlWriter<SortedSet<Store>>() {
            @Override
            public SortedSet<Store> execute(SqlExecutor executor) {
                // The TreeSet orders stores by StoreDefaultComparator and drops any row the
                // comparator judges equal to one already added, so the set can hold fewer stores
                // than the query returned.
                SortedSet<Store> stores = new TreeSet<>(new StoreDefaultComparator());
                String query = sqlRequest.getGET_STORES().toString();
                Cursor cursor = null;

                try {
                    cursor = executor.rawQueryWithType(
                            SqlExecutor.SqlWorkType.READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
                            query);

                    // moveToFirst is false on an empty result, which leaves the set empty rather
                    // than null.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            stores.add(readStore(sqlRequest.getGET_STORES(), cursor));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }

                return stores;
            }
        });
    }

    @Override
    public List<Store> searchCities(final String name) {
        return databaseManager.execSQL(new SqlWriter<List<Store>>() {
            @Override
            public List<Store> execute(SqlExecutor sqlExecutor) {
                // The input is tried first as a zip-code prefix, so "750" matches "75001"; only
                // when that finds nothing is it tried as a city-name prefix. A '%' or '_' inside
                // name also acts as a LIKE wildcard. code_postal is an INTEGER column, which holds
                // 01000 as 1000: the leading zeros are dropped and each '_' stands for a digit left.
                String zipPattern = name.replaceFirst("^0+", "") + "_____".substring(Math.min(name.length(), 5));
                // Zip-code search runs first; its list is returned as soon as it holds at least
                // one city.
                List<Store> searchCitiesStore = searchCitiesWhere(sqlExecutor, GET_CITIES_WITH_ZIPCODE, zipPattern);

                if (!searchCitiesStore.isEmpty()) {
                    return searchCitiesStore;
                }

                // Example: "Lil" becomes the pattern "Lil%" and matches any city name starting
                // with Lil.
                return searchCitiesWhere(sqlExecutor, GET_CITIES_WITH_NAME, name + "%");
            }

            // Runs one of the two city Selects with the pattern as its single argument and maps
            // each row to a Store carrying only zip code, city (stored through setName, not
            // setCity) and, when parsable, a location; no rows give an empty list.
            private List<Store> searchCitiesWhere(SqlExecutor sqlExecutor, Select select, String name) {
                List<Store> stores = new ArrayList<>();
                Cursor cursor = null;

                try {
                    cursor = sqlExecutor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, select.toString(), name);
                    if (cursor.moveToFirst()) {
                        do {
                            Store store = new Store();

                            // The stored value is padded back to five characters, so 1000 comes
                            // out as "01000".
                            store.setZipCode(handleZipCode(cursor.getString(select.indexOf(StoreDataBase.STORE_CODE_POSTAL))));
                            store.setName(cursor.getString(select.indexOf(StoreDataBase.STORE_VILLE)));

                            // Same coordinate parsing as readStore: a value that does not split
                            // into exactly two parts leaves location unset, and a non-numeric part
                            // is logged while the city is still added.
                            String[] latlngArray = cursor.getString(select.indexOf(StoreDataBase.STORE_AVAD)).split(",");
                            try {
                                if (latlngArray.length == 2) {
                                    double latitude = 0,
                                            longitude = 0;

                                    if (latlngArray[0] != null && latlngArray[1] != null) {
                                        latitude = Double.valueOf(latlngArray[0]);
                                        longitude = Double.valueOf(latlngArray[1]);
                                    }

                                    Location location = new Location("database");
                                    location.setLatitude(latitude);
                                    location.setLongitude(longitude);
                                    store.setLocation(location);
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, "Exception : " + e.getMessage(), e);
                            }

                            stores.add(store);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }

                return stores;
            }
        });
    }

    /**
     * Maps the cursor's current row into a full Store, looking each column up by its position in
     * query; query must be the Select that produced the cursor or columns are misread.
     */
    protected Store readStore(Select query, Cursor cursor) {
        Store store = new Store();
        store.setOrder(cursor.getInt(query.indexOf(StoreDataBase.STORE_ORDRE)));
        store.setIdentifier(cursor.getString(query.indexOf(StoreDataBase.STORE_ID)));
        store.setName(cursor.getString(query.indexOf(StoreDataBase.STORE_NOM)));
        store.setStatus(cursor.getInt(query.indexOf(StoreDataBase.STORE_STATUT)));

        // The coordinate column holds "latitude,longitude": "48.85,2.35" gives latitude 48.85 and
        // longitude 2.35. Without exactly one comma no location is set, and an unparsable number
        // is caught and logged so the rest of the row is still read.
        String[] latlngArray = cursor.getString(query.indexOf(StoreDataBase.STORE_AVAD)).split(",");
        try {
            if (latlngArray.length == 2) {
                double latitude = 0,
                        longitude = 0;

                if (latlngArray[0] != null && latlngArray[1] != null) {
                    latitude = Double.valueOf(latlngArray[0]);
                    longitude = Double.valueOf(latlngArray[1]);
                }

                Location location = new Location("database");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                store.setLocation(location);
            }
        } catch (Exception error) {
            Logger.e(TAG, "Exception : " + error.getMessage(), error);
        }

        store.setStreetAndNumber(cursor.getString(query.indexOf(StoreDataBase.STORE_NUM)));
        store.setZipCode(handleZipCode(cursor.getString(query.indexOf(StoreDataBase.STORE_CODE_POSTAL))));
        store.setCity(cursor.getString(query.indexOf(StoreDataBase.STORE_VILLE)));
        store.setDepartement(cursor.getString(query.indexOf(StoreDataBase.STORE_DEPARTEMENT)));
        store.setTel(cursor.getString(query.indexOf(StoreDataBase.STORE_TELEPHONE)));
        store.setOpening(cursor.getString(query.indexOf(StoreDataBase.STORE_OUVERTURE)));
        store.setClosing(cursor.getString(query.indexOf(StoreDataBase.STORE_FERMETURE)));
        store.setDirector(cursor.getString(query.indexOf(StoreDataBase.STORE_NOM_DIRECTEUR)));
        store.setMail(cursor.getString(query.indexOf(StoreDataBase.STORE_MAIL)));
        store.setContactMail(cursor.getString(query.indexOf(StoreDataBase.STORE_CONTACT_MAIL)));
        // The discount flag is true only when the column text is exactly "1"; "0", "true" or any
        // other value gives false.
        store.setMiniBasketDiscountActivation(cursor.getString(query.indexOf(StoreDataBase.STORE_MINI_BASKET_ACTIVATION)).equals("1"));

        return store;
    }

    // Left-pads the zip code with zeros up to five characters
    protected static String handleZipCode(String zipCode) {
        // Example: "1000" is one character short, so one zero is prepended giving "01000"; a code
        // of five or more characters gives a count of zero or less and comes back unchanged.
        int missing = 5 - zipCode.length();
        for (int i = 0; i < missing; i++) {
            zipCode = "0" + zipCode;
        }
        return zipCode;
    }

    /**
     * Both queries select the same three columns and differ only in applying LIKE to
     * STORE_CODE_POSTAL or STORE_VILLE; the pattern searchCities builds is the single argument
     * each receives.
     */
    private static final Select
            GET_CITIES_WITH_ZIPCODE =
            QueryBuilder.SELECT(
                    StoreDataBase.STORE_CODE_POSTAL,
                    StoreDataBase.STORE_VILLE,
                    StoreDataBase.STORE_AVAD
            ).where(ExpBuilder.LIKE(ExpBuilder.c(StoreDataBase.STORE_CODE_POSTAL), ExpBuilder.wildcard())),
            GET_CITIES_WITH_NAME =
                    QueryBuilder.SELECT(
                            StoreDataBase.STORE_CODE_POSTAL,
                            StoreDataBase.STORE_VILLE,
                            StoreDataBase.STORE_AVAD
                    ).where(ExpBuilder.LIKE(ExpBuilder.c(StoreDataBase.STORE_VILLE), ExpBuilder.wildcard()));
}
