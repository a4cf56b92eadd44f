/*
 * Shows a full-window dialog that lists e-wallet choices under a title bar with a back button.
 * getUiBinding inflates the layout and requires both the app bar and the recycler view.
 * addListener wires the back button and the adapter's item click callback. initView sets the
 * title, paints the window background, attaches the adapter and fills it with four fixed wallet
 * entries. The single adapter instance stored in a field is shared by addListener and initView, so
 * the click callback and the items end up on the same list.
 */
package com.garnevio.cashtree.ui.main.shop.dialog;

import app.callback.ActionDispatcher;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.MethodEWalletModel;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import adapter.MultiTypeAdapter;

import app.ui.binding.RecyclerSectionBinding;
import app.ui.binding.TitleBarBinding;

import java.util.ArrayList;

import premium.DispatchClickListener;

public final class MethodeWalletDialog extends BaseDialogFragment<RecyclerSectionBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created once with the fragment and reused, so any items and the click listener set on it
     * last as long as the fragment instance does.
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(3);

    @Override
    public final void addListener() {
        RecyclerSectionBinding recyclerSectionBinding = (RecyclerSectionBinding) getBinding();
        if (recyclerSectionBinding != null) {
            // Id 10 selects the DispatchClickListener action for the back arrow.
            recyclerSectionBinding.titleBar.ivBack.setOnClickListener(new DispatchClickListener(this, 10));
            // Id 5 selects the ActionDispatcher action run when an adapter item is clicked. It is
            // only installed when a binding exists, so with no binding, item clicks get no
            // callback.
            ActionDispatcher onItemClick = new ActionDispatcher(this, 5);
            MultiTypeAdapter itemAdapter = this.adapter;
            itemAdapter.getClass();
            itemAdapter.clickListener = onItemClick;
        }
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_Dialog;
    }

    @Override
    public final RecyclerSectionBinding getUiBinding() {
        View inflate = getCloneLayoutInflater().inflate(R.layout.dialog_method_e_wallet, null, false);
        int i = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(inflate, R.id.app_bar);
        if (appBar != null) {
            // The app bar is an included title-bar layout, bound separately so its back arrow and
            // title can be reached.
            TitleBarBinding titleBar = TitleBarBinding.bindTitleBar(appBar);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_method_e_wallet);
            if (recyclerView != null) {
                return new RecyclerSectionBinding((LinearLayout) inflate, titleBar, recyclerView);
            }
            // Reached only when the app bar exists but the recycler view does not, so the error
            // names the recycler's id. With no app bar, i still names the app bar.
            i = R.id.rv_method_e_wallet;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initView() {
        RecyclerSectionBinding recyclerSectionBinding = (RecyclerSectionBinding) getBinding();
        TitleBarBinding titleBar;
        TextView titleView;
        // The title view stays null when either the binding or its title bar is missing, and then
        // no title is set.
        if (recyclerSectionBinding != null && (titleBar = recyclerSectionBinding.titleBar) != null) {
            titleView = titleBar.tvTitle;
        } else {
            titleView = null;
        }
        if (titleView != null) {
            titleView.setText(getString(R.string.label_top_up_e_wallet));
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 as an ARGB color int is 0xFFFFFFFF, opaque white, which replaces the theme's
                // window background.
                window.setBackgroundDrawable(new ColorDrawable(-1));
            }
        }
        RecyclerSectionBinding recyclerSectionBinding2 = (RecyclerSectionBinding) getBinding();
        MultiTypeAdapter itemAdapter = this.adapter;
        if (recyclerSectionBinding2 != null) {
            requireContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, so
            // wallets list top to bottom.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
            RecyclerView recyclerView = recyclerSectionBinding2.recyclerView;
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(itemAdapter);
        }
        // Four fixed entries, each with an icon resource. The boolean argument is true only for
        // the first one.
        MethodEWalletModel[] methodEWalletModelArr = {new MethodEWalletModel(R.drawable.ic_dana, true), new MethodEWalletModel(R.drawable.ic_ovo, false), new MethodEWalletModel(R.drawable.ic_shopee, false), new MethodEWalletModel(R.drawable.ic_gopay, false)};
        ArrayList arrayList = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            MethodEWalletModel methodEWalletModel = methodEWalletModelArr[i];
            itemAdapter.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(methodEWalletModel, "itemEWallet");
            // Entries are appended straight to the adapter's items list, in array order.
            itemAdapter.items.add(methodEWalletModel);
            arrayList.add(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the same style that getTheme returns, so both paths use one
        // theme.
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }

    @Override
    public final boolean onBackPressedEnabled() {
        // Lets the back key close the dialog.
        return true;
    }
}
