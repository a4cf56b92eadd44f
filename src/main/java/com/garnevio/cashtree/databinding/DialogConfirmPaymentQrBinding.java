/*
 * Binds the QR payment confirmation dialog: a toolbar, two header texts, the amount entry, balance
 * texts with a visibility icon and an expandable section, a notice and a balance error, the
 * pay-with-cash switch row, a price preview list, two progress indicators, and the continue and
 * cancel controls. inflate builds the view tree and hands it to bind. bind checks eighteen ids in
 * order and throws, naming the first one absent. Three fields are nested bindings (toolbar,
 * contentPaymentUsePoin, progressBarPurple), each built from its included layout once that
 * layout's root is found.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/dialog_confirm_payment_qr.xml. */
public final class DialogConfirmPaymentQrBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final AppBarLeftBinding toolbar;
    @NonNull public final TextView medrectTitle;
    @NonNull public final TextView nmidText;
    @NonNull public final EditText amountRoot;
    @NonNull public final TextView balanceWalletText;
    @NonNull public final ImageView ivBalanceVisible;
    /**
     * Typed FrameLayout, so the view with id iv_down_balance must be a FrameLayout for the
     * assignment in bind to succeed.
     */
    @NonNull public final FrameLayout ivDownBalance;
    @NonNull public final LinearLayout lnrExpand;
    @NonNull public final TextView balanceMbayarText;
    @NonNull public final TextView balanceRewardText;
    @NonNull public final TextView notifText;
    @NonNull public final TextView tvErrorBalance;
    /**
     * Holds the nested switch-row binding. Its own bind throws NullPointerException if the switch
     * is missing, and this class does not catch that exception.
     */
    @NonNull public final ContentPaymentUsePoinBinding contentPaymentUsePoin;
    @NonNull public final RecyclerView rcvPreviewPrice;
    @NonNull public final ProgressBar pBar;
    @NonNull public final Button btnContinue;
    @NonNull public final TextView tvCancel;
    @NonNull public final ProgressBarPurpleBinding progressBarPurple;

    private DialogConfirmPaymentQrBinding(@NonNull FrameLayout rootView, @NonNull AppBarLeftBinding toolbar, @NonNull TextView medrectTitle, @NonNull TextView nmidText, @NonNull EditText amountRoot, @NonNull TextView balanceWalletText, @NonNull ImageView ivBalanceVisible, @NonNull FrameLayout ivDownBalance, @NonNull LinearLayout lnrExpand, @NonNull TextView balanceMbayarText, @NonNull TextView balanceRewardText, @NonNull TextView notifText, @NonNull TextView tvErrorBalance, @NonNull ContentPaymentUsePoinBinding contentPaymentUsePoin, @NonNull RecyclerView rcvPreviewPrice, @NonNull ProgressBar pBar, @NonNull Button btnContinue, @NonNull TextView tvCancel, @NonNull ProgressBarPurpleBinding progressBarPurple) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.medrectTitle = medrectTitle;
        this.nmidText = nmidText;
        this.amountRoot = amountRoot;
        this.balanceWalletText = balanceWalletText;
        this.ivBalanceVisible = ivBalanceVisible;
        this.ivDownBalance = ivDownBalance;
        this.lnrExpand = lnrExpand;
        this.balanceMbayarText = balanceMbayarText;
        this.balanceRewardText = balanceRewardText;
        this.notifText = notifText;
        this.tvErrorBalance = tvErrorBalance;
        this.contentPaymentUsePoin = contentPaymentUsePoin;
        this.rcvPreviewPrice = rcvPreviewPrice;
        this.pBar = pBar;
        this.btnContinue = btnContinue;
        this.tvCancel = tvCancel;
        this.progressBarPurple = progressBarPurple;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmPaymentQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmPaymentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only for layout params and returns the
        // dialog's own root.
        View root = inflater.inflate(R.layout.dialog_confirm_payment_qr, parent, false);
        // Callers that pass true must also pass a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogConfirmPaymentQrBinding bind(@NonNull View rootView) {
        // Each lookup sets id before searching, so a break leaves id on the id that failed and no
        // later check runs.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missingId;
            // AppBarLeftBinding.bind runs only after the toolbar view is found. Any exception it
            // throws escapes as is, without the missing-view message below.
            AppBarLeftBinding toolbar = AppBarLeftBinding.bind(toolbarView);
            id = R.id.medrect_title;
            TextView medrectTitle = ViewBindings.findChildViewById(rootView, id);
            if (medrectTitle == null) break missingId;
            id = R.id.nmid_text;
            TextView nmidText = ViewBindings.findChildViewById(rootView, id);
            if (nmidText == null) break missingId;
            id = R.id.amount_root;
            // The view with this id must be an EditText; another class throws ClassCastException
            // at this assignment.
            EditText amountRoot = ViewBindings.findChildViewById(rootView, id);
            if (amountRoot == null) break missingId;
            id = R.id.balance_wallet_text;
            TextView balanceWalletText = ViewBindings.findChildViewById(rootView, id);
            if (balanceWalletText == null) break missingId;
            id = R.id.iv_balance_visible;
            ImageView ivBalanceVisible = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceVisible == null) break missingId;
            id = R.id.iv_down_balance;
            FrameLayout ivDownBalance = ViewBindings.findChildViewById(rootView, id);
            if (ivDownBalance == null) break missingId;
            id = R.id.lnr_expand;
            LinearLayout lnrExpand = ViewBindings.findChildViewById(rootView, id);
            if (lnrExpand == null) break missingId;
            id = R.id.balance_mbayar_text;
            TextView balanceMbayarText = ViewBindings.findChildViewById(rootView, id);
            if (balanceMbayarText == null) break missingId;
            id = R.id.balance_reward_text;
            TextView balanceRewardText = ViewBindings.findChildViewById(rootView, id);
            if (balanceRewardText == null) break missingId;
            id = R.id.notif_text;
            TextView notifText = ViewBindings.findChildViewById(rootView, id);
            if (notifText == null) break missingId;
            id = R.id.tv_error_balance;
            TextView tvErrorBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorBalance == null) break missingId;
            id = R.id.content_payment_use_poin;
            View contentPaymentUsePoinView = ViewBindings.findChildViewById(rootView, id);
            if (contentPaymentUsePoinView == null) break missingId;
            // If the row is found but its switch1 child is missing, the exception comes from
            // ContentPaymentUsePoinBinding.bind and names switch1, not content_payment_use_poin.
            ContentPaymentUsePoinBinding contentPaymentUsePoin = ContentPaymentUsePoinBinding.bind(contentPaymentUsePoinView);
            id = R.id.rcv_preview_price;
            RecyclerView rcvPreviewPrice = ViewBindings.findChildViewById(rootView, id);
            if (rcvPreviewPrice == null) break missingId;
            id = R.id.pBar;
            ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
            if (pBar == null) break missingId;
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) break missingId;
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = R.id.progress_bar_purple;
            // A layout lacking only progress_bar_purple passes seventeen checks and breaks with id
            // equal to R.id.progress_bar_purple. The two nested bindings already built are then
            // dropped.
            View progressBarPurpleView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPurpleView == null) break missingId;
            ProgressBarPurpleBinding progressBarPurple = ProgressBarPurpleBinding.bind(progressBarPurpleView);
            // The root is cast to FrameLayout, so a root of another class throws
            // ClassCastException.
            return new DialogConfirmPaymentQrBinding((FrameLayout) rootView, toolbar, medrectTitle, nmidText, amountRoot, balanceWalletText, ivBalanceVisible, ivDownBalance, lnrExpand, balanceMbayarText, balanceRewardText, notifText, tvErrorBalance, contentPaymentUsePoin, rcvPreviewPrice, pBar, btnContinue, tvCancel, progressBarPurple);
        }
        // getResourceName turns the failing id into its qualified package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
