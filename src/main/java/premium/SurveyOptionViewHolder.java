/*
 * Survey option row holder that keeps its SurveyOptionAdapter and radio-button binding, with the
 * binding's LinearLayout as item view, for onBindViewHolder to read.
 */
package premium;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FilterHeaderBinding;

public final class SurveyOptionViewHolder extends RecyclerView.ViewHolder {
    public final SurveyOptionAdapter adapter;
    public final FilterHeaderBinding binding;

    public static final int DEFAULT_INDEX = 0;

    public SurveyOptionViewHolder(SurveyOptionAdapter adapter, FilterHeaderBinding binding) {
        super(binding.asLinearLayout());
        this.adapter = adapter;
        this.binding = binding;
    }
}
