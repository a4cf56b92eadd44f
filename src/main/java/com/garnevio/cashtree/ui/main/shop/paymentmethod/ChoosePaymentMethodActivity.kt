/*
 * Shows the payment screen for one shop product and fills it as the view model reports back.
 * initView picks the title and asks the view model for a phone-credit or e-money detail by
 * productId. addObserve then stores the product detail in melveRiaDetail and the balances in
 * walletBalance, and builds the five-row summary held in detailItems. getPaymentSummary derives
 * the pay and balance figures and enables btnContinue from those two fields and the useMbayar
 * flag. doSwitchPayment reruns it whenever the switch or a balance changes. A success result shows
 * a dialog that returns to the main screen, and DataNotVerified or ServerError failures open a
 * bottom sheet that does the same.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import images.loadImage
import android.view.View
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeMenuShop
import com.garnevio.cashtree.data.model.ContentTransactionDetail
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.MelveRiaDetail
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.CheckKycBottomSheet
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem
import com.garnevio.cashtree.utils.CashFormUtils
import app.ui.binding.ActivityChoosePaymentBinding
import com.garnevio.cashtree.databinding.ContentPaymentUsePoinBinding
import com.garnevio.cashtree.databinding.ProgressBarPurpleBinding
import com.garnevio.cashtree.databinding.ProgressPaymentBinding
import app.ui.binding.TitleBarBinding
import navigation.createMainIntent
import com.garnevio.cashtree.common.enummodel.TypeValidatePin
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode
import rx.Subscription
import shop.PaymentQrRunnable
import app.ui.MixpanelTracker
import app.wallet.detail.TransactionDetailAdapter
import androidx.viewbinding.ViewBinding

/*
 * Payment method
 */
class ChoosePaymentMethodActivity : BaseActivity<ViewBinding, ViewModel>() {

    /**
     * Read once, on first use in initView. An intent without this extra gives DEFAULT_CODE, 0,
     * which is also what the top-up sends as its reference id.
     */
    private val productId: Int by lazy { // product Id
        intent.getIntExtra("ChoosePaymentMethod.ProductId", DEFAULT_CODE)
    }

    /**
     * The cast is to a non-null type, so an intent without this extra makes the first read, in
     * initView, throw.
     */
    val typeMenuShop: TypeMenuShop by lazy {
        intent.getSerializableExtra("ChoosePaymentMethod.TypeMenuShop") as TypeMenuShop
    }

    /**
     * Set by membershipLiveData. getPaymentSummary reads its price, and TopUpEmoneyListener, a
     * separate class, reads its productCode, which is why it is not private.
     */
    var melveRiaDetail: MelveRiaDetail? = null
    /**
     * Last value from progressSubject. It is null until the first emission, and while null
     * getPaymentSummary counts every balance as 0.
     */
    var walletBalance: WalletBalance? = null
    /**
     * Set only in doSwitchPayment from the switch state; false, the start value, makes
     * getPaymentSummary take the reward branch.
     */
    private var useMbayar = false // check use Mbayar or Reward
    private lateinit var detailTransactionItem: TransactionDetailAdapter
    /**
     * Rows of the summary list: index 0 is the header, 1 total amount, 2 pay, 3 balance, 4 total
     * payment. doSwitchPayment overwrites 2 and 3 by position, so this order must be kept.
     */
    private val detailItems = ArrayList<DetailTransactionItem.ContentItem>()
    /**
     * Last unmasked wallet balance text. The visibility toggle compares the shown text with it to
     * tell whether the balance is masked.
     */
    var walletBalanceText = "0"
    var mbayarBalanceText = "0"
    var rewardBalanceText = "0"
    private var canPayWithWallet = true
    private var canPayWithReward = true
    /**
     * Held so that onDestroy can end it.
     */
    private var progressSubscription: Subscription? = null
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * detailTransactionItem is lateinit, so it must be set here before any observer calls setItems
     * on it.
     */
    override fun initView() {
        MixpanelTracker.trackPageView(mixpanel, "Payment Method")
        (binding as ActivityChoosePaymentBinding).run {
            detailTransactionItem = TransactionDetailAdapter()
            rcvPreviewPrice.layoutManager = LinearLayoutManager(this@ChoosePaymentMethodActivity)
            rcvPreviewPrice.adapter = detailTransactionItem
            // Title and body share one text: TYPE_PHONE_BALANCE gets the phone credit label, every
            // other menu type the e-wallet top-up label.
            appbar.tvTitle.text = when (typeMenuShop) {
                TypeMenuShop.TYPE_PHONE_BALANCE -> {
                    getString(R.string.label_phone_credit)
                }
                else -> {
                    getString(R.string.label_top_up_e_wallet)
                }
            }
            tvBody.text = when (typeMenuShop) {
                TypeMenuShop.TYPE_PHONE_BALANCE -> {
                    getString(R.string.label_phone_credit)
                }
                else -> {
                    getString(R.string.label_top_up_e_wallet)
                }
            }
        }
        (viewModel as ChoosePaymentMethodViewModel).run {
            // Phone credit loads its detail with getDetailMelveRia and every other type with
            // getEMoneyDetailBalance, both by productId; the results come back through the streams
            // observed in addObserve.
            when (typeMenuShop) {
                TypeMenuShop.TYPE_PHONE_BALANCE -> getDetailMelveRia(productId)
                else -> getEMoneyDetailBalance(productId)
            }
        }
    }

