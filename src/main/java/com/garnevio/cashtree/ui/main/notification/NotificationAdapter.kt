/*
 * Wraps entries for a mixed list: a notification passes 0 to ViewTyped, and an ad banner with
 * optional layout params passes 1.
 */
package com.garnevio.cashtree.ui.main.notification

import android.widget.RelativeLayout

import androidx.annotation.Keep

import adapters.ViewTyped

import com.garnevio.cashtree.data.model.response.Notification

class NotificationAdapter {

    @Keep
    data class NotifItem(var notif: Notification):ViewTyped(0)

    @Keep
    data class AdsItem(var bannerView: Any?, var bannerLp: RelativeLayout.LayoutParams? = null) : ViewTyped(1)


}
