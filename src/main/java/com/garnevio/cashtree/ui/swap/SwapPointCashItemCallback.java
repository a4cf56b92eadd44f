/*
 * Handles taps on the swap list. A mission item shows the activity's progress dialog, then posts a
 * runnable to the main thread one second later. showSuccessDialog dismisses that progress dialog
 * and shows a success dialog whose action is a FinishActivityAction bound to the activity.
 */
package com.garnevio.cashtree.ui.swap;

import android.os.Handler;
import android.os.Looper;

import com.garnevio.cashtree.ui.common.dialog.GeneralDialog;
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter;

import app.capture.MultiTargetRunnable;

import listener.ItemClickListener;

public final class SwapPointCashItemCallback extends ItemClickListener {
    public final SwapPointCashActivity activity;

    public SwapPointCashItemCallback(SwapPointCashActivity swapPointCashActivity) {
        this.activity = swapPointCashActivity;
    }

    /**
     * Static and takes the activity, so it can be called with no listener instance; it expects the
     * progress dialog to have been shown.
     */
    public static void showSuccessDialog(SwapPointCashActivity swapPointCashActivity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swapPointCashActivity, "this$0");
        swapPointCashActivity.progressDialog.dismiss();
        int i = GeneralDialog.defaultCode;
        FinishActivityAction finishAction = new FinishActivityAction(swapPointCashActivity);
        new GeneralDialog("Swap Successful", "Swap successful, your Cash will be added to your wallet.", finishAction).show(swapPointCashActivity.getSupportFragmentManager(), "GeneralDialog");
    }

    @Override
    public final void onItemClick(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "type");
        // Taps on any other item type do nothing.
        if (obj instanceof SwapPointCashAdapter.TypeMissionItem) {
            SwapPointCashActivity swapPointCashActivity = this.activity;
            swapPointCashActivity.progressDialog.show(swapPointCashActivity.getSupportFragmentManager(), "progressPurpleDialog");
            // The main-looper Handler runs the runnable on the UI thread after 1000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new MultiTargetRunnable(swapPointCashActivity, 24), 1000);
        }
    }
}
