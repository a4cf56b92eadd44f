/*
 * Holds the views of a card layout: a CardView root with an image, a title and a subtitle text
 * view. The caller passes them through the constructor instead of having them looked up. getRoot
 * returns the card whatever kind holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
  /**
   * Set by the caller, but getRoot's switch has only a default branch, so every value yields the
   * same card.
   */
  public final int kind;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public CardItemBinding2(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView subtitleText, @NonNull TextView titleText, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (kind) {
      default:
        return rootView;
    }
  }

}
