/*
 * Groups a camera screen's views under one ConstraintLayout root: a CameraX PreviewView for the
 * live feed, back, flash and capture ImageViews, and an overlay View. The fields are final, so
 * each instance points at one fixed set of views for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CameraPreviewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView captureButton;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View overlay;

    /**
     * Arguments map to fields by position; the three ImageView parameters share a type, so
     * swapping them at a call site would still compile.
     */
    public CameraPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ImageView flashButton, @NonNull PreviewView previewView,
            @NonNull ImageView captureButton, @NonNull View overlay) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.previewView = previewView;
        this.captureButton = captureButton;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
