/*
 * Shows the ID card instruction dialog through the activity's fragment manager when called as a
 * no-argument callback.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import com.garnevio.cashtree.ui.main.wallet.dialog.DialogIdCardInstruction

internal class IdCardInstructionAction(
    private val activity: AccountPremiumActivity
) : () -> Unit {
    override fun invoke() {
        val fragment = DialogIdCardInstruction()
        fragment.show(activity.supportFragmentManager, "DialogIdCardInstruction")
    }
}
