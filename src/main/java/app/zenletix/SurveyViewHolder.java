package app.zenletix;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCardBinding;

import com.garnevio.cashtree.data.model.response.ZenleTix;

/**
 * Card holder for survey items. zenleTix is reassigned on every bind, so it always holds the item
 * currently shown.
 */
public final class SurveyViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public static final int VIEW_TYPE_DEFAULT = 0;

    public final ZenleTixAdapter adapter;
    public final ItemCardBinding binding;

    public ZenleTix zenleTix;

    public SurveyViewHolder(ZenleTixAdapter adapter, ItemCardBinding binding) {
        super(binding.asCardView());
        this.adapter = adapter;
        this.binding = binding;
        // The card's own context is used for resources and image loading.
        this.context = binding.asCardView().getContext();
    }
}
