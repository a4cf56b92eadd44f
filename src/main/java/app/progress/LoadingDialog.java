/*
 * Shows a non-cancelable loading dialog near the bottom of the screen. onCreate inflates the
 * layout into binding and sizes the window to 90% of the display width on a transparent
 * background. showMessage swaps the progress spinner for an icon and text, then schedules a
 * MultiTargetRunnable on the main thread 1500 ms later. show and dismiss catch, log and print any
 * exception instead of letting it reach the caller.
 */
package app.progress;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.CommonHelpers;
import app.capture.MultiTargetRunnable;
import app.helpers.EventHelpers;
import logging.Logger2;
import app.ui.binding.SharedLayoutBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garnevio.cashtree.R;

import androidx.appcompat.app.AppCompatDialog;

public final class LoadingDialog extends AppCompatDialog {
    /**
     * Used as a color int: 0 is fully transparent, so the window background disappears and only
     * the layout shows.
     */
    public static final int FLAG_NONE = 0;
    /**
     * Stays null until onCreate runs; in that case showMessage changes no views and only schedules
     * the delayed task.
     */
    public SharedLayoutBinding binding;
    public final Context context;
    public final String tag;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog_Width_90);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = EventHelpers.appendClassName(LoadingDialog.class, new StringBuilder("ctTag "));
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger2.log(5, this.tag, CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception ")));
            e.printStackTrace();
        }
    }

    public final void showMessage(String str) {
        SharedLayoutBinding sharedLayoutBinding = this.binding;
        if (sharedLayoutBinding != null) {
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) sharedLayoutBinding.extraView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "pBar");
            // The spinner is swapped for the icon and message.
            circularProgressIndicator.setVisibility(View.GONE);
            ImageView imageView = (ImageView) sharedLayoutBinding.secondaryView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivLoader");
            imageView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) sharedLayoutBinding.tertiaryView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvDialog");
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
        // Posted even when binding is null, so the delayed task runs whether or not the message
        // was shown.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTargetRunnable(this, 17), 1500);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = SharedLayoutBinding.bind(getLayoutInflater().inflate(R.layout.dialog_loader, (ViewGroup) null, false));
        setContentView(this.binding.getLinearRoot());
        // Back presses and outside touches cannot close it, so code must call dismiss() to close
        // it.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(FLAG_NONE));
        }
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(FLAG_NONE));
        }
        Window window3 = getWindow();
        WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.9) = 972 pixels.
        int i = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9d);
        if (attributes != null) {
            // 80 is Gravity.BOTTOM, so the y value below is an offset of 100 pixels up from the
            // bottom edge.
            attributes.gravity = 80;
        }
        if (attributes != null) {
            attributes.width = i;
        }
        if (attributes != null) {
            attributes.y = 100;
        }
        Window window4 = getWindow();
        if (window4 != null) {
            // The changed attributes must be written back to take effect; with no window, nothing
            // is applied.
            window4.setAttributes(attributes);
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            Logger2.log(5, this.tag, CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception ")));
            e.printStackTrace();
        }
    }
}
