/*
 * Wraps a ConstraintLayout card row with its card view, badge, icon and three texts. Two
 * constructors cover two layout shapes, each tagged by viewType, but getRoot returns the
 * ConstraintLayout whatever viewType holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardContentBinding implements androidx.viewbinding.ViewBinding {
    public final TextView amountText;
    public final View badgeView;
    public final View cardView;
    // Layout variant this binding was built for
    public final int viewType;
    public final View iconView;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * For the shape with a CardView and two images, viewType is fixed at 2; imageView becomes the
     * badge and imageView2 the icon.
     */
    public CardContentBinding(ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.viewType = 2;
        this.root = constraintLayout;
        this.cardView = cardView;
        this.badgeView = imageView;
        this.iconView = imageView2;
        this.amountText = textView;
        this.titleText = textView2;
        this.subtitleText = textView3;
    }

    /**
     * In the generic shape the caller picks viewType: textView fills cardView, textView2 fills
     * badgeView, statusText goes to subtitleText and the TextView named iconView goes to iconView.
     */
    public CardContentBinding(ConstraintLayout constraintLayout, View textView, View textView2, TextView amountText, TextView titleText, TextView statusText, TextView iconView,
                               int viewType) {
        this.viewType = viewType;
        this.root = constraintLayout;
        this.cardView = textView;
        this.badgeView = textView2;
        this.titleText = titleText;
        this.subtitleText = statusText;
        this.amountText = amountText;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        // Every case, default included, falls through to the same return, so viewType has no
        // effect on the result.
        int i = this.viewType;
        switch (i) {
            case 2:
            case 3:
            default:
                return this.root;
        }
    }
}
