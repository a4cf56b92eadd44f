/*
 * When given true, requests READ_EXTERNAL_STORAGE through the activity's
 * storagePermissionLauncher. When given false, nothing is requested.
 */
package com.garnevio.cashtree.ui.main.wallet.scanqr

import android.Manifest

class GalleryStoragePermissionCallback(activity: ScanQrActivity): (Boolean) -> Unit {

    private val activity = activity

    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
