// Stand-in for the RFP ad SDK's native ad placer (the RFP SDK is not served by Maven Central): it
// loads ads for one ad spot through AdLoadTask, counts impressions, and passes clicks to its
// listener before opening the ad's redirect address.
package nativeads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ads.config.AdItem;

public final class AdManager {
    /** What the placer reports: the ads loaded for its spot, and clicks on one of them. */
    public interface Listener {
        void bindRandomAd(ArrayList<AdItem> ads);

        void onAdClicked(AdItem ad);
    }

    /** Holds the listener for image callbacks; the stand-in ads have no images. */
    public static final class Helper {
        public Listener listener;
    }

    public final Context context;
    public final String adSpotId;
    public final Helper helper = new Helper();
    public final Set<String> impressions = new HashSet<>();
    public Listener listener;
    public AdLoadTask loadTask;

    public AdManager(Context context, String adSpotId) {
        this.context = context;
        this.adSpotId = adSpotId;
    }

    /** Counts the impression once per ad and session. */
    public void preload(AdItem item) {
        impressions.add(item.adId + ":" + item.sessionId);
    }

    /** A null item is ignored. */
    public void handleClick(AdItem item) {
        if (item == null) {
            return;
        }
        if (listener != null) {
            listener.onAdClicked(item);
        }
        if (item.redirectUrl == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.redirectUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
