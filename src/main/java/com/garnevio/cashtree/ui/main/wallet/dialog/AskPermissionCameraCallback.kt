/*
 * Passes a yes/no answer on: a true answer makes the instruction dialog request the camera
 * permission, and a false one does nothing.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import android.Manifest

internal class AskPermissionCameraCallback(private val instruction: DialogIdCardInstruction): Function1<Any?, Unit> {

    override fun invoke(accepted: Any?) {
        if (accepted as Boolean) {
            // The argument must be a Boolean, or the cast at the check throws.
            instruction.permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
