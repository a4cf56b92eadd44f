/*
 * Shows the details of one transaction in a dialog, loading them through an activity-scoped view
 * model, and the transaction type picks which request to make. getUiBinding inflates the layout
 * and builds the binding. initView then sets up the list adapter and registers observers for
 * progress, errors and the detail payload, and only after that starts the request. Each detail
 * emission is flattened into amount, content and separator rows and given to the adapter as a
 * whole list. The back icon and the action listener both just dismiss the dialog.
 */
package com.garnevio.cashtree.ui.main.wallet.transaction.detail

import app.wallet.detail.TransactionDetailAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScrollListBinding
import app.ui.binding.TitleBarBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeTransaction
import com.garnevio.cashtree.data.model.ContentTransactionDetail
import com.garnevio.cashtree.data.model.Empty
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.common.dialog.ErrorOtpDialog
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem
import listener.ItemClickListener

class DetailTransactionDialog(
    private val idTransaction: String,
    private val typeTransaction: TypeTransaction
) : BaseDialogFragment<ScrollListBinding>() {

    /**
     * Scoped to the hosting activity, so the same view model instance and its LiveData are shared
     * with that activity and outlive this dialog.
     */
    private val viewModel: DetailTransactionViewModel by activityViewModels()
    private lateinit var detailTransactionItem: TransactionDetailAdapter

    override fun getTheme() = R.style.Theme_Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    // Inflates the layout and binds its required child views
    override fun getUiBinding(): ScrollListBinding {
        val view = cloneLayoutInflater.inflate(R.layout.dialog_transaction_detail, null, false)
        // missingId is updated before each lookup, so the exception below names the first required
        // view that was not found.
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar) as View?
        if (appBar != null) {
            val titleBar = TitleBarBinding.bindTitleBar(appBar)
            missingId = R.id.ctl_transaction_detail
            val container = ViewBindings.findChildViewById<View>(view, R.id.ctl_transaction_detail) as ConstraintLayout?
            if (container != null) {
                missingId = R.id.progress_transaction_detail
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_transaction_detail) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.rcv_transaction
                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rcv_transaction) as RecyclerView?
                    if (recyclerView != null) {
                        return ScrollListBinding(
                            view as NestedScrollView,
                            titleBar,
                            container,
                            progressBar,
                            recyclerView
                        )
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returns null; the resource name of
        // that ID goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        binding?.content?.tvTitle?.text =
            getString(R.string.dialog_title_transaction_detail)

        detailTransactionItem = TransactionDetailAdapter()

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = detailTransactionItem
        }

        viewModel.onProgress.observe(viewLifecycleOwner) {
            binding?.progressBar?.isVisible = it
        }

        // Only String messages open the error dialog, and the lambda passed to it dismisses this
        // dialog as well.
        viewModel.errorToastMessage.observe(viewLifecycleOwner) { msg ->
            if (msg is String) {
                ErrorOtpDialog(
                    "Error!",
                    msg,
                    {
                        dismiss()
                    }
                ).show(requireActivity().supportFragmentManager, "DialogErrorOTP")
            }
        }

        viewModel.disposables.observe(viewLifecycleOwner) {
            // The container is shown only for a non-null detail, but an amount row is still built
            // in that case, so a null emission leaves a list with just that one row.
            binding?.container?.isVisible = it != null
            val array: MutableList<DetailTransactionItem.AdapterItem> = mutableListOf()
            array.add(DetailTransactionItem.AmountItem(it?.amount.toString()))
            // A line row goes in just before the last content entry: with three entries the list
            // becomes amount, content 0, content 1, line, content 2, which is five rows.
            it?.contentTransactionDetail?.mapIndexed { index, content ->
                if (it.contentTransactionDetail?.lastIndex == index) {
                    array.add(
                        DetailTransactionItem.LineItem(
                            Empty.INSTANCE
                        )
                    )
                }
                array.add(
                    DetailTransactionItem.ContentItem(
                        ContentTransactionDetail(
                            content?.color,
                            content?.isCopied,
                            content?.label,
                            content?.value
                        )
                    )
                )
            }
            // The whole list is handed over on every emission, so each new detail replaces the
            // earlier rows.
            detailTransactionItem.setItems(array)
        }
        // Asked for once the observers are in place: these LiveData don't replay, and an answer can come back at once.
        when (typeTransaction) {
            // Any other transaction type makes no request, so the list stays empty.
            TypeTransaction.HISTORY -> viewModel.getTransactionDetail(idTransaction)
            TypeTransaction.HISTORY_SHOP -> viewModel.getHistoryShopDetail(idTransaction)
            else -> {}
        }
    }

    override fun addListener() {
        binding?.run {
            content.ivBack.setOnClickListener {
                dismiss()
            }

            // This is handed to the base class's onActionClicked, and its callback also just
            // closes the dialog.
            onActionClicked(ItemClickListener {
                dismiss()
            })
        }
    }

    override fun onBackPressedEnabled(): Boolean = true
}
