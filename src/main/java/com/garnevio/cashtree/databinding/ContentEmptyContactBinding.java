/*
 * Binds an already-inflated view tree that must contain two TextViews. With no inflate method
 * here, the tree has to be inflated elsewhere, and bind throws naming the first absent id.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

/** The panel shown when a contact search finds nothing. */
public final class ContentEmptyContactBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a specific layout class.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView tvTitleDescription;
  @NonNull
  public final TextView tvTitleNoResult;

  private ContentEmptyContactBinding(@NonNull View rootView, @NonNull TextView tvTitleDescription, @NonNull TextView tvTitleNoResult) {
    this.rootView = rootView;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleNoResult = tvTitleNoResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEmptyContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_description;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }
      id = R.id.tv_title_no_result;
      TextView tvTitleNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoResult == null) {
        break missingId;
      }
      // rootView is passed uncast, so any View subclass is accepted as the root.
      return new ContentEmptyContactBinding(rootView, tvTitleDescription, tvTitleNoResult);
    }
    // If tv_title_description is absent, tv_title_no_result is never checked and the message names
    // tv_title_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
