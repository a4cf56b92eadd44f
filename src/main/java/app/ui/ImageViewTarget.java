package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

public final class ImageViewTarget extends CustomTarget {
    public final ImageView imageView;

    public ImageViewTarget(ImageView view) {
        this.imageView = view;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        View view = this.imageView;
        Resources resources = view.getContext().getResources();
        // The loaded bitmap and the error drawable go to the background, while onLoadStarted sets
        // the image drawable, which is drawn above the background and so is cleared here.
        this.imageView.setImageDrawable(null);
        view.setBackground(new BitmapDrawable(resources, bitmap));
    }


    @Override
    public final void onLoadCleared(Drawable placeholder) {
        imageView.setBackground(null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        imageView.setBackground(errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable resource) {
        imageView.setImageDrawable(resource);
    }
}
