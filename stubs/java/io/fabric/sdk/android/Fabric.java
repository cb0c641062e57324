package io.fabric.sdk.android;

import android.content.Context;

// Stand-in for the Fabric SDK (io.fabric.sdk.android:fabric, no longer served). Its remote service
// is gone, so starting it does nothing and sends nothing.
public class Fabric {

    private Fabric() {
    }

    /**
     * Ignores context and kits and returns a new Fabric on every call, whereas the real SDK sets
     * up one shared instance.
     */
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
