/*
 * Declares the city.cities table and its four columns: text zip code and name, and real latitude
 * and longitude, which the city search queries read.
 */
package fr.lanlevio.datamanager.manager.city;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface CityDataBase {

    Table CITY_TABLE = new Table("city.cities");

    Column CITY_ZIPCODE = new Column(CITY_TABLE, "cp", Column.Type.TEXT);

    Column CITY_NAME = new Column(CITY_TABLE, "name", Column.Type.TEXT);

    Column CITY_LAT = new Column(CITY_TABLE, "lat", Column.Type.REAL);

    Column CITY_LONG = new Column(CITY_TABLE, "long", Column.Type.REAL);
}
