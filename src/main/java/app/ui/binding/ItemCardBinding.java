/*
 * Gives three item layouts one shared shape: a root container, an image, title and subtitle text
 * views, and four further slots (firstView through fourthView) whose widget types differ by
 * layout. Each of the three constructors fixes kind to 2, 0 or 1 and maps its arguments onto these
 * slots. Code that reads a slot must therefore know which constructor built the binding before
 * casting it. getRoot casts the container according to kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  // Selects which of the three layouts this binding wraps
  public final int kind;

  /**
   * Typed as ViewGroup so it can hold a CardView (kinds 0 and 2) or a ConstraintLayout (kind 1).
   */
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  /**
   * Kind 2: firstView and secondView hold ImageViews, thirdView a TextView and fourthView a
   * LinearLayout.
   */
  public ItemCardBinding(@NonNull CardView rootView, @NonNull ImageView providersIcon,
      @NonNull ImageView appCompatButton2, @NonNull ImageView appCompatButton,
      @NonNull LinearLayout lnrRow,
      @NonNull TextView tvServicesType, @NonNull TextView tvTitle,
      @NonNull TextView rewards) {
    this.kind = 2;
    this.container = rootView;
    this.image = providersIcon;
    this.secondView = appCompatButton2;
    this.firstView = appCompatButton;
    this.fourthView = lnrRow;
    this.subtitleText = tvServicesType;
    this.titleText = tvTitle;
    this.thirdView = rewards;
  }

  @NonNull
  public final CardView asCardView() {
    switch (kind) {
      case 0:
        return (CardView) container;

      default:
        return (CardView) container;
    }
  }

  /**
   * Kind 1 returns the ConstraintLayout; kinds 0 and 2 go through asCardView, which throws
   * ClassCastException if the container is not a CardView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    switch (kind) {
      case 0:
        return asCardView();

      case 1:
        return (ConstraintLayout) container;

      default:
        return asCardView();
    }
  }

  /**
   * Kind 0: firstView is a Button, secondView an ImageView, and thirdView and fourthView are
   * TextViews.
   */
  public ItemCardBinding(@NonNull CardView rootView, @NonNull Button findViewById,
      @NonNull ImageView image, @NonNull ImageView findViewById2,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView findViewById3,
      @NonNull TextView findViewById4) {
    kind = 0;
    this.container = rootView;
    this.firstView = findViewById;
    this.image = image;
    this.secondView = findViewById2;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.thirdView = findViewById3;
    this.fourthView = findViewById4;
  }

  /**
   * Kind 1: secondView is a RelativeLayout, thirdView a RecyclerView and fourthView a Spinner, so
   * casts that suit kinds 0 or 2 fail here.
   */
  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button appCompatButton,
      @NonNull ImageView giftIcon, @NonNull RelativeLayout appCompatButton2,
      @NonNull RecyclerView recyclerView,
      @NonNull Spinner btnSubmit, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    kind = 1;
    this.container = rootView;
    this.firstView = appCompatButton;
    this.image = giftIcon;
    this.secondView = appCompatButton2;
    this.thirdView = recyclerView;
    this.fourthView = btnSubmit;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
