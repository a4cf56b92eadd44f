/*
 * Puts the chosen value into the job status field and hides its error label, as a one-argument
 * string callback.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import android.view.View
import com.garnevio.cashtree.databinding.AccountPremiumBinding

internal class JobStatusSelectionListener(
    private val binding: AccountPremiumBinding
) : (String) -> Unit {
    override fun invoke(result: String) {
        binding.tvJobStatus.text = result
        binding.tvErrorJobStatus.visibility = View.GONE
    }
}
