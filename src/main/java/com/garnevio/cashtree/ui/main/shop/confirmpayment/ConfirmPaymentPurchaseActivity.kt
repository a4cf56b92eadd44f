/*
 * Hosts the payment-confirmation screen: a title bar, a RecyclerView backed by
 * ConfirmToPayItemAdapter, a confirm button and a cancel text. getViewBinding builds the binding
 * by hand from the inflated layout, and initView sets the title and attaches the adapter.
 * addListener routes clicks on the back icon, the title and the button through
 * ConfirmPaymentClickListener with the integers 0, 1 and 2. Nothing in this class adds items to
 * the adapter.
 */
package com.garnevio.cashtree.ui.main.shop.confirmpayment

import app.shop.adapter.ConfirmToPayItemAdapter
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleBarBinding
import app.ui.binding.TitledListBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.common.dialog.ProgressPurpleDialog
import navigation.createMainIntent
import app.ui.payment.ConfirmPaymentClickListener
import app.ui.payment.PaymentViewModel

class ConfirmPaymentPurchaseActivity : BaseActivity<TitledListBinding, PaymentViewModel>() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * This adapter is created with the activity and attached in initView; its items list stays
     * empty as far as this class goes.
     */
    @JvmField
    val adapter: ConfirmToPayItemAdapter = ConfirmToPayItemAdapter()

    @JvmField
    val progressDialog: ProgressPurpleDialog = ProgressPurpleDialog()

    fun onAppBarBackClick() {
        onBackPressed()
    }

    fun onConfirmPayClick() {
        onBackPressed()
    }

    /**
     * Dismisses the progress dialog, then shows a dialog whose action starts the main screen with
     * 0. It then calls finishAffinity, which finishes this activity and the ones below it in the
     * task.
     */
    fun onCancelClick() {
        progressDialog.dismiss()
        GeneralDialog("Success", "") {
            startActivity(createMainIntent(this, 0))
            finishAffinity()
        }.apply {
            show(supportFragmentManager, "GeneralDialog")
        }
    }

    override fun addListener() {
        // The three listeners differ only in the integer passed along with this activity.
        binding.titleBar.ivBack.setOnClickListener(ConfirmPaymentClickListener(this, defaultValue))
        binding.title.setOnClickListener(ConfirmPaymentClickListener(this, 1))
        binding.button.setOnClickListener(ConfirmPaymentClickListener(this, 2))
    }

    /**
     * This is empty, so nothing from PaymentViewModel is observed.
     */
    override fun addObserve() {
    }

    override fun getViewBinding(): TitledListBinding {
        // The layout is inflated with a null parent and attachToRoot false, so the root is not
        // attached here. The root must be a LinearLayout for the cast in the binding.
        val view = layoutInflater.inflate(R.layout.activity_confirm_to_pay_balance, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        // The four lookups stop at the first missing view, and id then names that view in the
        // exception. For example, if app_bar and btn_confirm_pay are found but
        // rv_confirm_to_pay_balance is not, the message names rv_confirm_to_pay_balance.
        if (appBarView != null) {
            val titleBar = TitleBarBinding.bindTitleBar(appBarView)
            id = R.id.btn_confirm_pay
            val button = ViewBindings.findChildViewById<View>(view, R.id.btn_confirm_pay) as Button?
            if (button != null) {
                id = R.id.rv_confirm_to_pay_balance
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rv_confirm_to_pay_balance) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.tv_cancel
                    val cancelView = ViewBindings.findChildViewById<View>(view, R.id.tv_cancel) as TextView?
                    if (cancelView != null) {
                        return TitledListBinding(view as LinearLayout, titleBar, button, recyclerView, cancelView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Supplies the view model instance itself, not its class.
    override fun getViewModelClass(): PaymentViewModel {
        // A ViewModelProvider scoped to this activity returns the same PaymentViewModel across
        // configuration changes.
        return ViewModelProvider(this).get(PaymentViewModel::class.java)
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.label_phone_credit)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The qualified this picks the activity's adapter field rather than the RecyclerView's
            // own adapter property inside with.
            adapter = this@ConfirmPaymentPurchaseActivity.adapter
        }
    }
}
