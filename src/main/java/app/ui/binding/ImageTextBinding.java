/*
 * Binds an icon with a title and subtitle inside a ConstraintLayout. viewType is stored as given
 * and does not change what getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView iconView;
    public final ConstraintLayout root;
    // Layout variant this binding was built for
    public final int viewType;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * textView becomes the title and textView2 the subtitle.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, int viewType) {
        this.viewType = viewType;
        this.root = constraintLayout;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        ConstraintLayout constraintLayout = this.root;
        // Case 0 and default share one return, so every viewType yields the ConstraintLayout.
        switch (i) {
            case 0:
            default:
                return constraintLayout;
        }
    }
}
