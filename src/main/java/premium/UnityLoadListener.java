/*
 * Updates one video row once Unity Ads reports the outcome of loading its placement. On success it
 * hides the progress bar, shows the media area, puts the placement id in the title and enables the
 * button. On failure it logs the message, disables the button and removes the row from the
 * adapter.
 */
package premium;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import logging.Logger2;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final VideoViewHolder holder;
    public final PremiumAdapter fragment;

    public UnityLoadListener(VideoViewHolder holder, PremiumAdapter fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public void onUnityAdsAdLoaded(String placementId) {
        ((ProgressBar) holder.binding.rewardLayout).setVisibility(View.GONE);
        ((RelativeLayout) holder.binding.mediaView).setVisibility(View.VISIBLE);
        holder.binding.titleText.setText(placementId);
        holder.binding.button.setEnabled(true);
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        Logger2.log(5, fragment.logTag, "onUnityAdsFailedToLoad " + message);
        holder.binding.button.setEnabled(false);
        // Uses the holder's current adapter position, not the position saved in bind.
        int position = holder.getAbsoluteAdapterPosition();
        // -1 means the holder is no longer attached to a position, so nothing is deleted;
        // otherwise position 4, for example, removes the fifth item.
        if (position >= 0) {
            fragment.deleteItem(position);
        }
    }
}
