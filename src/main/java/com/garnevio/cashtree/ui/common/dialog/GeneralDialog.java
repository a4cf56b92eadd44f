/*
 * Shows a themed dialog with a title, an optional description and one button. The constructors fix
 * the title, description and callback in final fields. initView fills the texts from those fields
 * and hides the description when it is null or empty. addListener hands the button to a
 * ClickDispatcher. Each view access in initView re-reads getBinding and skips that step when it
 * returns null, so calling it without a binding changes nothing.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.ui.binding.RelativeCardBinding;
import app.ui.click.ClickDispatcher;

import kotlin.jvm.functions.Function0;

public final class GeneralDialog extends BaseDialogFragment {
    /**
     * Never null, because the main constructor checks it with Kotlin's parameter check.
     */
    public final String title;
    /**
     * May be null; a null or empty value hides the description view.
     */
    public final String description;
    public final Function0<kotlin.Unit> callback;

    @Override
    public void initView() {
        RelativeCardBinding ui = (RelativeCardBinding) getBinding();
        TextView textView = null;
        TextView textView2 = ui != null ? ui.descText : null;
        CharSequence charSequence = this.description;
        if (textView2 != null) {

            // For example, the description "Done" has length 4, so the view is VISIBLE; "" or null
            // gives GONE.
            textView2.setVisibility(charSequence != null && charSequence.length() > 0 ? View.VISIBLE : View.GONE);
        }

        // The binding is fetched again rather than reused, and each fetch is null-checked
        // separately.
        RelativeCardBinding ui2 = (RelativeCardBinding) getBinding();
        TextView textView3 = ui2 != null ? ui2.descText : null;
        if (textView3 != null) {
            textView3.setText(charSequence);
        }
        RelativeCardBinding ui3 = (RelativeCardBinding) getBinding();
        if (ui3 != null) {
            textView = ui3.titleText;
        }
        if (textView != null) {
            textView.setText(this.title);
        }
    }

    @Override
    public void addListener() {
        RelativeCardBinding ui = (RelativeCardBinding) getBinding();
        if (ui != null) {
            // Passes this dialog and the code 19 to the dispatcher.
            ui.button.setOnClickListener(new ClickDispatcher(this, 19));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }


    @Override
    public boolean onBackPressedEnabled() {
        return false;
    }

    @Override
    public RelativeCardBinding getUiBinding() {
        // A layout lacking any of the four views throws at the end, naming the first one not
        // found. The image is checked for presence but not kept.
        View inflate = getCloneLayoutInflater().inflate(R.layout.dialog_general, null, false);
        int id = R.id.dialog_success_btn;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.dialog_success_btn);
        if (button != null) {
            id = R.id.imageView;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView)) != null) {
                id = R.id.tv_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                if (textView != null) {
                    id = R.id.tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (textView2 != null) {
                        // The root must be a RelativeLayout.
                        return new RelativeCardBinding((RelativeLayout) inflate, button, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final int defaultCode = 0;

    public GeneralDialog(String textTitle, String description, Function0<kotlin.Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textTitle, "textTitle");
        this.title = textTitle;
        this.description = description;
        this.callback = callback;
    }

    // Kotlin default-arguments constructor: bit 1 of defaults picks the default title, bit 2 the default description.
    public GeneralDialog(String textTitle, Function0<kotlin.Unit> callback, int defaults) {
        // For example, defaults 1 gives the title "Success" and a null description, which initView
        // hides. Defaults 3 gives "Success" and "".
        this((defaults & 1) != 0 ? "Success" : textTitle, (defaults & 2) != 0 ? "" : null, callback);
    }

}
