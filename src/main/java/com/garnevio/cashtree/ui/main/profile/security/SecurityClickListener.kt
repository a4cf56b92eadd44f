/*
 * Handles clicks on the security screen by the mode fixed at construction: DEFAULT_MODE finishes
 * the activity, and any other mode runs the PIN flow.
 */
package com.garnevio.cashtree.ui.main.profile.security

import android.view.View
import com.garnevio.cashtree.ui.auth.pin.CreatePinActivity
import com.garnevio.cashtree.ui.main.profile.security.SecurityAndPrivacyActivity.Companion.DEFAULT_MODE
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity
import app.prefs.SessionPreferences
import app.support.DataViewModel

class SecurityClickListener(private val activity: SecurityAndPrivacyActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            DEFAULT_MODE -> activity.finish()
            else -> {
                // When the create_pin preference is true, CreatePinActivity starts directly;
                // otherwise the changePin dialog is shown and its callback opens
                // AskViaEmailActivity.
                if (((activity.viewModel as DataViewModel).manager as SessionPreferences).preferences.getBoolean("create_pin", false))activity.startActivity(CreatePinActivity::class.java)
                else {
                    activity.dialog.changePin { activity.startActivity(AskViaEmailActivity::class.java) }
                }
            }
        }
    }

}
