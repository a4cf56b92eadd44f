/*
 * Walks the sign-in flows through the real screens against BackendServer. It covers onboarding's
 * pager and buttons, log-in and sign-up with an SMS code, the PIN entry of registration, Create
 * PIN and Change PIN, and token expiry. A test starts at the splash, where the stored session
 * decides between onboarding and MainActivity, or launches a screen directly, then drives it only
 * with press and setText. A started screen runs only once launchNext builds it, so each step that
 * leaves a screen is followed by launchNext, often after startedNext waits for the request. Valid
 * codes are read from the server or from FirebaseAuth.codeSentTo, never written into the test.
 */
package com.garnevio.cashtree.auth

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeValidatePin
import com.garnevio.cashtree.ui.auth.login.LoginActivity
import com.garnevio.cashtree.ui.auth.login.LoginOtpMethodFragment
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment
import com.garnevio.cashtree.ui.auth.pin.ChangePinActivity
import com.garnevio.cashtree.ui.auth.pin.CreatePinActivity
import com.garnevio.cashtree.ui.auth.pin.CreatePinFragment
import com.garnevio.cashtree.ui.auth.register.PushNotificationEnablerFragment
import com.garnevio.cashtree.ui.auth.register.RegisterActivity
import com.garnevio.cashtree.ui.auth.register.RegisterOtpMethodFragment
import com.garnevio.cashtree.ui.common.content.ContentErrorDialog
import com.garnevio.cashtree.ui.common.dialog.NoticeDialog
import com.garnevio.cashtree.ui.common.dialog.SuccessRegisterDialog
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode
import com.garnevio.cashtree.ui.onboarding.OnboardingActivity
import com.garnevio.cashtree.ui.splash.SplashActivity
import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import repository.ProfileRepository
import com.garnevio.cashtree.data.model.request.CreatePinAccountRequest
import org.robolectric.Shadows.shadowOf

/** Sign-in: onboarding, log in and register with an OTP, create and change the PIN, session expiry. */
class SignInTest : AppTest() {
    /**
     * The screens are typed 81234567890; login works only if the app turns that into this number,
     * which the server knows.
     */
    private val phone = "+6281234567890"
    /**
     * The six one-digit boxes in order, shared by the OTP sheet and the PIN screens.
     */
    private val otpBoxes = listOf(R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5, R.id.et_otp_6)

    /**
     * The wait's result is ignored: if the sheet never appears, first() throws; if it is added but
     * still has no view, it is returned anyway.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.sheet(): T {
        idleUntil { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Non-null lookups, so a missing id fails the test at once.
     */
    private fun <T : View> FragmentActivity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> DialogFragment.v(id: Int): T = requireView().findViewById<T>(id)!!
    /**
     * One character per box from the first: type("123456") puts 1 in et_otp_1 up to 6 in et_otp_6,
     * and a code longer than six characters throws IndexOutOfBoundsException.
     */
    private fun View.type(code: String) = code.forEachIndexed { i, c -> findViewById<EditText>(otpBoxes[i])!!.setText(c.toString()) }
    /** Empties the boxes from the last, as backspace does, then types [code]. */
    private fun View.retype(code: String) {
        // Clears et_otp_6 back to et_otp_1, then the whole code is typed again from the first box.
        otpBoxes.reversed().forEach { findViewById<EditText>(it)!!.setText("") }
        type(code)
    }
    /**
     * Only peeks, so the intent stays queued for the launchNext that follows.
     */
    private fun startedNext() = idleUntil { shadowOf(app).peekNextStartedActivity() != null }

    /** From the splash (nothing stored) to onboarding. */
    private fun onboarding(): OnboardingActivity {
        // Needs no stored session; with one, the splash would open MainActivity and the cast would
        // fail.
        return startAtSplash() as OnboardingActivity
    }

    /** Types the number on the login or register screen and picks SMS in the method sheet. */
    private inline fun <reified M : DialogFragment> requestOtp(screen: FragmentActivity, number: String, button: Int) {
        screen.v<EditText>(R.id.et_phone_number).setText(number)
        press(screen.v<View>(button))
        // The screen's button opens method sheet M, where SMS is picked and confirmed.
        val method = screen.sheet<M>()
        press(method.v<RadioButton>(R.id.rb_sms))
        press(method.v<View>(R.id.btn_continue))
    }

