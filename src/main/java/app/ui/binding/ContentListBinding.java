/*
 * Groups a LinearLayout screen made of a nested FilterHeaderBinding, a nested ShimmerBinding and a
 * RecyclerView. getRoot returns only the outer LinearLayout, so code reaching header or content
 * views goes through those nested bindings rather than through rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FilterHeaderBinding header;

    @NonNull
    public final ShimmerBinding content;

    @NonNull
    public final RecyclerView recyclerView;

    public ContentListBinding(@NonNull LinearLayout rootView, @NonNull FilterHeaderBinding header,
                              @NonNull ShimmerBinding content,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
