/*
 * Robolectric tests that sign an account in, reach the profile tab from the splash screen and
 * follow each menu item into the screens it opens, using the harness inherited from AppTest. Each
 * test first seeds the test server's profile and wallet records, then drives the app by pressing
 * views. It checks the activities started, the dialogs shown and the records the server holds
 * afterwards. Started activities are read from Robolectric's shared queue: nextStartedActivity
 * removes the intent it returns and peekNextStartedActivity does not, so the order of those calls
 * decides what later checks see. Dialogs are found in the activity's fragment manager or in a
 * fragment's child manager, depending on which one owns them.
 */
package com.garnevio.cashtree.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.garnevio.cashtree.ui.common.bottomsheet.ShareLinkReferralBottomSheet
import com.garnevio.cashtree.ui.webview.InappActivity
import com.garnevio.cashtree.ui.main.profile.account.premium.AccountPremiumActivity
import com.garnevio.cashtree.ui.main.profile.bottomsheet.DropdownMenuBottomSheet
import com.garnevio.cashtree.ui.common.dialog.SuccessRegisterDialog
import app.ui2.PremiumFormData
import com.garnevio.cashtree.ui.common.bottomsheet.PermissionBottomSheet
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.instruction.SelfieActivityDialog
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogIdCardInstruction
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.SuccessMemberBottomSheet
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager2.widget.ViewPager2
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.garnevio.cashtree.ui.main.profile.dialog.ShowDialogPreviewImage
import java.net.URL

/** The profile tab: its header and menu, and the screens each item opens. */
class ProfileTest : AppTest() {

    /**
     * The signed-in number; every server lookup in these tests is keyed by it.
     */
    private val phone = "+6281234567890"
    /**
     * A getter rather than a stored value, so each use reads the server's current record for the
     * number, both inside openProfile's setup block and in later assertions.
     */
    private val user get() = server.profile.user(phone)

    /** Signs in, starts at the splash and, once main has the profile, opens the profile tab. */
    private fun openProfile(before: () -> Unit = {}): ProfileFragment {
        storeLogin(phone)
        // Runs after the login is stored but before any activity starts, so whatever it changes on
        // the server is what the app loads on its first fetch.
        before()
        val main = startAtSplash() as MainActivity
        // The tab is pressed only once the profile is saved in prefs, so the fragment shows the
        // loaded record.
        assertTrue(idleUntil { prefs.getProfile() != null })
        press(main.findViewById(R.id.nav_profile)!!)
        // first() throws if no ProfileFragment is attached, which fails the test at this point.
        return main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
    }

    /** Lays out [list] and clicks its row showing [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
        // Laying the list out first is what creates its row views; without it childCount can be
        // zero and no row would be found.
        layOut(list)
        val found = ArrayList<View>()
        for (i in 0 until list.childCount) {
            // Collects any views in this row whose text contains the wanted text; found only
            // becomes non-empty at the first matching row, which then returns.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            // The whole row is pressed, not the inner text view, so the row's own click listener
            // fires.
            if (found.isNotEmpty()) return press(list.getChildAt(i))
        }
        // error() throws IllegalStateException, failing the test when no laid-out row shows the
        // text.
        error("no row $text")
    }

    private fun layOut(list: RecyclerView) {
        // Exact 1080 by 4000 pixel specs give the list a fixed size, tall enough for many rows to
        // be bound in one pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /**
     * The title comes from the fragment's own resources, so it matches the text the menu row
     * shows.
     */
    private fun clickMenu(profile: ProfileFragment, title: Int) =
        clickRow(profile.requireView().findViewById(R.id.rv_profile)!!, profile.getString(title))

    /**
     * Peeks without removing, so the same intent can still be taken from the queue afterwards.
     */
    private fun nextStarted() = shadowOf(app).peekNextStartedActivity()?.component?.className

