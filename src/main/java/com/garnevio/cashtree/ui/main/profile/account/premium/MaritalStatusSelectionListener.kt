/*
 * Shows a label for a chosen marital status code and stores the raw code in the activity. "SINGLE"
 * and "MARRIED" have their own labels; any other code shows "Cerai", while maritalStatus still
 * keeps that raw code.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import android.view.View
import com.garnevio.cashtree.databinding.AccountPremiumBinding

internal class MaritalStatusSelectionListener(
    private val binding: AccountPremiumBinding,
    private val activity: AccountPremiumActivity
) : (String) -> Unit {
    override fun invoke(result: String) {
        binding.tvMaritalStatus.text = if (result == "SINGLE") {
            "Belum Menikah"
        } else if (result == "MARRIED") {
            "Menikah"
        } else {
            "Cerai"
        }
        activity.maritalStatus = result
        binding.tvErrorMaritalStatus.visibility = View.GONE
    }
}
