/*
 * Binds activity_recent_transfer, a LinearLayout root with a title bar, a search bar, a
 * SwipeRefreshLayout, a RecyclerView and a purple progress bar, all of them required. inflate
 * builds the tree and calls bind. bind looks up each child by ID in that order and wraps the three
 * included sections as it goes: app_bar through TitleBarBinding.bindTitleBar, layout_search
 * through SearchBarBinding.bindSearch, and progress_recent_transfer through
 * ProgressBarPurpleBinding.bind. A missing ID stops binding with a NullPointerException that names
 * it.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/activity_recent_transfer.xml. */
public final class ActivityRecentTransferBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TitleBarBinding appBar;
    /**
     * Holds the result of SearchBarBinding.bindSearch on the layout_search child.
     */
    @NonNull public final SearchBarBinding layoutSearch;
    /**
     * swpTransferRecent and rcvRecentTransfer are separate lookups. bind does not check how they
     * are nested.
     */
    @NonNull public final SwipeRefreshLayout swpTransferRecent;
    @NonNull public final RecyclerView rcvRecentTransfer;
    /**
     * Built by ProgressBarPurpleBinding.bind, a class in this package, from the
     * progress_recent_transfer child.
     */
    @NonNull public final ProgressBarPurpleBinding progressRecentTransfer;

    private ActivityRecentTransferBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appBar, @NonNull SearchBarBinding layoutSearch, @NonNull SwipeRefreshLayout swpTransferRecent, @NonNull RecyclerView rcvRecentTransfer, @NonNull ProgressBarPurpleBinding progressRecentTransfer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.layoutSearch = layoutSearch;
        this.swpTransferRecent = swpTransferRecent;
        this.rcvRecentTransfer = rcvRecentTransfer;
        this.progressRecentTransfer = progressRecentTransfer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecentTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent, when non-null, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_recent_transfer, parent, false);
        // attachToParent set to true with a null parent makes addView throw.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityRecentTransferBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so that the error path can read the ID whose lookup
        // failed.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) break missingId;
            // Wrapping happens right after the lookup, so bindTitleBar runs even if a later ID is
            // missing.
            TitleBarBinding appBar = TitleBarBinding.bindTitleBar(appBarView);
            id = R.id.layout_search;
            View layoutSearchView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchView == null) break missingId;
            // bindSearch likewise runs before the remaining three lookups are checked.
            SearchBarBinding layoutSearch = SearchBarBinding.bindSearch(layoutSearchView);
            id = R.id.swp_transfer_recent;
            SwipeRefreshLayout swpTransferRecent = ViewBindings.findChildViewById(rootView, id);
            if (swpTransferRecent == null) break missingId;
            id = R.id.rcv_recent_transfer;
            RecyclerView rcvRecentTransfer = ViewBindings.findChildViewById(rootView, id);
            if (rcvRecentTransfer == null) break missingId;
            id = R.id.progress_recent_transfer;
            View progressRecentTransferView = ViewBindings.findChildViewById(rootView, id);
            if (progressRecentTransferView == null) break missingId;
            // This wrapper is made last, only after all four earlier lookups have passed.
            ProgressBarPurpleBinding progressRecentTransfer = ProgressBarPurpleBinding.bind(progressRecentTransferView);
            // The cast requires the layout root to be a LinearLayout. getRoot returns that same
            // object.
            return new ActivityRecentTransferBinding((LinearLayout) rootView, appBar, layoutSearch, swpTransferRecent, rcvRecentTransfer, progressRecentTransfer);
        }
        // For example, if rcv_recent_transfer is absent, the title and search bindings have
        // already been built, and the message names rcv_recent_transfer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
