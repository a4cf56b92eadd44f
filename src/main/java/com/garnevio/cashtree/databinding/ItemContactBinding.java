/*
 * Carries a LinearLayout root and five TextViews supplied all at once through the constructor;
 * there is no inflate or bind method, so nothing here searches for views or checks them.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_contact; ContactAdapter looks the views up itself and builds it with
 * the constructor.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvFullName;
  @NonNull
  public final TextView tvHeader;
  @NonNull
  public final TextView tvInitialName;
  @NonNull
  public final TextView tvPhoneNumber;
  @NonNull
  public final TextView tvReward;

  public ItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFullName,
      @NonNull TextView tvHeader, @NonNull TextView tvInitialName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.tvFullName = tvFullName;
    this.tvHeader = tvHeader;
    this.tvInitialName = tvInitialName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
