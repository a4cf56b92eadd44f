/*
 * Gives typed access to a LinearLayout bottom sheet whose only required child is a RecyclerView.
 * inflate builds the tree and hands it to bind. bind looks up that single id and throws a
 * NullPointerException carrying the id's resource name if it is absent.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/bottomsheet_sign_membership.xml. */
public final class BottomsheetSignMembershipBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView rvSignMethod;

    /**
     * Private, so the only way to get an instance is through bind.
     */
    private BottomsheetSignMembershipBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSignMethod) {
        this.rootView = rootView;
        this.rvSignMethod = rvSignMethod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetSignMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetSignMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is this layout's root, not parent.
        View root = inflater.inflate(R.layout.bottomsheet_sign_membership, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomsheetSignMembershipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_sign_method;
            RecyclerView rvSignMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvSignMethod == null) break missingId;
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new BottomsheetSignMembershipBinding((LinearLayout) rootView, rvSignMethod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
