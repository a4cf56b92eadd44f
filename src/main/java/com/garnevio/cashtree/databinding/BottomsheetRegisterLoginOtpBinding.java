/*
 * Gives typed access to a ConstraintLayout bottom sheet for entering a code. It holds an enter
 * Button, a single code field, six numbered EditTexts, a LinearLayout container, two plain divider
 * Views and several TextViews. inflate builds the tree and delegates to bind. bind checks eighteen
 * ids in a fixed order, keeps seventeen of them, and throws naming the first absent one.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/bottomsheet_register_login_otp.xml. */
public final class BottomsheetRegisterLoginOtpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnEnterCode;

    /**
     * A separate field from the six numbered EditTexts below; bind requires all seven.
     */
    @NonNull
    public final EditText etInputCode;

    /**
     * etOtp1 to etOtp6 are bound from et_otp_1 to et_otp_6 in matching order, and the constructor
     * receives them in that same order.
     */
    @NonNull
    public final EditText etOtp1;

    @NonNull
    public final EditText etOtp2;

    @NonNull
    public final EditText etOtp3;

    @NonNull
    public final EditText etOtp4;

    @NonNull
    public final EditText etOtp5;

    @NonNull
    public final EditText etOtp6;

    /**
     * Typed as LinearLayout, so the view at ll_input_code must be one or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout llInputCode;

    /**
     * A plain View, like viewLine; bind checks only that it is present.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvErrorOtp;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNumberCountingOtp;

    @NonNull
    public final TextView tvResendCode;

    @NonNull
    public final TextView tvSentToOtp;

    @NonNull
    public final View viewLine;

    /**
     * Public, with eighteen positional arguments, many of the same type, so the compiler cannot
     * catch two EditTexts or TextViews passed in swapped positions.
     */
    public BottomsheetRegisterLoginOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnterCode, @NonNull EditText etInputCode, @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3, @NonNull EditText etOtp4, @NonNull EditText etOtp5, @NonNull EditText etOtp6, @NonNull LinearLayout llInputCode, @NonNull View topLine, @NonNull TextView tvCancel, @NonNull TextView tvErrorOtp, @NonNull TextView tvInfo, @NonNull TextView tvNumberCountingOtp, @NonNull TextView tvResendCode, @NonNull TextView tvSentToOtp, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnEnterCode = btnEnterCode;
        this.etInputCode = etInputCode;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.etOtp5 = etOtp5;
        this.etOtp6 = etOtp6;
        this.llInputCode = llInputCode;
        this.topLine = topLine;
        this.tvCancel = tvCancel;
        this.tvErrorOtp = tvErrorOtp;
        this.tvInfo = tvInfo;
        this.tvNumberCountingOtp = tvNumberCountingOtp;
        this.tvResendCode = tvResendCode;
        this.tvSentToOtp = tvSentToOtp;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetRegisterLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetRegisterLoginOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root; parent only lends layout
        // params.
        View root = inflater.inflate(R.layout.bottomsheet_register_login_otp, parent, false);
        // parent must be non-null here, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetRegisterLoginOtpBinding bind(@NonNull View rootView) {
        int id;
        // Each block sets id, looks up the view and breaks out if it is null. Because id is
        // written first, after a break it names the absent view, and every later check is skipped.
        missingId: {
            id = R.id.btn_enter_code;
            Button btnEnterCode = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterCode == null) {
                break missingId;
            }

            id = R.id.et_input_code;
            EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
            if (etInputCode == null) {
                break missingId;
            }

            id = R.id.et_otp_1;
            EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp1 == null) {
                break missingId;
            }

            id = R.id.et_otp_2;
            EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp2 == null) {
                break missingId;
            }

            id = R.id.et_otp_3;
            EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp3 == null) {
                break missingId;
            }

            id = R.id.et_otp_4;
            EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp4 == null) {
                break missingId;
            }

            id = R.id.et_otp_5;
            EditText etOtp5 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp5 == null) {
                break missingId;
            }

            id = R.id.et_otp_6;
            EditText etOtp6 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp6 == null) {
                break missingId;
            }

            id = R.id.ll_input_code;
            LinearLayout llInputCode = ViewBindings.findChildViewById(rootView, id);
            if (llInputCode == null) {
                break missingId;
            }

            // textView5 is required but its view is not stored; if it is absent, binding fails
            // with its name even though no field refers to it.
            id = R.id.textView5;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_error_otp;
            TextView tvErrorOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorOtp == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_number_counting_otp;
            TextView tvNumberCountingOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberCountingOtp == null) {
                break missingId;
            }

            id = R.id.tv_resend_code;
            TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCode == null) {
                break missingId;
            }

            id = R.id.tv_sent_to_otp;
            TextView tvSentToOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvSentToOtp == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly, and the root
            // cast requires a ConstraintLayout root.
            return new BottomsheetRegisterLoginOtpBinding((ConstraintLayout) rootView, btnEnterCode, etInputCode, etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, etOtp6, llInputCode, topLine, tvCancel, tvErrorOtp, tvInfo, tvNumberCountingOtp, tvResendCode, tvSentToOtp, viewLine);
        }
        // For example, if every view through tv_info exists but tv_number_counting_otp does not,
        // id here is R.id.tv_number_counting_otp and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
