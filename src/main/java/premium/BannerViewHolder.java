/*
 * Holds one banner row of the premium list. It keeps the row's binding, its context, the owning
 * adapter and the ad bound to it, and it builds an ad manager lazily from the adapter's activity.
 */
package premium;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MissionDetailBinding;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.BannerAdManagerProvider;

import ads.AdManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final Lazy<AdManager> dependency;
    public final MissionDetailBinding binding;
    public final Context context;
    public final PremiumAdapter fragment;
    public PremiumAd premiumAd;

    public static final int initialValue = 0;

    public BannerViewHolder(PremiumAdapter fragment, MissionDetailBinding _binding) {
        super(_binding.getRoot());
        this.fragment = fragment;
        this.binding = _binding;
        this.context = _binding.getRoot().getContext();

        // With SYNCHRONIZED mode the provider runs at most once, on first read of dependency, even
        // if several threads read it. The activity is read from the adapter here, at construction.
        this.dependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BannerAdManagerProvider(fragment.activity));
    }
}
