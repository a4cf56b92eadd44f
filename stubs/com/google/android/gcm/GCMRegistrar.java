// Stand-in for com.google.android.gcm.GCMRegistrar (GCM's client library is not served by any
// registry): there is no GCM server to register with, so a registration request goes nowhere and
// never completes.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    public static void register(Context context, String... senderIds) {
    }

    private GCMRegistrar() {
    }
}
