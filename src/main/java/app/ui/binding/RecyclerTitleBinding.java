/*
 * Groups a LinearLayout with a nested TitleBarBinding above a RecyclerView, built from a
 * caller-supplied title binding and list. getRoot returns the outer LinearLayout, not the title
 * bar's own root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTitleBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerTitleBinding(@NonNull LinearLayout rootView,
                                @NonNull TitleBarBinding titleBar,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
