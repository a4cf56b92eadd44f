/*
 * Inflates or attaches fragment_profile and binds its included header, the profile list and the
 * app-version text. Both inflate overloads go through bind, which checks IDs in a fixed order and
 * throws a NullPointerException naming the first missing one.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

/** Binding for layout fragment_profile. */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Binding of the sub-layout found under R.id.include, built by ProfileHeaderBinding.bind.
   */
  @NonNull
  public final ProfileHeaderBinding include;
  @NonNull
  public final RecyclerView rvProfile;
  @NonNull
  public final TextView tvAppVersion;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileHeaderBinding include, @NonNull RecyclerView rvProfile,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.include = include;
    this.rvProfile = rvProfile;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. Attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the failing ID, which the code below turns into its
    // resource name.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header is bound before rv_profile and tv_app_version are looked up. Anything
      // ProfileHeaderBinding.bind throws therefore comes before a missing-ID error for those two
      // views.
      ProfileHeaderBinding binding_include = ProfileHeaderBinding.bind(include);
      id = R.id.rv_profile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }
      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }
      // The root is cast to LinearLayout to match getRoot; another root type throws
      // ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, binding_include, rvProfile,
          tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
