// Stand-in for com.google.android.gms.maps.CameraUpdate of Play services maps (not served by any
// registry). The stand-in map has no camera.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
