/*
 * Inflates or attaches fragment_list_membership and exposes its single RecyclerView next to the
 * LinearLayout root. Both inflate overloads go through bind, which throws a NullPointerException
 * naming the ID if the list is absent.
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

/** View binding of layout/fragment_list_membership.xml. */
public final class FragmentListMembershipBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView rcvMembership;

    private FragmentListMembershipBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvMembership) {
        this.rootView = rootView;
        this.rcvMembership = rcvMembership;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_list_membership, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentListMembershipBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out to the throw below, which turns id into its resource name for
        // the message.
        missingId: {
            id = R.id.rcv_membership;
            RecyclerView rcvMembership = ViewBindings.findChildViewById(rootView, id);
            if (rcvMembership == null) break missingId;
            // The cast assumes the layout root is a LinearLayout.
            return new FragmentListMembershipBinding((LinearLayout) rootView, rcvMembership);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
