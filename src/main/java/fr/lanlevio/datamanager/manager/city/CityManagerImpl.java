/*
 * Looks up cities in the city table and reshapes city lists for callers. A search tries a zip code
 * prefix first and falls back to a name prefix, both inside one execSQL call, and builds each City
 * from a cursor row. Stores can be turned into cities, and a merge adds new cities to an existing
 * list unless a city with the same name is already there. The DatabaseManager field is filled by
 * the dependency component in the constructor, so every method relies on construction having
 * finished.
 */
package fr.lanlevio.datamanager.manager.city;

import android.database.Cursor;
import android.location.Location;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;
import com.lanlevio.sql.exp.ExpBuilder;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CityManagerImpl implements CityManager {

    /**
     * Both queries select the same four columns and differ only in the column tested by LIKE; the
     * single wildcard is bound to the caller's text with a trailing % to make it a prefix match.
     */
    private static final Select GET_CITIES_WITH_ZIPCODE = QueryBuilder.SELECT(CityDataBase.CITY_ZIPCODE, CityDataBase.CITY_NAME, CityDataBase.CITY_LAT,
            CityDataBase.CITY_LONG).where(ExpBuilder.LIKE(ExpBuilder.c(CityDataBase.CITY_ZIPCODE),
            ExpBuilder.wildcard()));

    private static final Select GET_CITIES_WITH_NAME = QueryBuilder.SELECT(CityDataBase.CITY_ZIPCODE, CityDataBase.CITY_NAME, CityDataBase.CITY_LAT,
            CityDataBase.CITY_LONG).where(ExpBuilder.LIKE(ExpBuilder.c(CityDataBase.CITY_NAME),
            ExpBuilder.wildcard()));

    @Inject
    DatabaseManager databaseManager;

    /**
     * Injection runs here, so databaseManager is null until this line completes; the field is
     * package-private so the generated injector can assign it.
     */
    public CityManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public List<City> searchCities(final String name) {
        return databaseManager.execSQL(new SqlWriter<List<City>>() {
            @Override
            public List<City> execute(SqlExecutor sqlExecutor) {
                // Example: "75" becomes "75%" and returns every city whose zip code starts with
                // 75. The name query runs only when the zip code query returns no rows, so a text
                // that matches both returns the zip code matches alone.
                List<City> cities = searchCitiesWhere(sqlExecutor, GET_CITIES_WITH_ZIPCODE, new String[]{name + "%"});
                if (!cities.isEmpty()) return cities;
                else return searchCitiesWhere(sqlExecutor, GET_CITIES_WITH_NAME, new String[]{name + "%"});
            }

            private List<City> searchCitiesWhere(SqlExecutor sqlExecutor, Select query, String[] queryArgs) {
                List<City> cities = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Column positions come from query.indexOf rather than fixed numbers, so
                    // reordering the SELECT list does not break the reads below. The finally block
                    // closes the cursor even when a read throws.
                    cursor = sqlExecutor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, query.toString(), queryArgs);
                    if (cursor.moveToFirst()) {
                        do {
                            City city = new City();
                            city.setZipcode(handleZipCode(cursor.getString(query.indexOf(CityDataBase.CITY_ZIPCODE))));
                            city.setName(cursor.getString(query.indexOf(CityDataBase.CITY_NAME)));
                            Location location = new Location("database");
                            location.setLatitude(cursor.getDouble(query.indexOf(CityDataBase.CITY_LAT)));
                            location.setLongitude(cursor.getDouble(query.indexOf(CityDataBase.CITY_LONG)));

                            city.setLocation(location);
                            cities.add(city);
                        }
                        while (cursor.moveToNext());
                    }
                }
                finally {
                    if (cursor != null) cursor.close();
                }
                return cities;
            }
        });
    }

    @Override
    public List<City> convertStoreToCity(List<Store> stores) {
        List<City> cities = new ArrayList<>();
        for (Store store : stores) {
            City city = new City();
            city.setLocation(store.getLocation());
            city.setName(store.getName());
            city.setZipcode(store.getZipCode());
            cities.add(city);
        }

        return cities;
    }

    @Override
    public List<City> addCityToListIfItDoesNotExist(List<City> cityList, List<City> citySearch) {
        for (City city : citySearch) {
            boolean contains = false;
            for (City city1 : cityList) {
                if (city.getName().replace(" ", "-").equalsIgnoreCase(city1.getName().replace(" ", "-"))) {
                    contains = true;
                }
            }
            if (!contains) cityList.add(city);
        }

        return cityList;
    }

    /**
     * Left-pads with zeros up to five characters: "1000" becomes "01000", while values of five or
     * more characters are returned unchanged. A null zip code throws on length().
     */
    private static String handleZipCode(String zipCode) {
        for (int i = zipCode.length(); i < 5; i++) {
            zipCode = "0" + zipCode;
        }
        return zipCode;
    }
}
