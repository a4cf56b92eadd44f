/*
 * Holds the views of a LinearLayout bar with one Button and an optional divider; instances come
 * only from the constructor, so the caller supplies views it has already found, and getRoot
 * returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ButtonBarBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Nullable, so callers check it before changing the divider's visibility or style.
     */
    @Nullable
    public final View divider;

    public ButtonBarBinding(@NonNull LinearLayout rootView,
                            @NonNull Button button,
                            @Nullable View divider) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
