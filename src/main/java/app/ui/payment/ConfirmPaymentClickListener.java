/*
 * Dispatches clicks on the confirm-payment purchase screen by kind. Kinds 0 and 1 hand off to the
 * activity's confirm and back handlers. Any other kind shows the activity's progress dialog and,
 * one second later on the main thread, runs a MultiTargetRunnable bound to the activity.
 */
package app.ui.payment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.capture.MultiTargetRunnable;

import com.garnevio.cashtree.ui.main.shop.confirmpayment.ConfirmPaymentPurchaseActivity;

public final class ConfirmPaymentClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int kind;
    public final ConfirmPaymentPurchaseActivity activity;

    public ConfirmPaymentClickListener(ConfirmPaymentPurchaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ConfirmPaymentPurchaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onConfirmPayClick();
                return;
            case 1:
                activity.onAppBarBackClick();
                return;
            default:
                int defaultValue = ConfirmPaymentPurchaseActivity.defaultValue;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                activity.progressDialog.show(supportFragmentManager, "ProgressDialog");
                // The 1000 ms delay runs on the main looper, so the runnable executes on the UI
                // thread one second after the progress dialog was requested.
                new Handler(Looper.getMainLooper()).postDelayed(new MultiTargetRunnable(activity, 21), 1000L);
                return;
        }
    }
}
