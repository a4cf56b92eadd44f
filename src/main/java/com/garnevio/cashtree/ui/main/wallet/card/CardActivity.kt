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
import binding.ActivityCardBinding
import binding.AppBarBinding
import com.bumptech.glide.e_2
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import logging.Logger2
import premium.DispatchClickListener
import topup.TopUpInstructionViewModel
import tracking.ScreenTracker

class CardActivity : BaseActivity() {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    val tracker = ScreenTracker()


    override fun getViewModelClass(): ViewModel {
        // Scoped to this activity, so the same instance is returned after a configuration change.
        return ViewModelProvider(this).get(TopUpInstructionViewModel::class.java)
    }

    override fun initView() {
        Logger2.log(2,getTag(),"")
    }

    override fun addListener() {

        // Relies on getViewBinding having returned an ActivityCardBinding; any other binding makes
        // this cast throw.
        val binding = getBinding() as ActivityCardBinding

        binding.appBar.ivBack.setOnClickListener(DispatchClickListener(this,16))
        binding.ivCopyCardNumber.setOnClickListener(CardActionListener(this,binding,0))
        binding.ivCopyCvv.setOnClickListener(CardActionListener(this,binding,1))
        binding.tvShowCardDetail.setOnClickListener(CardActionListener(binding,this,2))
        binding.ivBalanceVisible.setOnClickListener(CardActionListener(binding,this,3))
        binding.ivMore.setOnClickListener(CardActionListener(this,binding,4))
        binding.tvFilter.setOnClickListener(CardActionListener(this,binding,5))

    }

    override fun addObserve() {

    }


    override fun getViewBinding() : ViewBinding {
        // Inflated with no parent and not attached, so layout params from the root are not applied
        // here.
        val v = layoutInflater.inflate(R.layout.activity_card, null, false)
        // id of the view being looked up, reported if it is missing
        var id = 0
        // Each lookup sets id before searching, and return@run leaves the block on the first null,
        // skipping the binding and falling through to the throw below.
        run {
            id = R.id.app_bar
            val appBarView = e_2.r(v, id) as View? ?: return@run
            val appBar = AppBarBinding.bind(appBarView)
            id = R.id.cv_balance
            // Views not handed to the binding are still required, so a layout lacking one fails
            // here instead of later.
            e_2.r(v, id) as CardView? ?: return@run
            id = R.id.iv_balance_visible
            val ivBalanceVisible = e_2.r(v, id) as ImageView? ?: return@run
            id = R.id.iv_card
            e_2.r(v, id) as ImageView? ?: return@run
            id = R.id.iv_copy_card_number
            val ivCopyCardNumber = e_2.r(v, id) as ImageView? ?: return@run
            id = R.id.iv_copy_cvv
            val ivCopyCvv = e_2.r(v, id) as ImageView? ?: return@run
            id = R.id.iv_more
            val ivMore = e_2.r(v, id) as ImageView? ?: return@run
            id = R.id.rv_history
            e_2.r(v, id) as RecyclerView? ?: return@run
            id = R.id.tv_card_number
            val tvCardNumber = e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_cvv
            val tvCvv = e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_expire_date
            val tvExpireDate = e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_filter
            val tvFilter = e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_idr_label
            e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_idr_value
            val tvIdrValue = e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_label
            e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_label_card_number
            e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_label_cvv
            e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_label_expire_date
            e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_label_transactions
            e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_label_wallet_balance
            e_2.r(v, id) as TextView? ?: return@run
            id = R.id.tv_show_card_detail
            val tvShowCardDetail = e_2.r(v, id) as TextView? ?: return@run
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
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
        // Reached only when a lookup returned null; id still holds that view's ID, so the message
        // names the first missing view.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
