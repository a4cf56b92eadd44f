/*
 * Robolectric tests that open the main screen on its shop tab for a signed-in number and follow
 * the shop's flows. They cover banners and menus, the coming-soon sheet, the e-wallet provider
 * dialog, product lists for the number, payment from balance or points with a PIN, failed product
 * loads and a stored deeplink. Tests seed balances and points through the test server, and create
 * the PIN directly through the Koin-provided ProfileRepository before paying. View lookups match
 * exact shown text, and taps are sent to the nearest ancestor with a click listener. Dialogs are
 * looked up only among those currently showing, one level below the activity's fragments.
 */
package com.garnevio.cashtree.shop

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeMenuShop
import com.garnevio.cashtree.data.model.request.CreatePinAccountRequest
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.shop.ShopFragment
import com.garnevio.cashtree.ui.main.shop.bottomsheet.ComingSoonBottomSheet
import com.garnevio.cashtree.ui.main.shop.dialog.MethodeWalletDialog
import com.garnevio.cashtree.ui.main.shop.paymentmethod.ChoosePaymentMethodActivity
import com.garnevio.cashtree.ui.main.shop.phone.TopUpMelveRiaActivity
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.DetailTransactionDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.createMainIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import repository.ProfileRepository

/** The shop tab: banners and menus, e-wallet providers, products for the account's number, payment. */
class ShopTest : AppTest() {
    /**
     * The signed-in number; wallet lookups on the server are keyed by it.
     */
    private val phone = "+6281234567890"

    private fun openShop(number: String = phone): ShopFragment {
        storeLogin(number)
        // Tab index 2 of the main intent opens the shop.
        val main = launch(MainActivity::class.java, createMainIntent(app, 2))
        // The fragment must be both current and visible before it is returned.
        assertTrue(idleUntil { main.currentFragment is ShopFragment && main.currentFragment.isVisible })
        return main.currentFragment as ShopFragment
    }

    /** The shown view holding [text], or null. */
    private fun View.find(text: String): View? = when {
        // Only an exact, shown text match counts, so hidden copies and longer labels are skipped.
        this is TextView && this.text.toString() == text && isShown -> this
        // Depth-first over the children, returning the first match.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Clicks the nearest view around [text] that takes clicks, as a tap on it would. */
    private fun View.tap(text: String) {
        var view: View? = find(text) ?: throw AssertionError("no view shows \"$text\"")
        // Walks up through the parents to the first view with a click listener.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // Throws if no ancestor takes clicks, since view is then null.
        press(view!!)
    }

    private fun <T : DialogFragment> FragmentActivity.dialog(type: Class<T>): T? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }

    /**
     * Peeks, leaving the intent queued for launchNext.
     */
    private fun nextStarted() = shadowOf(app).peekNextStartedActivity()

    /** Continues to the PIN dialog, enters the PIN and waits for the payment's result dialog. */
    private fun payWithPin(pay: ChoosePaymentMethodActivity) {
        press(pay.findViewById<View>(R.id.btn_continue)!!)
        assertTrue(idleUntil { pay.dialog(DialogEnterPinCode::class.java) != null })
        val pin = pay.dialog(DialogEnterPinCode::class.java)!!
        // The PIN matches the one the tests create through ProfileRepository.
        pin.requireDialog().findViewById<EditText>(R.id.otp_view)!!.setText("123456")
        // Waits until the entered code enables the enter button.
        idleUntil { pin.requireDialog().findViewById<View>(R.id.btn_enter)!!.isEnabled }
        press(pin.requireDialog().findViewById<View>(R.id.btn_enter)!!)
        // The payment's result arrives as a GeneralDialog.
        assertTrue(idleUntil { pay.dialog(GeneralDialog::class.java) != null })
    }

