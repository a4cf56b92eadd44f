package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * leftCard and rightCard are both CardViews (often the same one). getRoot returns leftCard, so code
 * hosting this binding must not use rightCard as the root.
 */
public final class DualCardBinding implements androidx.viewbinding.ViewBinding {

    public final int viewType;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    public DualCardBinding(@NonNull CardView leftCard, @NonNull CardView rightCard, int viewType) {
        this.viewType = viewType;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return leftCard;
    }

}
