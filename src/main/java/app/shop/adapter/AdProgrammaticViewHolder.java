package app.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.nativeads.NativeAd;

import app.ui.binding.NativeAdBinding;

/**
 * Ad row of MelveRiaItemAdapter. nativeAd holds the ad last requested for this row; each bind
 * replaces it.
 */
public final class AdProgrammaticViewHolder extends RecyclerView.ViewHolder {
    public final MelveRiaItemAdapter adapter;
    public final NativeAdBinding binding;
    public final Context context;
    public NativeAd nativeAd;

    public AdProgrammaticViewHolder(MelveRiaItemAdapter adapter, NativeAdBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }
}
