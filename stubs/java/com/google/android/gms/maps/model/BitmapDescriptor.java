// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of Play services maps (not served
// by any registry): a marker icon. The stand-in map draws no icons.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
