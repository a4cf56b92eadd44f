/*
 * Shows a title and a description given at construction in a cancelable bottom sheet that does not
 * take the full parent height, with a single OK button. getUiBinding checks four required
 * children, onFirstLaunch copies the two strings into the binding, and addListener attaches a
 * DispatchClickListener to the button. The callback is only stored here. The listener receives
 * this sheet, so it can reach that public field.
 */
package com.garnevio.cashtree.ui.main.wallet.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premium.DispatchClickListener;

import app.ui.binding.ButtonTwoTextBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class CheckKycBottomSheet extends BaseBottomDialogFragment {

    public final String title;
    public final String description;
    public final Function0<Unit> callback;
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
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
    public final ViewBinding getUiBinding() {
        View view = getCloneLayoutInflater().inflate(R.layout.bottomsheet_check_kyc, null, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int missingId = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.iv_referal_code;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_referal_code) != null) {
                missingId = R.id.tv_title_description;
                TextView tvTitleDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_description);
                if (tvTitleDescription != null) {
                    missingId = R.id.tv_title_success;
                    TextView tvTitleSuccess = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_success);
                    if (tvTitleSuccess != null) {
                        return new ButtonTwoTextBinding(btnOk, (LinearLayout) view, tvTitleDescription, tvTitleSuccess);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ButtonTwoTextBinding viewBinding = (ButtonTwoTextBinding) getViewBinding();
        if (viewBinding != null) {
            // The title is written to the view held as subtitleText and the description to
            // titleText. The binding's field names therefore do not say which string lands in
            // which view.
            viewBinding.subtitleText.setText(title);
            viewBinding.titleText.setText(description);
        }
    }

    @Override
    public final void addListener() {
        ButtonTwoTextBinding viewBinding = (ButtonTwoTextBinding) getViewBinding();
        if (viewBinding != null) {
            // The listener is handed this sheet, and 13 is passed through unchanged to
            // DispatchClickListener, which decides what a click does. Nothing is attached when
            // getViewBinding yields null.
            DispatchClickListener okListener = new DispatchClickListener(this, 13);
            viewBinding.actionButton.setOnClickListener(okListener);
        }
    }

    @Override
    public final void addObserve() {
    }

    /**
     * All three values are kept exactly as passed. They are read only after the view is created
     * and the button is clicked.
     */
    public CheckKycBottomSheet(String title, String description, Function0<Unit> callback) {
        this.title = title;
        this.description = description;
        this.callback = callback;
    }
}
