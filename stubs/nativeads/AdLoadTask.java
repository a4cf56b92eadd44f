// Stand-in for the RFP ad SDK's ad load task (the RFP SDK is not served by Maven Central): it waits
// until the SDK is initialised, then fills the spot with one plain text ad and hands the list to
// the placer's listener on the main thread. A failed initialisation loads nothing.
package nativeads;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ads.config.AdItem;
import jp.fout.rfp.android.sdk.RFP;
import rfp.RfpSdk;

public final class AdLoadTask {
    public final AdManager placer;
    public final AsyncTask<Void, Void, ArrayList<AdItem>> worker;

    public AdLoadTask(AdManager placer) {
        this.placer = placer;
        this.worker = new Worker(placer);
    }

    private static final class Worker extends AsyncTask<Void, Void, ArrayList<AdItem>> {
        private final AdManager placer;

        Worker(AdManager placer) {
            this.placer = placer;
        }

        @Override
        protected ArrayList<AdItem> doInBackground(Void... params) {
            while (!isCancelled() && RfpSdk.initStatus != RFP.RFPInitStatusType.RFPInitStatusTypeDone) {
                if (RfpSdk.initStatus == RFP.RFPInitStatusType.RFPInitStatusTypeFailed) {
                    return new ArrayList<>();
                }
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    return new ArrayList<>();
                }
            }
            try {
                JSONObject item = new JSONObject()
                        .put("ad_id", placer.adSpotId + "-1")
                        .put("session_id", String.valueOf(System.currentTimeMillis()))
                        .put("title", "Sponsored")
                        .put("description", "Ad for spot " + placer.adSpotId)
                        .put("creative_url", "")
                        .put("icon_creative_url", "");
                JSONObject response = new JSONObject().put("items", new org.json.JSONArray().put(item));
                @SuppressWarnings("unchecked")
                ArrayList<AdItem> items = AdItem.parseItems(response.toString());
                return items;
            } catch (JSONException e) {
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<AdItem> items) {
            if (placer.listener != null) {
                placer.listener.bindRandomAd(items);
            }
        }
    }
}
