/*
 * Wraps one of several layouts behind a single binding type and uses kind to pick the root type
 * getRoot casts to. bind and bindBack each look up one required child (a Switch or an ImageView)
 * and wrap the root with kind 0 or 6. If the lookup fails, they throw a NullPointerException that
 * names the missing ID. inflate builds its root from a layout resource and tags it kind 3. The as*
 * accessors cast rootView to a concrete layout class and throw ClassCastException if the root is
 * another type.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnevio.cashtree.R;

public final class FilterHeaderBinding implements ViewBinding {
  // Selects which layout this binding wraps and how the root is cast
  public final int kind;

  /**
   * Declared as View so this one class can hold CardView, LinearLayout, RelativeLayout,
   * ConstraintLayout or ShimmerFrameLayout roots.
   */
  @NonNull
  public final View rootView;

  /**
   * Holds the single child a factory looked up; inflate looks up no child and stores the root
   * itself here.
   */
  @NonNull
  public final View auxView;

  public FilterHeaderBinding(@NonNull View rootView, @NonNull View auxView, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.auxView = auxView;
  }

  @NonNull
  public static FilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID that was not found, so
    // the code after the block can report it by resource name.
    missingId: {
      id = R.id.rb_filter;
      Switch rbFilter = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (rbFilter == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the bound layout's root is another type.
      return new FilterHeaderBinding((CardView) rootView, rbFilter, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterHeaderBinding bindBack(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Kind 6 makes getRoot go through asLinearLayout, which matches this cast.
      return new FilterHeaderBinding((LinearLayout) rootView, ivBack, 6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters and the returned view is
    // not yet in a hierarchy.
    View root = inflater.inflate(R.layout.item_menu_ads_banner, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout binding_adsBanner = (RelativeLayout) root;
    // The RelativeLayout fills both the root and aux slots, and kind 3 routes getRoot to
    // asRelativeLayout.
    return new FilterHeaderBinding(binding_adsBanner, binding_adsBanner, 3);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Maps kind to the cast applied to the root. For example, kind 6 from bindBack uses
    // asLinearLayout and kind 3 from inflate uses asRelativeLayout. Kind 5 returns rootView
    // uncast, and any value outside 0 to 8 falls to the shimmer cast.
    switch (kind) {
      case 8:
        return asShimmerLayout();

      case 0:
        return asCardView();

      case 6:
        return asLinearLayout();

      case 1:
        return asCardView();

      case 7:
        return asRelativeLayout();

      case 3:
        return asRelativeLayout();

      case 2:
        return (ConstraintLayout) rootView;

      case 4:
        return asLinearLayout();

      case 5:
        return rootView;

      default:
        return asShimmerLayout();
    }
  }

  /**
   * Both branches make the same cast, so the result depends only on rootView's runtime type and
   * not on kind; the other as* accessors behave the same way.
   */
  @NonNull
  public final ShimmerFrameLayout asShimmerLayout() {
    switch (kind) {
      case 8:
        return (ShimmerFrameLayout) rootView;

      default:
        return (ShimmerFrameLayout) rootView;
    }
  }

  @NonNull
  public final CardView asCardView() {
    switch (kind) {
      case 0:
        return (CardView) rootView;

      default:
        return (CardView) rootView;
    }
  }

  @NonNull
  public final RelativeLayout asRelativeLayout() {
    switch (kind) {
      case 3:
        return (RelativeLayout) rootView;

      default:
        return (RelativeLayout) rootView;
    }
  }

  @NonNull
  public final LinearLayout asLinearLayout() {
    switch (kind) {
      case 4:
        return (LinearLayout) rootView;

      default:
        return (LinearLayout) rootView;
    }
  }
}
