/*
 * A plain mutable holder for a town's zip code, name and Location. Every field starts null, and
 * nothing checks the values that are set.
 */
package fr.lanlevio.datamanager.manager.city;

import android.location.Location;

/**
 * A town offered by the store search: zip code, name and position.
 */
public class City {
    private String zipcode;
    private String name;
    private Location location;

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Keeps the caller's Location object itself, so later changes to that object show through
     * getLocation.
     */
    public void setLocation(Location location) {
        this.location = location;
    }
}
