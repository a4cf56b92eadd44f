/*
 * Records the chosen option id on the survey holder and makes the card's first view, cast to
 * Button, fully opaque and enabled.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.widget.Button
import app.ui.binding.ItemCardBinding
import premium.PremiumSurveyViewHolder

class SurveyOptionSelectedLambda(val b : PremiumSurveyViewHolder, val p : ItemCardBinding) : (Int) -> Unit {
    override fun invoke(optionId: Int) {
        (b as PremiumSurveyViewHolder).selectedOptionId = optionId
        (p.firstView as Button).alpha = 1.0f
        (p.firstView as Button).isEnabled = true
    }

}
