/*
 * Shows a cancelable bottom sheet built from the success layout, with one button wired to a click
 * dispatcher that is given this sheet. getUiBinding inflates the layout and checks that every
 * required child exists before wrapping the root, the button and the top line in a binding.
 * addListener then reads that binding back through getViewBinding. The callback passed to the
 * second constructor is only stored in a public field; no method in this class calls it.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.ui.binding.ConstraintButtonBinding;
import app.ui.click.ClickDispatcher;

import kotlin.jvm.functions.Function0;

public final class SuccessBottomSheet extends BaseBottomDialogFragment {
    /**
     * Null when the sheet is built with the no-argument constructor, and set by the one-argument
     * constructor.
     */
    public Function0<kotlin.Unit> onSubmitCallback;

    public SuccessBottomSheet() {
    }

    @Override
    public void addObserve() {
    }

    @Override
    public void addListener() {
        ConstraintButtonBinding ui = (ConstraintButtonBinding) getViewBinding();
        if (ui != null) {
            // The dispatcher gets this sheet and the code 16. When getViewBinding returns null, no
            // listener is set and taps do nothing.
            ui.button.setOnClickListener(new ClickDispatcher(this, 16));
        }
    }

    @Override
    public void onFirstLaunch(View view, Bundle savedInstanceState) {
        // Kotlin's parameter check throws if the view is null; nothing else runs on first launch.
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
    public ConstraintButtonBinding getUiBinding() {
        // The layout is inflated with no parent and without attaching it, so this method owns the
        // returned root.
        View inflate = getCloneLayoutInflater().inflate(R.layout.bottomsheet_success, null, false);
        // id is moved to each view's ID just before that view is looked up, so the throw at the
        // end names the first required view that was not found. The image and both texts are
        // checked for presence but are not kept in the binding.
        int id = R.id.btn_success;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_success);
        if (button != null) {
            id = R.id.iv_referal_code;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_referal_code);
            if (imageView != null) {
                id = R.id.tv_title_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_description);
                if (textView != null) {
                    id = R.id.tv_title_success;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_success);
                    if (textView2 != null) {
                        id = R.id.v_top_line_dialog;
                        View topLine = ViewBindings.findChildViewById(inflate, R.id.v_top_line_dialog);
                        if (topLine != null) {
                            // The cast requires the layout's top element to be a ConstraintLayout;
                            // any other root throws a ClassCastException here.
                            return new ConstraintButtonBinding((ConstraintLayout) inflate, button, topLine);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final int $r8$clinit = 0;

    /**
     * Runs the no-argument constructor first, then stores the callback, which may be null.
     */
    public SuccessBottomSheet(Function0<kotlin.Unit> callback) {
        this();
        this.onSubmitCallback = callback;
    }

}
