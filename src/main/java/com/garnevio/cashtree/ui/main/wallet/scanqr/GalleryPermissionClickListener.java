package com.garnevio.cashtree.ui.main.wallet.scanqr;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.os.Build;
import android.view.View;

import e1.g_2;

import f1.h_2;

/**
 * Action 0 runs the gallery permission flow; any other value goes back.
 */
public final class GalleryPermissionClickListener implements View.OnClickListener {
    public final ScanQrActivity activity;
    public final int action;

    public GalleryPermissionClickListener(ScanQrActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // API 33 and later ask for READ_MEDIA_IMAGES through a launcher that takes an
                // array. Older versions ask for READ_EXTERNAL_STORAGE through a single-permission
                // launcher.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Without the permission the explanation sheet comes first. When g_2.b returns
                    // true, the rationale is shown instead of launching.
                    if (h_2.checkSelfPermission(activity, READ_MEDIA_IMAGES) != PERMISSION_GRANTED) {
                        activity.getDialog().showGalleryPermission(new ScanQrActivity$askPermissionGallery$1(activity));
                    } else if (g_2.b(activity, READ_MEDIA_IMAGES)) {
                        activity.getDialog().showPermissionRationale();
                    } else {
                        String[] permission = {READ_MEDIA_IMAGES};
                        activity.galleryPermissionLauncher.launch(permission);
                    }
                } else {
                    if (h_2.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                        activity.getDialog().showGalleryPermission(new ScanQrActivity$askPermissionGallery$2(activity));
                    } else if (g_2.b(activity, READ_EXTERNAL_STORAGE)) {
                        activity.getDialog().showPermissionRationale();
                    } else {
                        activity.storagePermissionLauncher.launch(READ_EXTERNAL_STORAGE);
                    }
                }
                break;
            default:
                ScanQrActivity.onBackPressedCompat(activity);
                break;
        }
    }
}