    @Test
    fun onboardingPagesThroughItsIntroAndOpensLoginAndSignUp() {
        val onboarding = onboarding()
        val pager = onboarding.v<ViewPager2>(R.id.onboarding_view_pager)
        // Seven intro pages, so index 6 is the last one.
        assertEquals(7, pager.adapter!!.itemCount)
        pager.currentItem = 6
        // idleUntil { true } returns after a single 50 ms idle, enough for the page change to
        // settle.
        idleUntil { true }
        assertEquals(6, pager.currentItem)
        press(onboarding.v<View>(R.id.btn_login))
        // Both presses are made on the same onboarding instance, since opening login does not
        // close it.
        assertTrue(launchNext() is LoginActivity)
        press(onboarding.v<View>(R.id.btn_signup))
        assertTrue(launchNext() is RegisterActivity)
    }

    @Test
    fun aBannedAccountSeesTheBannedDialogOnOnboarding() {
        // The isBanned extra is what makes onboarding show ContentErrorDialog; sheet fails if it
        // never appears.
        val onboarding = launch(OnboardingActivity::class.java, Intent(app, OnboardingActivity::class.java).putExtra("isBanned", true))
        onboarding.sheet<ContentErrorDialog>()
    }

    @Test
    fun logInWithTheOtpTheServerSentOpensMainAndTheNextStartGoesStraightThere() {
        // The number must exist on the server before a login code can be sent to it.
        server.addUser(phone)
        val onboarding = onboarding()
        press(onboarding.v<View>(R.id.btn_login))
        val login = launchNext() as LoginActivity
        requestOtp<LoginOtpMethodFragment>(login, "81234567890", R.id.tv_button_login)
        val otp = login.sheet<EnterOtpFragment>()
        // A countdown reading between 01:50 and 01:59 shows the code was sent and the timer has
        // just begun.
        assertTrue(idleUntil { otp.v<TextView>(R.id.tv_number_counting_otp).text.startsWith("01:5") })
        // Filling the last box submits the code; no button is pressed.
        otp.requireView().type(server.otpFor(phone)!!)
        assertTrue(startedNext())
        assertTrue(launchNext() is MainActivity)
        assertTrue(prefs.preferences.getBoolean("is_logged_in", false))
        // Both tokens must be stored, since the next start from the splash depends on them.
        assertTrue(prefs.getToken().isNotEmpty() && prefs.getRefreshToken().isNotEmpty())

        // A second start with the stored session skips onboarding and login.
        assertTrue(startAtSplash() is MainActivity)
    }

    @Test
    fun whenTheServerNamesFirebaseTheCodeFirebaseSentLogsIn() {
        server.addUser(phone)
        // With firebaseOtp set, the code comes from FirebaseAuth rather than from otpFor.
        server.accounts.firebaseOtp = true
        val login = launch(LoginActivity::class.java)
        requestOtp<LoginOtpMethodFragment>(login, "81234567890", R.id.tv_button_login)
        val otp = login.sheet<EnterOtpFragment>()
        // The sixth box is shown for the Firebase code.
        assertTrue(otp.v<View>(R.id.et_otp_6).visibility == View.VISIBLE)
        otp.requireView().type(FirebaseAuth.getInstance().codeSentTo(phone)!!)
        assertTrue(startedNext())
        assertTrue(launchNext() is MainActivity)
        assertTrue(prefs.preferences.getBoolean("is_logged_in", false))
    }

