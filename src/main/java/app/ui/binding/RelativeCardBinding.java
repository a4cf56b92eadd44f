/*
 * Binds a RelativeLayout card to its Button and its title and description TextViews, each exposed
 * as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * descText (the layout's tv_desc) comes before titleText (tv_title); with matching types their
     * order is not checked.
     */
    public RelativeCardBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull TextView descText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        // Stored by name rather than by position: the fourth argument becomes titleText and the
        // third becomes descText.
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
