/*
 * Holds a LinearLayout section made of a nested title bar binding and two texts, and getRoot
 * returns the outer LinearLayout, not the title bar's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView subtitleText;
    public final TextView titleText;

    public final LinearLayout rootView;
    public final TitleBarBinding contentBinding;

    /**
     * textView becomes the title and textView2 the subtitle.
     */
    public LinearTextBinding(LinearLayout linearLayout, TitleBarBinding titleBarBinding, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.contentBinding = titleBarBinding;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
