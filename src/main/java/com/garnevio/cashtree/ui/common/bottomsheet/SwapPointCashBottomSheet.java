/*
 * Shows a cancelable bottom sheet from the swap-point layout that does not take the full parent
 * height. It has two tappable views: the swap button and the later text. getUiBinding confirms
 * that six child views exist but keeps only the root, the button, the later text and the bottom
 * line. addListener attaches a SwapPointCashClickListener to the button and another to the later
 * text, telling them apart by the codes 0 and 1. The sheet holds no state of its own, so what a
 * tap does depends entirely on that listener.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.ui.binding.ButtonTextViewBinding;
import app.ui.listeners.SwapPointCashClickListener;

import androidx.viewbinding.ViewBinding;

public final class SwapPointCashBottomSheet extends BaseBottomDialogFragment {
    @Override
    public void addObserve() {
    }

    @Override
    public void addListener() {

        // Both listeners depend on this one binding. With no binding, neither view gets a listener
        // and taps do nothing.
        ButtonTextViewBinding ui = (ButtonTextViewBinding) getViewBinding();
        if (ui != null) {
            // Code 0 goes to the swap button and code 1 to the later text; both listeners receive
            // the same sheet instance.
            ui.button.setOnClickListener(new SwapPointCashClickListener(this, 0));
        }
        if (ui != null) {
            ui.textView.setOnClickListener(new SwapPointCashClickListener(this, 1));
        }
    }

    @Override
    public void onFirstLaunch(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    }


    @Override
    public boolean isFullParentHeight() {
        return false;
    }

    @Override
    public boolean isCancelAble() {
        return true;
    }

    @Override
    public ButtonTextViewBinding getUiBinding() {
        // As in the other sheets, id tracks the view being looked up. A layout without tv_message,
        // for example, throws an exception carrying that view's resource name.
        View inflate = getCloneLayoutInflater().inflate(R.layout.bottomsheet_swap_point, null, false);
        int id = R.id.btn_swap_now;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_swap_now);
        if (button != null) {
            id = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
            if (imageView != null) {
                id = R.id.tv_later;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_later);
                if (textView != null) {
                    id = R.id.tv_message;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message);
                    if (textView2 != null) {
                        id = R.id.tv_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView3 != null) {
                            id = R.id.vw_bottom__line;
                            View bottomLine = ViewBindings.findChildViewById(inflate, R.id.vw_bottom__line);
                            if (bottomLine != null) {
                                // The root must be a LinearLayout. The icon, message and title
                                // only have to exist; they are not exposed in the binding.
                                return new ButtonTextViewBinding((LinearLayout) inflate, button, textView, bottomLine);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final int defaultCode = 0;
}
