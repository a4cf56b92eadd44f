/*
 * Shows a bottom sheet that lists selectable country dialling codes, with the caller's current
 * country marked as selected. The caller passes the current country and a selection callback to
 * the constructor. When the view is first launched, the sheet fills a vertical list with a fixed
 * set of countries sorted by name. Clicks on list items go to an ActionDispatcher built with this
 * sheet, which is attached in addListener. The list view comes from getUiBinding, which fails fast
 * if the layout lacks the list.
 */
package com.garnevio.cashtree.ui.auth.bottomsheet;

import adapter.MultiTypeAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.RecyclerListBinding;

import app.callback.ActionDispatcher;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.CountryCode;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import java.util.Comparator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CountryCodeBottomSheet extends BaseBottomDialogFragment {
    public static final int COMPANION = 0;
    /**
     * The country currently chosen by the caller; it may be null, in which case no list entry is
     * marked as selected.
     */
    public final CountryCode country;
    public final Function1<CountryCode, Unit> onCountrySelected;
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(0);

    public CountryCodeBottomSheet(CountryCode countryCode, Function1<CountryCode, Unit> onCountrySelected) {
        this.country = countryCode;
        this.onCountrySelected = onCountrySelected;
    }

    @Override
    public final void addListener() {
        this.adapter.clickListener = new ActionDispatcher(this, 0);
    }

    @Override
    public final void addObserve() {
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
        // If there is no binding, the method returns without setting up the list, so the sheet
        // stays empty.
        RecyclerListBinding recyclerListBinding = (RecyclerListBinding) getViewBinding();
        if (recyclerListBinding != null) {
            RecyclerView recyclerView = recyclerListBinding.recyclerView;
            // The result is discarded, but the call throws IllegalStateException if the fragment
            // is not attached to an activity, before any list setup runs.
            requireActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerListBinding.recyclerView.setAdapter(this.adapter);
            CountryCode[] countryCodes = new CountryCode[2];
            CountryCode indonesia = new CountryCode(R.drawable.ic_circle_indonesia_flag, "Indonesia", "IDN", "62", false);
            CountryCode selected = this.country;
            // Selection matches on the code field alone. For example, a current country with code
            // "KR" marks only Korea. A null current country compares null with "IDN", so Indonesia
            // stays unselected.
            indonesia.setSelected(Objects.equals(selected != null ? selected.getCode() : null, indonesia.getCode()));
            countryCodes[0] = indonesia;
            CountryCode korea = new CountryCode(R.drawable.ic_south_korea, "Korea", "KR", "82", false);
            korea.setSelected(Objects.equals(selected != null ? selected.getCode() : null, korea.getCode()));
            countryCodes[1] = korea;
            // The list is sorted by display name, so "Indonesia" comes before "Korea". Any new
            // entry added to the array will sort by its name, not by its position in the array.
            this.adapter.replaceItems(CollectionsKt.sortedWith(ArraysKt.asList(countryCodes), Comparator.comparing(CountryCode::getName)));
        }
    }

    @Override
    public final androidx.viewbinding.ViewBinding getUiBinding() {
        // The view is inflated without a parent, and this inflater comes from the base class's
        // getCloneLayoutInflater.
        View view = getCloneLayoutInflater().inflate(R.layout.bottomsheet_country_code, null, false);
        RecyclerView rvCountryCode = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_country_code);
        if (rvCountryCode != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new RecyclerListBinding(linearLayout, rvCountryCode);
        }
        // Missing views fail at binding time with the resource name in the message, rather than
        // causing a null list later.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_country_code)));
    }
}
