/*
 * Handles Unity Ads show and load callbacks for one video row. Both a finished show and a failed
 * show start another load through the holder. A completed view pays the reward only while the
 * holder's rewardClaimed flag is set, then clears the flag, hides the reward menu and sets the
 * ad's status to false in the adapter's list. The load callbacks here only log, and a successful
 * load calls holder.loadAd again.
 */
package premium;

import app.camera.CommonHelpers;
import logging.Logger2;

import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

public final class UnityShowListener implements IUnityAdsShowListener, IUnityAdsLoadListener {
    public final VideoViewHolder holder;
    public final PremiumAdapter fragment;

    public UnityShowListener(VideoViewHolder holder, PremiumAdapter fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        Logger2.log(5, fragment.logTag, "onUnityAdsShowStart " + placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Logger2.log(5, fragment.logTag, "onUnityAdsShowClick " + placementId);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Logger2.log(5, fragment.logTag, "onUnityAdsShowComplete " + placementId);
        holder.loadAd();
        // Both conditions must hold: a skipped or partial view pays nothing, and a row whose flag
        // is already cleared is not paid a second time.
        if (holder.rewardClaimed && state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            // The reward is handled by the adapter that owns the holder
            PremiumAdapter holderFragment = holder.fragment;

            try {
                // The flag is cleared before giveReward runs, so a repeated completion finds it
                // false even if the payout below throws.
                holder.rewardClaimed = false;
                holder.binding.bottomMenu.setVisibility(View.GONE);

                holderFragment.adHelper.giveReward(holder.context, holder.premiumAd);
                ((PremiumAd) holderFragment.items.get(holder.getAbsoluteAdapterPosition())).setStatus(Boolean.FALSE);
            } catch (Exception exception) {
                // Any failure, including a lookup at position -1 after the holder detaches, is
                // logged here and not rethrown.
                Logger2.log(5, holderFragment.logTag, CommonHelpers.appendExceptionMessage(exception, new StringBuilder("Error Exception: ")));
            }
        }

    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Reloading before the toast lets the row recover from a failed show without being bound
        // again.
        holder.loadAd();
        Toast.makeText(fragment.activity, "Iklan sedang diproses", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        Logger2.log(5, fragment.logTag, "onUnityAdsFailedToLoad " + placementId);
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        Logger2.log(5, fragment.logTag, "onUnityAdsAdLoaded " + placementId);
        holder.loadAd();
    }
}
