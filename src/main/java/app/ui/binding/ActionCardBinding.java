package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionCardBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final ImageView contentImage;
    public final ConstraintLayout root;
    public final TextView errorDescText;
    public final TextView errorTitleText;
    public final FilterHeaderBinding headerBinding;

    /**
     * The nested header binding is kept alongside, and b() returns this ConstraintLayout root
     * rather than the header's root. tv1 is the error description and tv2 the error title.
     */
    public ActionCardBinding(ConstraintLayout constraintLayout, FilterHeaderBinding filterHeaderBinding, Button btn, ImageView iv, TextView tv1, TextView tv2) {
        this.root = constraintLayout;
        this.headerBinding = filterHeaderBinding;
        this.actionButton = btn;
        this.contentImage = iv;
        this.errorDescText = tv1;
        this.errorTitleText = tv2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
