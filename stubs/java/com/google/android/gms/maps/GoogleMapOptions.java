// Stand-in for com.google.android.gms.maps.GoogleMapOptions of Play services maps (not served by any
// registry). The stand-in map has no z-order or toolbar to set.
package com.google.android.gms.maps;

public final class GoogleMapOptions {

    public GoogleMapOptions zOrderOnTop(boolean zOrderOnTop) {
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }
}
