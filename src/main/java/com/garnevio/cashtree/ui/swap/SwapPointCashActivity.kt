package com.garnevio.cashtree.ui.swap

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.holder.SwapPointCashAdapter
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.SwapBalance
import com.garnevio.cashtree.databinding.ActivitySwapPointCashBinding
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.common.dialog.ProgressPurpleDialog
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.ContentDetailItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.EmptyItem

class SwapPointCashActivity : BaseActivity() {
    private val adapter = SwapPointCashAdapter()
    private val progressDialog = ProgressPurpleDialog()

    override fun addListener() {
        with(getBinding() as ActivitySwapPointCashBinding) {
            // A pull-to-refresh only stops the spinner and does not reload the balance.
            swpPointCash.setOnRefreshListener { swpPointCash.isRefreshing = false }
            adapter.itemClickListener = SwapPointCashItemCallback(this@SwapPointCashActivity)
        }
    }

    override fun addObserve() {
        with(getViewModel() as SwapPointCashVM) {
            // Each emission appends a detail row followed by an empty row. The list is never
            // cleared here, so repeated emissions add two more rows each time.
            balanceLiveData.observe(this@SwapPointCashActivity) { swapBalance: SwapBalance ->
                with(getBinding() as ActivitySwapPointCashBinding) {
                    val contentDetailItem = ContentDetailItem(swapBalance)
                    adapter.items.add(contentDetailItem)
                    adapter.notifyDataSetChanged()
                    val emptyItem = EmptyItem("Feature still development....")
                    adapter.items.add(emptyItem)
                    adapter.notifyDataSetChanged()
                }
            }

            onProgress.observe(this@SwapPointCashActivity) {
                with(getBinding() as ActivitySwapPointCashBinding) {
                    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                    pbLoading.visibility = if (it) View.VISIBLE else View.GONE
                }
            }

            onErrorCode.observe(this@SwapPointCashActivity) { failure: Failure ->
                handleFailure(failure)
            }
        }
    }

    override fun initView() {
        with(getBinding() as ActivitySwapPointCashBinding) {
            (appbar.tertiaryView as TextView).text = getString(R.string.label_point_to_cash)
            rcvSwapPoint.layoutManager = LinearLayoutManager(this@SwapPointCashActivity)
            rcvSwapPoint.adapter = adapter
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivitySwapPointCashBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): ViewModel {
        // Scoped to this activity, so the same VM and its one-time load survive configuration
        // changes.
        return ViewModelProvider(this)[SwapPointCashVM::class.java]
    }

    companion object
}
