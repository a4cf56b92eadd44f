/*
 * Builds the wallet card screen: it inflates and checks the layout into an ActivityCardBinding,
 * gives each control a click listener, and fills the transaction history list from
 * WalletRepository. addObserve reads binding and finds rv_history and tv_label by id, so the
 * layout must be inflated and checked first. The history list is filled only when a
 * HistoryTransactionEvent arrives on RxBus. The filter name in that event is mapped to a type key,
 * and the repository result is loaded into the adapter.
 */
package com.garnevio.cashtree.ui.main.wallet.card

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.TitleBarBinding
import com.garnevio.cashtree.databinding.ActivityCardBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import logging.Logger2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallet3.WalletTransactionAdapter
import com.garnevio.cashtree.data.model.TransactionItemModel
import com.garnevio.cashtree.data.model.event.HistoryTransactionEvent
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.TransactionItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import repository.WalletRepository
import spans.SpanUtils
import premium.DispatchClickListener
import viewmodel.TopUpInstructionViewModel

class CardActivity : BaseActivity<ActivityCardBinding, TopUpInstructionViewModel>() {

    companion object{
        const val DEFAULT_INDEX = 0
    }


    override fun getViewModelClass(): TopUpInstructionViewModel {
        return ViewModelProvider(this).get(TopUpInstructionViewModel::class.java)
    }

    override fun initView() {
        Logger2.log(2,tag,"")
    }

    override fun addListener() {

        val binding = this.binding

        binding.appBar.ivBack.setOnClickListener(DispatchClickListener(this,16))
        // Each view gets its own CardActionListener with a distinct code from 0 to 5. The
        // tv_show_card_detail and iv_balance_visible listeners take the binding as their first
        // argument.
        binding.ivCopyCardNumber.setOnClickListener(CardActionListener(this,binding,0))
        binding.ivCopyCvv.setOnClickListener(CardActionListener(this,binding,1))
        binding.tvShowCardDetail.setOnClickListener(CardActionListener(binding,this,2))
        binding.ivBalanceVisible.setOnClickListener(CardActionListener(binding,this,3))
        binding.ivMore.setOnClickListener(CardActionListener(this,binding,4))
        binding.tvFilter.setOnClickListener(CardActionListener(this,binding,5))

    }

    override fun addObserve() {
        // The filter sheet's choice (HistoryTransactionEvent) names the history the list shows: "All" every type.
        val list = binding.root.findViewById<RecyclerView>(R.id.rv_history)!!
        val adapter = WalletTransactionAdapter().also { list.layoutManager = LinearLayoutManager(this); list.adapter = it }
        // Collection runs in lifecycleScope and stops when the activity is destroyed. The history
        // collect is nested inside the event collect, so a later filter event is not handled until
        // the current history flow completes.
        lifecycleScope.launch {
            RxBus.events.filterIsInstance<HistoryTransactionEvent>().collect { event ->
                binding.tvFilter.text = event.filterName
                // "Token" maps to "ctt". Any name not in the map, such as "All", gives an empty
                // string.
                val type = mapOf("Cash" to "cash", "Point" to "point", "Token" to "ctt")[event.filterName].orEmpty()
                // A failure in the history flow is shown as a toast with its message, or empty
                // text if it has none. The flow then ends normally, so later events are still
                // handled.
                GlobalContext.get().get<WalletRepository>().getWalletHistory(type, "1").catch { toast(it.message.orEmpty()) }.collect { history ->
                    adapter.setItems(history.orEmpty().map { TransactionItem(TransactionItemModel(it.idTransaction.orEmpty(), "${it.icon}", "${it.label}",
                        it.status?.let { status -> SpanUtils.toSpanned(status) }, SpanUtils.formatAmount("${it.amount}", it.color, it.trxType, it.type), "${it.date}")) })
                    // The empty-state label shows only for a null or empty result.
                    binding.root.findViewById<View>(R.id.tv_label)!!.visibility = if (history.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }


    /**
     * Children are checked in layout order. The first missing one makes return@run leave the block
     * with id still set to it. Views such as cv_balance and rv_history are required but not passed
     * to the binding.
     */
    override fun getViewBinding() : ActivityCardBinding {
        val v = layoutInflater.inflate(R.layout.activity_card, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 0
        run {
            id = R.id.app_bar
            val appBarView = ViewBindings.findChildViewById<View>(v, id) as View? ?: return@run
            val appBar = TitleBarBinding.bindTitleBar(appBarView)
            id = R.id.cv_balance
            ViewBindings.findChildViewById<View>(v, id) as CardView? ?: return@run
            id = R.id.iv_balance_visible
            // A missing view gives null and ends the block. A view of another type throws
            // ClassCastException.
            val ivBalanceVisible = ViewBindings.findChildViewById<View>(v, id) as ImageView? ?: return@run
            id = R.id.iv_card
            ViewBindings.findChildViewById<View>(v, id) as ImageView? ?: return@run
            id = R.id.iv_copy_card_number
            val ivCopyCardNumber = ViewBindings.findChildViewById<View>(v, id) as ImageView? ?: return@run
            id = R.id.iv_copy_cvv
            val ivCopyCvv = ViewBindings.findChildViewById<View>(v, id) as ImageView? ?: return@run
            id = R.id.iv_more
            val ivMore = ViewBindings.findChildViewById<View>(v, id) as ImageView? ?: return@run
            id = R.id.rv_history
            ViewBindings.findChildViewById<View>(v, id) as RecyclerView? ?: return@run
            id = R.id.tv_card_number
            val tvCardNumber = ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_cvv
            val tvCvv = ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_expire_date
            val tvExpireDate = ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_filter
            val tvFilter = ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_idr_label
            ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_idr_value
            val tvIdrValue = ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_label
            ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_label_card_number
            ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_label_cvv
            ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_label_expire_date
            ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_label_transactions
            ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_label_wallet_balance
            ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            id = R.id.tv_show_card_detail
            val tvShowCardDetail = ViewBindings.findChildViewById<View>(v, id) as TextView? ?: return@run
            return ActivityCardBinding(
                v as LinearLayout,
                appBar,
                ivBalanceVisible,
                ivCopyCardNumber,
                ivCopyCvv,
                ivMore,
                tvCardNumber,
                tvCvv,
                tvExpireDate,
                tvFilter,
                tvIdrValue,
                tvShowCardDetail,
            )
        }
        // Reached only after a failed lookup. For example, a missing tv_cvv leaves id at
        // R.id.tv_cvv, so the message names that resource.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
