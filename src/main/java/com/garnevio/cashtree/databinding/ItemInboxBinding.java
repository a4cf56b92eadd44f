/*
 * Binds the item_inbox row layout: a ConstraintLayout root with a content card, a read-state image
 * and four TextViews for body, date, time and title. bind looks each child up by ID in a fixed
 * order and stops at the first miss, throwing with that view's resource name; otherwise it builds
 * the binding with every field set. The inflate overloads only create the view tree and hand it to
 * bind, and the public constructor lets code that already holds the views skip the lookups.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding for layout/item_inbox.xml. */
public final class ItemInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivIsRead;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemInboxBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvContent, @NonNull ImageView ivIsRead, @NonNull TextView tvBody, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivIsRead = ivIsRead;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_date and tv_title are both missing, the checks for card, image and body pass,
    // the tv_date check breaks with id set to tv_date, and only that name appears in the error.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_is_read;
      ImageView ivIsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRead == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemInboxBinding((ConstraintLayout) rootView, cvContent, ivIsRead, tvBody, tvDate, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
