package com.garnevio.cashtree.ui.main.earn.premium

import android.widget.Button
import app.ui.binding.ItemCardBinding
import viewholder.SurveyViewHolder

class SurveyOptionSelectedLambda(val b : SurveyViewHolder, val p : ItemCardBinding) : (Int) -> Unit {
    /**
     * Choosing an option makes the first view button fully opaque and clickable.
     */
    override fun invoke(optionId: Int) {
        (b as SurveyViewHolder).selectedOptionId = optionId
        (p.firstView as Button).alpha = 1.0f
        (p.firstView as Button).isEnabled = true
    }

}
