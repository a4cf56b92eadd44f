/*
 * Dialog click handler that passes its stored geolocation callback and origin, plus the clicked
 * dialog and button, to one of two static ib_2$h methods.
 */
package app.capture;

import com.inmobi.media.ib_2$h;

public final class GeolocationClickListener implements android.content.DialogInterface.OnClickListener {
    public final int selector;
    public final android.webkit.GeolocationPermissions.Callback callback;
    public final java.lang.String origin;

    public GeolocationClickListener(@org.jetbrains.annotations.NotNull()
    android.webkit.GeolocationPermissions.Callback callback, @org.jetbrains.annotations.NotNull()
    java.lang.String origin, int selector) {
        super();
        this.selector = selector;
        this.callback = callback;
        this.origin = origin;
    }

    @java.lang.Override()
    public void onClick(android.content.DialogInterface dialog, int which) {
        int selector = this.selector;
        java.lang.String origin = this.origin;
        android.webkit.GeolocationPermissions.Callback callback = this.callback;
        // Selector 0 picks ib_2$h.a and any other value picks ib_2$h.b; callback and origin are
        // fixed at construction, so one listener answers for a single origin.
        switch (selector) {
            case 0:
                ib_2$h.a(callback, origin, dialog, which);
                return;
            default:
                ib_2$h.b(callback, origin, dialog, which);
                return;
        }
    }
}
