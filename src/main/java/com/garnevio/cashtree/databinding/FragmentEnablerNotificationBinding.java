/*
 * Inflates or wraps the fragment_enabler_notification layout and exposes its two buttons under a
 * LinearLayout root. bind finds enabler_notification_btn, then enbler_not_now_btn, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/fragment_enabler_notification.xml. */
public final class FragmentEnablerNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button enablerNotificationBtn;

    /**
     * Bound from R.id.enbler_not_now_btn; the field name follows that ID's spelling.
     */
    @NonNull
    public final Button enblerNotNowBtn;

    /**
     * Stores both buttons without checks; bind is where their presence is verified.
     */
    public FragmentEnablerNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button enablerNotificationBtn, @NonNull Button enblerNotNowBtn) {
        this.rootView = rootView;
        this.enablerNotificationBtn = enablerNotificationBtn;
        this.enblerNotNowBtn = enblerNotNowBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnablerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnablerNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the root can be bound whether or not it is attached.
        View root = inflater.inflate(R.layout.fragment_enabler_notification, parent, false);
        // A null parent here makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnablerNotificationBinding bind(@NonNull View rootView) {
        int id;
        // A missing button breaks out with id set to its ID, so when the first button is absent
        // the second is never looked up.
        missingId: {
            id = R.id.enabler_notification_btn;
            Button enablerNotificationBtn = ViewBindings.findChildViewById(rootView, id);
            if (enablerNotificationBtn == null) {
                break missingId;
            }

            id = R.id.enbler_not_now_btn;
            Button enblerNotNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (enblerNotNowBtn == null) {
                break missingId;
            }

            // Requires a LinearLayout root for the cast.
            return new FragmentEnablerNotificationBinding((LinearLayout) rootView, enablerNotificationBtn, enblerNotNowBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
