package com.garnevio.cashtree.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * An empty-state panel (image and text) shown in place of a list; container is its root.
 */
public final class ContentEmptyBinding implements ViewBinding {
  @NonNull
  public final ViewGroup container;

  private ContentEmptyBinding(@NonNull ViewGroup container) {
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public static ContentEmptyBinding bind(@NonNull View rootView) {
    return new ContentEmptyBinding((ViewGroup) rootView);
  }
}
