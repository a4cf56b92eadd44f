package com.garnevio.cashtree.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.profile.ProfileFragment
import com.garnevio.cashtree.ui.main.profile.account.ProfileAccountActivity
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicActivity
import com.garnevio.cashtree.ui.main.profile.appsetting.AppSettingActivity
import com.garnevio.cashtree.ui.main.profile.help.HelpActivity
import com.garnevio.cashtree.ui.main.profile.help.details.HelpDetailsActivity
import com.garnevio.cashtree.ui.main.profile.help.submenu.SubMenuHelpActivity
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsActivity
import com.garnevio.cashtree.ui.main.profile.security.SecurityAndPrivacyActivity
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet
import com.garnevio.cashtree.ui.onboarding.OnboardingActivity
import com.garnevio.cashtree.ui.splash.SplashActivity
import com.garnevio.cashtree.ui.termcondition.TermConditionActivity
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity
import com.garnevio.cashtree.ui.webview.TermAndConditionMBayarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The profile tab: its header and menu, and the screens each item opens. */
class ProfileTest : AppTest() {

    private val phone = "+6281234567890"
    private val user get() = server.profile.user(phone)

    /** Signs in, starts at the splash and, once main has the profile, opens the profile tab. */
    private fun openProfile(before: () -> Unit = {}): ProfileFragment {
        storeLogin(phone)
        before()
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val main = launchNext() as MainActivity
        assertTrue(idleUntil { prefs.getProfile() != null })
        main.selectTab(R.id.nav_profile)
        return main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
    }

    /** Lays out [list] and clicks its row showing [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val found = ArrayList<View>()
        for (i in 0 until list.childCount) {
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            if (found.isNotEmpty()) return run { list.getChildAt(i).performClick() }
        }
        error("no row $text")
    }

    private fun clickMenu(profile: ProfileFragment, title: Int) =
        clickRow(profile.requireView().findViewById(R.id.rv_profile)!!, profile.getString(title))

    private fun nextStarted() = shadowOf(app).peekNextStartedActivity()?.component?.className

    private fun dialogOf(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    @Test
    fun eachProfileMenuItemOpensItsScreen() {
        val profile = openProfile { user.fullName = "Ana Putri" }
        val screens = mapOf(
            R.string.title_invite_friends to InviteFriendsActivity::class.java, R.string.title_app_setting to AppSettingActivity::class.java,
            R.string.title_help to HelpActivity::class.java, R.string.title_privacy_policy to TermConditionActivity::class.java,
            R.string.title_term_and_conditions to TermConditionActivity::class.java
        )
        for ((title, screen) in screens) {
            clickMenu(profile, title)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
        clickMenu(profile, R.string.title_security_and_privacy)
        assertTrue(idleUntil { nextStarted() == SecurityAndPrivacyActivity::class.java.name })
        // Not yet a member: the account item offers membership instead of the account screen.
        clickMenu(profile, R.string.title_account)
        assertTrue(idleUntil { profile.childFragmentManager.findFragmentByTag("membershipBottomSheet") is MembershipBottomSheet })
    }

    @Test
    fun aPremiumMembersAccountItemOpensTheAccountScreen() {
        val profile = openProfile {
            user.fullName = "Ana Putri"; user.email = "ana@example.com"; user.gender = "FEMALE"; user.birth = "1990-05-17"
            server.profile.approveUpgrade(phone)
        }
        clickMenu(profile, R.string.title_account)
        assertTrue(idleUntil { nextStarted() == ProfileAccountActivity::class.java.name })
        assertTrue(launchNext() is ProfileAccountActivity)
    }

    @Test
    fun basicMembershipFormShowsEachErrorThenOpensTheTermsFromTheBackend() {
        storeLogin(phone)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val basic = Robolectric.buildActivity(AccountBasicActivity::class.java).setup()
        val form = basic.get()
        form.findViewById<View>(R.id.btn_verify_now)!!.performClick()
        for (error in listOf(R.id.tv_error_full_name, R.id.tv_error_birth_of_date, R.id.tv_error_place_of_birth, R.id.tv_error_choose_gender))
            assertEquals(View.VISIBLE, form.findViewById<View>(error)!!.visibility)
        assertEquals(null, nextStarted())
        form.findViewById<EditText>(R.id.et_full_name)!!.setText("Budi Santoso")
        form.findViewById<EditText>(R.id.et_place_of_birth)!!.setText("Bandung")
        form.findViewById<TextView>(R.id.tv_birth_of_date)!!.text = "17-05-1990"
        form.findViewById<RadioButton>(R.id.rb_gender_male)!!.isChecked = true
        form.findViewById<View>(R.id.btn_verify_now)!!.performClick()
        assertEquals(TermAndConditionMBayarActivity::class.java.name, nextStarted())
        val terms = launchNext()!!
        assertTrue(shadowOf(terms.findViewById<WebView>(R.id.wv_term_condition)).lastLoadedUrl.endsWith("api/webview/page/general/m-bayar-term-condition"))
        terms.findViewById<CheckBox>(R.id.cb_i_agree)!!.isChecked = true
        terms.findViewById<Button>(R.id.btn_accept)!!.performClick()
        assertTrue(terms.isFinishing)
    }

    @Test
    fun appSettingClearsTheCacheAfterConfirming() {
        val profile = openProfile()
        clickMenu(profile, R.string.title_app_setting)
        val settings = launchNext()!!
        val cached = File(app.cacheDir, "image.tmp").apply { writeText("x") }
        settings.findViewById<View>(R.id.tv_clear_cache)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { !cached.exists() })
        assertEquals(settings.getString(R.string.complete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgottenPinIsAskedForByEmailFromSecurity() {
        val profile = openProfile()
        clickMenu(profile, R.string.title_security_and_privacy)
        assertTrue(idleUntil { nextStarted() != null })
        val security = launchNext() as FragmentActivity
        security.findViewById<View>(R.id.tv_change_pin)!!.performClick()
        assertTrue(idleUntil { dialogOf(security) != null })
        dialogOf(security)!!.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        assertEquals(AskViaEmailActivity::class.java.name, nextStarted())
        val email = launchNext()!!
        val url = shadowOf(email.findViewById<WebView>(R.id.web_view) ?: firstWebView(email)).lastLoadedUrl
        assertTrue(url, url.contains("api/webview/page/email?uid=" + user.uid))
        assertTrue(URL(url).readText().contains("Ask via e-mail"))
    }

    private fun firstWebView(activity: Activity): WebView {
        val all = ArrayList<View>()
        activity.window.decorView.findViewsWithText(all, "", 0)
        fun find(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    @Test
    fun helpTopicsOpenTheirSubMenuAndThePage() {
        val profile = openProfile()
        clickMenu(profile, R.string.title_help)
        val help = launchNext()!!
        val topics = help.findViewById<RecyclerView>(R.id.rv_help)!!
        assertTrue(idleUntil { topics.adapter!!.itemCount == 2 })
        clickRow(topics, "Points")
        assertEquals(SubMenuHelpActivity::class.java.name, nextStarted())
        val sub = launchNext()!!
        clickRow(firstRecycler(sub), "How to redeem points")
        assertEquals(HelpDetailsActivity::class.java.name, nextStarted())
        val page = launchNext()!!
        val url = shadowOf(firstWebView(page)).lastLoadedUrl
        assertTrue(URL(url).readText().contains("Swap your points to cash"))
    }

    private fun firstRecycler(activity: Activity): RecyclerView {
        fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

}