    @Test
    fun theShopShowsBannersMenusAndComingSoon() {
        val shop = openShop()
        val list = shop.requireView().findViewById<RecyclerView>(R.id.rv_shop)!!
        // Both prices appearing shows that each product section has loaded.
        idleUntil { list.find("IDR 6.500") != null && list.find("IDR 21.000") != null }
        // The first row holds the banner list, and the backend serves two banners.
        assertEquals(2, list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_banner_shop_list)!!.adapter!!.itemCount)
        // The voucher menu opens the coming-soon sheet.
        list.tap(shop.getString(R.string.label_voucher))
        assertTrue(idleUntil { shop.requireActivity().dialog(ComingSoonBottomSheet::class.java) != null })
        val sheet = shop.requireActivity().dialog(ComingSoonBottomSheet::class.java)!!
        assertEquals(shop.getString(R.string.shop_dialog_title_coming_soon), sheet.requireDialog().findViewById<TextView>(R.id.tv_title)!!.text)
        // The sheet is put back when the screen is rebuilt, as on a rotation.
        val rebuilt = opened.last().recreate().get() as MainActivity
        // The restored sheet is found among the new activity's fragments.
        assertTrue(idleUntil { rebuilt.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is ComingSoonBottomSheet } })
    }

    @Test
    fun theEWalletMenuOpensTheProviderDialogWhoseDanaOpensItsProducts() {
        val shop = openShop()
        val list = shop.requireView().findViewById<RecyclerView>(R.id.rv_shop)!!
        assertTrue(idleUntil { list.find("IDR 21.000") != null })
        list.tap(shop.getString(R.string.label_top_up_e_wallet))
        val main = shop.requireActivity()
        assertTrue(idleUntil { main.dialog(MethodeWalletDialog::class.java) != null })
        val dialog = main.dialog(MethodeWalletDialog::class.java)!!
        val rv = dialog.requireDialog().findViewById<RecyclerView>(R.id.rv_method_e_wallet)!!
        // The provider dialog lists four providers, and the first one opens DANA's products.
        idleUntil { rv.childCount == 4 }
        press(rv.getChildAt(0))
        assertEquals(TopUpMelveRiaActivity::class.java.name, nextStarted()?.component?.className)
        val products = launchNext() as TopUpMelveRiaActivity
        // The products screen is opened for the e-wallet menu type.
        assertEquals(TypeMenuShop.TYPE_E_WALLET, products.menuShop)
        assertTrue(idleUntil { products.window.decorView.find("DANA 50.000") != null })
    }

    @Test
    fun phoneCreditShowsTheProviderOfTheNumberAndPayingFromTheBalanceLowersIt() {
        val shop = openShop()
        // first() waits for the repository's first emission, so the PIN exists before paying.
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest("123456", "123456")).first() }
        val list = shop.requireView().findViewById<RecyclerView>(R.id.rv_shop)!!
        assertTrue(idleUntil { list.find("IDR 6.500") != null })
        list.tap(shop.getString(R.string.label_phone_credit))
        val products = launchNext() as TopUpMelveRiaActivity
        val root = products.window.decorView
        assertTrue(idleUntil { root.find("Pulsa 10.000") != null })
        // The products screen shows the account's own number.
        assertEquals(phone, products.findViewById<TextView>(R.id.tv_phone_number)!!.text.toString())
        // The buy button sits in the same row as the product's name.
        val buy = (root.find("Pulsa 10.000")!!.parent as View).findViewById<View>(R.id.btn_buy)!!
        press(buy)
        val low = launchNext() as ChoosePaymentMethodActivity
        // Waits until both the product detail and the balance have loaded.
        assertTrue(idleUntil { low.melveRiaDetail != null && low.walletBalance != null })
        // With the starting balance the payment is not allowed, so the error shows and continue is
        // disabled.
        assertEquals(View.VISIBLE, low.findViewById<View>(R.id.tv_error_balance)!!.visibility)
        assertEquals(false, low.findViewById<View>(R.id.btn_continue)!!.isEnabled)
        low.finish()
        // Raises the server-side cash before buying again.
        server.wallet.walletOf(phone).cash = 50000
        press(buy)
        val pay2 = launchNext() as ChoosePaymentMethodActivity
        assertTrue(idleUntil { pay2.melveRiaDetail != null && pay2.walletBalance != null })
        // With 50000 in cash the balance error stays hidden.
        assertEquals(View.GONE, pay2.findViewById<View>(R.id.tv_error_balance)!!.visibility)
        press(pay2.findViewById<View>(R.id.switch1)!!)
        payWithPin(pay2)
        // Pulsa 10.000 costs 11500, so cash drops from 50000 to 38500.
        assertEquals(50000L - 11500, server.wallet.walletOf(phone).cash)
        // The newest history entry names the product and the provider of the number.
        assertEquals("Pulsa 10.000 Telkomsel", server.wallet.walletOf(phone).history.first().label)
    }

    @Test
    fun anEWalletProductPaidFromPointsOpensItsShopDetailInTheWallet() {
        val shop = openShop()
        runBlocking { koin.get<ProfileRepository>().createPinAccount(CreatePinAccountRequest("123456", "123456")).first() }
        // Gives 30000 points to pay with.
        server.wallet.earnPoints(phone, 30000, "Mission")
        val list = shop.requireView().findViewById<RecyclerView>(R.id.rv_shop)!!
        assertTrue(idleUntil { list.find("IDR 21.000") != null })
        list.tap(shop.getString(R.string.label_top_up_e_wallet))
        assertTrue(idleUntil { shop.requireActivity().dialog(MethodeWalletDialog::class.java) != null })
        val rv = shop.requireActivity().dialog(MethodeWalletDialog::class.java)!!.requireDialog().findViewById<RecyclerView>(R.id.rv_method_e_wallet)!!
        idleUntil { rv.childCount == 4 }
        press(rv.getChildAt(0))
        val products = launchNext() as TopUpMelveRiaActivity
        assertTrue(idleUntil { products.window.decorView.find("DANA 20.000") != null })
        press((products.window.decorView.find("DANA 20.000")!!.parent as View).findViewById<View>(R.id.btn_buy)!!)
        val pay = launchNext() as ChoosePaymentMethodActivity
        assertTrue(idleUntil { pay.melveRiaDetail != null && pay.walletBalance != null })
        // The account number field starts empty.
        assertEquals("", pay.findViewById<EditText>(R.id.edtx_account_number_label_value)!!.text.toString())
        payWithPin(pay)
        // DANA 20.000 costs 21000 points, leaving 9000.
        assertEquals(30000L - 21000, server.wallet.walletOf(phone).points)
        // The success button opens the main screen, which shows the transaction detail.
        press(pay.dialog(GeneralDialog::class.java)!!.requireDialog().findViewById<View>(R.id.dialog_success_btn)!!)
        val main = launchNext() as MainActivity
        assertTrue(idleUntil { main.dialog(DetailTransactionDialog::class.java)?.view?.find("DANA 20.000") != null })
    }

    @Test
    fun aProductDetailThatFailsToLoadStopsTheSpinner() {
        storeLogin(phone)
        // Product 999 fails to load for both menu types.
        for (type in listOf(TypeMenuShop.TYPE_PHONE_BALANCE, TypeMenuShop.TYPE_E_WALLET)) {
            val pay = launch(ChoosePaymentMethodActivity::class.java, Intent(app, ChoosePaymentMethodActivity::class.java)
                .putExtra("ChoosePaymentMethod.ProductId", 999).putExtra("ChoosePaymentMethod.TypeMenuShop", type))
            // The spinner shows from the start, so it goes only once the failure is handled.
            assertTrue(idleUntil { pay.findViewById<View>(R.id.progress_payment)!!.visibility == View.GONE })
            // Once the spinner is gone the content card is shown.
            assertTrue(pay.findViewById<View>(R.id.cv_content)!!.isShown)
        }
    }

    @Test
    fun aNumberOfNoKnownProviderShowsTheEmptyListError() {
        // A number no provider is known for.
        storeLogin("+62123")
        val products = launch(TopUpMelveRiaActivity::class.java, TopUpMelveRiaActivity.createIntent(app, TypeMenuShop.TYPE_PHONE_BALANCE))
        assertTrue(idleUntil { products.window.decorView.find("List balance empty") != null })
    }

    @Test
    fun aStoredPhoneCreditLinkOpensTheProductsOverTheShop() {
        storeLogin(phone)
        // commit writes synchronously, so the stored link is there when the main screen starts.
        prefs.preferences.edit().putString("notification_deeplink", "{\"deeplink\":\"cashtree://shop?page=productPulsa\",\"browser\":\"\"}").commit()
        launch(MainActivity::class.java, createMainIntent(app, 2))
        val products = launchNext() as TopUpMelveRiaActivity
        // The link opens the products screen for phone credit.
        assertEquals(TypeMenuShop.TYPE_PHONE_BALANCE, products.menuShop)
    }
}
