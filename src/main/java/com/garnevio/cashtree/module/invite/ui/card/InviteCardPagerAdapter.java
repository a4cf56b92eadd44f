/*
 * Pager adapter that builds one card page per invite card and loads each card's image with Glide.
 * It also keeps a list of the live CardViews, one slot per position, which it hands out through
 * the CardAdapter interface for effects such as scaling. setCards resets that list to nulls of the
 * same size; instantiateItem fills a slot and destroyItem clears it again.
 */
package com.garnevio.cashtree.module.invite.ui.card;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.bean.response.InviteCardResponse;
import com.garnevio.cashtree.prefs.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteCardPagerAdapter extends PagerAdapter implements CardAdapter {

  private float elevation;
  private List<InviteCardResponse.InviteCard> cards = new ArrayList<>();
  private List<CardView> cardViews = new ArrayList<>();

  public void setCards(List<InviteCardResponse.InviteCard> cards) {
    this.cards = cards;
    // The list is filled with nulls so that cardViews.set(position, ...) in instantiateItem has a
    // slot to write to. Without them, set would throw IndexOutOfBoundsException.
    this.cardViews = new ArrayList<>();
    for (int i = 0; i < cards.size(); i++) {
      cardViews.add(null);
    }

    notifyDataSetChanged();
  }

  @Override
  public CardView getCardView(int position) {
    // Returns null before any cards are set, or while a page is not instantiated. A position past
    // the end still throws.
    return cardViews.size() > 0 ? cardViews.get(position) : null;
  }

  public InviteCardResponse.InviteCard getCard(int position) {
    return cards.size() > 0 ? cards.get(position) : null;
  }

  @Override
  public int getCount() {
    return cards.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Pages are rebuilt after setCards so they show the current cards.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.item_invite_card, container, false);

    container.addView(view);

    final CardView cardView = (CardView) view.findViewById(R.id.cardView);

    TextView h2 = (TextView) cardView.findViewById(R.id.invite_card_h2);
    TextView h3 = (TextView) cardView.findViewById(R.id.invite_card_h3);
    TextView h4 = (TextView) cardView.findViewById(R.id.invite_card_h4);

    final ImageView imageView = (ImageView) cardView.findViewById(R.id.invite_card_image);
    // An out-of-range position still adds an empty page, so the pager and the card count stay in
    // step.
    if ( cards != null && cards.size() > 0 && cards.size() > position) {
      InviteCardResponse.InviteCard card = cards.get(position);
      if (card != null) {
        h2.setText(card.h2);
        h3.setText(card.h3);
        h4.setText(card.h4);

        // The full URL is the stored base URL for index 3 followed by the card's image path.
        String imageUrl = String.format("%s%s", PreferenceUtils.getBaseUrl(3), card.imageUrl);

        Glide.with(container.getContext())
            .asBitmap()
            .load(imageUrl)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(new RequestListener<Bitmap>() {
              @Override
              public boolean onLoadFailed(GlideException e, Object s, Target<Bitmap> target, boolean isFirstResource) {
                return false;
              }

              @Override
              public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                               DataSource dataSource, boolean isFirstResource) {
                // Stretch the image to the card width, keeping its aspect ratio.
                ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                int bigHeight = resource.getHeight();
                int bigWidth = resource.getWidth();
                int maxWidth = cardView.getWidth();
                // The image is scaled to the card's current width. A 900px card with a 600x400
                // image gives 900 * 400 / 600 = 600px tall.
                int maxHeight = maxWidth * bigHeight / bigWidth;

                imageParams.width = maxWidth;
                imageParams.height = maxHeight;
                imageView.setLayoutParams(imageParams);
                return false;
              }
            }).into(imageView);
      }
    }

    // The base elevation is read once from the first inflated card and reused for every later
    // page.
    if (elevation == 0f) {
      elevation = cardView.getCardElevation();
    }

    // Setting the maximum to eight times the base reserves room for the shadow to grow up to that
    // size.
    cardView.setMaxCardElevation(elevation * 8);
    // Records the live view so that getCardView can return it for this position.
    cardViews.set(position, cardView);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
    // The bounds check covers a destroy call for an old page after setCards has replaced the list
    // with a shorter one.
    if (position < cardViews.size()) {
      cardViews.set(position, null);
    }
  }
}
