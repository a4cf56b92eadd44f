package app.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import gif.AnimatedGifDrawable;

import request.LoadListener;

import target.LoadTarget;

public final class ImageLoadListener implements LoadListener {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, LoadTarget target, boolean isFirstResource) {
        return false;
    }

    /**
     * Every ready resource is cast to AnimatedGifDrawable, so any other type fails; playback is
     * limited to a single loop.
     */
    @Override
    public final boolean onResourceReady(Object resource, Object model, LoadTarget target, DataSource dataSource, boolean isFirstResource) {
        ((AnimatedGifDrawable) resource).maxLoopCount = 1;
        return false;
    }
}
