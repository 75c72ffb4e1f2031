package fr.lanlevio.datamanager.manager.city;

import com.lanlevio.edrive.manager.store.Store;

import java.util.List;

/**
 * Zip code matches take precedence in searchCities: name matches are returned only when no zip
 * code starts with the identifier. addCityToListIfItDoesNotExist mutates the given cityList.
 */
public interface CityManager {

    /**
     * Search the cities whose zip code, or else whose name, starts with {@code identifier}
     * @param identifier : start of the zip code or of the city name
     * @return the matching cities
     */
    List<City> searchCities(String identifier);

    /**
     * Convert a list of Store to a list of City
     *
     * @param stores to convert
     * @return a list of City
     */
    List<City> convertStoreToCity(List<Store> stores);

    /**
     * Check for each City of {@code citySearch} if a city with the same name already exists in {@code cityList}.
     * If it is not present in {@code cityList} it is added to.
     *
     * @param cityList   which contains the previous City result
     * @param citySearch is the new search of City
     * @return {@code cityList}
     */
    List<City> addCityToListIfItDoesNotExist(List<City> cityList, List<City> citySearch);

}
