/*
 * Groups a LinearLayout screen from a nested TitleBarBinding and a RecyclerView supplied by the
 * caller. getRoot returns only the outer layout, so title views are reached through titleBar and
 * its viewType.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSectionBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerSectionBinding(@NonNull LinearLayout rootView,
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
