/*
 * Shows the point-to-cash balance in a list backed by a single adapter. initView attaches the
 * adapter to the RecyclerView, addListener wires pull-to-refresh and item clicks, and addObserve
 * renders the view model's balance, progress and failure streams. The view model starts loading
 * the balance on its own, so the activity only reacts to what it posts.
 */
package com.garnevio.cashtree.ui.swap

import android.view.View
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.holder.SwapPointCashAdapter
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.SwapBalance
import com.garnevio.cashtree.databinding.ActivitySwapPointCashBinding
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.common.dialog.ProgressPurpleDialog
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.ContentDetailItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.EmptyItem

class SwapPointCashActivity : BaseActivity<ActivitySwapPointCashBinding, SwapPointCashViewModel>() {
    private val adapter = SwapPointCashAdapter()
    @JvmField val progressDialog = ProgressPurpleDialog()

    override fun addListener() {
        with(binding) {
            swpPointCash.setOnRefreshListener(app.ui.refresh.RefreshStopTask(swpPointCash, 1))
            adapter.clickListener = SwapPointCashItemCallback(this@SwapPointCashActivity)
        }
    }

    override fun addObserve() {
        with(viewModel) {
            // Each emitted balance appends a detail row and then a placeholder row, and existing
            // items are kept, so every emission adds two more rows.
            balanceLiveData.observe(this@SwapPointCashActivity) { swapBalance: SwapBalance ->
                with(binding) {
                    val contentDetailItem = ContentDetailItem(swapBalance)
                    adapter.items.add(contentDetailItem)
                    adapter.notifyDataSetChanged()
                    val emptyItem = EmptyItem("Feature still development....")
                    adapter.items.add(emptyItem)
                    adapter.notifyDataSetChanged()
                }
            }

            onProgress.observe(this@SwapPointCashActivity) {
                with(binding) {
                    // Visibility follows the boolean directly: true shows the loading bar, and
                    // false removes it from the layout with GONE.
                    pbLoading.visibility = if (it) View.VISIBLE else View.GONE
                }
            }

            // Failures mapped in the view model, which can carry a retry of the balance load, go
            // to the base activity's handleFailure.
            onErrorCode.observe(this@SwapPointCashActivity) { failure: Failure ->
                handleFailure(failure)
            }
        }
    }

    override fun initView() {
        with(binding) {
            appbar.tvTitle.text = getString(R.string.label_point_to_cash)
            // The layout manager is set before the adapter because RecyclerView lays out no rows
            // without one.
            rcvSwapPoint.layoutManager = LinearLayoutManager(this@SwapPointCashActivity)
            rcvSwapPoint.adapter = adapter
        }
    }

    override fun getViewBinding(): ActivitySwapPointCashBinding {
        return ActivitySwapPointCashBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): SwapPointCashViewModel {
        // The view model is scoped to this activity, so the same instance and its single load from
        // init survive configuration changes.
        return ViewModelProvider(this)[SwapPointCashViewModel::class.java]
    }

    companion object {
        @JvmStatic fun newIntent(context: Context) = Intent(context, SwapPointCashActivity::class.java)
    }
}
