// Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK (not served by any registry). Kits
// need no start-up in the stand-in.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
