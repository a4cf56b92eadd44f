/*
 * Shows a cancelable bottom sheet with a title, a message and an OK button. The base fragment
 * calls getUiBinding to inflate the layout, checks that each required child exists and then wraps
 * them in a binding. onFirstLaunch writes the two strings into that binding, and addListener hooks
 * up the OK button. The hook-up and the text setting both depend on getViewBinding() returning the
 * binding made here, and each step skips its work when it gets null.
 */
package com.garnevio.cashtree.ui.main.shop.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import com.garnevio.cashtree.databinding.BottomsheetComingSoonBinding;

import premium.DispatchClickListener;

public final class ComingSoonBottomSheet extends BaseBottomDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Fixed at construction; onFirstLaunch copies it into the message view and nothing changes it
     * later.
     */
    public final String message;
    public final String title;

    /**
     * The no-arg form stores null for both title and message, so the sheet opens with no
     * caller-supplied text.
     */
    public ComingSoonBottomSheet() {
        this(null, null);
    }

    public ComingSoonBottomSheet(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final void addListener() {
        BottomsheetComingSoonBinding viewBinding = (BottomsheetComingSoonBinding) getViewBinding();
        if (viewBinding != null) {
            // Id 9 picks which action DispatchClickListener runs for this fragment when OK is
            // tapped.
            viewBinding.btnOk.setOnClickListener(new DispatchClickListener(this, 9));
        }
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final androidx.viewbinding.ViewBinding getUiBinding() {
        // Inflated with no parent and attachToRoot false, so the layout's root becomes the binding
        // root on its own.
        View inflate = getCloneLayoutInflater().inflate(R.layout.bottomsheet_coming_soon, null, false);
        // i always holds the id of the child currently being looked up, so the exception at the
        // end names the first one that was missing.
        int i = R.id.btn_ok;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (button != null) {
            i = R.id.iv_icon;
            // The icon must be present even though it is not passed into the binding, so a layout
            // without it fails here.
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon)) != null) {
                i = R.id.tv_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message);
                if (textView != null) {
                    i = R.id.tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (textView2 != null) {
                        i = R.id.vw_bottom_line;
                        View bottomLine = ViewBindings.findChildViewById(inflate, R.id.vw_bottom_line);
                        if (bottomLine != null) {
                            // The root is cast to LinearLayout, so the layout's top-level element
                            // must be one or this throws ClassCastException.
                            return new BottomsheetComingSoonBinding((LinearLayout) inflate, button, textView, textView2, bottomLine);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isCancelAble() {
        // Lets the user dismiss the sheet without pressing OK.
        return true;
    }

    @Override
    public final boolean isFullParentHeight() {
        // Keeps the sheet at its content height rather than stretching it to the parent.
        return false;
    }

    @Override
    public final void onFirstLaunch(View view, Bundle bundle) {
        // Kotlin's Intrinsics throws a NullPointerException right away if the view is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        BottomsheetComingSoonBinding viewBinding = (BottomsheetComingSoonBinding) getViewBinding();
        if (viewBinding != null) {
            viewBinding.tvTitle.setText(this.title);
            viewBinding.tvMessage.setText(this.message);
        }
    }
}
