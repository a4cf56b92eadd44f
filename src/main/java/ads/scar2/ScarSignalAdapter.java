/*
 * Converts Unity ad formats to Google Mobile Ads formats and answers signal requests for them.
 * generateSignal builds a default AdRequest and asks QueryInfo to generate query info for the
 * converted format, with a new SignalInfoCallback receiving the result. failSignal records an
 * "operation not supported" message in the error holder and counts down the shared CountdownGroup.
 * When that count reaches zero or below, it runs the group's completion action.
 */
package ads.scar2;

import adapter.ScarAdapterBase;

import android.content.Context;

import androidx.room.w_2;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

import errors.ErrorMessageHolder;

import signals.CountdownGroup;

public final class ScarSignalAdapter extends ScarAdapterBase {

    public ScarSignalAdapter(w_2 scarAdLoader) {
    }

    /**
     * Ordinal 0 gives INTERSTITIAL and 1 gives REWARDED. Every other ordinal gives BANNER, because
     * both outcomes of the inner ternary are BANNER.
     */
    public final AdFormat toAdFormat(UnityAdFormat unityAdFormat) {
        int ordinal = unityAdFormat.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return ordinal != 2 ? AdFormat.BANNER : AdFormat.BANNER;
            }

            return AdFormat.REWARDED;
        }

        return AdFormat.INTERSTITIAL;
    }

    @Override
    public final void generateSignal(
            Context context,
            String placementId,
            UnityAdFormat unityAdFormat,
            CountdownGroup adLoadListener,
            ErrorMessageHolder adsErrorHandler
    ) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new callback is made for each request, so no state is shared between concurrent signal
        // generations.
        SignalInfoCallback callback = new SignalInfoCallback();
        QueryInfo.generate(context, toAdFormat(unityAdFormat), adRequest, callback);
    }

    // Signals without a placement id are not supported: record the error and release the group.
    @Override
    public final void failSignal(Context context, UnityAdFormat unityAdFormat, CountdownGroup adLoadListener, ErrorMessageHolder adsErrorHandler) {
        adsErrorHandler.message = String.format(
                        "Operation Not supported: %s.",
                        "GMA v2000 - SCAR signal retrieval without a placementId not relevant"
                );

        // The decrement and the zero check happen under the group's monitor, so concurrent calls
        // each count once. For example, with remaining at 2 the first call leaves 1 and does
        // nothing, and the second call leaves 0 and runs onComplete. Any later call also runs it,
        // because the test is <= 0.
        synchronized (adLoadListener) {
            int i = adLoadListener.remaining - 1;
            adLoadListener.remaining = i;

            if (i <= 0) {
                // onComplete is stored untyped and cast to Runnable. A null action is skipped and
                // the count still drops.
                Runnable runnable = (Runnable) adLoadListener.onComplete;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

}
