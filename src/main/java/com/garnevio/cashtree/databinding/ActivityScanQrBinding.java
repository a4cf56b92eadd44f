/*
 * Binds activity_scan_qr, a FrameLayout root holding a CameraX PreviewView and three ImageViews,
 * all of them required. inflate builds the tree and calls bind. bind looks up the four children in
 * field order and throws a NullPointerException naming the first absent ID. If all are present, it
 * passes them unwrapped to the private constructor.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/activity_scan_qr.xml. */
public final class ActivityScanQrBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    /**
     * The androidx.camera.view PreviewView found under preview_view. It is stored as is, and
     * nothing here connects a camera to it.
     */
    @NonNull public final PreviewView previewView;
    @NonNull public final ImageView dialogCustomCameraImgBack;
    /**
     * btnFlash and btnGallery are plain ImageViews. Any click handling must be attached by the
     * caller.
     */
    @NonNull public final ImageView btnFlash;
    @NonNull public final ImageView btnGallery;

    private ActivityScanQrBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView, @NonNull ImageView dialogCustomCameraImgBack, @NonNull ImageView btnFlash, @NonNull ImageView btnGallery) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.dialogCustomCameraImgBack = dialogCustomCameraImgBack;
        this.btnFlash = btnFlash;
        this.btnGallery = btnGallery;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. Attaching happens only below, and only when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityScanQrBinding bind(@NonNull View rootView) {
        // id is declared before the labeled block so that its value survives a break and can be
        // used to name the missing view.
        int id;
        missingId: {
            id = R.id.preview_view;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) break missingId;
            id = R.id.dialog_custom_camera_img_back;
            ImageView dialogCustomCameraImgBack = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomCameraImgBack == null) break missingId;
            id = R.id.btn_flash;
            ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
            if (btnFlash == null) break missingId;
            id = R.id.btn_gallery;
            ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) break missingId;
            // The cast requires the layout root to be a FrameLayout. Another root type throws a
            // ClassCastException after all four lookups have succeeded.
            return new ActivityScanQrBinding((FrameLayout) rootView, previewView, dialogCustomCameraImgBack, btnFlash, btnGallery);
        }
        // If btn_flash is absent, for example, id still holds R.id.btn_flash, btn_gallery is never
        // checked, and the message names btn_flash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
