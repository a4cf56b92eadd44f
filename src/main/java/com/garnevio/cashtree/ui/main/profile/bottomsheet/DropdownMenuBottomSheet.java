/*
 * Bottom sheet that shows a title above a list of key/value pairs and flags every entry whose key
 * equals searchQuery, ignoring case. getUiBinding builds the title-and-list binding, failing fast
 * if either view is missing. onFirstLaunch then fills the title, wraps each pair with its match
 * flag, and installs a FilterListAdapter. Item clicks from that adapter go to an ActionDispatcher
 * bound to this sheet. No listeners or observers are registered through addListener or addObserve.
 */
package com.garnevio.cashtree.ui.main.profile.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.ui.list.FilterListAdapter;
import app.ui.binding.RecyclerWithTitleBinding;
import app.callback.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropdownMenuBottomSheet extends BaseBottomDialogFragment<ViewBinding> {
    public static final int DEFAULT_VALUE;
    public FilterListAdapter adapter;
    /**
     * Each element is cast to Pair and its first value to String in onFirstLaunch, so any other
     * element or key type throws ClassCastException there. The list must be non-null, as the
     * constructor checks; an empty list gives an empty menu.
     */
    public final List itemList;
    public final Function1 onItemSelected;
    /**
     * If a key and searchQuery are both null, the entry is still flagged, because StringsKt.equals
     * treats two nulls as equal.
     */
    public final String searchQuery;
    public final String title;

    static {
        DEFAULT_VALUE = 0;
    }

    public DropdownMenuBottomSheet(String title, List itemList, String searchQuery, Function1 onItemSelected) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.title = title;
        this.itemList = itemList;
        this.searchQuery = searchQuery;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final ViewBinding getUiBinding() {
        View inflate = getCloneLayoutInflater().inflate(R.layout.bottomsheet_dropdown_menu, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // required view that is missing.
        int i = R.id.rv_menu;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_menu);
        if (recyclerView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
            if (textView != null) {
                // The inflated root is cast to LinearLayout, so the layout's root element must be
                // one.
                return new RecyclerWithTitleBinding((LinearLayout) inflate, recyclerView, textView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isCancelAble() {
        return true;
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    @Override
    public final void onFirstLaunch(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerWithTitleBinding recyclerWithTitleBinding = (RecyclerWithTitleBinding) getViewBinding();
        if (recyclerWithTitleBinding != null) {
            recyclerWithTitleBinding.titleText.setText(this.title);
            Iterable iterable = (Iterable) this.itemList;
            // The initial capacity is the list's size, or 10 when the Iterable does not report a
            // size.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            // Pair each item with whether its key matches searchQuery, ignoring case
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                // For example, with itemList [("Bank","b1"), ("Cash","c1")] and searchQuery
                // "bank", this yields [(("Bank","b1"), true), (("Cash","c1"), false)]. Several
                // keys can match at once, and each pair is copied into a new Pair.
                arrayList.add(new Pair(new Pair(pair.getFirst(), pair.getSecond()), Boolean.valueOf(StringsKt.equals((String) pair.getFirst(), this.searchQuery, true))));
            }
            this.adapter = new FilterListAdapter(arrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            RecyclerView recyclerView = recyclerWithTitleBinding.recyclerView;
            recyclerView.setLayoutManager(linearLayoutManager);
            FilterListAdapter filterListAdapter = this.adapter;
            if (filterListAdapter != null) {
                recyclerView.setAdapter(filterListAdapter);
                FilterListAdapter filterListAdapter2 = this.adapter;
                if (filterListAdapter2 != null) {
                    // The click listener is attached only after the adapter is installed. Both
                    // null branches report the field as "mAdapter" in their exception text.
                    filterListAdapter2.itemListener = new ActionDispatcher(this, 4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }
}
