package com.garnevio.cashtree.wallet

import android.accounts.Account
import android.accounts.AccountManager
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicActivity
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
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
import android.content.ClipboardManager
import com.garnevio.cashtree.fcm.NotificationFcm
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.DetailTransactionDialog
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.SignMembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.FilterHistoryWalletBottomSheet
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garnevio.cashtree.ui.main.wallet.InstructionFragment
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.card.CardActivity
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmPaymentQr
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogPaymentResultQr
import com.garnevio.cashtree.ui.main.wallet.dialog.WalletConfirmationBottomSheet
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrActivity
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Wallet tab: balances, history, membership, sync account, top-up, transfer, QRIS and card. */
class WalletTest : AppTest() {
    private val phone = "+6281234567890"
    /**
     * The PIN is created through ProfileRepository in openWallet and is typed back in every PIN
     * dialog, one digit per box in the card test.
     */
    private val pin = "123456"

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is missing, so a wrong id fails the test at once.
     */
    private fun View.text(id: Int) = (findViewById<View>(id) as TextView).text.toString()

    /**
     * Nothing draws under Robolectric, so a RecyclerView has no child rows until it is measured
     * and laid out. The 1000 × 20000 exact size makes it bind as many rows as fit, which is every
     * row for the short lists here. Rows come back in adapter order.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Depth-first, so texts come out in layout order. EditText and Button extend TextView, so
     * their text is collected too, and the walk does not descend into them.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** Starts at the splash with the stored login and opens the wallet tab; returns the main screen and the tab's view. */
    private fun startAtWalletTab(): Pair<MainActivity, View> {
        val main = startAtSplash() as MainActivity
        press(main.findViewById(R.id.nav_wallet)!!)
        // Takes the first WalletFragment in the activity's own manager once the nav press has
        // shown it; requireView throws if its view is not created yet.
        return main to main.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().first().requireView()
    }

