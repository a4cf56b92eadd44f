/*
 * Holds a LinearLayout summary row's Button, ImageView, title and subtitle TextViews and divider
 * View, and getRoot hands back the LinearLayout so the row can be placed in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemSummaryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Each argument goes straight into the field of the same name, with no lookup or check.
     */
    public ItemSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View divider) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
