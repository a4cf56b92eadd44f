/*
 * Holds a ConstraintLayout root with two images and a divider view, set once in the constructor.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageViewBinding implements ViewBinding {

    public final ImageView leftImage;

    public final ConstraintLayout rootView;

    public final ImageView rightImage;

    public final View divider;

    /**
     * leftImage comes before rightImage. Both are ImageViews, so a call with the two swapped
     * compiles and crosses them without warning.
     */
    public ConstraintImageViewBinding(ConstraintLayout rootView, ImageView leftImage, ImageView rightImage, View divider) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.divider = divider;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
