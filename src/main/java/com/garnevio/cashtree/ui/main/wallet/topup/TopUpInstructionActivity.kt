/*
 * Shows the virtual account and the step-by-step payment instructions for topping up through one
 * bank, all in a single list. The bank code comes from the launching intent and is passed to the
 * view model in initView. The view model's LiveData observers then fill one shared adapter: an
 * account item built from the returned fields, one item for each instruction response, or an empty
 * placeholder when the failure is PageNotFound. Copy actions from the list put the account number
 * on the clipboard and show a toast.
 */
package com.garnevio.cashtree.ui.main.wallet.topup

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.RecyclerTitleBinding
import app.ui.binding.TitleBarBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.CreateVAModel
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.PaymentInstruction
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.wallet.topup.item.ItemInstructionAdapter
import listener.ItemClickListener
import vi.TopUpInstructionAdapter

class TopUpInstructionActivity : BaseActivity<RecyclerTitleBinding, TopUpViewModel>() {
    /**
     * Null until initView assigns it. Every add goes through ?., so items that arrive before then
     * are silently dropped.
     */
    var adapter: TopUpInstructionAdapter? = null
    companion object {
        const val DEFAULT_VALUE = 0

        /** Back from outside the class (DispatchClickListener 17). */
        @JvmStatic
        fun onBackPressedBridged(activity: TopUpInstructionActivity) = activity.backPressed()
    }
    /**
     * Lazy, so the intent is read only on first use. It is null when the extra is absent, and
     * initView then sends an empty string.
     */
    private val bankCode: String? by lazy { intent.getStringExtra("TopupActivity.BankCode") }

    override fun getViewModelClass(): TopUpViewModel {
        return ViewModelProvider(this)[TopUpViewModel::class.java]
    }

    // Inflates the layout and binds its required child views
    override fun getViewBinding(): RecyclerTitleBinding {
        val view = layoutInflater.inflate(R.layout.activity_top_up_detail, null, false)
        // Tracks which required view is missing so the exception can name it. It starts at app_bar
        // and switches to rcv_top_up_detail once the app bar is found.
        var id = R.id.app_bar
        val appBar: View? = ViewBindings.findChildViewById(view, R.id.app_bar)
        if (appBar != null) {
            val titleBar = TitleBarBinding.bindTitleBar(appBar)
            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rcv_top_up_detail)
            if (recyclerView != null) {
                // The root is cast to LinearLayout, so a layout with a different root type fails
                // here with ClassCastException.
                return RecyclerTitleBinding(view as LinearLayout, titleBar, recyclerView)
            }
            id = R.id.rcv_top_up_detail
        }
        // Example: the app bar is present but the recycler is absent, so id is rcv_top_up_detail
        // and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.title_internet_mobile_banking)

        adapter = TopUpInstructionAdapter()
        viewModel.getTopUpBalance(bankCode.orEmpty())
    }

    override fun addListener() {
        binding.titleBar.ivBack.setOnClickListener { this.backPressed() }
        this.onActionClicked(ItemClickListener {
            when (it) {
                is CopyAccountNumber -> {
                    AppUtils.copyToClipboard(this, it.id)
                    toast(getString(R.string.success_coppy))
                }
            }
        })
    }

    /**
     * Private, so outside code reaches it only through the companion's onBackPressedBridged.
     */
    private fun backPressed() {
      super.onBackPressed()
    }

    override fun addObserve() {

        viewModel.onProgress.observe(this) {
            dialog.showProgress(it)
        }
        // An Int is treated as a string resource id and a String is shown as is. Any other type
        // produces no toast.
        viewModel.errorToastMessage.observe(this) { msg ->
            if (msg is Int) {
                toast(getString(msg))
            } else if (msg is String) {
                toast(msg)
            }
        }
        viewModel.onErrorCode.observe(this) { handleFailure(it) }

        // The account item is added before the instruction items, so it comes first in the list.
        viewModel.errorState.observe(this) { balance ->
            val bankCode = balance.bankCode
            val accountNumber = balance.accountNumber
            val name = balance.name
            val phone = balance.phone
            val accountEntity = CreateVAModel(bankCode = bankCode, accountNumber = accountNumber, accountName = name, phone = phone)
            showVirtualAccount(accountEntity, binding)
            val instructionList = balance.instructionResponses
            // Each response is wrapped and added on its own, in order. A null element still
            // produces an item with null fields and an empty bank name.
            instructionList?.map {
                val bankCodeTop = it?.bankCode
                val bankName = it?.bankName.orEmpty()
                val instruction = it?.instruction
                val methodInstruction = it?.method
                val paymentInstruction = PaymentInstruction(bankCodeTop,bankName,instruction, methodInstruction)
                val itemList = ItemInstructionAdapter.InstructionItem(paymentInstruction)
                adapter?.addItems(listOf(itemList))
            }
        }
        viewModel.balanceState.observe(this) { handleSuccess(it) }
        viewModel.progressState.observe(this) {
            // Only PageNotFound adds the "No Instruction" placeholder. Other failures are ignored
            // by this observer.
            if (it is Failure.PageNotFound) {
                adapter?.addItems(listOf(ItemInstructionAdapter.EmptyItem("No Instruction")))
            }
        }
    }

    private fun handleSuccess(accountEntity: CreateVAModel) {
        showVirtualAccount(accountEntity, binding)
    }

    /**
     * Called from both the errorState and balanceState observers. Each call adds an account item,
     * reassigns the layout manager and adapter, and replaces the adapter's click listener.
     */
    private fun showVirtualAccount(accountEntity: CreateVAModel, binding: RecyclerTitleBinding) {
        val item = ItemInstructionAdapter.VirtualAccountItem(accountEntity)
        adapter?.addItems(listOf(item))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter?.clickListener = ItemClickListener { action ->
            when (action) {
                is CopyAccountNumber -> {
                    AppUtils.copyToClipboard(this, action.id)
                    this.toast(getString(R.string.success_coppy))
                }
            }
        }
    }
}
