/*
 * Shared singleton Callable whose call reads the logger held in LoggerHolder and always returns
 * null.
 */
package app.misc;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {
    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        GmsLogger logger = LoggerHolder.logger;
        return null;
    }
}
