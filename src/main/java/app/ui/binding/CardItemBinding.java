/*
 * Wraps a card item: a CardView root, a ConstraintLayout, an image, a title and a subtitle. The
 * two constructors differ in whether the caller chooses viewType, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    public final int viewType;
    public final CardView card;
    public final ImageView image;
    public final ConstraintLayout layout;
    public final TextView subtitle;
    public final TextView title;

    public CardItemBinding(CardView card, ConstraintLayout layout, ImageView image, TextView title, TextView subtitle, int viewType) {
        this.viewType = viewType;
        this.card = card;
        this.layout = layout;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return this.card;
    }

    /**
     * image and layout swap places relative to the other constructor and viewType is fixed at 2;
     * Java picks this overload by the ImageView-then-ConstraintLayout argument types and the lack
     * of an int.
     */
    public CardItemBinding(CardView card, ImageView image, ConstraintLayout layout, TextView title, TextView subtitle) {
        this.viewType = 2;
        this.card = card;
        this.image = image;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
    }
}
