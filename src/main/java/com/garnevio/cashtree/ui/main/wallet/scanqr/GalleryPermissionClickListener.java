/*
 * Handles two taps on the QR scan screen: action 0 asks for gallery read access, and any other
 * action goes back through the activity's back-navigation helper. The permission asked depends on
 * the API level, READ_MEDIA_IMAGES from 33 and READ_EXTERNAL_STORAGE below. Each runs through the
 * same three outcomes: the explanation sheet, the all-permissions dialog, or the launcher.
 */
package com.garnevio.cashtree.ui.main.wallet.scanqr;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class GalleryPermissionClickListener implements View.OnClickListener {
    public final ScanQrActivity activity;
    /**
     * The value 0 selects the gallery permission flow; every other value triggers back navigation.
     */
    public final int action;

    public GalleryPermissionClickListener(ScanQrActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Android 33 split broad storage reads into per-media permissions, so older
                // devices keep asking for the storage permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Without the permission the explanation sheet comes first. When a rationale is
                    // due, it is shown instead of launching.
                    if (ContextCompat.checkSelfPermission(activity, READ_MEDIA_IMAGES) != PERMISSION_GRANTED) {
                        activity.getDialog().permissionGallery(new GalleryMediaPermissionCallback(activity));
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_MEDIA_IMAGES)) {
                        activity.getDialog().showPermissionAllDialog();
                    } else {
                        String[] permission = {READ_MEDIA_IMAGES};
                        // The media launcher takes a String array, while the storage launcher
                        // below takes a single permission string.
                        activity.getGalleryPermissionLauncher().launch(permission);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                        // The storage branch passes its own callback class rather than the media
                        // one.
                        activity.getDialog().permissionGallery(new GalleryStoragePermissionCallback(activity));
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_EXTERNAL_STORAGE)) {
                        activity.getDialog().showPermissionAllDialog();
                    } else {
                        activity.getStoragePermissionLauncher().launch(READ_EXTERNAL_STORAGE);
                    }
                }
                break;
            default:
                ScanQrActivity.onBackPressedCompat(activity);
                break;
        }
    }
}
