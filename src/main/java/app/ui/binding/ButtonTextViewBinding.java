/*
 * Holds a LinearLayout row with a Button, a TextView and an optional divider, all supplied by the
 * caller through the constructor; getRoot returns the LinearLayout, and the button and text are
 * non-null by annotation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ButtonTextViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    /**
     * The only nullable field here; callers must test it before use, since a row may be built
     * without a divider.
     */
    @Nullable
    public final View divider;

    public ButtonTextViewBinding(@NonNull LinearLayout rootView,
                                 @NonNull Button button,
                                 @NonNull TextView textView,
                                 @Nullable View divider) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
