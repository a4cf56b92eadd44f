/*
 * Wraps a search field found inside an existing view. bind looks up et_search under the given root
 * and stores both. There is no inflate, so the root comes from an enclosing layout. A missing
 * et_search ends in a NullPointerException naming the id.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

/** A search field (id et_search) inside a search bar. */
public final class SearchInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final EditText etSearch;

  private SearchInputBinding(@NonNull View rootView, @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return, so the code after it can report which id
    // failed.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      return new SearchInputBinding(rootView, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
