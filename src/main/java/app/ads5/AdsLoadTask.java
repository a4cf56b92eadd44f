/*
 * Background task that fetches the ad response for an AdManager and delivers it. doInBackground
 * polls the SDK init status every 100 ms until it is done or the task is cancelled, then makes one
 * request with the manager's session values. onPostExecute parses the result into the manager's
 * cache and listener, or logs the failure.
 */
package app.ads5;

import android.text.TextUtils;

import app.async.CallbackAsyncTask;

import ads.config.AdItem;

import task.AsyncResultCallback;

import java.util.ArrayList;

import jp.fout.rfp.android.sdk.RFP;
import jp.fout.rfp.android.sdk.http.HttpRequestException;

import logging.Logger2;

import network.AdRequestClient;

import org.json.JSONException;

import premium.RandomAdBinder;

import sdk.AdSdkState;

public final class AdsLoadTask extends AsyncResultCallback {
   public Exception error = null;
   public final AdManager loader;

   public AdsLoadTask(AdManager manager) {
      super(12);
      this.loader = manager;
   }

   @Override
   public final void onPostExecute(Object result) {
      String response = (String)result;
      // The empty string doInBackground returns after cancellation or failure also ends up here.
      if (this.error == null && TextUtils.isEmpty(response)) {
         this.error = new Exception("No ads");
      }

      Throwable failure = this.error;
      AdManager manager = this.loader;
      if (failure != null) {
         RandomAdBinder listener = manager.listener;
         if (listener != null) {
            String message = failure.getMessage();
            Logger2.log(5, listener.premiumAdapter.logTag, "Freakout onAdsLoadedFail: ".concat(message));
         }
      } else {
         try {
            ArrayList items = AdItem.parseItems(response);
            manager.cache.put(items);
            RandomAdBinder listener = manager.listener;
            if (listener != null) {
               listener.bindRandomAd(items);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

         // Wraps at 1000, e.g. a counter of 999 becomes 0.
         int next = manager.counter + 1;
         manager.counter = next % 1000;
      }

   }

   // Waits until the SDK has finished initialising, then requests the ads once
   @Override
   public final Object doInBackground(Object[] params) {
      while (!((CallbackAsyncTask)this.task).isCancelled()) {
         if (AdSdkState.initStatus != RFP.RFPInitStatusType.RFPInitStatusTypeDone) {
            try {
               Thread.sleep(100L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
            continue;
         }

         try {
            AdRequestClient client = new AdRequestClient();
            AdManager manager = this.loader;
            return client.fetchAds(manager.context, manager.sessionId, manager.limit, manager.items, manager.counter);
         } catch (HttpRequestException e) {
            this.error = e;
         }
         break;
      }

      return "";
   }
}
