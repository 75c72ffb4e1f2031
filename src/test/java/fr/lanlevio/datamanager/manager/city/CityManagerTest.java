/*
 * Looks up cities in the cities base installed at app start, through the CityManager of the app
 * component. searchCities first treats its text as a zip code prefix and, when no zip matches, as
 * a city name. Paris is not in the base, so searching for it finds nothing.
 */
package fr.lanlevio.datamanager.manager.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * City lookup (ChooseStoreFragment) in the cities base that the app installs when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

    @Test
    public void citiesAreFoundByZipPrefixFirst() {
        List<City> cities = DIManagerAuchanDrive.getAppComponent().getCityManager().searchCities("5910");

        // 5910 is a prefix of 59100 only, so exactly one city comes back, with its coordinates.
        assertEquals(1, cities.size());
        assertEquals("Roubaix", cities.get(0).getName());
        assertEquals("59100", cities.get(0).getZipcode());
        assertEquals(50.6942, cities.get(0).getLocation().getLatitude(), 1e-6);
    }

    @Test
    public void citiesAreFoundByNameWhenNoZipMatches() {
        List<City> cities = DIManagerAuchanDrive.getAppComponent().getCityManager().searchCities("Lil");

        // Two entries named Lille match, and both are returned rather than merged.
        assertEquals(2, cities.size());
        assertEquals("Lille", cities.get(0).getName());
        assertEquals("Lille", cities.get(1).getName());
        assertTrue(DIManagerAuchanDrive.getAppComponent().getCityManager().searchCities("Paris").isEmpty());
    }
}
