package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    /**
     * Argument order is button, rootView, textView, which is not the field order; rootView is
     * still what b() returns.
     */
    public ButtonTextBinding(@NonNull Button button,
                             @NonNull LinearLayout rootView,
                             @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
