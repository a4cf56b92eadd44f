/*
 * Takes the picked date string, shows it as the birth date, stores it in the view model's bankName
 * and hides any birth date error.
 */
package com.garnevio.cashtree.ui.main.profile.account.basic

import android.view.View
import com.garnevio.cashtree.databinding.AccountBasicBinding

class AccountBasicDatePickerListener (private val activity: AccountBasicActivity, private val binding: AccountBasicBinding): Function1<String, Unit> {
    override fun invoke(pickerDate: String) {
        activity.viewModel.bankName = pickerDate
        binding.tvBirthOfDate.text = pickerDate
        binding.tvErrorBirthOfDate.visibility = View.GONE
    }
}
