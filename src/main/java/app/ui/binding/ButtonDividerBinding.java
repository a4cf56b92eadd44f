/*
 * Keeps the button, two texts and divider of a LinearLayout row in final fields, and getRoot
 * returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonDividerBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout root;

    /**
     * tv1 becomes the title and tv2 the subtitle, and no argument is checked for null here.
     */
    public ButtonDividerBinding(LinearLayout ll, Button btn, TextView tv1, TextView tv2, View v) {
        this.root = ll;
        this.actionButton = btn;
        this.titleText = tv1;
        this.subtitleText = tv2;
        this.dividerView = v;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
