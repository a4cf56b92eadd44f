package app.notification

import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger2

/**
 * Push-notification housekeeping that is not tied to a received message.
 */
object NotificationHelper {

    private const val TAG = "ctTag NotificationHelper"

    /** A signed-out device stops receiving the app's broadcast topic. */
    @JvmStatic
    fun onSessionInvalidated() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("channel_sampleapp").addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Logger2.log(2, TAG, "Unsubscribed from topic: channel_sampleapp")
            } else {
                Logger2.log(5, TAG, "Failed to unsubscribe from topic: channel_sampleapp")
            }
        }
    }
}
