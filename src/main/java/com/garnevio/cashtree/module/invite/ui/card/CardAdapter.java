package com.garnevio.cashtree.module.invite.ui.card;

import android.support.v7.widget.CardView;

/**
 * A pager adapter of cards as ShadowTransformer sees it: the number of cards and the card view of a
 * position (null while that page is not built).
 */
public interface CardAdapter {

  CardView getCardView(int position);

  int getCount();
}
