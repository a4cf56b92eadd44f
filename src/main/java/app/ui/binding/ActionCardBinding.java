package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionCardBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final FilterHeaderBinding headerBinding;

    /**
     * The nested header binding is kept alongside, and b() returns this ConstraintLayout root
     * rather than the header's root. tv1 becomes the title and tv2 the subtitle.
     */
    public ActionCardBinding(ConstraintLayout constraintLayout, FilterHeaderBinding filterHeaderBinding, Button btn, ImageView iv, TextView tv1, TextView tv2) {
        this.root = constraintLayout;
        this.headerBinding = filterHeaderBinding;
        this.actionButton = btn;
        this.iconView = iv;
        this.titleText = tv1;
        this.subtitleText = tv2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