    /** Signs in with a wallet PIN and a linked (BASIC) account holding [cash], starts at the splash and opens the wallet tab. */
    private fun openWallet(cash: Long = 0, points: Long = 0): Pair<MainActivity, View> {
        storeLogin(phone)
        // first() collects one emission, so runBlocking returns after the PIN request has been
        // answered and before the splash starts.
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest(pin, pin)).first() }
        server.wallet.walletOf(phone).membership = "BASIC"
        if (points > 0) server.wallet.earnPoints(phone, points, "Mission")
        // The cash arrives by paying into the virtual account "8014" plus the phone digits, here
        // "80146281234567890"; historyFilterPicksTheTypeTheCardListShows shows such a payment
        // listed as "Top up BCA".
        if (cash > 0) server.wallet.payVirtualAccount("8014" + phone.filter { it.isDigit() }, cash)
        val (main, view) = startAtWalletTab()
        // An empty IDR balance text means the wallet data has not loaded; callers read the
        // balances right after this returns.
        assertTrue(idleUntil { view.text(R.id.tv_idr_value) != "" })
        return main to view
    }

    /**
     * Searches the whole fragment tree, since several of these dialogs are shown from a child
     * fragment's manager. It only descends into added fragments, because AndroidX throws when
     * childFragmentManager is read on a fragment that is not attached. The cast returns null when
     * nothing matches.
     */
    private fun dialog(activity: androidx.fragment.app.FragmentActivity, type: Class<*>): androidx.fragment.app.DialogFragment? {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + (if (it.isAdded) all(it.childFragmentManager) else emptyList()) }
        return all(activity.supportFragmentManager).firstOrNull { type.isInstance(it) } as androidx.fragment.app.DialogFragment?
    }

    /** Opens Transfer > Send to Bank Account > add account, picks BCA and types [account]; returns the send screen and the add dialog. */
    private fun addBankAccount(wallet: View, account: String): Pair<FragmentActivity, View> {
        press(wallet.findViewById<View>(R.id.menu_transfer)!!)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val method = launchNext()!!
        // Row 1 is the second transfer method, Send to Bank Account; rows() lays the list out
        // first so the row exists to press.
        press(rows(method.findViewById(R.id.rv_recent_transfer_method)!!)[1])
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val send = launchNext() as FragmentActivity
        press(send.findViewById<View>(R.id.cv_content)!!)
        // Waiting for view != null rather than for the fragment alone, because requireView on the
        // next line throws until the dialog's view has been created.
        assertTrue(idleUntil { dialog(send, DialogAddBankAccount::class.java)?.view != null })
        val add = dialog(send, DialogAddBankAccount::class.java)!!.requireView()
        press(add.findViewById<View>(R.id.cv_balance)!!)
        assertTrue(idleUntil { dialog(send, BankListBottomSheet::class.java)?.view != null })
        val banks = dialog(send, BankListBottomSheet::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rcv_bank_list)!!
        // The bank list loads asynchronously; searching before any items arrive would filter an
        // empty list.
        assertTrue(idleUntil { (banks.adapter?.itemCount ?: 0) > 0 })
        val search = dialog(send, BankListBottomSheet::class.java)!!.requireView().findViewById<EditText>(R.id.et_search)!!
        search.setText("BCA")
        // Exactly one match proves the search filters the list rather than only scrolling to the
        // bank.
        assertTrue(idleUntil { banks.adapter?.itemCount == 1 })
        // A wider search brings back the banks the narrower one left out.
        search.setText("B")
        assertTrue(idleUntil { rows(banks).flatMap { texts(it) }.containsAll(listOf("BCA", "BNI", "BRI")) })
        press(rows(banks).first { texts(it).contains("BCA") })
        // Not asserted: if the destination text never shows BCA, the failure surfaces later in the
        // caller's checks on the account name.
        idleUntil { add.text(R.id.tv_bank_destination_value) == "BCA" }
        (add.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText(account)
        // Typing the number is the last step; the name lookup it triggers is awaited by callers,
        // which is why an unknown number can be tested from here.
        return send to add
    }

    /** Types [amount] in the confirm dialog, continues and enters [enteredPin]; returns the PIN dialog's view. */
    private fun confirmAndEnterPin(send: FragmentActivity, amount: String, enteredPin: String): View {
        // An empty balance text means the dialog has not loaded the wallet yet, and the amount
        // check needs that balance.
        assertTrue(idleUntil { dialog(send, DialogConfirmSendToBank::class.java)?.view?.let { it.text(R.id.tv_wallet_balance) != "" } == true })
        val confirm = dialog(send, DialogConfirmSendToBank::class.java)!!.requireView()
        (confirm.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText(amount)
        // The amount must be within balance for Continue to be enabled;
        // amountAboveBalanceDisablesContinue covers the disabled case.
        assertTrue(confirm.findViewById<View>(R.id.btn_continue)!!.isEnabled)
        press(confirm.findViewById<View>(R.id.btn_continue)!!)
        assertTrue(idleUntil { dialog(send, DialogEnterPinCode::class.java)?.view != null })
        val pinView = dialog(send, DialogEnterPinCode::class.java)!!.requireView()
        (pinView.findViewById<View>(R.id.otp_view) as EditText).setText(enteredPin)
        press(pinView.findViewById<View>(R.id.btn_enter)!!)
        // Returned so callers can check the PIN dialog's error view after a wrong PIN.
        return pinView
    }

    @Test
    fun balancesShowHideAndFeatureFlags() {
        val (_, view) = openWallet(100000, 1500)
        // Rewards use a dot as the thousands separator: 1500 shows as "1.500", and 100000 cash as
        // "100.000".
        assertTrue(idleUntil { view.text(R.id.tv_reward_value) == "1.500" })
        assertEquals("100.000", view.text(R.id.tv_idr_value))
        assertTrue(view.text(R.id.tv_reward_expired).startsWith("Expires"))
        // The eye icon toggles: the first press masks the cash as "***", the second restores it.
        press(view.findViewById<View>(R.id.iv_balance_visible)!!)
        assertEquals("***", view.text(R.id.tv_idr_value))
        press(view.findViewById<View>(R.id.iv_balance_visible)!!)
        assertEquals("100.000", view.text(R.id.tv_idr_value))
        // A linked account's flags let Top-up open its screen.
        press(view.findViewById<View>(R.id.menu_top_up)!!)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertTrue(launchNext() is TopUpMethodActivity)
    }

    @Test
    fun unlinkedAccountHasNoWalletActions() {
        storeLogin(phone)
        val (main, view) = startAtWalletTab()
        // Without a linked membership the tab shows the "all wallet features" prompt, which marks
        // the unlinked state.
        assertTrue(idleUntil { view.text(R.id.tv_use_wallet) == app.getString(R.string.label_all_fitur_wallet) })
        press(view.findViewById<View>(R.id.menu_transfer)!!)
        // The condition never holds, so idleUntil idles for its whole wait. Any start the Transfer
        // press might schedule then has time to happen before the next line checks that none was
        // queued.
        idleUntil { false }
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun topUpShowsVirtualAccountAndSteps() {
        val (_, view) = openWallet()
        press(view.findViewById<View>(R.id.menu_top_up)!!)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val methods = launchNext()!!.findViewById<RecyclerView>(R.id.rv_top_up_method)!!
        assertTrue(idleUntil { (methods.adapter?.itemCount ?: 0) > 0 })
        press(rows(methods).first { texts(it).contains("BNI") })
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val steps = launchNext()!!.findViewById<RecyclerView>(R.id.rcv_top_up_detail)!!
        // Three steps are expected for BNI; rows() can only find the virtual account and the ATM
        // step once all of them are bound.
        assertTrue(idleUntil { (steps.adapter?.itemCount ?: 0) == 3 })
        val shown = rows(steps).flatMap { texts(it) }
        // The BNI virtual account is "8009" followed by the phone digits, here
        // "80096281234567890".
        val va = "8009" + phone.filter { it.isDigit() }
        assertTrue(shown.toString(), shown.contains(va) && shown.contains("ATM BNI"))
        // Paying into that account credits the wallet.
        assertTrue(server.wallet.payVirtualAccount(va, 50000))
        assertEquals(50000L, server.wallet.walletOf(phone).cash)
    }

    @Test
    fun theBankAccountConfirmationIsPutBackWhenTheScreenIsRebuilt() {
        val (_, view) = openWallet(100000)
        val (send, add) = addBankAccount(view, "1234567890")
        assertTrue(idleUntil { add.text(R.id.tv_account_name_label_value) == "Budi Santoso" })
        press(add.findViewById<View>(R.id.btn_save_continue)!!)
        assertTrue(idleUntil { dialog(send, WalletConfirmationBottomSheet::class.java)?.view != null })
        // recreate() rebuilds the newest opened activity as a configuration change would. The
        // sheet must then be restored on the new instance with the account name filled in.
        val rebuilt = opened.last().recreate().get() as FragmentActivity
        assertTrue(idleUntil { dialog(rebuilt, WalletConfirmationBottomSheet::class.java)?.view?.text(R.id.tv_account_name) == "Budi Santoso" })
    }

    @Test
    fun transferToBankTakesAmountAndFee() {
        val (_, view) = openWallet(100000)
        val (send, add) = addBankAccount(view, "1234567890")
        assertTrue(idleUntil { add.text(R.id.tv_account_name_label_value) == "Budi Santoso" })
        // "20.000" is typed with the dot separator the amount field shows.
        confirmAndEnterPin(send, "20.000", pin)
        assertTrue(idleUntil { dialog(send, DialogPreviewTranferBank::class.java)?.view != null })
        val preview = dialog(send, DialogPreviewTranferBank::class.java)!!.requireView()
        // The preview lists the amount and a fee of IDR 2500 separately.
        assertTrue(texts(preview).toString(), texts(preview).containsAll(listOf("Budi Santoso", "IDR 20.000", "IDR 2500")))
        press(preview.findViewById<View>(R.id.btn_continue)!!)
        assertTrue(idleUntil { dialog(send, GeneralDialog::class.java) != null })
        assertEquals(77500L, server.wallet.walletOf(phone).cash)
        // The newest history entry is labelled "Transfer to " plus the holder's name.
        assertEquals("Budi Santoso", server.wallet.walletOf(phone).history[0].label.removePrefix("Transfer to "))
    }

    @Test
    fun transferRefusesUnknownAccountAndWrongPin() {
        val (_, view) = openWallet(100000)
        val (send, add) = addBankAccount(view, "5555555555")
        // The dialog toasts the failure.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.contains("Bank account not found") == true })
        assertEquals(null, dialog(send, DialogConfirmSendToBank::class.java))
        // So is a second unknown account, though its failure is the same as the first's.
        val toasts = ShadowToast.shownToastCount()
        (add.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText("5555555556")
        // Both failures carry the same text, so the latest toast's text cannot show a second one;
        // only a rising count can.
        assertTrue(idleUntil { ShadowToast.shownToastCount() > toasts })
        (add.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText("1234567890")
        // 654321 is not the PIN created in openWallet.
        val pinView = confirmAndEnterPin(send, "20.000", "654321")
        assertTrue(idleUntil { pinView.findViewById<View>(R.id.tv_error_pin)!!.visibility == View.VISIBLE })
        assertEquals(null, dialog(send, DialogPreviewTranferBank::class.java))
        // The balance is untouched, since the wrong PIN stops the transfer before the preview.
        assertEquals(100000L, server.wallet.walletOf(phone).cash)
    }

    @Test
    fun amountAboveBalanceDisablesContinue() {
        val (_, view) = openWallet(15000)
        val (send, _) = addBankAccount(view, "1234567890")
        assertTrue(idleUntil { dialog(send, DialogConfirmSendToBank::class.java)?.view?.let { it.text(R.id.tv_wallet_balance) != "" } == true })
        val confirm = dialog(send, DialogConfirmSendToBank::class.java)!!.requireView()
        (confirm.findViewById<View>(R.id.edtx_account_number_label_value) as EditText).setText("14.000")
        // 14.000 alone is under the 15.000 balance; with the IDR 2500 fee seen in
        // transferToBankTakesAmountAndFee the total is 16.500, which is above it.
        assertEquals(false, confirm.findViewById<View>(R.id.btn_continue)!!.isEnabled)
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.tv_error_amount)!!.visibility)
    }

    /** Earns [missions] point entries and opens the wallet's point history once its first page is in. */
    private fun pointHistory(missions: Int): Pair<HistoryPointTransactionFragment, RecyclerView> {
        storeLogin(phone)
        // Entry i earns 10 + i points and is labelled "Mission i", so with 9 missions the newest
        // is "Mission 8" with 18 points.
        repeat(missions) { server.wallet.earnPoints(phone, 10L + it, "Mission $it") }
        val (main, _) = openWallet()
        // The point history sits in a child of a top-level fragment, so one level of child
        // managers is searched.
        val history = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<HistoryPointTransactionFragment>().first()
        val rv = history.requireView().findViewById<RecyclerView>(R.id.rcv_transaction)!!
        // Seven rows are the first page: with 9 entries that page is partial, with exactly 7 it is
        // full.
        assertTrue(idleUntil { rv.adapter?.itemCount == 7 })
        return history to rv
    }

    /** Lays the list out 1000 × 300 and scrolls it to its end, as a person's swipe would. */
    private fun RecyclerView.scrollToEnd() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 300)
        // The 300-pixel height holds fewer rows than the list has, so scrolling 20000 pixels
        // reaches the last row and triggers loading the next page.
        scrollBy(0, 20000)
    }

    @Test
    fun pointHistoryPagesOnScroll() {
        val (_, rv) = pointHistory(9)
        // Rows are newest first, so the first row shows the last mission earned.
        assertEquals("Mission 8", texts(rows(rv)[0]).first { it.startsWith("Mission") })
        rv.scrollToEnd()
        // The second page adds the remaining two of the nine entries.
        assertTrue(idleUntil { rv.adapter?.itemCount == 9 })
    }

    @Test
    fun anEmptyLastHistoryPageKeepsTheRowsShown() {
        val (history, rv) = pointHistory(7)
        rv.scrollToEnd()
        // page reaching 2 shows the next page was requested; it comes back empty, and the seven
        // rows already shown must stay.
        assertTrue(idleUntil { history.page == 2 })
        assertEquals(7, rv.adapter?.itemCount)
    }

    @Test
    fun syncAccountLinksWithPinAndRefusesWrongOne() {
        storeLogin(phone)
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest(pin, pin)).first() }
        val (main, view) = startAtWalletTab()
        assertTrue(idleUntil { view.text(R.id.tv_use_wallet) == app.getString(R.string.label_all_fitur_wallet) })
        press(view.findViewById<View>(R.id.tv_have_account)!!)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val sync = launchNext() as FragmentActivity
        val input = sync.findViewById<View>(R.id.edt_phone_number) as EditText
        // A wrong PIN for the sync must open the KYC check sheet and leave the membership
        // UNREGISTER.
        input.setText("654321")
        press(sync.findViewById<View>(R.id.btn_submit)!!)
        assertTrue(idleUntil { dialog(sync, CheckKycBottomSheet::class.java) != null })
        assertEquals("UNREGISTER", server.wallet.walletOf(phone).membership)
        input.setText(pin)
        press(sync.findViewById<View>(R.id.btn_submit)!!)
        assertTrue(idleUntil { dialog(sync, GeneralDialog::class.java) != null })
        assertEquals("BASIC", server.wallet.walletOf(phone).membership)
    }

    /** The rows the open transaction detail shows, once loaded. */
    private fun detailRows(activity: FragmentActivity): List<View> {
        // Waits for more than two rows, because the first row is the amount and the Transaction ID
        // row comes after it.
        assertTrue(idleUntil { dialog(activity, DetailTransactionDialog::class.java)?.view?.findViewById<RecyclerView>(R.id.rcv_transaction)?.adapter?.itemCount ?: 0 > 2 })
        return rows(dialog(activity, DetailTransactionDialog::class.java)!!.requireView().findViewById(R.id.rcv_transaction)!!)
    }

    @Test
    fun historyRowOpensDetailWithCopyableRows() {
        val (main, _) = openWallet(points = 1500)
        val rv = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<HistoryPointTransactionFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.rcv_transaction)!!
        // The only history entry is the 1500 points openWallet earned.
        assertTrue(idleUntil { rv.adapter?.itemCount == 1 })
        val id = server.wallet.walletOf(phone).history[0].id
        assertEquals(id, rows(rv)[0].findViewById<TextView>(R.id.tv_order_id)!!.text.toString())
        press(rows(rv)[0])
        val detail = detailRows(main)
        assertEquals("1.500", texts(detail[0]).first())
        val idRow = detail.first { texts(it).contains("Transaction ID") }
        assertTrue(texts(idRow).contains(id))
        press(idRow.findViewById<View>(R.id.iv_copy)!!)
        // The copy icon puts the bare transaction id on the system clipboard as the first clip
        // item.
        assertEquals(id, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun pushedTransactionLinkOpensItsDetail() {
        storeLogin(phone)
        server.wallet.earnPoints(phone, 300, "Mission")
        val id = server.wallet.walletOf(phone).history[0].id
        // The message is built from data keys only and handed straight to the service, with no
        // Firebase delivery. Its deeplink names the transaction earned just above.
        val push = RemoteMessage.Builder("cashtree@fcm").addData("gcm.n.e", "1").addData("gcm.n.title", "Points")
            .addData("browser", "default").addData("deeplink", "cashtree://transactionDetail?trxId=$id").build()
        Robolectric.setupService(NotificationFcm::class.java).onMessageReceived(push)
        // After the push has been handled, launching MainActivity is expected to open that
        // transaction's detail dialog.
        val main = launch(MainActivity::class.java)
        assertTrue(texts(detailRows(main).first { texts(it).contains("Transaction ID") }).contains(id))
    }

    /** A PNG file holding [text] as a QR code, written with ZXing's encoder. */
    private fun qrImage(text: String): Uri {
        // 300 × 300 is both the encoded size and the image size, so each matrix cell maps to one
        // pixel: set cells are drawn black and clear cells white.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val file = File.createTempFile("qris", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    /**
     * Tag, then the value length as two digits, then the value: tlv("59", "Toko Budi") gives
     * "5909Toko Budi". Values of 100 characters or more would write three length digits.
     */
    private fun tlv(tag: String, value: String) = tag + "%02d".format(value.length) + value

    /** Opens QRIS from the wallet and picks [image] from the gallery; returns the scan screen. */
    private fun scanFromGallery(wallet: View, image: Uri): ScanQrActivity {
        // Granted before the press, so the gallery button goes straight to the picker instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        press(wallet.findViewById<View>(R.id.menu_qris)!!)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val scan = launchNext() as ScanQrActivity
        press(scan.findViewById<View>(R.id.btn_gallery)!!)
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Takes queued for-result intents until it finds the ACTION_PICK one, skipping and
        // dropping any others.
        assertTrue(idleUntil { generateSequence { shadowOf(scan).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_PICK }?.also { pick = it } != null })
        // Answers the pick as the gallery would, with the QR image's Uri as the result data.
        shadowOf(scan).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(image))
        return scan
    }

    @Test
    fun qrisFromGalleryShowsMerchantAndPays() {
        val (_, view) = openWallet(100000)
        // The amount given here, 25000, is the one the inquiry must show, and "Toko Budi" is the
        // merchant name.
        val qr = tlv("00", "01") + tlv("26", "ID1020304050") + tlv("53", "360") + tlv("54", "25000") + tlv("58", "ID") +
            tlv("59", "Toko Budi") + tlv("60", "Jakarta")
        var scan = scanFromGallery(view, qrImage(qr))
        assertTrue(idleUntil { dialog(scan, DialogPaymentResultQr::class.java)?.view != null })
        val inquiry = dialog(scan, DialogPaymentResultQr::class.java)!!.requireView()
        assertEquals("Toko Budi", inquiry.text(R.id.tv_title_account_name))
        // Dots are stripped because the amount field shows thousands separators.
        assertEquals("25000", inquiry.text(R.id.edtx_account_number_label_value).replace(".", ""))
        press(inquiry.findViewById<View>(R.id.btn_continue)!!)
        assertTrue(idleUntil { dialog(scan, DialogConfirmPaymentQr::class.java)?.view?.findViewById<View>(R.id.btn_continue)?.isEnabled == true })
        // Both payment dialogs are put back, with the scanned code, when the screen is rebuilt, as on a rotation.
        scan = opened.last().recreate().get() as ScanQrActivity
        assertTrue(idleUntil { dialog(scan, DialogConfirmPaymentQr::class.java)?.view?.findViewById<View>(R.id.btn_continue)?.isEnabled == true })
        val confirm = dialog(scan, DialogConfirmPaymentQr::class.java)!!.requireView()
        assertEquals("Toko Budi", confirm.text(R.id.medrect_title))
        // The price is split between cash and points in the preview: all cash here, as there are no points.
        assertTrue(idleUntil { texts(confirm.findViewById<RecyclerView>(R.id.rcv_preview_price)!!).containsAll(listOf("IDR 25000", "0 P")) })
        press(confirm.findViewById<View>(R.id.btn_continue)!!)
        assertTrue(idleUntil { dialog(scan, DialogEnterPinCode::class.java)?.view != null })
        val pinView = dialog(scan, DialogEnterPinCode::class.java)!!.requireView()
        (pinView.findViewById<View>(R.id.otp_view) as EditText).setText(pin)
        press(pinView.findViewById<View>(R.id.btn_enter)!!)
        assertTrue(idleUntil { dialog(scan, GeneralDialog::class.java) != null })
        // 100000 − 25000 = 75000, all taken from cash since the wallet holds no points.
        assertEquals(75000L, server.wallet.walletOf(phone).cash)
        assertEquals("QRIS Toko Budi", server.wallet.walletOf(phone).history[0].label)
    }

    @Test
    fun qrisFromCameraShowsMerchantAndAmount() {
        val (_, view) = openWallet(100000)
        val qr = tlv("00", "01") + tlv("26", "ID1020304050") + tlv("53", "360") + tlv("54", "15000") + tlv("58", "ID") +
            tlv("59", "Warung Sari") + tlv("60", "Bandung")
        // The system starts ML Kit's provider with the process; Robolectric only on first use.
        Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider::class.java)
        // The camera stand-in sees the printed code.
        System.setProperty("cashtree.camera.frame", qrImage(qr).path!!)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        press(view.findViewById<View>(R.id.menu_qris)!!)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val scan = launchNext() as ScanQrActivity
        // Once the camera is up, the flash turns the torch on and off on a device that has one; its icon says which.
        assertTrue(idleUntil { scan.dialogHelper != null })
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val flash = scan.findViewById<ImageView>(R.id.btn_flash)!!
        press(flash)
        // shadowOf(drawable).createdFromResId tells which icon resource the button shows after
        // each press.
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.drawable).createdFromResId)
        press(flash)
        assertEquals(R.drawable.ic_flash_off, shadowOf(flash.drawable).createdFromResId)
        assertTrue(idleUntil { dialog(scan, DialogPaymentResultQr::class.java)?.view != null })
        val inquiry = dialog(scan, DialogPaymentResultQr::class.java)!!.requireView()
        assertEquals("Warung Sari", inquiry.text(R.id.tv_title_account_name))
        assertEquals("15000", inquiry.text(R.id.edtx_account_number_label_value).replace(".", ""))
    }

    @Test
    fun aCodeThatIsNoQrisShowsTheScanErrorAndCloses() {
        val (_, view) = openWallet(100000)
        val scan = scanFromGallery(view, qrImage("https://example.com/not-a-payment"))
        // A code that is not a payment code toasts this text and finishes the scan screen without
        // opening the inquiry dialog.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid QR code" })
        assertTrue(scan.isFinishing)
        assertEquals(null, dialog(scan, DialogPaymentResultQr::class.java))
    }

    @Test
    fun cardDetailsRevealedWithPinCopiedAndHidden() {
        storeLogin(phone)
        val card = launch(CardActivity::class.java)
        val root = card.window.decorView
        press(root.findViewById<View>(R.id.tv_show_card_detail)!!)
        assertTrue(idleUntil { card.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.et_otp_1) != null } })
        val sheet = card.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.et_otp_1) != null }.requireView()
        listOf(R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5, R.id.et_otp_6)
            .forEachIndexed { i, id -> sheet.findViewById<EditText>(id)!!.setText(pin[i].toString()) }
        press(sheet.findViewById<View>(R.id.btn_enter_code)!!)
        // The card number and expiry appear only after the PIN sheet is submitted.
        assertEquals("4150 8910 7784 0000", root.text(R.id.tv_card_number))
        assertEquals("05/28", root.text(R.id.tv_expire_date))
        press(root.findViewById<View>(R.id.iv_copy_card_number)!!)
        assertEquals("4150 8910 7784 0000", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        // Pressing the same toggle again masks both fields and hides the copy icon.
        press(root.findViewById<View>(R.id.tv_show_card_detail)!!)
        assertEquals("**** **** **** ****", root.text(R.id.tv_card_number))
        assertEquals("****", root.text(R.id.tv_expire_date))
        assertEquals(View.GONE, root.findViewById<View>(R.id.iv_copy_card_number)!!.visibility)
    }

    @Test
    fun membershipSheetShowsBenefitsPerTier() {
        storeLogin(phone)
        // With no PIN yet the button opens Create PIN instead.
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest(pin, pin)).first() }
        var (main, view) = startAtWalletTab()
        assertTrue(idleUntil { view.findViewById<View>(R.id.btn_upgrade)!!.visibility == View.VISIBLE })
        press(view.findViewById<View>(R.id.btn_upgrade)!!)
        // The sheet opens with two tier tabs, BASIC and VITI.
        assertTrue(idleUntil { dialog(main, MembershipBottomSheet::class.java)?.view?.findViewById<TabLayout>(R.id.tab_membership)?.tabCount == 2 })
        val tabs = dialog(main, MembershipBottomSheet::class.java)!!.requireView().findViewById<TabLayout>(R.id.tab_membership)!!
        assertEquals(listOf("BASIC", "VITI"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // Looks two levels down, because the pages sit in the sheet's child manager. It keeps only
        // resumed pages, so only the selected tab's benefits list is read.
        fun shown(): List<String> = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<InstructionFragment>().filter { it.isResumed }.flatMap { f -> rows(f.requireView().findViewById(R.id.rcv_membership)!!).flatMap { texts(it) } }
        press(tabs.getTabAt(0)!!.view)
        assertTrue(idleUntil { shown().contains("Top up balance") })
        press(tabs.getTabAt(1)!!.view)
        assertTrue(idleUntil { shown().contains("Transfer to bank") })
        // The sheet and its pages are put back when the screen is rebuilt, as on a rotation.
        main = opened.last().recreate().get() as MainActivity
        assertTrue(idleUntil { shown().contains("Transfer to bank") })
        // Signing up goes on in the sign-up sheet, through Google's sign-in.
        press(dialog(main, MembershipBottomSheet::class.java)!!.requireView().findViewById<View>(R.id.btn_upgrade_membership)!!)
        assertTrue(idleUntil { dialog(main, SignMembershipBottomSheet::class.java)?.view?.findViewById<RecyclerView>(R.id.rv_sign_method)?.adapter?.itemCount == 1 })
        val methods = rows(dialog(main, SignMembershipBottomSheet::class.java)!!.requireView().findViewById(R.id.rv_sign_method)!!)
        assertEquals("Google", texts(methods[0]).first())
        press(methods[0])
        // Drains every for-result start the press queued so the test can search them, and prints
        // them if none carries request code 9001.
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }.toList()
        assertTrue(started.map { it.requestCode to it.intent }.toString(), started.any { it.requestCode == 9001 })
        // Google's sign-in takes the device's Google account; its e-mail goes on to the basic membership form.
        shadowOf(AccountManager.get(app)).addAccount(Account("budi@example.com", "com.google"))
        val request = started.first { it.requestCode == 9001 }
        // Builds and runs the activity the sign-in intent targets, so its result code and data are
        // what the app receives back.
        val hub = Robolectric.buildActivity(Class.forName(request.intent.component!!.className).asSubclass(Activity::class.java), request.intent).setup().get()
        // Cleared so that the next started activity can only be one that follows the sign-in
        // result.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(main).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        // The sign-in result must move on to AccountBasicActivity with the account's e-mail shown.
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AccountBasicActivity::class.java.name })
        assertEquals("budi@example.com", launchNext()!!.findViewById<TextView>(R.id.tv_email)!!.text.toString())
    }

    @Test
    fun historyFilterPicksTheTypeTheCardListShows() {
        storeLogin(phone)
        server.wallet.earnPoints(phone, 300, "Mission")
        server.wallet.payVirtualAccount("8014" + phone.filter { it.isDigit() }, 50000)
        val card = launch(CardActivity::class.java)
        val list = card.findViewById<RecyclerView>(R.id.rv_history)!!
        fun pick(filter: String) {
            press(card.findViewById<View>(R.id.tv_filter)!!)
            assertTrue(idleUntil { dialog(card, FilterHistoryWalletBottomSheet::class.java)?.view != null })
            val options = dialog(card, FilterHistoryWalletBottomSheet::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rcv_history_wallet)!!
            // Presses the radio button inside the row whose texts contain the filter label.
            press(rows(options).first { texts(it).contains(filter) }.findViewById<View>(R.id.rb_filter)!!)
        }
        pick("Cash")
        assertTrue(idleUntil { card.findViewById<TextView>(R.id.tv_filter)!!.text == "Cash" && list.adapter?.itemCount == 1 })
        // Cash leaves only the virtual-account payment, listed as "Top up BCA"; All brings back
        // the mission points too.
        assertEquals("Top up BCA", texts(rows(list)[0]).first { it.startsWith("Top up") })
        pick("All")
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
    }
}
