/*
 * Tracks which survey option a card's spinner has selected and gates the card's button on it.
 * Position 0 clears the holder's selectedOptionId and dims and disables the button. Any other
 * position maps to an option, stores that option's id on the holder, and re-enables the button at
 * full opacity.
 */
package premium;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import app.helpers.EventHelpers;
import app.ui.binding.ItemCardBinding;

import com.garnevio.cashtree.data.model.response.SurveyContent;
import com.garnevio.cashtree.data.model.response.SurveyOption;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import logging.Logger2;

public final class SurveyItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final ItemCardBinding binding;
    public final PremiumAdapter fragment;
    public final PremiumSurveyViewHolder holder;

    public SurveyItemSelectListener(PremiumAdapter premiumAdapter, PremiumSurveyViewHolder premiumSurveyViewHolder, ItemCardBinding itemCardBinding) {
        this.fragment = premiumAdapter;
        this.holder = premiumSurveyViewHolder;
        this.binding = itemCardBinding;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long id) {
        Logger2.log(5, this.fragment.logTag, EventHelpers.concatWithInt("onItemSelected ", i));
        PremiumSurveyViewHolder premiumSurveyViewHolder = this.holder;
        ItemCardBinding itemCardBinding = this.binding;
        // The first entry is the placeholder; options start at position 1.
        if (i == 0) {
            // Resetting to NO_OPTION drops any earlier choice, so code that later reads
            // selectedOptionId sees no selection.
            premiumSurveyViewHolder.selectedOptionId = PremiumSurveyViewHolder.NO_OPTION;
            ((Button) itemCardBinding.firstView).setAlpha(0.4f);
            ((Button) itemCardBinding.firstView).setEnabled(false);
            return;
        }
        SurveyContent surveyContent = premiumSurveyViewHolder.surveyContent;
        // Spinner positions are shifted by one against the options list: position 2 reads options
        // index 1 and stores that option's id. surveyContent must be set before a non-placeholder
        // position is selected.
        premiumSurveyViewHolder.selectedOptionId = ((SurveyOption) surveyContent.getOptions().get(i - 1)).getIdOpt();
        ((Button) itemCardBinding.firstView).setAlpha(1.0f);
        ((Button) itemCardBinding.firstView).setEnabled(true);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
