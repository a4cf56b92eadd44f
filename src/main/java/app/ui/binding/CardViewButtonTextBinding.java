/*
 * Holds a card's root CardView together with its action button and title text. The constructor
 * only stores the three references, and getRoot hands back the card itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardViewButtonTextBinding implements ViewBinding {

    public final Button actionButton;

    public final CardView rootView;

    public final TextView titleText;

    public CardViewButtonTextBinding(CardView rootView, Button actionButton, TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
