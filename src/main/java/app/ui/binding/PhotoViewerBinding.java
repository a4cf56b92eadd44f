/*
 * Holds a ConstraintLayout photo screen: a zoomable PhotoView, an ImageView, two Buttons and a
 * Guideline, each exposed as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button secondButton;

    /**
     * A Guideline draws nothing; it is an anchor that other views in the ConstraintLayout are
     * constrained to.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    /**
     * PhotoView is an ImageView subclass from the chrisbanes library that adds pinch and
     * double-tap zoom.
     */
    @NonNull
    public final PhotoView photoView;

    /**
     * button and secondButton share a type, so only their order at the call site decides which
     * field each one goes to.
     */
    public PhotoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull Button secondButton, @NonNull Guideline guideline,
            @NonNull ImageView imageView, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.guideline = guideline;
        this.imageView = imageView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