    @Test
    fun loginRefusesMalformedAndUnregisteredNumbersAndAWrongCode() {
        server.addUser(phone)
        val login = launch(LoginActivity::class.java)
        val button = login.v<View>(R.id.tv_button_login)
        val error = login.v<TextView>(R.id.tv_error_number)
        // Four digits are too few, so the button stays disabled.
        login.v<EditText>(R.id.et_phone_number).setText("8123")
        assertTrue(!button.isEnabled)
        // A hyphen gets past the length check but fails on press with the invalid-number message.
        login.v<EditText>(R.id.et_phone_number).setText("8123-45678")
        press(button)
        assertEquals(login.getString(R.string.error_phone_number_is_invalid), error.text.toString())

        // 89999999999 is not on the server, so the method flow ends with the not-registered error
        // on the login screen.
        requestOtp<LoginOtpMethodFragment>(login, "89999999999", R.id.tv_button_login)
        assertTrue(idleUntil { error.visibility == View.VISIBLE })
        assertEquals(login.getString(R.string.error_login_phone_number_not_registered), error.text.toString())

        requestOtp<LoginOtpMethodFragment>(login, "81234567890", R.id.tv_button_login)
        val otp = login.sheet<EnterOtpFragment>()
        val code = server.otpFor(phone)!!
        // The entry is whichever of 1111 and 2222 is not the server's code, so it is always wrong.
        otp.requireView().type(if (code == "1111") "2222" else "1111")
        assertTrue(idleUntil { otp.v<TextView>(R.id.tv_error_otp).visibility == View.VISIBLE })
        assertEquals("Invalid OTP code", otp.v<TextView>(R.id.tv_error_otp).text.toString())
        // A wrong code must leave no session behind.
        assertEquals(false, prefs.preferences.getBoolean("is_logged_in", false))
    }

