/*
 * Holds one survey card row: its binding, its context, the adapter, and the mutable survey state
 * that the selection listener writes. selectedOptionId holds the chosen option's id, or NO_OPTION
 * while the placeholder entry is selected. ad and surveyContent are assigned after construction
 * and are null until then.
 */
package premium;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.ItemCardBinding;

import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.data.model.response.SurveyContent;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

public final class PremiumSurveyViewHolder extends ViewHolder {
    public static final int NO_OPTION = 0;
    public final ItemCardBinding binding;
    public final Context context;
    public final PremiumAdapter fragment;
    public int selectedOptionId;
    public PremiumAd ad;
    public SurveyContent surveyContent;

    public PremiumSurveyViewHolder(PremiumAdapter premiumAdapter, ItemCardBinding itemCardBinding) {
        // The container view from the binding serves as the item view, and it also supplies the
        // context below.
        super((ConstraintLayout) itemCardBinding.container);
        this.fragment = premiumAdapter;
        this.binding = itemCardBinding;
        this.context = ((ConstraintLayout) itemCardBinding.container).getContext();
    }
}
