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
    public final Button btnOk;

    @NonNull
    public final TextView btnCancel;

    /**
     * Argument order is btnOk, rootView, btnCancel, which is not the field order; rootView is
     * still what getRoot() returns.
     */
    public ButtonTextBinding(@NonNull Button btnOk,
                             @NonNull LinearLayout rootView,
                             @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