    /**
     * Looks only in the activity's own fragment manager, not in child managers, and returns the
     * last DialogFragment added.
     */
    private fun dialogOf(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    @Test
    fun eachProfileMenuItemOpensItsScreen() {
        // The name is set on the server before the app starts, so the header shows it from the
        // first load.
        val profile = openProfile { user.fullName = "Ana Putri" }
        assertTrue(idleUntil { profile.requireView().findViewById<TextView>(R.id.tv_full_name)!!.text.toString() == "Ana Putri" })
        // The initial is the first letter of that full name, so "A".
        assertEquals("A", profile.requireView().findViewById<TextView>(R.id.tv_initial_name)!!.text.toString())
        val screens = mapOf(
            R.string.title_invite_friends to InviteFriendsActivity::class.java, R.string.title_app_setting to AppSettingActivity::class.java,
            R.string.title_help to HelpActivity::class.java, R.string.title_privacy_policy to TermConditionActivity::class.java,
            R.string.title_term_and_conditions to TermConditionActivity::class.java
        )
        // Each pass removes the intent it checks, so the next pass compares the next started
        // activity; both the privacy and the terms item start TermConditionActivity.
        for ((title, screen) in screens) {
            clickMenu(profile, title)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
        clickMenu(profile, R.string.title_security_and_privacy)
        // This item's start is checked by waiting on a peek rather than at once, and the peek
        // leaves the intent in the queue.
        assertTrue(idleUntil { nextStarted() == SecurityAndPrivacyActivity::class.java.name })
        // Not yet a member: the account item offers membership instead of the account screen.
        clickMenu(profile, R.string.title_account)
        assertTrue(idleUntil { profile.childFragmentManager.findFragmentByTag("membershipBottomSheet") is MembershipBottomSheet })
    }

    @Test
    fun aPremiumMembersAccountItemOpensTheAccountScreen() {
        // The profile fields are filled and the upgrade approved before the app starts, so the
        // account item starts ProfileAccountActivity instead of offering membership.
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
        // Location is granted before the form is built and set up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val basic = Robolectric.buildActivity(AccountBasicActivity::class.java).setup()
        val form = basic.get()
        press(form.findViewById<View>(R.id.btn_verify_now)!!)
        // Pressing verify with every field empty makes each of these four error views visible.
        for (error in listOf(R.id.tv_error_full_name, R.id.tv_error_birth_of_date, R.id.tv_error_place_of_birth, R.id.tv_error_choose_gender))
            assertEquals(View.VISIBLE, form.findViewById<View>(error)!!.visibility)
        // While the form is invalid, no activity is started.
        assertEquals(null, nextStarted())
        form.findViewById<EditText>(R.id.et_full_name)!!.setText("Budi Santoso")
        form.findViewById<EditText>(R.id.et_place_of_birth)!!.setText("Bandung")
        // The date is written straight into the TextView, bypassing the picker, in the
        // day-month-year form the picker would produce.
        form.findViewById<TextView>(R.id.tv_birth_of_date)!!.text = "17-05-1990"
        press(form.findViewById<RadioButton>(R.id.rb_gender_male)!!)
        press(form.findViewById<View>(R.id.btn_verify_now)!!)
        // Once the form is valid, verifying opens the payment terms screen.
        assertEquals(TermAndConditionMBayarActivity::class.java.name, nextStarted())
        val terms = launchNext()!!
        // Only the end of the URL is checked, so the backend's base address may vary.
        assertTrue(shadowOf(terms.findViewById<WebView>(R.id.wv_term_condition)).lastLoadedUrl.endsWith("api/webview/page/general/m-bayar-term-condition"))
        press(terms.findViewById<CheckBox>(R.id.cb_i_agree)!!)
        press(terms.findViewById<Button>(R.id.btn_accept)!!)
        // Ticking the box and accepting finishes the terms screen.
        assertTrue(terms.isFinishing)
    }

    @Test
    fun appSettingAsksForNotificationsAndClearsTheCacheAfterConfirming() {
        val profile = openProfile()
        clickMenu(profile, R.string.title_app_setting)
        // The activity is started from the queued intent; the cast fails if it is not a
        // FragmentActivity.
        val settings = launchNext() as FragmentActivity
        // Turning notifications on: the permission sheet, then the system's request; the switch shows the grant.
        press(settings.findViewById<SwitchCompat>(R.id.sc_notification)!!)
        assertTrue(idleUntil { dialogOf(settings) is PermissionBottomSheet })
        press(dialogOf(settings)!!.requireView().findViewById<View>(R.id.btn_enable)!!)
        // The request code and the permission asked for are the ones the settings screen is
        // expected to use.
        assertEquals(451, shadowOf(settings).lastRequestedPermission.requestCode)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(settings).lastRequestedPermission.requestedPermissions.toList())
        // The grant is added after the request, and the pause and resume that follow make the
        // screen read the permission again, which the switch then reflects.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        opened.last().pause().resume()
        assertTrue(settings.findViewById<SwitchCompat>(R.id.sc_notification)!!.isChecked)
        // A file is written into the cache directory so that its removal shows the cache was
        // cleared.
        val cached = File(app.cacheDir, "image.tmp").apply { writeText("x") }
        press(settings.findViewById<View>(R.id.tv_clear_cache)!!)
        // The confirmation is a platform AlertDialog; the cast fails if another kind of dialog is
        // the latest.
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        press(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        // The file is gone only after the positive button is pressed, so the deletion follows the
        // confirmation.
        assertTrue(idleUntil { !cached.exists() })
        assertEquals(settings.getString(R.string.complete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun securityAsksForLocationAndAForgottenPinByEmail() {
        val profile = openProfile()
        clickMenu(profile, R.string.title_security_and_privacy)
        // Any started activity ends the wait; the intent stays queued so it can be started next.
        assertTrue(idleUntil { nextStarted() != null })
        val security = launchNext() as FragmentActivity
        press(security.findViewById<SwitchCompat>(R.id.sc_location)!!)
        assertTrue(idleUntil { dialogOf(security) is PermissionBottomSheet })
        press(dialogOf(security)!!.requireView().findViewById<View>(R.id.btn_enable)!!)
        // Enabling location asks with this request code, and the sheet then closes.
        assertEquals(453, shadowOf(security).lastRequestedPermission.requestCode)
        assertTrue(idleUntil { dialogOf(security) == null })
        press(security.findViewById<View>(R.id.tv_change_pin)!!)
        assertTrue(idleUntil { dialogOf(security) != null })
        // Confirming the change-PIN dialog starts the e-mail screen.
        press(dialogOf(security)!!.requireView().findViewById<View>(R.id.btn_ok)!!)
        assertEquals(AskViaEmailActivity::class.java.name, nextStarted())
        val email = launchNext()!!
        // Falls back to searching the view tree when the layout has no web_view id.
        val url = shadowOf(email.findViewById<WebView>(R.id.web_view) ?: firstWebView(email)).lastLoadedUrl
        // The loaded URL carries the user's uid, and the URL itself is the assertion message on
        // failure.
        assertTrue(url, url.contains("api/webview/page/email?uid=" + user.uid))
        // java.net.URL fetches the page over HTTP from the test backend, so this checks the served
        // content, not just the address.
        assertTrue(URL(url).readText().contains("Ask via e-mail"))
    }

    private fun firstWebView(activity: Activity): WebView {
        val all = ArrayList<View>()
        activity.window.decorView.findViewsWithText(all, "", 0)
        // A depth-first search that returns the first WebView met in pre-order, parents before
        // children.
        fun find(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The non-null assertion throws if the window holds no WebView.
        return find(activity.window.decorView)!!
    }

    @Test
    fun helpTopicsOpenTheirSubMenuAndThePage() {
        val profile = openProfile()
        clickMenu(profile, R.string.title_help)
        val help = launchNext()!!
        val topics = help.findViewById<RecyclerView>(R.id.rv_help)!!
        // The backend serves two help topics, and the wait lasts until the adapter holds both.
        assertTrue(idleUntil { topics.adapter!!.itemCount == 2 })
        clickRow(topics, "Points")
        assertEquals(SubMenuHelpActivity::class.java.name, nextStarted())
        val sub = launchNext()!!
        // The sub-menu's list is taken as the first RecyclerView in its window.
        clickRow(firstRecycler(sub), "How to redeem points")
        assertEquals(HelpDetailsActivity::class.java.name, nextStarted())
        val page = launchNext()!!
        val url = shadowOf(firstWebView(page)).lastLoadedUrl
        // The details page's WebView loads a backend URL whose fetched content holds the topic's
        // answer.
        assertTrue(URL(url).readText().contains("Swap your points to cash"))
    }

    private fun firstRecycler(activity: Activity): RecyclerView {
        // Same pre-order search as in firstWebView, returning the first RecyclerView found.
        fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /**
     * Throws if the id is not in the activity's layout.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun sheetOf(activity: FragmentActivity): DialogFragment? {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The last DialogFragment in that order is taken.
        return all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().lastOrNull()
    }

    @Test
    fun inviteFriendsShowsTheInvitedFriendsSearchesThemAndSharesTheCode() {
        val profile = openProfile {
            // Two users are added whose referrer is this user's uid, so they count as friends this
            // account invited.
            for ((number, name) in listOf("+6281111111111" to "Budi", "+6282222222222" to "Citra")) {
                server.addUser(number)
                server.profile.user(number).apply { fullName = name; referredBy = user.uid }
            }
        }
        clickMenu(profile, R.string.title_invite_friends)
        val invite = launchNext() as InviteFriendsActivity
        val list = invite.findViewById<RecyclerView>(R.id.rv_contact)!!
        // Both invited friends are listed.
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        // The list stays shown once loading ends.
        assertTrue(idleUntil { invite.findViewById<View>(R.id.btn_share)!!.isShown })
        assertTrue(list.isShown)
        // The friend count reads "2", and the amount is the value shown for those two invitations.
        assertEquals(invite.getString(R.string.invite_label_value_friends, "2"), text(invite, R.id.tv_friends))
        assertEquals(invite.getString(R.string.all_idr_value, "2000"), text(invite, R.id.tv_amount))
        // "cit" leaves one row; the matching name starts with a capital C, so the search ignores
        // case.
        invite.findViewById<EditText>(R.id.et_search)!!.setText("cit")
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        // Inviting the friend found opens the SMS app with the referral link.
        val smsApp = ComponentName("sms.app", "sms.app.Compose")
        // Registers an activity that accepts SENDTO with the smsto scheme, so Robolectric's
        // package manager has a handler for the invite intent.
        shadowOf(app.packageManager).addActivityIfNotPresent(smsApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(smsApp,
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("smsto"); addCategory(Intent.CATEGORY_DEFAULT) })
        clickRow(list, "Citra")
        val sms = shadowOf(app).nextStartedActivity!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The SMS body carries the invite link built from the user's invite code.
        assertTrue(sms.getStringExtra("sms_body")!!.contains("/invite/" + user.invCode))
        // The share sheet copies the code and shares the link.
        press(invite.findViewById<View>(R.id.btn_share)!!)
        // Waits until the share sheet is the last dialog anywhere in the fragment tree.
        assertTrue(idleUntil { sheetOf(invite as FragmentActivity) is ShareLinkReferralBottomSheet })
        val sheet = sheetOf(invite)!!.requireView()
        assertEquals(user.invCode, sheet.findViewById<TextView>(R.id.tv_referral_code)!!.text.toString())
        press(sheet.findViewById<View>(R.id.iv_copy_referral_code)!!)
        // The copy button puts the plain invite code on the system clipboard.
        assertEquals(user.invCode, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        press(sheet.findViewById<View>(R.id.iv_other)!!)
        // The other-apps button starts a chooser, and the share intent itself sits inside it under
        // EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/invite/" + user.invCode))
    }

    @Test
    fun inviteFriendsWithoutInvitesPagesThePhonesContacts() {
        // Registers PhoneContacts under the contacts authority, so the app's contact queries reach
        // it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // Seventy contacts, numbered with zero padding, so "Friend 01" through "Friend 70" sort by
        // name in the same order they were inserted.
        for (i in 1..70) app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
            put(Phone.DISPLAY_NAME, "Friend %02d".format(i)); put(Phone.NUMBER, "0812000%04d".format(i))
        })
        // Granted before the app starts, so the invite screen may read the contacts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val profile = openProfile()
        clickMenu(profile, R.string.title_invite_friends)
        val invite = launchNext()!!
        val list = invite.findViewById<RecyclerView>(R.id.rv_contact)!!
        // With no invited friends the list shows the phone's contacts, 60 of them on the first
        // page.
        assertTrue(idleUntil { list.adapter!!.itemCount == 60 })
        // No one is referred by this account, so the friend count reads "0".
        assertEquals(invite.getString(R.string.invite_label_value_friends, "0"), text(invite, R.id.tv_friends))
        // Showing the last rows of the first page loads the next one.
        list.scrollToPosition(59)
        // Laying out again on each check binds the rows near position 59, and the rows reach 70
        // once the remaining ten are loaded.
        assertTrue(idleUntil { layOut(list); list.adapter!!.itemCount == 70 })
    }

    /** The phone's contacts as the contacts provider serves them: inserted rows, listed by name. */
    class PhoneContacts : ContentProvider() {
        /**
         * Held per provider instance, so the rows last only as long as the registered provider.
         */
        private val rows = ArrayList<Array<String>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Requires non-null values, and returns the given URI rather than one for the new row.
            rows.add(arrayOf(values!!.getAsString(Phone.DISPLAY_NAME), values.getAsString(Phone.NUMBER)))
            return uri
        }
        /**
         * Ignores the projection, selection, arguments and sort it is given; each query returns
         * every row, in two columns, ordered by display name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { rows.sortedBy { it[0] }.forEach { addRow(it) } }
        /**
         * No MIME type is reported, and delete and update change nothing and report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun termsPrivacyAndTheInAppBrowserLoadTheBackendsPages() {
        val profile = openProfile()
        // Both items start TermConditionActivity, each loading a different backend page.
        for ((title, page) in listOf(R.string.title_term_and_conditions to "Terms and Conditions", R.string.title_privacy_policy to "Privacy Policy")) {
            clickMenu(profile, title)
            val terms = launchNext()!!
            // The WebView must have loaded a URL before it can be fetched.
            assertTrue(idleUntil { shadowOf(terms.findViewById<WebView>(R.id.wv_term_condition)).lastLoadedUrl != null })
            assertTrue(URL(shadowOf(terms.findViewById<WebView>(R.id.wv_term_condition)).lastLoadedUrl).readText().contains(page))
        }
        // The path is appended straight onto the cashtree.api.url system property, so that
        // property has to end with a slash.
        val help = System.getProperty("cashtree.api.url") + "api/webview/page/help/redeem?title=Redeem"
        (profile.requireActivity() as MainActivity).deeplink.openUrl(help, "inapp")
        val browser = launchNext() as InappActivity
        // The browser's title is taken from the URL's title query parameter.
        assertEquals("Redeem", text(browser, R.id.tv_title))
        val page = shadowOf(browser.findViewById<WebView>(R.id.wv_inapp))
        assertTrue(idleUntil { page.lastLoadedUrl != null })
        assertTrue(URL(page.lastLoadedUrl).readText().contains("Swap your points to cash"))
    }

    @Test
    fun basicMembershipIsRegisteredWithTheOtpAfterTheTerms() {
        // The e-mail is set on the server before the app starts.
        openProfile { user.email = "budi@example.com" }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The sign-up sheet hands the Google account's e-mail on to the form (WalletTest goes that way).
        AccountBasicActivity.savedFullName = "budi@example.com"
        val basic = Robolectric.buildActivity(AccountBasicActivity::class.java).setup()
        val form = basic.get()
        form.findViewById<EditText>(R.id.et_full_name)!!.setText("Budi Santoso")
        form.findViewById<EditText>(R.id.et_place_of_birth)!!.setText("Bandung")
        press(form.findViewById<View>(R.id.tv_birth_of_date)!!)
        // Pressing the date field opens the platform DatePickerDialog, which is taken as the
        // latest dialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so 4 is the fifth month and the field shows "05" in
        // day-month-year order.
        picker.updateDate(1990, 4, 17)
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(idleUntil { text(form, R.id.tv_birth_of_date) == "17-05-1990" })
        press(form.findViewById<RadioButton>(R.id.rb_gender_male)!!)
        press(form.findViewById<View>(R.id.btn_verify_now)!!)
        // The form is paused and stopped as it would be beneath the terms screen, and it is
        // restarted only after the terms are accepted.
        basic.pause().stop()
        val terms = launchNext()!!
        press(terms.findViewById<CheckBox>(R.id.cb_i_agree)!!)
        press(terms.findViewById<Button>(R.id.btn_accept)!!)
        basic.restart().resume()
        // The OTP dialog is waited for once the form is back in front and the server has an OTP
        // for the number.
        assertTrue(idleUntil { server.profile.basicOtpFor(phone) != null && dialogOf(form) != null })
        val otp = dialogOf(form)!!.requireView()
        // One digit goes into each of the six OTP fields in order; a code longer than six
        // characters would overrun the list of ids.
        server.profile.basicOtpFor(phone)!!.forEachIndexed { i, c ->
            otp.findViewById<EditText>(listOf(R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5, R.id.et_otp_6)[i])!!.setText(c.toString())
        }
        // Entering the last digit registers the membership, so the server saves the name and the
        // success sheet shows.
        assertTrue(idleUntil { user.fullName == "Budi Santoso" && dialogOf(form) is SuccessMemberBottomSheet })
        // The e-mail field shows the value handed over through savedFullName.
        assertEquals("budi@example.com", text(form, R.id.tv_email))
        // The server stores the birth date year first, while the form shows it day first.
        assertEquals("1990-05-17", user.birth)
        // The wallet's membership becomes BASIC.
        assertEquals("BASIC", server.wallet.walletOf(phone).membership)
    }

    @Test
    fun premiumUpgradeTakesTheFormTheIdCardAndTheSelfieAndIsSubmitted() {
        storeLogin(phone)
        val premium = launch(AccountPremiumActivity::class.java)
        // Verifying the empty form shows errors, among them these four.
        press(premium.findViewById<View>(R.id.btn_verify_now)!!)
        for (error in listOf(R.id.tv_error_identity_number, R.id.tv_error_religion, R.id.tv_error_marital_status, R.id.tv_error_postal_code))
            assertEquals(View.VISIBLE, premium.findViewById<View>(error)!!.visibility)
        mapOf(R.id.et_identity_number to "3201234567890123", R.id.et_full_name to "Ana Putri", R.id.et_place_of_birth to "Bandung",
            R.id.et_mother_maiden_name to "Siti", R.id.et_address to "Jl. Merdeka 1", R.id.et_province to "Jawa Barat", R.id.et_city to "Bandung",
            R.id.et_district to "Coblong", R.id.et_sub_district to "Dago", R.id.et_postal_code to "40135"
        ).forEach { (id, value) -> premium.findViewById<EditText>(id)!!.setText(value) }
        press(premium.findViewById<View>(R.id.tv_birth_of_date)!!)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 17); press(getButton(DialogInterface.BUTTON_POSITIVE)) }
        // Each pair is a dropdown field and the option to pick from its sheet.
        for ((field, choice) in listOf(R.id.tv_religion to "Islam", R.id.tv_nationality to "Indonesia", R.id.tv_marital_status to "Menikah", R.id.tv_job_status to "Pelajar")) {
            press(premium.findViewById<View>(field)!!)
            assertTrue(idleUntil { dialogOf(premium) is DropdownMenuBottomSheet })
            val options = dialogOf(premium)!!.requireView().findViewById<RecyclerView>(R.id.rv_menu)!!
            layOut(options)
            val found = ArrayList<View>()
            // Searches for the option's text inside the laid-out options list.
            options.findViewsWithText(found, choice, View.FIND_VIEWS_WITH_TEXT)
            // findViewsWithText matches any text containing the string, so the exact option is
            // picked by equality.
            press(found.first { (it as TextView).text.toString() == choice })
            // Waits for the field to show the choice and for the sheet to close, so the next
            // field's dialogOf does not see this sheet.
            assertTrue(idleUntil { text(premium, field) == choice && dialogOf(premium) !is DropdownMenuBottomSheet })
        }
        press(premium.findViewById<View>(R.id.btn_verify_now)!!)
        assertTrue(idleUntil { dialogOf(premium) is SuccessRegisterDialog })
        // The displayed "Menikah" is stored as "MARRIED" in PremiumFormData.
        assertEquals("MARRIED", PremiumFormData.maritalStatus)
        // The stored birth date keeps the form's day-month-year order.
        assertEquals("17-05-1990", PremiumFormData.birthOfDate)
        // ID card: its instructions, the camera permission sheet, then the camera.
        press(dialogOf(premium)!!.requireView().findViewById<View>(R.id.dialog_success_btn)!!)
        assertTrue(idleUntil { dialogOf(premium) is DialogIdCardInstruction })
        val idCard = dialogOf(premium)!!
        press(idCard.requireView().findViewById<View>(R.id.btn_next)!!)
        // The camera permission sheet is a child of the ID card dialog, not of the activity.
        assertTrue(idleUntil { dialogOf(idCard) is PermissionBottomSheet })
        // Granted before "enable" is pressed, so the camera opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        press(dialogOf(idCard)!!.requireView().findViewById<View>(R.id.btn_enable)!!)
        assertTrue(idleUntil { dialogOf(idCard) is CustomCameraDialog })
        // The instruction list is laid out so that its rows' text exists for the search below.
        layOut(idCard.requireView().findViewById(R.id.rv_id_card_instruction)!!)
        assertTrue(ArrayList<View>().also { idCard.requireView().findViewsWithText(it, "Keep the whole card inside the frame", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        // The stand-in camera sees this picture; the first shot is retaken, the second used.
        val picture = File(app.cacheDir, "seen.png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The cashtree.camera.frame property points at that picture before any shot is taken.
        System.setProperty("cashtree.camera.frame", picture.path)
        val camera = dialogOf(idCard)!!
        // Retaking closes the preview and leaves the camera dialog open.
        takePhoto(camera, R.id.btn_retake_picture)
        assertTrue(idleUntil { dialogOf(camera) == null })
        // Choosing the second shot moves on to the selfie dialog.
        takePhoto(camera, R.id.btn_choose_picture)
        assertTrue(idleUntil { dialogOf(idCard) is SelfieActivityDialog })
        val selfie = dialogOf(idCard)!!
        // Its tutorial's two pages, then the camera.
        val pages = selfie.requireView().findViewById<ViewPager2>(R.id.vp_instruction_selfie)!!
        // The selfie tutorial has two pages.
        assertTrue(idleUntil { pages.adapter?.itemCount == 2 })
        // The selfie dialog's own config request leaves the ID card's two steps as they are.
        assertEquals(2, idCard.requireView().findViewById<RecyclerView>(R.id.rv_id_card_instruction)!!.adapter!!.itemCount)
        press(selfie.requireView().findViewById<View>(R.id.btn_next)!!)
        // The first "next" turns the page; the second opens the selfie camera.
        assertTrue(idleUntil { pages.currentItem == 1 })
        press(selfie.requireView().findViewById<View>(R.id.btn_next)!!)
        assertTrue(idleUntil { dialogOf(selfie) is CustomCameraSelfieDialog })
        takePhoto(dialogOf(selfie)!!, R.id.btn_choose_picture)
        // The upgrade the server records is keyed by the user's record.
        assertTrue(idleUntil { server.profile.upgrades[user] != null })
        // The server receives the ID number, the birth date year first and the marital status
        // code.
        assertEquals(listOf("3201234567890123", "1990-05-17", "MARRIED"), listOf("identityNumber", "birthDate", "maritalStatus").map { server.profile.upgrades[user]!![it] })
        assertEquals("SUBMITED", server.wallet.walletOf(phone).upgradeStatus)
        // The result dialog is shown as a child of the selfie dialog.
        assertTrue(idleUntil { dialogOf(selfie) is GeneralDialog })
        // The ID card dialog holds exactly one selfie dialog, so it was not added twice.
        assertEquals(1, idCard.childFragmentManager.fragments.count { it is SelfieActivityDialog })
        press(dialogOf(selfie)!!.requireView().findViewById<View>(R.id.dialog_success_btn)!!)
        // The result dialog's button starts MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    /**
     * Looks in the fragment's own child manager and returns the last DialogFragment added there.
     */
    private fun dialogOf(fragment: androidx.fragment.app.Fragment): DialogFragment? =
        fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** Takes a photo with the camera dialog, then answers its preview with [choice]. */
    private fun takePhoto(camera: DialogFragment, choice: Int) {
        // btnCamera takes the shot, and the preview opens as the camera dialog's child.
        press(camera.requireView().findViewById<View>(R.id.btnCamera)!!)
        assertTrue(idleUntil { dialogOf(camera) is ShowDialogPreviewImage })
        val preview = dialogOf(camera)!!
        // The preview must show a BitmapDrawable with a bitmap; the cast throws for any other
        // drawable.
        assertNotNull((preview.requireView().findViewById<ImageView>(R.id.iv_preview_camera)!!.drawable as BitmapDrawable).bitmap)
        // choice is the id of the preview's retake or choose button.
        press(preview.requireView().findViewById<View>(choice)!!)
    }

    @Test
    fun logoutClearsTheSessionAndTheNextStartShowsOnboarding() {
        val profile = openProfile()
        val main = profile.requireActivity()
        clickMenu(profile, R.string.button_logout)
        // The main screen may show its info pop-up over it, so look the dialog up by its tag.
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("logoutDialog")?.view != null })
        // Confirming logout is what clears the session checked below.
        press(main.supportFragmentManager.findFragmentByTag("logoutDialog")!!.requireView().findViewById<View>(R.id.btn_ok)!!)
        // Robolectric hands out the started activities last first, so look at all of them.
        assertTrue(startedSoFar().contains(OnboardingActivity::class.java.name))
        assertTrue(main.isFinishing)
        // After logout the token is an empty string and no profile is stored.
        assertEquals("", prefs.getToken())
        assertEquals(null, prefs.getProfile())
        // A new start from the splash screen with no session goes to onboarding again.
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { startedSoFar().contains(OnboardingActivity::class.java.name) })
    }

    /**
     * Drains every queued started activity, stopping at the first null, so later calls see only
     * activities started after it.
     */
    private fun startedSoFar() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

}
