package sign;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;

import app.ui.binding.CardImageTextBinding;

/**
 * A sign-in method row of adapter.MultiTypeAdapter (view types above 5): its binding and the
 * adapter it belongs to.
 */
public final class SignMethodAdapter extends RecyclerView.ViewHolder {
    public static final int viewType = 6;
    public final MultiTypeAdapter adapter;
    public final CardImageTextBinding binding;

    public SignMethodAdapter(MultiTypeAdapter adapter, CardImageTextBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
