package com.garnevio.cashtree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The inline error panel (id content_error) of a tab screen. BaseFragment.handleFailure fills its
 * children (iv_content, tv_error_title, tv_error_desc, btn_ok) by id, so only the root is kept.
 */
public final class ContentErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentErrorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentErrorBinding bind(@NonNull View rootView) {
    return new ContentErrorBinding(rootView);
  }
}
