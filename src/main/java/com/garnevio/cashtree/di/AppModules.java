/*
 * Collects the app's five Koin modules (api, cache, network, repo and view model) into static
 * fields. Each module comes from its Kotlin top-level getter once, when this class is first
 * loaded, in the order written in the static block.
 */
package com.garnevio.cashtree.di;

import org.koin.core.module.Module;

public abstract class AppModules {
    public static final Module apiModule;
    public static final Module cacheModule;
    public static final Module networkModule;
    public static final Module repoModule;
    public static final Module viewModelModule;

    static {
        repoModule = RepoModuleKt.getRepoModule();
        viewModelModule = ViewModelModuleKt.getViewModelModule();
        apiModule = ApiModuleKt.getApiModule();
        cacheModule = CacheModuleKt.getCacheModule();
        networkModule = NetworkModuleKt.getNetworkModule();
    }
}
