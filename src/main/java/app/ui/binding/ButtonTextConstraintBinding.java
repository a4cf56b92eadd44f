/*
 * Keeps direct references to a ConstraintLayout root and its Button and TextView children, so
 * callers reach them as fields instead of looking each one up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonTextConstraintBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    /**
     * Assigns the three views without any lookup or check; getRoot returns exactly the rootView
     * given here.
     */
    public ButtonTextConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
