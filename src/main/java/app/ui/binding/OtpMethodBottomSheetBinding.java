/*
 * Inflates the OTP-method bottom sheet and keeps its continue button and its SMS and WhatsApp
 * radio buttons. inflate looks up seven ids in a fixed order and builds the binding only after
 * every lookup succeeds. The first id that is not found ends the lookups and is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garnevio.cashtree.R;

public final class OtpMethodBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final RadioButton smsRadio;

    @NonNull
    public final RadioButton whatsappRadio;

    public OtpMethodBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull Button continueButton, @NonNull RadioButton smsRadio,
            @NonNull RadioButton whatsappRadio) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.smsRadio = smsRadio;
        this.whatsappRadio = whatsappRadio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params derived from a parent and is not
        // attached here, so the caller decides where it goes.
        View rootView = inflater.inflate(R.layout.bottomsheet_otp_method, null, false);
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // A break leaves this labeled block, skips the return and reaches the throw; for example,
        // if rb_sms is missing, the button and both icon checks have passed and id equals
        // R.id.rb_sms.
        missingId: {
            id = R.id.btn_continue;
            Button btnContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // The icon and text views checked here and below must all be present or inflation
            // throws, even though the binding stores only the button and the two radio buttons.
            id = R.id.iv_icon_sms;
            ImageView ivIconSms = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivIconSms == null) {
                break missingId;
            }

            id = R.id.iv_icon_whatsapp;
            ImageView ivIconWhatsapp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivIconWhatsapp == null) {
                break missingId;
            }

            id = R.id.rb_sms;
            RadioButton rbSms = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbSms == null) {
                break missingId;
            }

            id = R.id.rb_whatsapp;
            RadioButton rbWhatsapp = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbWhatsapp == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tv_sent_to_otp;
            TextView tvSentToOtp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSentToOtp == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element has to be one or this
            // throws ClassCastException.
            return new OtpMethodBottomSheetBinding((LinearLayout) rootView, btnContinue, rbSms,
                    rbWhatsapp);
        }
        // Turns the failing id into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
