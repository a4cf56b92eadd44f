/*
 * Holds scope bookkeeping for a Koin container; on construction it creates the root scope with the
 * id "_root_" and registers it, so the root is present before any other scope is added.
 */
package injection;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import ol.b_2;

import database.d_2;

public final class RootScopeHolder {
    public final d_2 koin;

    public final HashSet scopeIds;

    public final ConcurrentHashMap scopesById;

    public final org.koin.core.scope.a rootScope;

    public static final b_2 rootQualifier = new b_2();

    public RootScopeHolder(d_2 _koin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_koin, "_koin");
        this.koin = _koin;
        this.scopeIds = new HashSet<>();
        this.scopesById = new ConcurrentHashMap<>();
        this.rootScope = new org.koin.core.scope.a(rootQualifier, "_root_", true, _koin);
        // The root goes into both collections: scopeIds is a plain HashSet and scopesById a
        // ConcurrentHashMap keyed by the scope's b field.
        this.scopeIds.add(this.rootScope.a_3);
        this.scopesById.put(this.rootScope.b, this.rootScope);
    }
}
