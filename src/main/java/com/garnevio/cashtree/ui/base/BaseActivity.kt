/*
 * Base for screens that own a view binding and a view model. onCreate colors the status bar black,
 * asks the subclass for its binding and view model, and creates deep-link, tracking and
 * bottom-sheet helpers. It then sets the binding's root as content and runs initView, addListener
 * and addObserve in that order, so the lateinit fields are only usable from that point on.
 * handleFailure turns each Failure kind into a toast, nothing, a jump to login, or an error dialog
 * whose button clicks go back or to the listener set through onActionClicked.
 */
package com.garnevio.cashtree.ui.base

import app.ui.MixpanelTracker
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.ui.auth.login.LoginActivity
import com.garnevio.cashtree.ui.common.BottomSheetDialog
import com.garnevio.cashtree.ui.common.content.ContentErrorDialog
import app.deeplink.DeepLinkHandler
import listener.ItemClickListener

abstract class BaseActivity<vb : ViewBinding, vm : ViewModel> : AppCompatActivity() {

    val tag: String = "ctTag ${this::class.simpleName}"

    /**
     * Receives the error dialog's button clicks other than the back marker; while it is null those
     * clicks are dropped.
     */
    private var onActionClicked: ItemClickListener? = null

    open fun onActionClicked(adapterItemClickListener: ItemClickListener) {
        this.onActionClicked = adapterItemClickListener
    }

    lateinit var binding: vb
    lateinit var viewModel: vm
    lateinit var deeplink: DeepLinkHandler
    lateinit var mixpanel: MixpanelTracker
    lateinit var dialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        // The binding has to exist before setContentView and before initView, because subclasses
        // read it in their hooks.
        binding = getViewBinding()
        viewModel = getViewModelClass()
        deeplink = DeepLinkHandler(this)
        mixpanel = MixpanelTracker(this)
        dialog = BottomSheetDialog(this, supportFragmentManager)
        setContentView(binding.root)
        initView()
        addListener()
        addObserve()
    }

    abstract fun getViewBinding(): vb
    abstract fun getViewModelClass(): vm
    abstract fun initView()
    abstract fun addListener()
    abstract fun addObserve()

    fun startActivity(mClass: Class<*>, finishCurrent: Boolean = false, clearStack: Boolean = false) {
        val intent = Intent(this, mClass)
        // NEW_TASK with CLEAR_TASK starts mClass as the root of a fresh task and drops the current
        // back stack.
        if (clearStack) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        if (finishCurrent) finish()
    }

    open fun handleFailure(failure: Failure) {
        // DataNotVerified and ExpiredSession do nothing here; a subclass must override to react to
        // them.
        when (failure) {
            is Failure.DataNotVerified -> {
            }
            is Failure.TooManyRequestApi -> {
                val msg = R.string.label_too_many_request
                toast(getString(msg))
                return
            }
            is Failure.ExpiredSession -> {
                return
            }
            is Failure.FailureGetExpiredSession -> {
                startActivity(Intent(this, LoginActivity::class.java))
                // finishAffinity closes this activity and those below it in the same task, so back
                // does not return past login.
                finishAffinity()
            }
            else -> {
                val dialog = ContentErrorDialog(failure) { button: Any? ->
                    if (button == Failure.BackButton) {
                        onBackPressed()
                    } else {
                        onActionClicked?.onItemClick(button)
                    }
                }
                dialog.show(supportFragmentManager, "contentErrorDialog")
                return
            }
        }
    }

    fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }
}
