/*
 * Configures Glide on top of the OkHttp integration module it extends. It sets a disk cache of
 * fixed size in the app's internal cache directory, in a folder named "cache", and an LRU memory
 * cache sized from the VM heap limit.
 */
package com.garnevio.cashtree.widget;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class MyGlideModule extends OkHttpGlideModule {

    /**
     * The VM's heap ceiling in kilobytes, so a 256 MB limit gives 262144 and the memory cache
     * below gets 32768.
     */
    private final int totalMemoryKb = (int) (Runtime.getRuntime().maxMemory()/1024);

    // Use 1/8th of the available memory for this memory cache.
    private final int memoryCacheSize = totalMemoryKb/8;

    // Disk cache size: 10MB
    private final int diskCacheSize = 1024*1024*10;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "cache", diskCacheSize))
                .setMemoryCache(new LruResourceCache(memoryCacheSize));
    }
    /**
     * Forwards to the OkHttp module, which registers its OkHttp-backed loader for URL requests.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }
}