    override fun addListener() {
        (binding as ActivityChoosePaymentBinding).run {
            // The back arrow and Cancel both leave through handleBackButtonClick.
            appbar.ivBack.setOnClickListener { handleBackButtonClick() }
            tvCancel.setOnClickListener { handleBackButtonClick() }
            ivBalanceVisible.setOnClickListener {
                // Any text other than walletBalanceText counts as masked. Example: with 12.500
                // shown, a tap shows *** with extra top padding, and the next tap restores 12.500
                // and its padding.
                if (tvIdrValue.text.toString() == walletBalanceText) {
                    tvIdrValue.text = getMaskedNumber()
                } else {
                    resetPadding(walletBalanceText)
                    tvIdrValue.text = walletBalanceText
                }
            }
            // Check for use wallet balance
            (contentPaymentUsePoin.switch1 as Switch).setOnClickListener {
                // Reads the new switch state and refreshes the pay and balance rows.
                doSwitchPayment(this)
            }
            ivDownBalance.setOnClickListener {
                // Shows or hides the expanded balance details on each tap.
                lnrExpand.isVisible = !lnrExpand.isVisible
            }
            btnContinue.setOnClickListener(PaymentMethodClickListener(this@ChoosePaymentMethodActivity, 3))
        }
    }

    override fun addObserve() {
        (viewModel as ChoosePaymentMethodViewModel).run {
            onProgress.observe(this@ChoosePaymentMethodActivity) {
                dialog.showProgress(it)
            }
            errorLiveData.observe(this@ChoosePaymentMethodActivity) { bool ->
                (binding as ActivityChoosePaymentBinding).progressBarPurple.root.isVisible = bool
            }
            // While true, the payment progress view replaces the transaction detail, content,
            // balance and point-switch sections; false swaps them back.
            eMoneyLiveData.observe(this@ChoosePaymentMethodActivity) { isLoading ->
                (binding as ActivityChoosePaymentBinding).run {
                    progressPayment.root.isVisible = isLoading
                    cvTransactionDetail.isVisible = isLoading.not()
                    cvContent.isVisible = isLoading.not()
                    cvBalance.isVisible = isLoading.not()
                    contentPaymentUsePoin.root.isVisible = isLoading.not()
                }
            }
            onErrorCode.observe(this@ChoosePaymentMethodActivity) {
                val failure = it
                // DataNotVerified and any ServerError go to the bottom sheet, which leads back to
                // the main screen; other failures go to handleFailure.
                if (failure == Failure.DataNotVerified || failure is Failure.ServerError) {
                    showKycBottomSheet(failure)
                } else {
                    handleFailure(it)
                }
            }
            // Each emitted balance fills the three balance views and caches their texts. The
            // subscription is not tied to the lifecycle, hence its removal in onDestroy.
            progressSubscription = progressSubject.subscribe { balance ->
                this@ChoosePaymentMethodActivity.walletBalance = balance
                (binding as ActivityChoosePaymentBinding).apply {
                    tvIdrValue.text = balance.walletBalance
                    tvTopUpBalanceValue.text = String.format(
                        getString(R.string.wallet_label_idr_without_equal),
                        balance.mbayarBalance
                    )
                    tvRewardValue.text = balance.rewardBalance?.amount
                    tvRewardExpired.text = balance.rewardBalance?.expired
                    // The cached texts are read back from the views, so mbayarBalanceText holds
                    // the formatted string, not the raw balance.
                    walletBalanceText = tvIdrValue.text.toString()
                    mbayarBalanceText = tvTopUpBalanceValue.text.toString()
                    rewardBalanceText = tvRewardValue.text.toString()
                    // Rows exist only once membershipLiveData has run. If the balance comes first,
                    // those rows are later built with it; if the detail comes first, its rows were
                    // built with zero balances and are refreshed here.
                    if (detailItems.isNotEmpty()) doSwitchPayment(this)
                }
            }
            membershipLiveData.observe(this@ChoosePaymentMethodActivity) { detail ->
                melveRiaDetail = detail
                (binding as ActivityChoosePaymentBinding).run {
                    // A null icon is passed on as an empty string.
                    ivIconBg.loadImage(detail.icon.orEmpty())
                    this@ChoosePaymentMethodActivity.melveRiaDetail = detail
                    tvTitleAccountName.text = detail.title
                    // The account number field is the user's to fill (the detail holds none);
                    // TopUpEmoneyListener sends its text as accountNumber.

                    val itemsToShow = listOf(
                        getString(R.string.label_total_amount) to "IDR ${detail.price}",
                        getString(R.string.label_cashtree_pay) to getPaymentSummary().first,
                        getString(R.string.label_cashtree_balance) to getPaymentSummary().second,
                        getString(R.string.label_total_payment) to "IDR ${detail.price}",
                    )

                    // Rows are appended after this header row, giving the five-row layout
                    // doSwitchPayment relies on. getPaymentSummary ran twice above, each time also
                    // updating btnContinue and tvErrorBalance, and both totals show the raw price
                    // string.
                    detailItems.add(
                        DetailTransactionItem.ContentItem(
                            ContentTransactionDetail(
                                "#FF000000",
                                false,
                                "",
                                getString(R.string.label_payment_summary)
                            )
                        )
                    )
                    itemsToShow.forEach { item ->
                        detailItems.add(
                            DetailTransactionItem.ContentItem(
                                ContentTransactionDetail(
                                    "#FF000000",
                                    false,
                                    item.first,
                                    item.second
                                )
                            )
                        )
                    }
                    // Passes the same list instance that doSwitchPayment later edits in place.
                    detailTransactionItem.setItems(detailItems)
                }
            }
            melveRiaLiveData.observe(this@ChoosePaymentMethodActivity) {
                // The value splits into a title and a deeplink.
                val (title, deeplink) = it
                MixpanelTracker.trackPageView(mixpanel, "Payment Success")
                val titlePayment =
                    getString(R.string.label_success_payment)
                // An empty title falls back to the generic success text.
                val titleText =
                    if (title.isEmpty()) getString(R.string.wallet_text_payment_successful)
                    else title
                // Runs when the dialog's action fires: it opens the main screen, finishes this
                // activity and those below it in the task, then posts PaymentQrRunnable with the
                // deeplink 500 ms later. The Handler is on the main looper and not bound to this
                // activity, so the post still runs after finishAffinity.
                val continueAction = {
                    startActivity(createMainIntent(this@ChoosePaymentMethodActivity, 1))
                    finishAffinity()
                    Handler(Looper.getMainLooper())
                        .postDelayed(PaymentQrRunnable(deeplink), 500)
                }
                GeneralDialog(titlePayment, titleText) { continueAction() }
                    .show(supportFragmentManager, "GeneralDialog")
            }
        }
    }

