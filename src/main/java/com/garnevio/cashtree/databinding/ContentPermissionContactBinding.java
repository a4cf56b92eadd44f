/*
 * Wraps a panel that is already in a view tree, together with its allow-access button. With no
 * inflate, bind is the only way in, and it checks the button is present before building the
 * object.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

/** The panel asking for access to the phone contacts. */
public final class ContentPermissionContactBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final Button btnAllowAccess;

  private ContentPermissionContactBinding(@NonNull View rootView, @NonNull Button btnAllowAccess) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPermissionContactBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside the labeled block; a missing button breaks out with id still
    // set, so the lines after it can name the absent view.
    missingId: {
      id = R.id.btn_allow_access;
      Button btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }
      return new ContentPermissionContactBinding(rootView, btnAllowAccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
