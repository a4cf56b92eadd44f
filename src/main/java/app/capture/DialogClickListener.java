/*
 * Dialog click handler whose selector decides how the untyped target is read: values 0 to 2 cast
 * it to a JsResult and pass it on with the dialog and button to a static ib_2$h method, while any
 * other value treats it as an AlertDialog.Builder.
 */
package app.capture;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;

import com.inmobi.media.ib_2$h;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int selector;
    public final java.lang.Object target;

    public DialogClickListener(@org.jetbrains.annotations.NotNull()
    java.lang.Object target, int selector) {
        super();
        this.selector = selector;
        this.target = target;
    }

    @java.lang.Override()
    public void onClick(android.content.DialogInterface dialog, int which) {
        int selector = this.selector;
        java.lang.Object target = this.target;
        // The target's runtime type must match the selector, or the cast throws ClassCastException
        // when the button is clicked.
        switch (selector) {
            case 0:
                ib_2$h.b((JsResult) target, dialog, which);
                return;
            case 1:
                ib_2$h.c((JsResult) target, dialog, which);
                return;
            case 2:
                ib_2$h.a((JsResult) target, dialog, which);
                return;
            default:
                {
                    AlertDialog.Builder builder = (AlertDialog.Builder) target;
                    // Open this app's system settings page
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", builder.getContext().getPackageName(), null));
                    // The settings intent carries a package: URI naming the package of the
                    // builder's context, so the details page opened is for that package.
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(268435456);
                    // The builder's context both supplies the package name and starts the settings
                    // activity.
                    builder.getContext().startActivity(intent);
                    return;
                }
        }
    }
}
