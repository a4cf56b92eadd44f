package com.garnevio.cashtree.widget;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.integration.okhttp.OkHttpGlideModule;
import com.bumptech.glide.load.b.b.f;
import com.bumptech.glide.load.b.b.h;

/**
 * Registered with Glide to size its caches from the current heap limit.
 */
public class MyGlideModule extends OkHttpGlideModule {

    /**
     * maxMemory() is in bytes, so this is the heap limit in KB; a 256 MB limit gives 262144, and
     * memoryCacheSize 32768.
     */
    private final int totalMemoryKb = (int) (Runtime.getRuntime().maxMemory()/1024);

    // Use 1/8th of the available memory for this memory cache.
    private final int memoryCacheSize = totalMemoryKb/8;

    // Disk cache size: 10MB
    private final int diskCacheSize = 1024*1024*10;

    @Override
    public void a(Context context, h_2 builder) {
        builder.a(new f(context, "cache", diskCacheSize))
                .a(new h(memoryCacheSize));
    }
    @Override
    public void a(Context context, g_2 glide) {
        super.a(context, glide);
    }
}
