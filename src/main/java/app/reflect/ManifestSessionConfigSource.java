/*
 * Supplies session settings from the app's manifest meta-data, read once into a Bundle when the
 * object is constructed. Each of the three getters looks up one fixed key and returns null when
 * the key is absent, so callers can tell an unset value from a set one. fetchSettings leaves the
 * bundle as it is, and a failure while reading package info escapes from the constructor as the
 * original exception.
 */
package app.reflect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.time.DurationUnit;

public final class ManifestSessionConfigSource implements SessionConfigSource {
    /**
     * Never null: set to Bundle.EMPTY when the manifest has no meta-data, so every getter then
     * returns null.
     */
    public final Bundle bundle;

    public ManifestSessionConfigSource(Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA; without that flag metaData is left null.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            Bundle bundle = applicationInfo.metaData;
            this.bundle = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable throwable) {
            // rethrow is declared to return a value only so this throw statement compiles; it
            // always throws the caught exception itself, so a NameNotFoundException leaves
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override // app.reflect.SessionConfigSource
    public Boolean getSessionEnabled() {
        Boolean bool;
        Bundle bundle = this.bundle;
        String name = "firebase_sessions_enabled";
        // Bundle.getBoolean returns false, not null, when the key holds a non-boolean value, so
        // only a missing key yields null.
        if (bundle.containsKey(name)) {
            bool = Boolean.valueOf(bundle.getBoolean(name));
        } else {
            bool = null;
        }
        return bool;
    }

    @Override // app.reflect.SessionConfigSource
    public xk.a getRestartTimeout() {
        long j;
        xk.a restartTimeout;
        Bundle bundle = this.bundle;
        String name = "firebase_sessions_sessions_restart_timeout";
        if (bundle.containsKey(name)) {
            // The int is paired with DurationUnit.SECONDS and passed to d8.d_2.n, whose long
            // result is wrapped in xk.a; a key holding a non-int gives 0 from getInt.
            j = d8.d_2.n(bundle.getInt(name), DurationUnit.SECONDS);
            restartTimeout = new xk.a(j);
        } else {
            restartTimeout = null;
        }
        return restartTimeout;
    }

    @Override // app.reflect.SessionConfigSource
    public Double getSamplingRate() {
        Double d;
        Bundle bundle = this.bundle;
        String name = "firebase_sessions_sampling_rate";
        if (bundle.containsKey(name)) {
            // As with the other keys, a value of another type makes getDouble return 0.0 rather
            // than null.
            d = Double.valueOf(bundle.getDouble(name));
        } else {
            d = null;
        }
        return d;
    }

    @Override // app.reflect.SessionConfigSource
    public Object fetchSettings(Continuation continuation) {
        // Returns kotlin.Unit at once without touching the continuation; the getters keep
        // returning the values read at construction.
        return kotlin.Unit.INSTANCE;
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
