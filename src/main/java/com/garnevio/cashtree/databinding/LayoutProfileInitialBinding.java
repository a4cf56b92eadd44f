/*
 * Binds layout_profile_initial, a FrameLayout root holding one TextView, tv_initial. inflate
 * builds the tree and passes it to bind, which finds that view by id and stores it with the root.
 * If tv_initial is missing, bind throws a NullPointerException naming the id.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/layout_profile_initial.xml. */
public final class LayoutProfileInitialBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView tvInitial;

    private LayoutProfileInitialBinding(@NonNull FrameLayout rootView, @NonNull TextView tvInitial) {
        this.rootView = rootView;
        this.tvInitial = tvInitial;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileInitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the addView below alone decides attachment; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_profile_initial, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutProfileInitialBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup skip the return and fall through to the error
        // path below, with id still holding the id that was not found.
        missingId: {
            id = R.id.tv_initial;
            TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
            if (tvInitial == null) break missingId;
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new LayoutProfileInitialBinding((FrameLayout) rootView, tvInitial);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
