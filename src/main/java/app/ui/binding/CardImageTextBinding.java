/*
 * Holds an icon and a title inside a CardView, plus the viewType tag passed by the caller, and
 * getRoot returns the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView iconView;
    public final CardView root;
    // Layout variant this binding was built for
    public final int viewType;
    public final TextView titleText;

    public CardImageTextBinding(CardView cardView, ImageView imageView, TextView textView, int viewType) {
        this.viewType = viewType;
        this.root = cardView;
        this.iconView = imageView;
        this.titleText = textView;
    }

    @Override
    public final View getRoot() {
        // Case 0 and default share one return, so the CardView comes back for any viewType value,
        // such as 0 or 7.
        int i = this.viewType;
        CardView cardView = this.root;
        switch (i) {
            case 0:
            default:
                return cardView;
        }
    }

}
