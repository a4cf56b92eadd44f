/*
 * Handles clicks on a notification list in one of two modes chosen by type: opening a clicked
 * notification, or retrying the page load after a failure.
 */
package com.garnevio.cashtree.ui.main.notification

import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.response.Notification
import com.garnevio.cashtree.ui.main.notification.details.NotificationDetailsActivity

import listener.ItemClickListener

class NotificationResultHandler(private val activity: NotificationActivity, private val type: Int) : ItemClickListener() {
    override fun onItemClick(o: Any?) {
        when (type) {
            0 -> {
                val notif = o as Notification
                // Only an unread notification sends a read request; the details screen opens
                // either way.
                if (notif.isRead == false)
                    (activity.viewModel as NotificationViewModel).sendNotificationRead(notif)
                NotificationDetailsActivity.currentNotification = notif
                activity.startActivity(NotificationDetailsActivity::class.java)
            }
            else -> {
                // Other failure kinds, and null, do nothing; the retry reloads the activity's
                // current page.
                val failure = o as Failure?
                if (failure is Failure.NetworkConnection || failure is Failure.ServerError || failure is Failure.PageNotFound)
                    (activity.viewModel as NotificationViewModel).getNotification(activity.page)
            }
        }
    }

}
