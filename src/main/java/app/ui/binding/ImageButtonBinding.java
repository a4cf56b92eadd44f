/*
 * Holds a LinearLayout item with a Button, an image, a title and a subtitle, all non-null and
 * supplied by the caller; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Arguments come in alphabetical order of name, with rootView third and title last, so a
     * caller must pass the root in the third position, not the first.
     */
    public ImageButtonBinding(@NonNull Button button,
                              @NonNull ImageView image,
                              @NonNull LinearLayout rootView,
                              @NonNull TextView subtitle,
                              @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
