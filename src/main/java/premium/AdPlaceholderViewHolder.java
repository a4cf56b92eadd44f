/*
 * RecyclerView row holder that wraps a search-bar binding, uses its root RelativeLayout as the
 * item view and caches that view's Context.
 */
package premium;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final SearchBarBinding binding;

    public final Context context;
    public String placeholderValue;

    public static final int DEFAULT_INDEX = 0;

    public AdPlaceholderViewHolder(SearchBarBinding binding) {
        super((RelativeLayout) binding.rootGroup);
        this.binding = binding;
        this.context = ((RelativeLayout) binding.rootGroup).getContext();
        // Every holder starts with the string "0"; nothing in this class changes it afterwards.
        this.placeholderValue = "0";
    }
}
