/*
 * A Glide listener for GIF loads that only makes the ready drawable play once and leaves both
 * outcomes to Glide's usual handling.
 */
package app.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<GifDrawable> {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }

    /**
     * The ready GIF's playback is limited to a single loop.
     */
    @Override
    public final boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        resource.setLoopCount(1);
        // Returning false lets Glide still deliver the drawable to its target.
        return false;
    }
}
