/*
 * Lists the entries of one help sub menu under a title bar. getViewBinding finds the app bar and
 * then the RecyclerView and wraps them in a LinearRecyclerBinding, or throws naming the first view
 * it could not find. initView reads the static headerTitle and subMenuItems, so both must be set
 * before it runs. It hands the items to a HelpMenuAdapter in a vertical list. The back arrow
 * closes the screen, and the DataViewModel's progress values and error codes go to the loading
 * dialog and handleFailure.
 */
package com.garnevio.cashtree.ui.main.profile.help.submenu

import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.SubMenuModel
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.TitleBarBinding
import logging.Logger2
import premium.HelpMenuAdapter
import app.support.DataViewModel

class SubMenuHelpActivity : BaseActivity<ViewBinding, ViewModel>() {

    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_sub_menu_help, null, false)
        // Reported if the app bar is absent. It switches to rv_sub_menu_help only when the app bar
        // exists and the list does not.
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBar != null) {
            val titleBarBinding = TitleBarBinding.bindTitleBar(appBar)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_sub_menu_help)
            if (recyclerView != null) {
                // The root view is cast to LinearLayout, so the layout's root must be one, or this
                // cast throws.
                return LinearRecyclerBinding(view as LinearLayout, titleBarBinding, recyclerView)
            }
            missingId = R.id.rv_sub_menu_help
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): ViewModel {
        return ViewModelProvider(this)[DataViewModel::class.java]
    }

    override fun initView() {
        Logger2.log(2, tag, "")
        (binding as LinearRecyclerBinding).apply {
            includedLayout.tvTitle.text = headerTitle
            recyclerView.apply {
                // LinearLayoutManager built from just a context stacks the rows vertically.
                layoutManager = LinearLayoutManager(this@SubMenuHelpActivity)
                adapter = HelpMenuAdapter(subMenuItems)
            }
        }
    }


    override fun addListener() {
        (binding as LinearRecyclerBinding).apply {
            includedLayout.ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun addObserve() {
        (viewModel as DataViewModel).apply {
            onProgress.observe(this@SubMenuHelpActivity) {
                dialog.updateLoading(null, it, false)
            }
            onErrorCode.observe(this@SubMenuHelpActivity) {
                handleFailure(it)
            }
        }
    }

    companion object {
        /**
         * Static and shared by every instance. The list from whichever caller set it last stays
         * here until it is replaced.
         */
        @JvmField
        var subMenuItems: List<SubMenuModel>? = null
        @JvmField
        var headerTitle: String = ""
    }
}
