/*
 * Groups the views of a row built on a LinearLayout (a button, an icon, three texts and a divider)
 * into final fields, and getRoot returns that LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonDetailBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView amountText;
    public final View dividerView;
    public final ImageView iconView;
    public final LinearLayout root;
    public final TextView titleText;

    /**
     * The three texts map in argument order: tv fills the title, tv2 the subtitle and tv3 the
     * amount.
     */
    public ButtonDetailBinding(LinearLayout ll, Button btn, ImageView iv, TextView tv, TextView tv2, TextView tv3, View v) {
        this.root = ll;
        this.actionButton = btn;
        this.iconView = iv;
        this.titleText = tv;
        this.subtitleText = tv2;
        this.amountText = tv3;
        this.dividerView = v;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
