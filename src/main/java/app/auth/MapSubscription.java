/*
 * Holds an owner object next to a mutable data slot and is typed as an rx Producer. The Koin
 * constructor rejects a null Koin, stores it as owner and starts data as a fresh empty map. The
 * Context constructor only sets owner and leaves data null.
 */
package app.auth;

import android.content.Context;

import app.camera.CommonHelpers;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import rx.Producer;

public final class MapSubscription implements Producer {
    /**
     * A map when built from Koin; null when built from a Context.
     */
    public Object data;
    public final Object owner;

    // Kind 6 uses a concurrent map, every other kind a plain one.
    public MapSubscription(org.koin.core.Koin koin, int i) {
        if (i != 6) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(koin, "_koin");
            this.owner = koin;
            this.data = new HashMap<>();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(koin, "_koin");
        this.owner = koin;
        this.data = new ConcurrentHashMap<>();
    }

    @Override
    public final void request(long n) {
        CommonHelpers.assertNullObject(this.data);
        throw null;
    }

    public MapSubscription(Context context) {
        this.owner = context;
    }
}
