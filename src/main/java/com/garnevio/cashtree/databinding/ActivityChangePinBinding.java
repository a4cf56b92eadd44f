/*
 * Binds the views of the PIN change screen (six EditTexts plus label, suggestion, error and
 * show-PIN texts under a title bar) to typed fields. inflate builds layout activity_change_pin and
 * passes its root to bind; bind looks up each required view by id in a fixed order and throws on
 * the first one absent, so a returned binding has every field set.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/activity_change_pin.xml. */
public final class ActivityChangePinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding appBar;

    /**
     * The six inputs are separate fields, etOtp1 to etOtp6, with no array, so code that walks them
     * has to name each one.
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

    @NonNull
    public final TextView tvErrorPin;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvPinSuggestion;

    @NonNull
    public final TextView tvShowPinCode;

    /**
     * Arguments are matched by position: six EditTexts come in a row, then four TextViews, so
     * swapping two of a type compiles and binds the wrong view; nothing here checks for null.
     */
    public ActivityChangePinBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appBar, @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3, @NonNull EditText etOtp4, @NonNull EditText etOtp5, @NonNull EditText etOtp6, @NonNull TextView tvErrorPin, @NonNull TextView tvLabel, @NonNull TextView tvPinSuggestion, @NonNull TextView tvShowPinCode) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.etOtp5 = etOtp5;
        this.etOtp6 = etOtp6;
        this.tvErrorPin = tvErrorPin;
        this.tvLabel = tvLabel;
        this.tvPinSuggestion = tvPinSuggestion;
        this.tvShowPinCode = tvShowPinCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root's layout_ attributes are dropped.
     */
    @NonNull
    public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so inflate returns the layout's root itself; the
        // parent is still given so the root gets layout params of the parent's kind.
        View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
        if (attachToParent) {
            // Reached only when attaching; with a null parent this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePinBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it names the view that was missing.
        int id;
        // Breaking out skips the return at the end of the block and falls through to the
        // exception.
        missingId: {
            id = R.id.app_bar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) {
                break missingId;
            }
            // The title bar is kept as its own binding, built from the view just found.
            TitleBarBinding appBar = TitleBarBinding.bindTitleBar(appBarView);

            // Lookups follow field order; if et_otp_3 and et_otp_5 are both absent, the break
            // comes at et_otp_3 and only that id is reported.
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

            id = R.id.tv_error_pin;
            TextView tvErrorPin = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorPin == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_pin_suggestion;
            TextView tvPinSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvPinSuggestion == null) {
                break missingId;
            }

            id = R.id.tv_show_pin_code;
            TextView tvShowPinCode = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPinCode == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException if the layout's root
            // is another type.
            return new ActivityChangePinBinding((LinearLayout) rootView, appBar, etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, etOtp6, tvErrorPin, tvLabel, tvPinSuggestion, tvShowPinCode);
        }
        // getResourceName gives the package:type/entry form, for example ending in id/tv_label,
        // which the message below carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
