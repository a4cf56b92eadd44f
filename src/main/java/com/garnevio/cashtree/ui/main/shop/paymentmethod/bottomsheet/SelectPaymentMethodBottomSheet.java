/*
 * Inflates the payment-method bottom sheet layout and wraps it in a binding once its required
 * children are confirmed present: a progress shimmer, the payment-method list, a text view and a
 * view named view8. The sheet reports itself as cancelable and as filling the full parent height.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ConstraintViewBinding;
import app.ui.binding.ShimmerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPaymentMethodBottomSheet extends BaseBottomDialogFragment {

    @Override
    public final boolean isCancelAble() {
        return true;
    }

    @Override
    public final boolean isFullParentHeight() {
        return true;
    }

    @Override
    public final ViewBinding getUiBinding() {
        View view = getCloneLayoutInflater().inflate(R.layout.bottomsheet_payment_method, null, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int missingId = R.id.progress_payment_method;
        View progressView = ViewBindings.findChildViewById(view, R.id.progress_payment_method);
        if (progressView != null) {
            // The progress view is cast to ShimmerFrameLayout, so a view of another type under
            // this id fails with a ClassCastException rather than the missing-view error.
            ShimmerBinding progressBinding = new ShimmerBinding((ShimmerFrameLayout) progressView, 7);
            missingId = R.id.rcv_payment_method;
            RecyclerView rcvPaymentMethod = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_payment_method);
            if (rcvPaymentMethod != null) {
                missingId = R.id.textView2;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                    missingId = R.id.view8;
                    View view8 = ViewBindings.findChildViewById(view, R.id.view8);
                    if (view8 != null) {
                        return new ConstraintViewBinding((ConstraintLayout) view, progressBinding, rcvPaymentMethod, view8);
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null. getResourceName turns
        // the last id tried into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    @Override
    public final void addListener() {
        throw null;
    }

    @Override
    public final void addObserve() {
        throw null;
    }
}
