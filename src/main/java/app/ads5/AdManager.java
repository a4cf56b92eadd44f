/*
 * Holds one ad session's state and handles impressions and clicks for the ads it serves.
 * AdsLoadTask reads context, sessionId, limit, items and counter to request ads, caches the parsed
 * items and hands them to listener. preload then reports an impression and its tracking URLs on
 * the shared SDK executor. handleClick grants the placed ad's reward through listener, then opens
 * the click URL with a VIEW intent.
 */
package app.ads5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.async.CallbackAsyncTask;

import app.auth.MapSubscription;

import cache.AdCache;

import app.camera.CommonHelpers;

import ads.config.AdItem;

import task.AsyncResultCallback;

import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

import java.util.List;
import java.util.WeakHashMap;

import logging.Logger2;

import premium.PlacedAdViewHolder;
import premium.RandomAdBinder;

import sdk.AdSdkState;

import tracking.ImpressionTask;
import tracking.SentImpressions;
import tracking.SentTrackingUrls;
import tracking.TrackingUrlTask;

import util.DateUtils;

public final class AdManager {
   public final Context context;
   public final String sessionId;
   public final int limit;
   public final List items;
   public final AdCache cache = new AdCache();
   public final MapSubscription helper;
   /**
    * May be null: loaded items are then only cached, load failures go unlogged, and clicks skip
    * the reward but still open the click URL.
    */
   public RandomAdBinder listener;
   /**
    * Sent with each ad request and advanced after each error-free load, wrapping from 999 to 0.
    */
   public int counter = 0;
   public AdsLoadTask loadTask;
   public final WeakHashMap viewMap = new WeakHashMap();

   public AdManager(Context context, String sessionId) {
      this.context = context;
      this.sessionId = sessionId;
      // limit stays 0 and items null here, and AdsLoadTask passes both unchanged to
      // AdRequestClient.fetchAds.
      this.limit = 0;
      this.items = null;
      this.helper = new MapSubscription(context);
   }

   // Sends the impression once per ad and session, then each tracking URL not sent yet
   public final void preload(AdItem item) {
      String adId = item.adId;
      // The key joins ad id and session id with a colon, e.g. ad "a1" in session "s9" gives
      // "a1:s9".
      StringBuilder key = new StringBuilder();
      key.append(adId);
      key.append(":");
      key.append(item.sessionId);
      if (!SentImpressions.keys.contains(key.toString())) {
         AsyncResultCallback impressionTask = new ImpressionTask(this.context);
         ((CallbackAsyncTask)impressionTask.task).executeOnExecutor(AdSdkState.executor, new AdItem[]{item});
         String[] urls = item.trackingImpUrls;
         if (urls != null && urls.length > 0) {
            int count = urls.length;

            for(int i = 0; i < count; ++i) {
               String url = urls[i];
               // SentTrackingUrls is keyed by URL alone, so a URL shared by several ads is checked
               // across all of them.
               if (!SentTrackingUrls.urls.contains(url)) {
                  AsyncResultCallback trackingTask = new TrackingUrlTask();
                  ((CallbackAsyncTask)trackingTask.task).executeOnExecutor(AdSdkState.executor, new String[]{url});
               }
            }
         }

      }
   }

   /**
    * A null item is ignored. A missing listener, an unloaded holder or a reward exception never
    * stops the click URL from opening.
    */
   public final void handleClick(AdItem item) {
      if (item != null) {
         RandomAdBinder listener = this.listener;
         String url;
         if (listener != null) {
            String redirectUrl = item.redirectUrl;
            Logger2.log(2, listener.premiumAdapter.logTag, "Freakout onAdClicked: ".concat(redirectUrl));
            PlacedAdViewHolder holder = listener.holder;
            // The reward is granted only on the first click of a loaded ad
            if (holder.loaded) {
               PremiumAdapter adapter = holder.premiumAdapter;
               try {
                  PremiumViewModel viewModel = adapter.adHelper;
                  Context holderContext = holder.context;
                  PremiumAd ad = holder.ad;
                  viewModel.giveReward(holderContext, ad);
                  holder.loaded = false;
                  // 8 is View.GONE, hiding the reward view once it is claimed.
                  View rewardView = (LinearLayout)holder.binding.llReward;
                  rewardView.setVisibility(8);
                  ((PremiumAd)adapter.items.get(holder.getAbsoluteAdapterPosition())).setStatus(Boolean.FALSE);
               } catch (Exception e) {
                  e.printStackTrace();
                  Logger2.log(5, adapter.logTag, CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception: ")));
               }
            }
         }

         Uri.Builder builder = new Uri.Builder();
         builder.scheme("https");
         builder.encodedAuthority("click.rfp.fout.jp");
         builder.path("/click");
         builder.appendQueryParameter("ad_id", item.adId);
         builder.appendQueryParameter("dat", item.data);
         builder.appendQueryParameter("redirect_url", item.redirectUrl);
         builder.appendQueryParameter("session_id", item.sessionId);
         Context context = this.context;
         // Adds further query parameters from the context before the URL is built.
         DateUtils.appendParameters(context, builder);
         url = builder.build().toString();
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when context is not an Activity.
         intent.setFlags(268435456);

         try {
            context.startActivity(intent);
         } catch (ActivityNotFoundException e) {
            e.printStackTrace();
         }

      }
   }
}
