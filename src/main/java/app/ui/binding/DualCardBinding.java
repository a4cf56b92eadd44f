package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * rootView and card are both CardViews. b() returns rootView, so code hosting this binding must
 * not use card as the root.
 */
public final class DualCardBinding implements androidx.viewbinding.ViewBinding {

    public final int viewType;

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView card;

    public DualCardBinding(@NonNull CardView rootView, @NonNull CardView card, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
