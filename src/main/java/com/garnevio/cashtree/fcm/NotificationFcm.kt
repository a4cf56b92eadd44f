/*
 * Handles incoming Firebase Cloud Messaging messages: when a message carries a notification
 * payload, it posts a system notification, then reads the message's data map to send reward events
 * over RxBus and to save an optional deeplink into session preferences. The preferences object is
 * resolved from the global Koin container when the service is constructed. The companion gives
 * callers a way to request the current messaging token.
 */
package com.garnevio.cashtree.fcm

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.prefs.put
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Deeplink
import com.garnevio.cashtree.data.model.event.GetRewardEvent
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.main.MainActivity
import compat.PlatformObjectFactory
import logging.Logger2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.prefs.ResourceManager
import app.prefs.SessionPreferences

class NotificationFcm : FirebaseMessagingService(), KoinComponent {

    /**
     * Returning the global container lets the field initializer below resolve dependencies, so
     * Koin must already be started before the service is created.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Resolved once per service instance and later cast to SessionPreferences.
     */
    private val deeplinkNavigator = getKoin().get<ResourceManager>()

    override fun onMessageReceived(message: RemoteMessage) {
        Logger2.log(Log.VERBOSE, TAG, "RemoteMessage: $message")

        val notification = message.notification

        // Messages with no notification payload are ignored entirely, including their data map and
        // deeplink.
        notification?.let {
            val imageUri = it.imageUrl

            val data = message.data

            val title = it.title
            val description = it.body

            Logger2.log(Log.VERBOSE, TAG, "title: $title", "description ${it.body}", "imageUrl: $imageUri", "data: $data")

            // Failures while building or posting the notification are logged and swallowed, so
            // reward events and deeplink storage still run.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(this, MainActivity::class.java)
                    // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse and update
                    // one PendingIntent; the intent has no extras, so a tap just opens
                    // MainActivity.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    PlatformObjectFactory.doNothing()
                    val builder = PlatformObjectFactory.newNotificationBuilder(this)
                        .setContentTitle(title)
                        .setContentText(description)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.material_noti_small_icon)
                        .setAutoCancel(true)

                    PlatformObjectFactory.doNothing()
                    val channel = PlatformObjectFactory.newNotificationChannel()

                    val notificationManager = NotificationManagerCompat.from(this)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(channel)
                    }
                    // Without POST_NOTIFICATIONS the notification is silently dropped; id 0 makes
                    // each new notification replace the previous one.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        notificationManager.notify(0, builder.build())
                    }
                } else {
                    // This builder gets no content intent and no auto-cancel, so tapping it does
                    // not open the app; PRIORITY_MAX sets urgency because this path creates no
                    // channel.
                    val builder = NotificationCompat.Builder(this, "104")
                    builder.setContentTitle(title)
                    builder.setContentText(description)

                    builder.priority = NotificationCompat.PRIORITY_MAX
                    builder.setSmallIcon(R.drawable.material_noti_small_icon)

                    val notificationManager = NotificationManagerCompat.from(this)
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        notificationManager.notify(0, builder.build())
                    }
                }

            } catch (e: Exception) {
                Logger2.log(Log.WARN, TAG, "Error Exception: $e")
            }


            // Only two types send an event; "getRewardCount", "getRewardSurvey" and unknown or
            // missing types do nothing.
            val type = data["type"]

            when (type) {

                "getReward" -> {
                    // A missing key becomes the text "null", because toString on a null value
                    // returns that string.
                    RxBus.sendEvent(
                        GetRewardEvent(
                            data["title"].toString(),
                            data["description"].toString(),
                            data["rewardType"].toString(),
                            data["buttonLabel"].toString()
                        )
                    )
                }

                "getRewardCount" -> {
                }

                "getRewardSurvey" -> {
                }

                "getRewardDailyLogin" -> {
                    // toBoolean is true only for "true" in any letter case, so a missing or other
                    // value still sends the event; only grand prizes are suppressed.
                    if (!data["isGrandPrizes"].toBoolean()) {
                        RxBus.sendEvent(
                            GetRewardEvent(
                                data["title"].toString(),
                                data["description"].toString(),
                                data["rewardType"].toString(),
                                data["buttonLabel"].toString()
                            )
                        )
                    }
                }
            }

            val browser = data["browser"]
            val deeplink = data["deeplink"]
            // Both keys must be present and non-empty, e.g. a message with only "deeplink" stores
            // nothing.
            if (!browser.isNullOrEmpty() && !deeplink.isNullOrEmpty()) {
                val deeplinkData = Deeplink(browser, deeplink)
                // Stores the deeplink as JSON under the "notification_deeplink" preference
                val manager = deeplinkNavigator as SessionPreferences
                val json = manager.gson.toJson(deeplinkData)
                manager.preferences.put(Pair(json, "notification_deeplink"))
            }
        }
    }

    override fun onNewToken(token: String) {
    }

    companion object {
        /**
         * javaClass here is the companion object's class, so the tag reads "ctTag Companion".
         */
        val TAG = "ctTag " + javaClass.simpleName

        /**
         * The callback receives the finished Task and must check whether it succeeded before
         * reading the token.
         */
        fun fetchToken(callback: (Task<String>) -> Unit) {
            val fm = FirebaseMessaging.getInstance()
            fm.token.addOnCompleteListener(callback)
        }
    }

}
