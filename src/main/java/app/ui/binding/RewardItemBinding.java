/*
 * Holds a reward row: a LinearLayout root with a button, title and subtitle texts and a divider
 * view, all supplied by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RewardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Typed as plain View so any widget can serve as the divider. The constructor takes it last,
   * after the two text views, unlike the field order.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public RewardItemBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.button = button;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
