/*
 * Inflates or wraps the dialog_enter_pin_code layout, whose root is a LinearLayout, and exposes
 * its title bar binding, a PinView, four text views and an enter button. inflate builds the view
 * tree and hands it to bind. bind resolves the seven IDs in declaration order and throws on the
 * first one not found.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.chaos.view.PinView;
import com.garnevio.cashtree.R;

/** View binding of layout/dialog_enter_pin_code.xml. */
public final class DialogEnterPinCodeBinding implements ViewBinding {
    /**
     * Root LinearLayout, available only through getRoot.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TitleBarBinding appBar;
    @NonNull public final TextView tvLabel;
    /**
     * PinView from the com.chaos.view library, looked up by R.id.otp_view.
     */
    @NonNull public final PinView otpView;
    @NonNull public final TextView tvErrorPin;
    @NonNull public final TextView tvShowPinCode;
    @NonNull public final TextView tvForgotPin;
    @NonNull public final Button btnEnter;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private DialogEnterPinCodeBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appBar, @NonNull TextView tvLabel, @NonNull PinView otpView, @NonNull TextView tvErrorPin, @NonNull TextView tvShowPinCode, @NonNull TextView tvForgotPin, @NonNull Button btnEnter) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.tvLabel = tvLabel;
        this.otpView = otpView;
        this.tvErrorPin = tvErrorPin;
        this.tvShowPinCode = tvShowPinCode;
        this.tvForgotPin = tvForgotPin;
        this.btnEnter = btnEnter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, when asked for, happens separately so the
        // root can still be returned and bound.
        View root = inflater.inflate(R.layout.dialog_enter_pin_code, parent, false);
        // A null parent with attachToParent true makes this call throw.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogEnterPinCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the return to the exception code, with id naming that
        // view.
        missingId: {
            id = R.id.app_bar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) break missingId;
            // Binds the title bar as soon as its view is found; if a later view is missing, this
            // work is dropped and the method throws.
            TitleBarBinding appBar = TitleBarBinding.bindTitleBar(appBarView);
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) break missingId;
            id = R.id.otp_view;
            PinView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) break missingId;
            id = R.id.tv_error_pin;
            TextView tvErrorPin = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorPin == null) break missingId;
            id = R.id.tv_show_pin_code;
            TextView tvShowPinCode = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPinCode == null) break missingId;
            id = R.id.tv_forgot_pin;
            TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPin == null) break missingId;
            id = R.id.btn_enter;
            Button btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) break missingId;
            // Reached only when all seven lookups succeeded; the cast needs the layout root to be
            // a LinearLayout.
            return new DialogEnterPinCodeBinding((LinearLayout) rootView, appBar, tvLabel, otpView, tvErrorPin, tvShowPinCode, tvForgotPin, btnEnter);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so a missing btn_enter yields a name ending in id/btn_enter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
