/*
 * Groups three values in public final Object fields, so callers must cast each one back to
 * whatever type the constructor they used stored there.
 */
package signals;

import app.log.AppLogger;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;

public final class ContextHolder {
    public final Object logger;

    public final Object scope;

    public final Object params;

    public ContextHolder(Object logger, Object scope, Object params) {
        this.logger = logger;
        this.scope = scope;
        this.params = params;
    }

    public ContextHolder(AppLogger logger, org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder params) {
        // logger and scope must be non-null and fail with NullPointerException otherwise, while
        // params may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        this.logger = logger;
        this.scope = scope;
        this.params = params;
    }

    // Holds the container together with two empty lookup maps
    public ContextHolder(Koin _koin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_koin, "_koin");
        this.logger = _koin;
        // scope gets a ConcurrentHashMap, but params gets a plain HashMap.
        this.scope = new ConcurrentHashMap<>();
        this.params = new HashMap<>();
    }
}
