/*
 * Wraps the profile header inside a view that is already inflated. bind finds the three text views
 * by id under the given root and stores them with it. There is no inflate, so the root must come
 * from an enclosing layout. If any of the three ids is missing, bind throws a NullPointerException
 * naming it.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

/** The profile header of fragment_profile (id include): initial, full name and phone number. */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView tvFullName;
  @NonNull
  public final TextView tvInitialName;
  @NonNull
  public final TextView tvPhoneNumber;

  private ProfileHeaderBinding(@NonNull View rootView, @NonNull TextView tvFullName,
      @NonNull TextView tvInitialName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.tvFullName = tvFullName;
    this.tvInitialName = tvInitialName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path after the block reports the first
    // missing one. Checks run in this order: full name, initial name, phone number.
    missingId: {
      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }
      id = R.id.tv_initial_name;
      TextView tvInitialName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialName == null) {
        break missingId;
      }
      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }
      // The root is kept as a plain View without a cast, so the header's root element may be of
      // any type.
      return new ProfileHeaderBinding(rootView, tvFullName, tvInitialName, tvPhoneNumber);
    }
    // Converts the failed numeric id to its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
