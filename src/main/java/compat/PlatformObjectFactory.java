/*
 * Static helpers that construct framework objects: a notification builder and a notification
 * channel that share one channel id string, a camera output configuration for a given size and
 * surface class, and an audio-focus request builder.
 */
package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioFocusRequest;
import android.util.Size;

public abstract class PlatformObjectFactory {
    public static Notification.Builder newNotificationBuilder(Context context) {
        // This channel id must match the one in newNotificationChannel so that notifications built
        // here post to the channel created there.
        return new Notification.Builder(context, "NOTIFICATION_CASHTREE");
    }

    public static NotificationChannel newNotificationChannel() {
        return new NotificationChannel("NOTIFICATION_CASHTREE", "NOTIFICATION_FCM_SAMPLEAPP", 4);
    }

    public static OutputConfiguration newOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(2);
    }

    public static void doNothing() {
    }
}
