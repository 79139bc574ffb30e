// Stand-in for Fabric (io.fabric.sdk.android), which no registry serves. with() records the kits it
// starts; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric singleton;
    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            // The kits are kept but never initialized.
            singleton = new Fabric(Arrays.asList(kits));
        }
        return singleton;
    }
}
