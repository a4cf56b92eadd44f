/*
 * Shows a dialog with a title, a description and an OK button for a failed code entry, hiding
 * either text when it is empty. The three-argument constructor stores the title, description and
 * callback. initView sizes the window through DialogUtils, then sets each text's visibility before
 * setting its text. addListener hands the button to a ClickDispatcher along with this dialog. Back
 * press is reported as disabled, so the button is the only close control this class wires.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.ui.binding.CardActionBinding;
import app.ui.click.ClickDispatcher;

import com.garnevio.cashtree.utils.DialogUtils;

import kotlin.jvm.functions.Function0;

public final class ErrorOtpDialog extends BaseDialogFragment {

    /**
     * Null when the dialog is created by newInstance or by the no-argument constructor.
     */
    public Function0<kotlin.Unit> callback;
    public String description;
    public String title;

    public ErrorOtpDialog() {
        // Both texts start as empty strings, which initView treats as absent and hides.
        this.title = "";
        this.description = "";
    }


    @Override
    public void initView() {
        // The window layout is applied on every initView call, before the binding is read.
        DialogUtils.setWindowLayout(this, 80, 0.9d, 200);

        CardActionBinding ui = (CardActionBinding) getBinding();
        if (ui != null) {
            TextView textView = ui.titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvTitleSuccess");
            CharSequence charSequence = this.title;
            // Starts as true and is cleared below only when the description is null or empty.
            boolean hasDescription = true;
            // The title shows only when it is non-null and non-empty.
            textView.setVisibility(charSequence != null && charSequence.length() > 0 ? View.VISIBLE : View.GONE);

            TextView textView2 = ui.descriptionText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "tvTitleDescription");
            CharSequence charSequence2 = this.description;
            // For example, a description of "" has length 0, so hasDescription becomes false and
            // the view is set to GONE.
            if (charSequence2 == null || charSequence2.length() <= 0) {
                hasDescription = false;
            }
            textView2.setVisibility(hasDescription ? View.VISIBLE : View.GONE);

            // The text is set even on hidden views, so they already hold the current strings if
            // they are made visible later.
            ui.titleText.setText(charSequence);
            ui.descriptionText.setText(charSequence2);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }


    @Override
    public boolean onBackPressedEnabled() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void addListener() {
        CardActionBinding ui = (CardActionBinding) getBinding();
        if (ui != null) {
            // Passes this dialog and the code 18 to the dispatcher.
            ui.actionButton.setOnClickListener(new ClickDispatcher(this, 18));
        }
    }

    @Override
    public CardActionBinding getUiBinding() {
        View inflate = getCloneLayoutInflater().inflate(R.layout.dialog_error_otp_code, null, false);
        int id = R.id.btn_ok;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (button != null) {
            id = R.id.iv_referal_code;
            // The image only has to exist; the binding keeps the root, the button and both texts.
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_referal_code)) != null) {
                id = R.id.tv_title_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_description);
                if (textView != null) {
                    id = R.id.tv_title_success;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_success);
                    if (textView2 != null) {
                        return new CardActionBinding((CardView) inflate, button, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final int $r8$clinit = 0;

    /**
     * Runs the no-argument constructor first. A null title or description here replaces the empty
     * default and hides that text.
     */
    public ErrorOtpDialog(String title, String description, Function0<kotlin.Unit> callback) {
        this();
        this.title = title;
        this.description = description;
        this.callback = callback;
    }

    /** A dialog showing title and description whose button only closes it. */
    public static ErrorOtpDialog newInstance(String title, String description) {
        return new ErrorOtpDialog(title, description, null);
    }
}
