// Stand-in for com.google.android.gms.maps.model.Marker of Play services maps (not served by any
// registry): a marker added to the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

    private final MarkerOptions options;
    private final Consumer<Marker> infoWindowShower;

    /** Made by GoogleMap.addMarker; showInfoWindow hands the marker back to that map. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.options = options;
        this.infoWindowShower = infoWindowShower;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}
