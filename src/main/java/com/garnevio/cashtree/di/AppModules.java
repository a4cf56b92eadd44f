package com.garnevio.cashtree.di;

import q8.g_2;

public abstract class AppModules {
    public static final ml.a apiModule;
    public static final ml.a cacheModule;
    public static final ml.a networkModule;
    public static final ml.a repoModule;
    public static final ml.a viewModelModule;

    static {
        // Each module is built once, when this class is first loaded, in the order these
        // assignments appear.
        repoModule = g_2.t(AppModuleKt$repoModule$1.INSTANCE);
        viewModelModule = g_2.t(AppModuleKt$viewModelModule$1.INSTANCE);
        apiModule = g_2.t(AppModuleKt$apiModule$1.INSTANCE);
        cacheModule = g_2.t(AppModuleKt$cacheModule$1.INSTANCE);
        networkModule = g_2.t(AppModuleKt$networkModule$1.INSTANCE);
    }
}
