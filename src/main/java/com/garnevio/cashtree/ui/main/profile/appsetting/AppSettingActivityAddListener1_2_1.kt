/*
 * Handles the notification switch being changed. When it is turned on, it shows the permission
 * dialog if a rationale is due, otherwise it requests POST_NOTIFICATIONS with request code 451.
 */
package com.garnevio.cashtree.ui.main.profile.appsetting

import android.Manifest
import androidx.core.app.ActivityCompat
import app.ui.binding.LinearSwitchBinding

internal class AppSettingActivityAddListener1_2_1(private val activity: AppSettingActivity, private val binding: LinearSwitchBinding) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val isChecked = it as Boolean
        if(isChecked) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) { activity.dialog.showPermissionAllDialog() }
            else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 451)
            }
        }
        // In either branch the switch goes back to off; the change alone never leaves it on.
        binding.toggleSwitch.isChecked = false
    }
}
