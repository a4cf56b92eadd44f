/*
 * Puts the chosen value into the nationality field and hides its error label, as a one-argument
 * string callback.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import android.view.View
import com.garnevio.cashtree.databinding.AccountPremiumBinding

internal class NationalitySelectionListener(
    private val binding: AccountPremiumBinding
) : (String) -> Unit {
    override fun invoke(result: String) {
        binding.tvNationality.text = result
        binding.tvErrorNationality.visibility = View.GONE
    }
}
