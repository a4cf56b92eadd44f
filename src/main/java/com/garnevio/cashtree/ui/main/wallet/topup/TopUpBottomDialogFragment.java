/*
 * Shows a bottom sheet that lists four top-up methods in a vertical RecyclerView. getUiBinding
 * inflates the sheet layout and checks its required views before wrapping the root and list in a
 * binding. onFirstLaunch then fills the list from a fixed array, builds the adapter, hooks its
 * callback and attaches it. The sheet can be cancelled and takes the parent's full height, and it
 * registers no observers or listeners.
 */
package com.garnevio.cashtree.ui.main.wallet.topup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.TypeOfServiceModel;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.callback.ActionDispatcher;
import app.ui.binding.PlainListBinding;
import app.ui.common.MultiTypeAdapter;

import java.util.List;

public final class TopUpBottomDialogFragment extends BaseBottomDialogFragment {
    public MultiTypeAdapter adapter;

    @Override
    public final androidx.viewbinding.ViewBinding getUiBinding() {
        // Inflated with no parent and not attached, so the LinearLayout root is handed back only
        // through the returned binding.
        View inflate = getCloneLayoutInflater().inflate(R.layout.bottomsheet_method_top_up, null, false);
        // i always holds the ID being checked, so the exception names the first missing view; for
        // example, if the list is found but tv_desc is null, i is R.id.tv_desc when the throw
        // runs.
        int i = R.id.rv_top_up;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_top_up);
        if (recyclerView != null) {
            i = R.id.tv_desc;
            // Both text views are only checked for presence; the binding keeps just the root and
            // the list.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc)) != null) {
                i = R.id.tv_label;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_label)) != null) {
                    return new PlainListBinding((LinearLayout) inflate, recyclerView);
                }
            }
        }
        // Reached only when one of the three required views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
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
        return true;
    }

    @Override
    public final void onFirstLaunch(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        PlainListBinding plainListBinding = (PlainListBinding) getViewBinding();
        // With no binding, the list is left unset.
        if (plainListBinding != null) {
            // Four fixed entries in display order, each built from an icon drawable, a code string
            // and a label.
            List listOf = CollectionsKt.listOf(new TypeOfServiceModel[]{new TypeOfServiceModel(R.drawable.ic_phone_mobile, "t123", "Internet / Mobile Banking"), new TypeOfServiceModel(R.drawable.ic_card, "123", "Debit Visa / Mastercard"), new TypeOfServiceModel(R.drawable.ic_merchant, "123", "Merchant / Store Offline"), new TypeOfServiceModel(R.drawable.ic_atm, "123", "ATM")});
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(3, listOf);
            // The new adapter is kept in the field before attaching, so the null check below
            // always passes on this path.
            this.adapter = multiTypeAdapter;
            multiTypeAdapter.setCallback(new ActionDispatcher(this, 12));
            requireContext();
            // Orientation 1 is vertical, with no reversed layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
            RecyclerView recyclerView = plainListBinding.recyclerView;
            recyclerView.setLayoutManager(linearLayoutManager);
            MultiTypeAdapter multiTypeAdapter2 = this.adapter;
            if (multiTypeAdapter2 != null) {
                recyclerView.setAdapter(multiTypeAdapter2);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void addListener() {
    }
}