    @Test
    fun registerWithOtpCreatesThePinAndEndsOnMain() {
        val onboarding = onboarding()
        press(onboarding.v<View>(R.id.btn_signup))
        val register = launchNext() as RegisterActivity
        // Sign-up has its own method sheet and button but uses the same OTP sheet as login.
        requestOtp<RegisterOtpMethodFragment>(register, "81234567890", R.id.tv_button_signup)
        val otp = register.sheet<EnterOtpFragment>()
        otp.requireView().type(server.otpFor(phone)!!)
        // After the code the register screen shows CreatePinFragment, and a token is already
        // stored by then.
        assertTrue(idleUntil { register.supportFragmentManager.fragments.any { it is CreatePinFragment && it.view != null } })
        assertTrue(prefs.getToken().isNotEmpty())
        assertEquals(register.getString(R.string.label_create_pin_code), register.v<TextView>(R.id.tv_label).text.toString())

        val boxes = register.window.decorView
        // The PIN boxes use the same ids as the OTP boxes, so type works on the window's decor
        // view.
        boxes.type("123456")
        assertTrue(idleUntil { register.v<TextView>(R.id.tv_label).text.toString() == register.getString(R.string.text_re_type_pin_code) })
        // retype clears the first entry and enters the confirmation; matching PINs lead on to the
        // notification step.
        boxes.retype("123456")
        assertTrue(idleUntil { register.supportFragmentManager.fragments.any { it is PushNotificationEnablerFragment && it.view != null } })
        // The success message is read from the latest dialog shown.
        assertEquals(register.getString(R.string.text_registration_success), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog)!!.text.toString())
        // Asks the server to validate the new PIN, which confirms it was saved.
        runBlocking { koin.get<ProfileRepository>().validatePin("123456").first() }
        press(register.v<View>(R.id.enabler_notification_btn))
        // The notification step goes back to the splash, which then opens MainActivity with the
        // new session.
        assertTrue(launchNext() is SplashActivity)
        assertTrue(startedNext())
        assertTrue(launchNext() is MainActivity)
    }

    @Test
    fun createPinStandAloneShowsTheErrorOnAMismatchAndSavesTheRetypedPin() {
        storeLogin(phone)
        val main = startAtSplash() as MainActivity
        press(main.findViewById(R.id.nav_wallet)!!)
        // The profile has no PIN, so the wallet's "have an account" opens Create PIN.
        val wallet = main.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().first().requireView()
        // create_pin being set shows that the profile answer has arrived; only then does the link
        // lead to Create PIN.
        assertTrue(idleUntil { prefs.preferences.getBoolean("create_pin", false) })
        press(wallet.findViewById<View>(R.id.tv_have_account)!!)
        val screen = launchNext() as CreatePinActivity
        val boxes = screen.window.decorView
        val label = screen.v<TextView>(R.id.tv_label)
        boxes.type("123456")
        assertTrue(idleUntil { label.text.toString() == screen.getString(R.string.text_re_type_pin_code) })
        // 654321 does not match 123456, so the confirmation shows the error and the screen stays
        // open.
        boxes.retype("654321")
        assertTrue(idleUntil { screen.v<View>(R.id.tv_error_pin).visibility == View.VISIBLE })
        assertTrue(!screen.isFinishing)
        // 1.5 s later the next full entry is a new first PIN; it is confirmed as before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After the 2 s idle, 222222 is taken as a new first PIN, so the error goes away.
        boxes.retype("222222")
        assertTrue(idleUntil { screen.v<View>(R.id.tv_error_pin).visibility != View.VISIBLE })
        // The matching confirmation saves the PIN and finishes the screen.
        boxes.retype("222222")
        assertTrue(idleUntil { screen.isFinishing })
        runBlocking { koin.get<ProfileRepository>().validatePin("222222").first() }
    }

    @Test
    fun registeringANumberAlreadyRegisteredShowsTheScreensError() {
        // The number already exists, so sign-up is refused and the server's message shows under
        // the field.
        server.addUser(phone)
        val register = launch(RegisterActivity::class.java)
        requestOtp<RegisterOtpMethodFragment>(register, "81234567890", R.id.tv_button_signup)
        val error = register.v<TextView>(R.id.tv_error_number)
        assertTrue(idleUntil { error.visibility == View.VISIBLE })
        assertEquals("Phone number is already registered", error.text.toString())
    }

    @Test
    fun changePinChecksTheOldPinThenTakesTheNewOneTwice() {
        storeLogin(phone)
        // Gives the account the PIN 111111 directly through the repository, without going through
        // the PIN screens.
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest("111111", "111111")).first() }
        val main = launch(MainActivity::class.java)
        DialogEnterPinCode.newInstance(TypeValidatePin.TYPE_CHANGE, null).show(main.supportFragmentManager, "pin")
        val dialog = main.sheet<DialogEnterPinCode>()
        // Forgot PIN: the notice sends the user to customer service by e-mail.
        press(dialog.v<View>(R.id.tv_forgot_pin))
        assertTrue(idleUntil { dialog.childFragmentManager.fragments.any { it is NoticeDialog && it.view != null } })
        // OK starts AskViaEmailActivity; taking that intent off the queue here leaves only the PIN
        // screens for the later launchNext calls.
        press(dialog.childFragmentManager.fragments.filterIsInstance<NoticeDialog>().first().v<View>(R.id.btn_ok))
        assertEquals(AskViaEmailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // 222222 is not the PIN, so enter shows the error and the dialog stays.
        dialog.v<EditText>(R.id.otp_view).setText("222222")
        press(dialog.v<View>(R.id.btn_enter))
        assertTrue(idleUntil { dialog.v<View>(R.id.tv_error_pin).visibility == View.VISIBLE })
        dialog.v<EditText>(R.id.otp_view).setText("111111")
        press(dialog.v<View>(R.id.btn_enter))
        assertTrue(startedNext())
        val newPin = launchNext() as ChangePinActivity
        // Change PIN runs as two activities: the first takes the new PIN and starts the second to
        // confirm it.
        newPin.window.decorView.type("333333")
        assertTrue(startedNext())
        val retype = launchNext() as ChangePinActivity
        // 444444 does not match 333333; retype then enters the matching confirmation.
        retype.window.decorView.type("444444")
        assertTrue(idleUntil { retype.v<View>(R.id.tv_error_pin).visibility == View.VISIBLE })
        retype.window.decorView.retype("333333")
        // The success dialog's button returns to MainActivity.
        press(retype.sheet<SuccessRegisterDialog>().v<View>(R.id.dialog_success_btn))
        assertTrue(launchNext() is MainActivity)
        runBlocking { koin.get<ProfileRepository>().validatePin("333333").first() }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndAFailedRefreshLandsOnLogin() {
        val token = storeLogin(phone)
        // With expired tokens the next start must still reach MainActivity, and the stored token
        // changes once it is refreshed.
        server.expireTokens()
        assertTrue(startAtSplash() is MainActivity)
        assertTrue(idleUntil { prefs.getToken() != token })

        // Unknown tokens fail both the call and the refresh, which sends the user to
        // LoginActivity.
        prefs.setToken("unknown")
        prefs.setRefreshToken("unknown")
        launch(MainActivity::class.java)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name })
    }
}
