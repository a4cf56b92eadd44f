/*
 * Holds a button and two texts of a LinearLayout row, and getRoot returns the LinearLayout, not
 * the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonTwoTextBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout rootView;

    /**
     * The button comes first in the arguments even though the layout is the root; t1 becomes the
     * title and t2 the subtitle.
     */
    public ButtonTwoTextBinding(Button btn, LinearLayout linearLayout, TextView t1, TextView t2) {
        this.rootView = linearLayout;
        this.actionButton = btn;
        this.titleText = t1;
        this.subtitleText = t2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
