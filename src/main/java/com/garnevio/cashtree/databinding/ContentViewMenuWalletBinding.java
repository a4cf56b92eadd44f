/*
 * Binds the wallet menu layout: a button row, three menu items each wrapped in its own
 * ItemMenuWalletBinding, two wallet texts, a progress bar, an upgrade button and an account line.
 * inflate builds the view tree and passes it to bind. bind looks up each id in a fixed order and
 * either returns the full binding or throws, naming the first missing id. Screens then read the
 * public final fields directly.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/content_view_menu_wallet.xml. */
public final class ContentViewMenuWalletBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout ctlViewBtnWallet;
    /**
     * These three fields hold bindings of included item layouts, not raw views.
     */
    @NonNull public final ItemMenuWalletBinding menuTopUp;
    @NonNull public final ItemMenuWalletBinding menuTransfer;
    @NonNull public final ItemMenuWalletBinding menuQris;
    @NonNull public final TextView tvUseWallet;
    @NonNull public final TextView tvUseWalletDesc;
    @NonNull public final ProgressBar progressInfoMbayar;
    @NonNull public final Button btnUpgrade;
    @NonNull public final TextView tvHaveAccount;

    private ContentViewMenuWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ctlViewBtnWallet, @NonNull ItemMenuWalletBinding menuTopUp, @NonNull ItemMenuWalletBinding menuTransfer, @NonNull ItemMenuWalletBinding menuQris, @NonNull TextView tvUseWallet, @NonNull TextView tvUseWalletDesc, @NonNull ProgressBar progressInfoMbayar, @NonNull Button btnUpgrade, @NonNull TextView tvHaveAccount) {
        this.rootView = rootView;
        this.ctlViewBtnWallet = ctlViewBtnWallet;
        this.menuTopUp = menuTopUp;
        this.menuTransfer = menuTransfer;
        this.menuQris = menuQris;
        this.tvUseWallet = tvUseWallet;
        this.tvUseWalletDesc = tvUseWalletDesc;
        this.progressInfoMbayar = progressInfoMbayar;
        this.btnUpgrade = btnUpgrade;
        this.tvHaveAccount = tvHaveAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentViewMenuWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentViewMenuWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from it
        // while still returning the inflated root.
        View root = inflater.inflate(R.layout.content_view_menu_wallet, parent, false);
        // Callers passing true must supply a non-null parent, or this line throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ContentViewMenuWalletBinding bind(@NonNull View rootView) {
        // id is declared outside the label so that after any break it still holds the id that
        // failed.
        int id;
        missingId: {
            id = R.id.ctl_view_btn_wallet;
            LinearLayout ctlViewBtnWallet = ViewBindings.findChildViewById(rootView, id);
            if (ctlViewBtnWallet == null) break missingId;
            id = R.id.menu_top_up;
            // The item is found as a plain View so the null check runs before
            // ItemMenuWalletBinding.bind gets it. An exception thrown inside that nested bind is
            // not caught here.
            View menuTopUpView = ViewBindings.findChildViewById(rootView, id);
            if (menuTopUpView == null) break missingId;
            ItemMenuWalletBinding menuTopUp = ItemMenuWalletBinding.bind(menuTopUpView);
            id = R.id.menu_transfer;
            View menuTransferView = ViewBindings.findChildViewById(rootView, id);
            // If menu_transfer is missing, id equals R.id.menu_transfer at the break, the
            // menuTopUp already bound is dropped, and the later ids are never looked up.
            if (menuTransferView == null) break missingId;
            ItemMenuWalletBinding menuTransfer = ItemMenuWalletBinding.bind(menuTransferView);
            id = R.id.menu_qris;
            View menuQrisView = ViewBindings.findChildViewById(rootView, id);
            if (menuQrisView == null) break missingId;
            ItemMenuWalletBinding menuQris = ItemMenuWalletBinding.bind(menuQrisView);
            id = R.id.tv_use_wallet;
            TextView tvUseWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvUseWallet == null) break missingId;
            id = R.id.tv_use_wallet_desc;
            TextView tvUseWalletDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvUseWalletDesc == null) break missingId;
            id = R.id.progress_info_mbayar;
            ProgressBar progressInfoMbayar = ViewBindings.findChildViewById(rootView, id);
            if (progressInfoMbayar == null) break missingId;
            id = R.id.btn_upgrade;
            Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) break missingId;
            id = R.id.tv_have_account;
            TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvHaveAccount == null) break missingId;
            // The root is cast to LinearLayout, so a root of another class throws
            // ClassCastException, not the missing-view error.
            return new ContentViewMenuWalletBinding((LinearLayout) rootView, ctlViewBtnWallet, menuTopUp, menuTransfer, menuQris, tvUseWallet, tvUseWalletDesc, progressInfoMbayar, btnUpgrade, tvHaveAccount);
        }
        // getResourceName gives the qualified name, in the form package:type/entry, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
