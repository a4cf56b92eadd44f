/*
 * Pages a list of AdItem entries for the lock screen, inflating one view per page. Items with
 * adType 4 and nativeAdType "f" become Facebook native ads: the first page for a unit id loads the
 * ad, and once it has loaded it is cached in nativeAds, so later pages with that unit id rebind
 * the cached ad instead of loading again. Each such page also sends a "Facebook_Display" analytics
 * event. Every other item becomes a card whose full-size image is loaded with Glide and sized to
 * the screen width. bindNativeAd fills the ad layout and registers clicks, and destroyItem removes
 * the page view.
 */
package com.garnevio.cashtree.module.lockscreen.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.analytics.HitBuilders;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.AdItem;
import com.garnevio.cashtree.module.lockscreen.ui.LockScreenActivity;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdCardPagerAdapter extends PagerAdapter {

    private List<AdItem> items;
    /**
     * Keyed by nativeAdUnitId; an entry is added only in onAdLoaded, so a page instantiated while
     * the first load is still pending starts another load for the same unit id.
     */
    private Map<String, NativeAd> nativeAds = new HashMap<>();
    /**
     * Used only for window metrics and dp conversion in bindNativeAd.
     */
    private LockScreenActivity activity;

    public AdCardPagerAdapter(LockScreenActivity activity, List<AdItem> items) {
        this.activity = activity;

        this.items = items;
    }

    /**
     * Replaces the list reference and asks the pager to rebuild its pages.
     */
    public void setItems(List<AdItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for an index past the end or an empty slot; a negative
     * position is not checked.
     */
    public AdItem getItem(int position) {

        return items != null && items.size() > position && items.get(position) != null ? items.get(position) : null;
    }

    /**
     * Gives "99" when no item exists at position, the nativeAdType string for adType 4 items, and
     * otherwise the adType number as text, e.g. adType 2 gives "2".
     */
    public String getItemType(int position) {
        String type = "99";
        if (items != null && items.size() > position && items.get(position) != null) {
            AdItem item = items.get(position);
            type =  items.get(position).adType == 4 ? item.nativeAdType : item.adType + "";
        }
        return type;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        KLog.v("instantiateItem : " + position);
        View view;
        // Unlike getItem, this does not guard the index or a null item.
        final AdItem item = items.get(position);
        if (item.adType == 4) {
            KLog.v("TYPE_DYNAMIC_ITEM");
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_dynamic_view, container, false);
            // The page is attached before any ad arrives; the ad layout is added into nativeView
            // later, in onAdLoaded, which runs asynchronously.
            container.addView(view);
            final RelativeLayout nativeView = (RelativeLayout) view.findViewById(R.id.ad_list_item_native_ad_layout);

            try {
                // Only nativeAdType "f", in any letter case, is handled; other dynamic types leave
                // nativeView empty.
                if ((!TextUtils.isEmpty(item.nativeAdType))) {
                    if (item.nativeAdType.equalsIgnoreCase("f")) {
                        if (!nativeAds.containsKey(item.nativeAdUnitId)) {
                            final NativeAd nativeAd = new NativeAd(container.getContext(), item.nativeAdUnitId);
                            nativeAd.setAdListener(new AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    KLog.v("facebook NativeAd onAdFailedToLoad : " + adError.getErrorMessage());
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    RelativeLayout adView = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_lock_fb_native_ad_view, nativeView, false);
                                    try {
                                        nativeView.addView(adView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    KLog.v("facebook NativeAd onAdLoaded");
                                    bindNativeAd(container.getContext(), adView, nativeAd);

                                    // Cached after binding, so the next page with this unit id
                                    // takes the else branch.
                                    nativeAds.put(item.nativeAdUnitId, nativeAd);
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }
                            });

                            nativeAd.loadAd();
                        } else {
                            KLog.v("facebook nativeView contain");
                            NativeAd nativeAd1 = nativeAds.get(item.nativeAdUnitId);
                            RelativeLayout adView1 = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_lock_fb_native_ad_view, nativeView, false);
                            try {
                                nativeView.addView(adView1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Detaches the cached ad from the view it was last registered on,
                            // before bindNativeAd registers it on this page's new view.
                            nativeAd1.unregisterView();
                            bindNativeAd(container.getContext(), adView1, nativeAd1);
                        }

                        // Sent on every instantiation of such a page, including a rebind of a
                        // cached ad, with the page position as the label.
                        if (container.getContext() != null && container.getContext().getApplicationContext() != null) {
                            ((App) container.getContext().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                                    .setCategory("Lockscreen")
                                    .setAction("Facebook_Display")
                                    .setLabel(position + "")
                                    .build());
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            KLog.v("TYPE_NORMAL_ITEM");
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_lock_card, container, false);

            container.addView(view);

            CardView cardView = (CardView) view.findViewById(R.id.adCardView);

            final ImageView wholeAdImage = (ImageView) cardView.findViewById(R.id.ad_whole_image);
            final RelativeLayout adPlaceholderContainer = (RelativeLayout) cardView.findViewById(R.id.ad_placeholder_container);

            // The placeholder stays visible until the image arrives, and it remains visible if the
            // load fails, because onLoadFailed leaves it alone.
            adPlaceholderContainer.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.fullSizeUrl)) {
                wholeAdImage.setVisibility(View.VISIBLE);
                Glide.with(App.getAppContext())
                        .asBitmap()
                        .load(item.fullSizeUrl)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                // Returning false lets Glide still apply its default failure
                                // handling to the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                adPlaceholderContainer.setVisibility(View.GONE);

                                int bmpWidth = resource.getWidth();
                                int bmpHeight = resource.getHeight();

                                int screenWidth = DisplayUtils.getScreenSize(App.getAppContext()).x;

                                int scaleWidth, scaleHeight;

                                    scaleWidth = screenWidth;
                                    // Keeps the aspect ratio at full screen width; e.g. a 600x300
                                    // bitmap on a 1080-pixel-wide screen gets 1080x540.
                                    scaleHeight = scaleWidth * bmpHeight / bmpWidth;

                                ViewGroup.LayoutParams p = wholeAdImage.getLayoutParams();
                                p.width = scaleWidth;
                                p.height = scaleHeight;
                                wholeAdImage.setLayoutParams(p);

                                // Returning false lets Glide still set the bitmap into
                                // wholeAdImage.
                                return false;
                            }
                        })
                        .into(wholeAdImage);
            } else {
                wholeAdImage.setVisibility(View.GONE);
            }

        }

        return view;
    }

    private void bindNativeAd(Context context, RelativeLayout adView, NativeAd nativeAd) {
        int resId = R.drawable.shape_fb_native_ad_bg_1;
        Random ran = new Random();
        // nextInt(3) yields 0, 1 or 2, and 0 keeps the first background, so each of the three
        // backgrounds is equally likely.
        switch (ran.nextInt(3)) {
            case 1:
                resId = R.drawable.shape_fb_native_ad_bg_2;
                break;
            case 2:
                resId = R.drawable.shape_fb_native_ad_bg_3;
                break;
        }

        ColorUtils.setBackground(context, adView, resId);

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        LinearLayout nativeAdCallToAction = (LinearLayout) adView.findViewById(R.id.native_ad_call_to_action);
        TextView nativeAdCallToActionText = (TextView) adView.findViewById(R.id.native_ad_call_to_action_text);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nativeAdCallToAction.getLayoutParams();
        // The left margin is one sixth of the screen width in pixels minus 40 dp as converted by
        // DisplayUtils.dp2px, and the bottom margin is 80 dp; e.g. on a 1080-pixel-wide screen the
        // first term is 180 px.
        params.setMargins(metrics.widthPixels / 6 - DisplayUtils.dp2px(activity, 40.0F), 0, 0, DisplayUtils.dp2px(activity, 80.0F));
        nativeAdCallToAction.setLayoutParams(params);

        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        nativeAdCallToActionText.setText(nativeAd.getAdCallToAction());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        // Download and display the cover image.
        nativeAdMedia.setNativeAd(nativeAd);

        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        // A new AdChoicesView is added on each bind; the container always comes from a freshly
        // inflated layout.
        adChoicesContainer.addView(new AdChoicesView(context, nativeAd, true));

        // Register the CTA text to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToActionText);
        // Only the call-to-action text is listed as clickable within adView.
        nativeAd.registerViewForInteraction(adView, clickableViews);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view but keeps any cached NativeAd in nativeAds for reuse by later
        // pages.
        container.removeView((View) object);

    }
}
