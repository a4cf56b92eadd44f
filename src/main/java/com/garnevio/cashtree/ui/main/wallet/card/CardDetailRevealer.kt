/*
 * Invoked with a String it ignores, it fills the card number, expiry and CVV fields with fixed
 * text, sets the toggle's label to "Hide Card Detail", and shows both copy icons.
 */
package com.garnevio.cashtree.ui.main.wallet.card

import android.view.View
import com.garnevio.cashtree.databinding.ActivityCardBinding

internal class CardDetailRevealer(
    private val binding: ActivityCardBinding
) : (String) -> Unit {

    override fun invoke(it: String) {

        binding.tvCardNumber.text = "4150 8910 7784 0000"
        binding.tvExpireDate.text = "05/28"
        binding.tvCvv.text = "768"
        binding.tvShowCardDetail.text = "Hide Card Detail"
        binding.ivCopyCardNumber.visibility = View.VISIBLE
        binding.ivCopyCvv.visibility = View.VISIBLE

    }

}
