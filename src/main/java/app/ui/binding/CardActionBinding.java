/*
 * Binds a CardView root to its action Button and two TextViews, exposing them as final fields for
 * code that fills in a card's title and description.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardActionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The order is actionButton first, then the description and title TextViews (the layout's
     * tv_title_description and tv_title_success).
     */
    public CardActionBinding(@NonNull CardView rootView, @NonNull Button actionButton,
            @NonNull TextView descriptionText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        // The parameters arrive as description then title but are stored by name, so titleText
        // receives the fourth argument and descriptionText the third.
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
