package push

import com.google.firebase.messaging.FirebaseMessaging

/**
 * This install's push registration. reset drops the FCM token, so a signed-out device stops
 * getting the account's pushes; a new token is made on the next sign-in.
 */
object PushNotifications {
    @JvmStatic
    fun reset() {
        FirebaseMessaging.getInstance().deleteToken()
    }
}
