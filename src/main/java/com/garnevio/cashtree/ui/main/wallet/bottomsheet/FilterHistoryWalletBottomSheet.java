/*
 * Lists four fixed wallet-history filters (All, Cash, Point, Token) in a full-height, cancelable
 * bottom sheet and marks the one whose name equals the query given at construction. onFirstLaunch
 * builds (filter, selected) pairs and creates a FilterListAdapter from them. It then attaches that
 * adapter with a vertical LinearLayoutManager and sets the adapter's itemListener, with the
 * adapter field carrying the instance between these steps. The no-argument constructor passes an
 * empty query, which equals none of the four names, so no filter starts selected.
 */
package com.garnevio.cashtree.ui.main.wallet.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Pair;

import app.ui.list.FilterListAdapter;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.LinearRecyclerBinding2;

import kotlin.text.StringsKt;

import app.callback.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class FilterHistoryWalletBottomSheet extends BaseBottomDialogFragment {

    /**
     * Compared with each filter name ignoring case: "cash" selects Cash, and a null query selects
     * nothing.
     */
    public final String searchQuery;
    /**
     * Null until onFirstLaunch assigns it, and replaced on each call.
     */
    public FilterListAdapter adapter;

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
        View view = getCloneLayoutInflater().inflate(R.layout.bottomsheet_filter_history_wallet, null, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int missingId = R.id.rcv_history_wallet;
        RecyclerView rcvHistoryWallet = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rcv_history_wallet);
        if (rcvHistoryWallet != null) {
            missingId = R.id.tv_title;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                return new LinearRecyclerBinding2((LinearLayout) view, rcvHistoryWallet);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearRecyclerBinding2 viewBinding = (LinearRecyclerBinding2) getViewBinding();
        if (viewBinding != null) {
            // The second element of every filter is an empty string, and it is copied unchanged
            // into each item.
            Iterable filterData = (Iterable) CollectionsKt.listOf(new Pair[]{new Pair<>("All", ""),
                    new Pair<>("Cash", ""), new Pair<>("Point", ""), new Pair<>("Token", "")});
            // The list is a Collection, so this yields its size, 4. The 10 applies only to
            // iterables without a known size.
            int capacity = CollectionsKt.collectionSizeOrDefault(filterData, 10);
            ArrayList items = new ArrayList<>(capacity);
            // Each filter is paired with whether it matches the current query, ignoring case
            for (Pair pair : (Iterable<Pair>) filterData) {
                Object name = pair.getFirst();
                Object value = pair.getSecond();
                Pair filter = new Pair<>(name, value);
                // For example, a query of "Point" leaves only the third item true and the rest
                // false.
                Boolean selected = StringsKt.equals((String) name, this.searchQuery, true);
                items.add(new Pair(filter, selected));
            }
            this.adapter = new FilterListAdapter(items);
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this call fails early. Its result is discarded, and the call below supplies the
            // context used.
            requireContext();
            // 1 = vertical orientation
            LinearLayoutManager manager = new LinearLayoutManager(requireContext(), 1, false);
            RecyclerView recyclerView = viewBinding.recyclerView;
            recyclerView.setLayoutManager(manager);
            FilterListAdapter listAdapter = this.adapter;
            // The adapter was assigned earlier in this method, so on this path neither guard
            // throws. They keep the field's later uses explicit.
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            recyclerView.setAdapter(listAdapter);
            FilterListAdapter clickAdapter = this.adapter;
            if (clickAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // The listener receives this sheet, and 9 is passed through unchanged to
            // ActionDispatcher, which handles item clicks.
            clickAdapter.itemListener = new ActionDispatcher(this, 9);
        }
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final void addObserve() {
    }

    /**
     * The query is kept as given and used only when onFirstLaunch builds the items.
     */
    public FilterHistoryWalletBottomSheet(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public FilterHistoryWalletBottomSheet() {
        this("");
    }
}
