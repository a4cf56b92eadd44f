/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with a title
 * bar, a ProgressBar, a SwipeRefreshLayout and a RecyclerView. Both inflate overloads funnel into
 * bind. bind looks up each required child by id in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/activity_swap_point_cash.xml. */
public final class ActivitySwapPointCashBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * A nested binding built over the appbar child, not the raw view itself.
     */
    @NonNull public final TitleBarBinding appbar;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final SwipeRefreshLayout swpPointCash;
    @NonNull public final RecyclerView rcvSwapPoint;

    private ActivitySwapPointCashBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appbar, @NonNull ProgressBar pbLoading, @NonNull SwipeRefreshLayout swpPointCash, @NonNull RecyclerView rcvSwapPoint) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.pbLoading = pbLoading;
        this.swpPointCash = swpPointCash;
        this.rcvSwapPoint = rcvSwapPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwapPointCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwapPointCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false uses parent for layout params but returns this
        // layout's own root; attaching is done by hand on the next line.
        View root = inflater.inflate(R.layout.activity_swap_point_cash, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivitySwapPointCashBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so after a break id still names the view that
        // was missing. For example, if appbar is found but pb_loading is not, the message names
        // pb_loading and the later ids are never checked.
        missingId: {
            id = R.id.appbar;
            View appbarView = ViewBindings.findChildViewById(rootView, id);
            if (appbarView == null) break missingId;
            TitleBarBinding appbar = TitleBarBinding.bindTitleBar(appbarView);
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) break missingId;
            id = R.id.swp_point_cash;
            SwipeRefreshLayout swpPointCash = ViewBindings.findChildViewById(rootView, id);
            if (swpPointCash == null) break missingId;
            id = R.id.rcv_swap_point;
            RecyclerView rcvSwapPoint = ViewBindings.findChildViewById(rootView, id);
            if (rcvSwapPoint == null) break missingId;
            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException rather than the missing-view error.
            return new ActivitySwapPointCashBinding((LinearLayout) rootView, appbar, pbLoading, swpPointCash, rcvSwapPoint);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
