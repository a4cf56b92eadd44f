/*
 * Page-change listener and page transformer for a pager of cards. transformPage fades each page by
 * its distance from the centre. While enlarged is on, onPageScrolled scales the leaving card and
 * the arriving card between 1.0 and 1.1 as the swipe moves. The constructor registers the scroll
 * listener, but transformPage runs only if the pager is also given this object as its transformer.
 */
package com.garnevio.cashtree.module.invite.ui.card;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

  private ViewPager viewPager;
  private CardAdapter cardAdapter;
  private float lastPositionOffset;
  private boolean enlarged;

  public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
    viewPager.addOnPageChangeListener(this);
    this.viewPager = viewPager;
    this.cardAdapter = adapter;
  }

  public void setEnlarged(boolean enlarged) {
    // Only a change of state animates the current card, so repeating the same value does nothing.
    if(this.enlarged && !enlarged){
      CardView cardView = cardAdapter.getCardView(viewPager.getCurrentItem());
      if(cardView != null) {
        cardView.animate().scaleY(1.0f);
        cardView.animate().scaleX(1.0f);
      }
    }else if (!this.enlarged && enlarged){
      CardView cardView = cardAdapter.getCardView(viewPager.getCurrentItem());
      if(cardView != null) {
        cardView.animate().scaleY(1.1f);
        cardView.animate().scaleX(1.1f);
      }
    }

    this.enlarged = enlarged;
  }

  @Override
  public void transformPage(View page, float position) {
    // Position 0 gives 1.13 / 1.25 + 0.2 ≈ 1.10. A position of ±1 gives 0.13 / 1.25 + 0.2 ≈ 0.30,
    // so side pages appear faded.
    page.setAlpha(Math.abs((1.13f - Math.abs(position))) / 1.25f + 0.2f);
  }

  // Scales the current and the incoming card according to the swipe progress.
  @Override
  public void onPageScrolled(int i, float positionOffset, int i2) {
    int realCurrentPosition;
    int nextPosition;
    float baseElevation = 1.0f;
    float realOffset;

    // The swipe direction is taken from whether the offset has dropped since the last call.
    boolean goingLeft = lastPositionOffset > positionOffset;

    if (goingLeft) {
      realCurrentPosition = i + 1;
      nextPosition = i;
      // When moving left, page i+1 is leaving and realOffset grows from 0 toward 1 as page i comes
      // in. With an offset of 0.3, realOffset is 0.7, so the current card scales to 1.03 and the
      // next card to 1.07.
      realOffset = baseElevation - positionOffset;
    } else {
      nextPosition = i + 1;
      realCurrentPosition = i;
      realOffset = positionOffset;
    }

    // The method stops when either index is past the last page, as happens for i+1 while on the
    // final page.
    if (nextPosition > cardAdapter.getCount() - 1
        || realCurrentPosition > cardAdapter.getCount() - 1) {
      return;
    }

    double baseZoomScale = 0.1;

    CardView currentCard = cardAdapter.getCardView(realCurrentPosition);
    if ( currentCard != null && enlarged) {
      currentCard.setScaleX((float) ((baseElevation - realOffset) * baseZoomScale + 1.0));
      currentCard.setScaleY((float) ((baseElevation - realOffset) * baseZoomScale + 1.0));
    }

    CardView nextCard = cardAdapter.getCardView(nextPosition);
    if ( nextCard != null && enlarged) {
      nextCard.setScaleX((float) (realOffset * baseZoomScale + 1.0));
      nextCard.setScaleY((float) (realOffset * baseZoomScale + 1.0));
    }

    // The offset is saved for the next call, which uses it to find the direction.
    lastPositionOffset = positionOffset;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageSelected(int position) {

  }
}
