/*
 * Inflates a layout with no parent and checks that it holds a fragment container child before
 * wrapping the ConstraintLayout root. If the container is absent, it throws a NullPointerException
 * naming that resource. getRoot returns the root for every kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

public final class FragmentContainerBinding implements ViewBinding {
  public final int kind;

  @NonNull
  public final ConstraintLayout rootView;

  public FragmentContainerBinding(@NonNull ConstraintLayout rootView, int kind) {
    this.kind = kind;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (kind) {
      default:
        return rootView;
    }
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and the caller must
    // attach it.
    View root = inflater.inflate(R.layout.activity_register, null, false);
    FragmentContainerView flContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fl_container);
    if (flContainer == null) {
      String missingId = root.getResources().getResourceName(R.id.fl_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentContainerBinding((ConstraintLayout) root, 1);
  }
}