    /*
    * Switch payment to use mbayar or reward balance
    */
    private fun doSwitchPayment(binding: ActivityChoosePaymentBinding) {
        // getPaymentSummary refreshes btnContinue and the balance error, and its result refreshes
        // the pay and balance rows.
        useMbayar = (binding.contentPaymentUsePoin.switch1 as Switch).isChecked
        val summary = getPaymentSummary()
        // Fewer than five rows means membershipLiveData has not built the list yet, so only the
        // button and error state change.
        if (detailItems.size >= 5) {
            // Rows 2 and 3 get new items with the same labels; the header, totals and order stay
            // as built.
            detailItems[2] = DetailTransactionItem.ContentItem(
                ContentTransactionDetail("#FF000000", false, getString(R.string.label_cashtree_pay), summary.first)
            )
            detailItems[3] = DetailTransactionItem.ContentItem(
                ContentTransactionDetail("#FF000000", false, getString(R.string.label_cashtree_balance), summary.second)
            )
            detailTransactionItem.setItems(detailItems)
        }
    }

    fun handleBackButtonClick() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Unsubscribing first stops balance updates from writing to the views of a destroyed
        // activity.
        progressSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Binds the layout by hand, looking up each required view in turn while missingId holds the id
     * being looked up. Views that are checked but not stored, such as ctl_transaction_detail or
     * pBar, must still exist. A view of the wrong class makes its cast throw ClassCastException
     * rather than report it as missing.
     */
    override fun getViewBinding(): ViewBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_choose_payment_phone_balance, null, false)
        // Id of the first required view that is missing
        var missingId = R.id.appbar
        // return@bind leaves only this block. A full match returns the binding from the function,
        // so the throw below runs only when a view is missing.
        run bind@{
            val appbarView = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val appbar = TitleBarBinding.bindTitleBar(appbarView)
            missingId = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<View>(rootView, missingId) as Button? ?: return@bind
            missingId = R.id.content_payment_use_poin
            val contentPaymentUsePoinView = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val contentPaymentUsePoin = ContentPaymentUsePoinBinding.bind(contentPaymentUsePoinView)
            missingId = R.id.ctl_transaction_detail
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.cv_balance
            val cvBalance = ViewBindings.findChildViewById<View>(rootView, missingId) as CardView? ?: return@bind
            missingId = R.id.cv_content
            val cvContent = ViewBindings.findChildViewById<View>(rootView, missingId) as CardView? ?: return@bind
            missingId = R.id.cv_transaction_detail
            val cvTransactionDetail = ViewBindings.findChildViewById<View>(rootView, missingId) as CardView? ?: return@bind
            missingId = R.id.edtx_account_number_label_value
            val edtxAccountNumberLabelValue = ViewBindings.findChildViewById<View>(rootView, missingId) as EditText? ?: return@bind
            missingId = R.id.iv_balance_visible
            val ivBalanceVisible = ViewBindings.findChildViewById<View>(rootView, missingId) as FrameLayout? ?: return@bind
            missingId = R.id.iv_down_balance
            val ivDownBalance = ViewBindings.findChildViewById<View>(rootView, missingId) as FrameLayout? ?: return@bind
            missingId = R.id.iv_icon_bg
            val ivIconBg = ViewBindings.findChildViewById<View>(rootView, missingId) as ImageView? ?: return@bind
            missingId = R.id.iv_point
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.lnr_expand
            val lnrExpand = ViewBindings.findChildViewById<View>(rootView, missingId) as LinearLayout? ?: return@bind
            missingId = R.id.pBar
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.progress_bar_purple
            val progressBarPurpleView = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val progressBarPurple = ProgressBarPurpleBinding.bind(progressBarPurpleView)
            missingId = R.id.progress_payment
            val progressPaymentView = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            val progressPayment = ProgressPaymentBinding.bind(progressPaymentView)
            missingId = R.id.rcv_preview_price
            val rcvPreviewPrice = ViewBindings.findChildViewById<View>(rootView, missingId) as RecyclerView? ?: return@bind
            missingId = R.id.tv_body
            val tvBody = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.tv_error_amount
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_error_balance
            val tvErrorBalance = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.tv_idr_label
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_idr_value
            val tvIdrValue = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.tv_label_wallet_balance
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_powered_by
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_reward_expired
            val tvRewardExpired = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.tv_reward_label
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_reward_value
            val tvRewardValue = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.tv_title_account_name
            val tvTitleAccountName = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.tv_top_balance_label
            ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            missingId = R.id.tv_top_up_balance_value
            val tvTopUpBalanceValue = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@bind
            missingId = R.id.view
            val divider = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind
            // The root is cast to ConstraintLayout, so the layout's root must be one.
            return ActivityChoosePaymentBinding(
                rootView as ConstraintLayout, appbar,
                btnContinue, contentPaymentUsePoin, cvBalance, cvContent, cvTransactionDetail,
                edtxAccountNumberLabelValue, ivBalanceVisible, ivDownBalance, ivIconBg, lnrExpand,
                progressBarPurple, progressPayment, rcvPreviewPrice, tvBody, tvCancel, tvErrorBalance,
                tvIdrValue, tvRewardExpired, tvRewardValue, tvTitleAccountName, tvTopUpBalanceValue,
                divider
            )
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): ViewModel {
        // ViewModelProvider on this activity gives the same instance for the activity's lifetime,
        // including across configuration changes.
        return ViewModelProvider(this).get(ChoosePaymentMethodViewModel::class.java)
    }

    /*
     * Get payment Summary from mbayar or reward
     */
    private fun getPaymentSummary(): Pair<String, String> {
        (binding as ActivityChoosePaymentBinding).run {
            // Each amount string is cut at the first comma, stripped of dots and parsed, so
            // 12.500,00 becomes 12500. A null field counts as 0, and text that is still not a
            // whole number after this throws NumberFormatException.
            val mbayarValueInt =
                walletBalance?.walletBalance?.substringBefore(",")?.replace(".", "")?.toInt() ?: 0
            val usedPointInt =
                walletBalance?.mbayarBalance?.substringBefore(",")?.replace(".", "")?.toInt() ?: 0
            val rewardBalanceInt =
                walletBalance?.rewardBalance?.amount?.substringBefore(",")?.replace(".", "")?.toInt() ?: 0
            val priceValue =
                melveRiaDetail?.price?.substringBefore(",")?.replace(".", "")?.toInt() ?: 0

            // Show error Wallet balance if < priceValue
            tvErrorBalance.isVisible = mbayarValueInt < priceValue

            // Mbayar branch, where usedPointInt pays first. With 20000 and a price of 15000,
            // remaining is 5000 and the result is IDR 15000 and 0 P, since usedPointInt minus
            // remaining is the price.
            return if (useMbayar) {
                val remaining = usedPointInt.minus(priceValue)

                when (usedPointInt >= priceValue) {
                    true -> {
                        btnContinue.isEnabled = true
                        "IDR ${usedPointInt.minus(remaining)}" to "0 P"
                    }
                    // Short of the price, the button follows mbayarValueInt. With usedPointInt
                    // 5000, price 15000 and mbayarValueInt 20000, remaining is -10000 and the
                    // balance row shows 10000 P; if mbayarValueInt is not above the price, it
                    // shows the reward balance instead.
                    false -> {
                        btnContinue.isEnabled = mbayarValueInt >= priceValue
                        val remainingText =
                            if (mbayarValueInt > priceValue) remaining.toString().replace("-", "") else rewardBalanceInt.toString()
                        "IDR $usedPointInt" to "$remainingText P"
                    }
                }
            } else {
                // Reward branch. With a reward of 12000 and a price of 10000, the result is IDR 0
                // and 10000 P.
                val remaining = rewardBalanceInt.minus(priceValue)
                when (rewardBalanceInt >= priceValue) {
                    true -> {
                        btnContinue.isEnabled = true
                        "IDR 0" to "${rewardBalanceInt.minus(remaining)} P"
                    }
                    else -> {
                        // With reward 4000, price 10000 and mbayarValueInt 12000, the pay row
                        // shows IDR 6000 and the balance row 4000 P. A mbayarValueInt equal to the
                        // price still enables the button but shows usedPointInt as the pay amount.
                        btnContinue.isEnabled = mbayarValueInt >= priceValue
                        val remainingText =
                            if (mbayarValueInt > priceValue) remaining.toString().replace("-", "") else usedPointInt.toString()
                        "IDR $remainingText" to "$rewardBalanceInt P"
                    }
                }
            }
        }
    }

    // Asks for confirmation, then tops up with the chosen product
    private fun showDialogConfirmation() {
        // Unlike getPaymentSummary, the amount here uses toIntOrNull, so a missing detail or a
        // price that does not parse sends 0 rather than throwing; 15.000,00 sends 15000.
        val price = melveRiaDetail?.price.orEmpty()
        val summary = getPaymentSummary()
        // The listener holds this activity and reads melveRiaDetail when it is invoked, not
        // when it is created.
        val listener = TopUpEmoneyListener(
            this,
            productId.toString(),
            (binding as ActivityChoosePaymentBinding).edtxAccountNumberLabelValue.text.toString(),
            price.substringBefore(",").replace(".", "").toIntOrNull() ?: 0
        )
        // The summary is refreshed for its side effects; the PIN dialog then runs the top-up.
        DialogEnterPinCode.newInstance(TypeValidatePin.PAYMENT_QR, listener)
            .show(supportFragmentManager, "dialogEnterPinCode")
    }

    /*
     * Moves the balance text down and returns the masked balance
     */
    fun getMaskedNumber(): String {
        (binding as ActivityChoosePaymentBinding).tvIdrValue.setPadding(CashFormUtils.dpToPx(this, 8f),
                CashFormUtils.dpToPx(this, 13f), 0, 0)
        // Always three asterisks, whatever the balance length.
        return "*".repeat(3)
    }

    /*
     * Restores the padding of the shown balance
     */
    fun resetPadding(value: String) {
        (binding as ActivityChoosePaymentBinding).tvIdrValue.setPadding(CashFormUtils.dpToPx(this, 8f),
                CashFormUtils.dpToPx(this, 0f), 0, 0)
    }

    // Explains why the payment can't go on and leads back to the wallet
    fun showKycBottomSheet(error: Failure) {
        val condition = error
        // Title and message follow the same failure: DataNotVerified and unknown cases use the KYC
        // texts, CreatePin the PIN texts, and ServerError a failed title with the server's own
        // message.
        val title = when (condition) {
            Failure.DataNotVerified -> getString(R.string.dialog_title_kyc_not_complete)
            Failure.CreatePin -> getString(R.string.lable_title_pin)
            is Failure.ServerError -> getString(R.string.label_failed)
            else -> getString(R.string.dialog_title_kyc_not_complete)
        }
        val meassage = when (condition) {
            Failure.DataNotVerified -> getString(R.string.dialog_msg_kyc_not_complete)
            Failure.CreatePin -> getString(R.string.lable_desc_pin)
            is Failure.ServerError -> condition.message
            else -> getString(R.string.dialog_msg_kyc_not_complete)
        }
        // The sheet's action opens the main screen and finishes this activity and those below it
        // in the task, so back does not return here.
        CheckKycBottomSheet(title, meassage) {
            startActivity(createMainIntent(this, 1))
            finishAffinity()
        }.show(supportFragmentManager, "checkKycBottomSheet")
    }
}
