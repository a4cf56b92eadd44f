package com.garnevio.cashtree.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
import com.garnevio.cashtree.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.CheckKycBottomSheet
import org.robolectric.shadows.ShadowToast
import com.garnevio.cashtree.ui.main.wallet.HistoryPointTransactionFragment
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.garnevio.cashtree.ui.main.wallet.topup.TopUpMethodActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import repository.ProfileRepository
import com.garnevio.cashtree.data.model.request.CreatePinAccountRequest
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.BankListBottomSheet
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogAddBankAccount
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmSendToBank
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogPreviewTranferBank
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode
import org.robolectric.Shadows.shadowOf

/** Wallet tab: balances, history, membership, sync account, top-up, transfer, QRIS and card. */
class WalletTest : AppTest() {
    private val phone = "+6281234567890"
    private val pin = "123456"

    private fun View.text(id: Int) = (findViewById<View>(id) as TextView).text.toString()

    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** Signs in with a wallet PIN and a linked (BASIC) account holding [cash], starts at the splash and opens the wallet tab. */
    private fun openWallet(cash: Long = 0, points: Long = 0): Pair<MainActivity, View> {
        storeLogin(phone)
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest(pin, pin)).first() }
        server.wallet.walletOf(phone).membership = "BASIC"
        if (points > 0) server.wallet.earnPoints(phone, points, "Mission")
        if (cash > 0) server.wallet.payVirtualAccount("8014" + phone.filter { it.isDigit() }, cash)
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val main = launchNext() as MainActivity
        main.selectTab(R.id.nav_wallet)
        val view = main.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().first().requireView()
        assertTrue(idleUntil { view.text(R.id.tv_idr_value) != "" })
        return main to view
    }

    private fun dialog(activity: androidx.fragment.app.FragmentActivity, type: Class<*>): androidx.fragment.app.DialogFragment? {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + (if (it.isAdded) all(it.childFragmentManager) else emptyList()) }
        return all(activity.supportFragmentManager).firstOrNull { type.isInstance(it) } as androidx.fragment.app.DialogFragment?
    }

    /** Opens Transfer > Send to Bank Account > add account, picks BCA and types [account]; returns the send screen and the add dialog. */
    private fun addBankAccount(wallet: View, account: String): Pair<FragmentActivity, View> {
        wallet.findViewById<View>(R.id.menu_transfer)!!.performClick()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val method = launchNext()!!
        rows(method.findViewById(R.id.rv_recent_transfer_method)!!)[1].performClick()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val send = launchNext() as FragmentActivity
        send.findViewById<View>(R.id.cv_content)!!.performClick()
        assertTrue(idleUntil { dialog(send, DialogAddBankAccount::class.java)?.view != null })
        val add = dialog(send, DialogAddBankAccount::class.java)!!.requireView()
        add.findViewById<View>(R.id.cv_balance)!!.performClick()
        assertTrue(idleUntil { dialog(send, BankListBottomSheet::class.java)?.view != null })
        val banks = dialog(send, BankListBottomSheet::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rcv_bank_list)!!
        assertTrue(idleUntil { (banks.adapter?.itemCount ?: 0) > 0 })
        rows(banks).first { texts(it).contains("BCA") }.performClick()
        idleUntil { add.text(R.id.tv_bank_destination_value) == "BCA" }
        (add.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText(account)
        return send to add
    }

    /** Types [amount] in the confirm dialog, continues and enters [enteredPin]; returns the PIN dialog's view. */
    private fun confirmAndEnterPin(send: FragmentActivity, amount: String, enteredPin: String): View {
        assertTrue(idleUntil { dialog(send, DialogConfirmSendToBank::class.java)?.view?.let { it.text(R.id.tv_wallet_balance) != "" } == true })
        val confirm = dialog(send, DialogConfirmSendToBank::class.java)!!.requireView()
        (confirm.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText(amount)
        assertTrue(confirm.findViewById<View>(R.id.btn_continue)!!.isEnabled)
        confirm.findViewById<View>(R.id.btn_continue)!!.performClick()
        assertTrue(idleUntil { dialog(send, DialogEnterPinCode::class.java)?.view != null })
        val pinView = dialog(send, DialogEnterPinCode::class.java)!!.requireView()
        (pinView.findViewById<View>(R.id.otp_view) as EditText).setText(enteredPin)
        pinView.findViewById<View>(R.id.btn_enter)!!.performClick()
        return pinView
    }

    @Test
    fun balancesShowHideAndFeatureFlags() {
        val (_, view) = openWallet(100000, 1500)
        assertTrue(idleUntil { view.text(R.id.tv_reward_value) == "1.500" })
        assertEquals("100.000", view.text(R.id.tv_idr_value))
        assertTrue(view.text(R.id.tv_reward_expired).startsWith("Expires"))
        view.findViewById<View>(R.id.iv_balance_visible)!!.performClick()
        assertEquals("***", view.text(R.id.tv_idr_value))
        view.findViewById<View>(R.id.iv_balance_visible)!!.performClick()
        assertEquals("100.000", view.text(R.id.tv_idr_value))
        // A linked account's flags let Top-up open its screen.
        view.findViewById<View>(R.id.menu_top_up)!!.performClick()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertTrue(launchNext() is TopUpMethodActivity)
    }

    @Test
    fun unlinkedAccountHasNoWalletActions() {
        storeLogin(phone)
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val main = launchNext() as MainActivity
        main.selectTab(R.id.nav_wallet)
        val view = main.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().first().requireView()
        assertTrue(idleUntil { view.text(R.id.tv_use_wallet) == app.getString(R.string.label_all_fitur_wallet) })
        view.findViewById<View>(R.id.menu_transfer)!!.performClick()
        idleUntil { false }
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun topUpShowsVirtualAccountAndSteps() {
        val (_, view) = openWallet()
        view.findViewById<View>(R.id.menu_top_up)!!.performClick()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val methods = launchNext()!!.findViewById<RecyclerView>(R.id.rv_top_up_method)!!
        assertTrue(idleUntil { (methods.adapter?.itemCount ?: 0) > 0 })
        rows(methods).first { texts(it).contains("BNI") }.performClick()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val steps = launchNext()!!.findViewById<RecyclerView>(R.id.rcv_top_up_detail)!!
        assertTrue(idleUntil { (steps.adapter?.itemCount ?: 0) == 3 })
        val shown = rows(steps).flatMap { texts(it) }
        val va = "8009" + phone.filter { it.isDigit() }
        assertTrue(shown.toString(), shown.contains(va) && shown.contains("ATM BNI"))
        // Paying into that account credits the wallet.
        assertTrue(server.wallet.payVirtualAccount(va, 50000))
        assertEquals(50000L, server.wallet.walletOf(phone).cash)
    }

    @Test
    fun transferToBankTakesAmountAndFee() {
        val (_, view) = openWallet(100000)
        val (send, add) = addBankAccount(view, "1234567890")
        assertTrue(idleUntil { add.text(R.id.tv_account_name_label_value) == "Budi Santoso" })
        confirmAndEnterPin(send, "20.000", pin)
        assertTrue(idleUntil { dialog(send, DialogPreviewTranferBank::class.java)?.view != null })
        val preview = dialog(send, DialogPreviewTranferBank::class.java)!!.requireView()
        assertTrue(texts(preview).toString(), texts(preview).containsAll(listOf("Budi Santoso", "IDR 20.000", "IDR 2500")))
        preview.findViewById<View>(R.id.btn_continue)!!.performClick()
        assertTrue(idleUntil { dialog(send, GeneralDialog::class.java) != null })
        assertEquals(77500L, server.wallet.walletOf(phone).cash)
        assertEquals("Budi Santoso", server.wallet.walletOf(phone).history[0].label.removePrefix("Transfer to "))
    }

    @Test
    fun transferRefusesUnknownAccountAndWrongPin() {
        val (_, view) = openWallet(100000)
        val (send, add) = addBankAccount(view, "5555555555")
        // The dialog toasts the failure.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.contains("Bank account not found") == true })
        assertEquals(null, dialog(send, DialogConfirmSendToBank::class.java))
        (add.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText("1234567890")
        val pinView = confirmAndEnterPin(send, "20.000", "654321")
        assertTrue(idleUntil { pinView.findViewById<View>(R.id.tv_error_pin)!!.visibility == View.VISIBLE })
        assertEquals(null, dialog(send, DialogPreviewTranferBank::class.java))
        assertEquals(100000L, server.wallet.walletOf(phone).cash)
    }

    @Test
    fun amountAboveBalanceDisablesContinue() {
        val (_, view) = openWallet(15000)
        val (send, _) = addBankAccount(view, "1234567890")
        assertTrue(idleUntil { dialog(send, DialogConfirmSendToBank::class.java)?.view?.let { it.text(R.id.tv_wallet_balance) != "" } == true })
        val confirm = dialog(send, DialogConfirmSendToBank::class.java)!!.requireView()
        (confirm.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText("14.000")
        assertEquals(false, confirm.findViewById<View>(R.id.btn_continue)!!.isEnabled)
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.tv_error_amount)!!.visibility)
    }

    @Test
    fun pointHistoryPagesOnScroll() {
        storeLogin(phone)
        repeat(9) { server.wallet.earnPoints(phone, 10L + it, "Mission $it") }
        val (main, _) = openWallet()
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryPointTransactionFragment>().first()
        val rv = history.requireView().findViewById<RecyclerView>(R.id.rcv_transaction)!!
        assertTrue(idleUntil { rv.adapter?.itemCount == 7 })
        assertEquals("Mission 8", texts(rows(rv)[0]).first { it.startsWith("Mission") })
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 300)
        rv.scrollBy(0, 20000)
        assertTrue(idleUntil { rv.adapter?.itemCount == 9 })
    }

    @Test
    fun syncAccountLinksWithPinAndRefusesWrongOne() {
        storeLogin(phone)
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest(pin, pin)).first() }
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val main = launchNext() as MainActivity
        main.selectTab(R.id.nav_wallet)
        val view = main.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().first().requireView()
        assertTrue(idleUntil { view.text(R.id.tv_use_wallet) == app.getString(R.string.label_all_fitur_wallet) })
        view.findViewById<View>(R.id.tv_have_account)!!.performClick()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val sync = launchNext() as FragmentActivity
        val input = sync.findViewById<View>(R.id.edt_phone_number) as EditText
        input.setText("654321")
        sync.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertTrue(idleUntil { dialog(sync, CheckKycBottomSheet::class.java) != null })
        assertEquals("UNREGISTER", server.wallet.walletOf(phone).membership)
        input.setText(pin)
        sync.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertTrue(idleUntil { dialog(sync, GeneralDialog::class.java) != null })
        assertEquals("BASIC", server.wallet.walletOf(phone).membership)
    }
}
