/*
 * Binds the item_payment_type layout: a CardView root holding three ImageViews and a title
 * TextView. bind looks the four children up by ID in declaration order and throws on the first
 * miss with that view's resource name; the inflate overloads inflate the layout and delegate to
 * bind, and the public constructor lets a caller pass views it already holds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding for layout/item_payment_type.xml. */
public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final TextView tvTitlePayment;

  public ItemPaymentTypeBinding(@NonNull CardView rootView, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView ivPayment, @NonNull TextView tvTitlePayment) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.ivPayment = ivPayment;
    this.tvTitlePayment = tvTitlePayment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the CardView root rather than parent.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    // Attaching requires a non-null parent; a null one makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed; for
    // example a missing iv_payment, after both imageView checks pass, yields an error naming
    // iv_payment.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_payment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.tv_title_payment;
      TextView tvTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayment == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws.
      return new ItemPaymentTypeBinding((CardView) rootView, imageView7, imageView8, ivPayment, tvTitlePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
