// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of Play services maps (not served by
// any registry). The stand-in map has no camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
