/*
 * Holds a ConstraintLayout with one Button and an optional divider View, built from views the
 * caller has already found; getRoot returns the ConstraintLayout, and only the divider may be
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Nullable, so code touching the divider must check for null first; the button and root are
     * non-null by annotation.
     */
    @Nullable
    public final View divider;

    public ConstraintButtonBinding(@NonNull ConstraintLayout rootView,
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
