/*
 * Logs the user out: records a Logout event, signs out of Firebase, resets push notifications,
 * wipes the session preferences, then opens onboarding.
 */
package com.garnevio.cashtree.ui.main.profile

import app.ui.MixpanelTracker
import com.google.firebase.auth.FirebaseAuth
import com.garnevio.cashtree.ui.onboarding.OnboardingActivity
import app.prefs.SessionPreferences
import push.PushNotifications

/**
 * Implements a no-argument function type, so it can be invoked like a lambda.
 */
class LogoutAction(
    private val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            MixpanelTracker.track(mixpanel, "Logout")
            viewModel.apply {
                FirebaseAuth.getInstance().signOut()
                PushNotifications.reset()
                (preferences as SessionPreferences).sharedPreferences.edit().clear().apply()
            }
            startActivity(OnboardingActivity::class.java, true)
        }
    }
}
