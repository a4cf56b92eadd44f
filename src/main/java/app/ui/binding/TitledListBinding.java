/*
 * Groups a LinearLayout screen from a nested TitleBarBinding, a Button, a RecyclerView and a title
 * TextView, all non-null and caller-supplied; getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TitledListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * titleBar is the second argument although it is the last field, and button, recyclerView and
     * title follow, so callers match arguments to this order rather than the field order.
     */
    public TitledListBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
                             @NonNull Button button,
                             @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
