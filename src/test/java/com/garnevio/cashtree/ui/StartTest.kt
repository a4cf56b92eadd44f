package com.garnevio.cashtree.ui

import android.content.pm.PackageInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.common.dialog.InstallingDangerousApplicationDialog
import com.garnevio.cashtree.ui.common.dialog.NeedUpdateDialog
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import com.garnevio.cashtree.ui.main.inbox.InboxFragment
import com.garnevio.cashtree.ui.main.profile.ProfileFragment
import com.garnevio.cashtree.ui.main.shop.ShopFragment
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
import com.garnevio.cashtree.ui.onboarding.OnboardingActivity
import com.garnevio.cashtree.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The start: splash, its checks and config, then onboarding or the main screen with its five tabs. */
class StartTest : AppTest() {

    /**
     * Searches only the activity's own fragment manager and returns the first DialogFragment, or
     * null while none is shown; a dialog added under a child fragment is not seen here.
     */
    private fun dialogOf(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    @Test
    fun withoutAStoredLoginTheSplashMovesOnToOnboarding() {
        launch(SplashActivity::class.java)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity and read its target class.
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withAStoredLoginTheSplashOpensMainWhoseFiveTabsOpen() {
        storeLogin("+6281111111111")
        val main = startAtSplash() as MainActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)!!
        val tabs = mapOf(
            R.id.nav_wallet to WalletFragment::class.java, R.id.nav_shop to ShopFragment::class.java,
            R.id.nav_inbox to InboxFragment::class.java, R.id.nav_profile to ProfileFragment::class.java,
            R.id.nav_earn to EarnFragment::class.java
        )
        for ((item, fragment) in tabs) {
            // mapOf keeps insertion order, so Wallet is selected first and Earn last. Each
            // selection waits until MainActivity's currentFragment is of the expected class and
            // visible.
            nav.selectedItemId = item
            assertTrue(fragment.simpleName, idleUntil { fragment.isInstance(main.currentFragment) && main.currentFragment.isVisible })
        }
    }

    @Test
    fun aTamperPackageIsNamedAndTheSplashCloses() {
        // Only the package name is filled in; the splash is expected to find it among the
        // installed packages and put that name in the alert's message.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.termux" })
        val splash = launch(SplashActivity::class.java)
        assertTrue(idleUntil { dialogOf(splash) is InstallingDangerousApplicationDialog })
        val alert = dialogOf(splash) as InstallingDangerousApplicationDialog
        assertTrue(alert.message.contains("com.termux"))
        // Answering the alert with true must finish the splash without queuing any next activity,
        // which the following two asserts check.
        alert.listener!!.invoke(true)
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aForcedUpdateConfigShowsTheUpdateDialog() {
        server.setForceUpdate(true)
        val splash = launch(SplashActivity::class.java)
        assertTrue(idleUntil { dialogOf(splash) is NeedUpdateDialog })
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }
}
