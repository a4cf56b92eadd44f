/*
 * When given true, requests READ_MEDIA_IMAGES through the activity's galleryPermissionLauncher.
 * When given false, nothing is requested.
 */
package com.garnevio.cashtree.ui.main.wallet.scanqr

import android.Manifest

class GalleryMediaPermissionCallback(activity: ScanQrActivity): (Boolean) -> Unit {

    private val activity = activity

    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.galleryPermissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        }
    }
}
