/*
 * Holds a ConstraintLayout root with an expandable instruction header binding, a RecyclerView and
 * a title TextView, each exposed as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ExpandableInstructionBinding binding_header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * The last parameter is named textView23 but is stored in titleText, so the view is reachable
     * only under the field name.
     */
    public HeaderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableInstructionBinding binding_header,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView23) {
        this.rootView = rootView;
        this.binding_header = binding_header;
        this.recyclerView = recyclerView;
        this.titleText = textView23;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
