/*
 * Puts the chosen value into the religion field and hides its error label, as a string callback.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import android.view.View
import com.garnevio.cashtree.databinding.AccountPremiumBinding

internal class ReligionSelectionListener(
    private val binding: AccountPremiumBinding
) : (String) -> Unit {
    override fun invoke(result: String) {
        binding.tvReligion.text = result
        binding.tvErrorReligion.visibility = View.GONE
    }
}
