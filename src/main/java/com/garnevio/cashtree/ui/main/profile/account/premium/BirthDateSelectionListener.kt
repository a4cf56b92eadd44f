/*
 * Puts the chosen date string into the birth-date field and hides its error label, as a
 * one-argument callback.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import android.view.View
import com.garnevio.cashtree.databinding.AccountPremiumBinding

internal class BirthDateSelectionListener(
    private val binding: AccountPremiumBinding
) : (String) -> Unit {
    override fun invoke(result: String) {
        binding.tvBirthOfDate.text = result
        binding.tvErrorBirthOfDate.visibility = View.GONE
    }
}
