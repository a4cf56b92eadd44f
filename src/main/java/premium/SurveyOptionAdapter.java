/*
 * Shows survey options as radio buttons in a RecyclerView, one row per SurveyOption. Each row is
 * checked when its label equals selectedLabel, and its clicks go to a MultiActionClickListener
 * built from the adapter, the row binding and the option.
 */
package premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.SurveyOption;
import com.garnevio.cashtree.ui.base.MultiActionClickListener;

import java.util.List;

import app.ui.binding.FilterHeaderBinding;

public final class SurveyOptionAdapter extends RecyclerView.Adapter {
    /**
     * Selection is tracked by label text rather than position, so two options sharing a label both
     * show as checked.
     */
    public String selectedLabel;
    public final List options;
    public kotlin.jvm.functions.Function1 listener;

    public SurveyOptionAdapter(List items) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        this.options = items;
        selectedLabel = "";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey_option, parent, false);
        // The radio button is required; without it the row fails at once with a
        // NullPointerException naming the absent view id.
        RadioButton rbOption = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rb_option);
        if (rbOption == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_option));
            throw new NullPointerException(message);
        }
        LinearLayout layout = (LinearLayout) view;
        // The radio button is stored as the binding's auxView, which onBindViewHolder reads back.
        FilterHeaderBinding optionBinding = new FilterHeaderBinding(layout, rbOption, 4);
        return new SurveyOptionViewHolder(this, optionBinding);
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind sets both text and checked state, so a recycled row never keeps the check mark
        // of the option it showed before.
        SurveyOptionViewHolder optionHolder = (SurveyOptionViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionHolder, "holder");
        SurveyOption option = (SurveyOption) this.options.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "item");
        FilterHeaderBinding binding = optionHolder.binding;
        ((RadioButton) binding.auxView).setText(option.getLabel());
        RadioButton rbOption = (RadioButton) binding.auxView;
        SurveyOptionAdapter adapter = optionHolder.adapter;
        rbOption.setChecked(kotlin.jvm.internal.Intrinsics.areEqual(adapter.selectedLabel, option.getLabel()));
        rbOption.setOnClickListener(new MultiActionClickListener(adapter, binding, option, 2));
    }
}
