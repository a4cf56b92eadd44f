/*
 * Binds activity_profile_account, a LinearLayout root that holds an app bar and five TextViews for
 * account details. inflate creates the tree and calls bind. bind checks each ID in turn and throws
 * a NullPointerException naming the first absent one. The app_bar child is turned into a
 * FilterHeaderBinding through bindBack the moment it is found, before the text views are looked
 * up. The text views are stored unwrapped, and the private constructor only copies its arguments
 * into public final fields.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

import app.ui.binding.FilterHeaderBinding;

/** Binding for layout activity_profile_account. */
public final class ActivityProfileAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Holds the result of FilterHeaderBinding.bindBack on the app_bar child, not the raw view.
   */
  @NonNull
  public final FilterHeaderBinding appBar;
  /**
   * Each TextView field is a direct reference found by ID. Setting text on it changes the view in
   * place.
   */
  @NonNull
  public final TextView tvAccountBirthOfDate;
  @NonNull
  public final TextView tvAccountEmail;
  @NonNull
  public final TextView tvAccountGender;
  @NonNull
  public final TextView tvAccountName;
  @NonNull
  public final TextView tvAccountPhoneNumber;

  private ActivityProfileAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FilterHeaderBinding appBar, @NonNull TextView tvAccountBirthOfDate,
      @NonNull TextView tvAccountEmail, @NonNull TextView tvAccountGender,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountPhoneNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvAccountBirthOfDate = tvAccountBirthOfDate;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountGender = tvAccountGender;
    this.tvAccountName = tvAccountName;
    this.tvAccountPhoneNumber = tvAccountPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout parameters. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_profile_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_bar is looked up first, so a layout missing it fails before any text view is examined.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // bindBack runs before the remaining five lookups, so it is called even when a later ID
      // turns out to be missing and bind then throws.
      FilterHeaderBinding binding_appBar = FilterHeaderBinding.bindBack(appBar);
      id = R.id.tv_account_birth_of_date;
      TextView tvAccountBirthOfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBirthOfDate == null) {
        break missingId;
      }
      id = R.id.tv_account_email;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }
      id = R.id.tv_account_gender;
      TextView tvAccountGender = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountGender == null) {
        break missingId;
      }
      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }
      id = R.id.tv_account_phone_number;
      TextView tvAccountPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhoneNumber == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout. The arguments follow the
      // constructor's parameter order, and because all five text views share the TextView type,
      // swapping two of them would still compile.
      return new ActivityProfileAccountBinding((LinearLayout) rootView, binding_appBar,
          tvAccountBirthOfDate, tvAccountEmail, tvAccountGender, tvAccountName,
          tvAccountPhoneNumber);
    }
    // id holds the first missing ID. If tv_account_gender is absent, for example, the message
    // names tv_account_gender even though the two later IDs were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
