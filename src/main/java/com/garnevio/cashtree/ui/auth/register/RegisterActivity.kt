/*
 * Hosts the registration flow one fragment at a time in fl_container, starting with the mobile
 * number screen. Screens are swapped with replace and never put on the back stack, so
 * onBackPressed routes back between steps itself and otherwise falls through to the default
 * handling. restartApp clears the task and relaunches through AppNavigator, and the progress
 * dialog follows the view model's onProgress.
 */
package com.garnevio.cashtree.ui.auth.register

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypePin
import app.ui.binding.FragmentContainerBinding
import com.garnevio.cashtree.ui.auth.pin.CreatePinFragment
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.base.BaseFragment
import app.reflect.AppNavigator
import logging.Logger2

class RegisterActivity : BaseActivity<FragmentContainerBinding, RegisterViewModel>() {

    companion object {
        fun createIntent(context: Context) = Intent(context, RegisterActivity::class.java)

        fun openFragment(activity: RegisterActivity, fragment: BaseFragment<*>) {
            Logger2.log(2, activity.tag, "Fragment: ${fragment::class.simpleName}")
            // Any arguments already set on the fragment are dropped, so screens opened here must
            // get their inputs from the constructor or the shared view model.
            fragment.arguments = null
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, fragment, activity.tag)
            // No addToBackStack call is made, so the previous screen is discarded; this is why
            // back navigation is handled in onBackPressed.
            transaction.commit()
        }
    }

    override fun initView() {
        Logger2.log(2, tag, "")
        mixpanel.trackPageView("Register")
        openFragment(this, RegisterEnterMobileNumberFragment())
    }

    fun restartApp() {
        val intent = AppNavigator.createIntent(this, 0)
        // Assigning flags replaces any flags the intent already carried.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finishAffinity()
    }

    override fun onBackPressed() {
        when (val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)) {
            is CreatePinFragment -> {
                // From the CREATE_PIN step, back returns to number entry; from any other PIN mode,
                // back opens a fresh CREATE_PIN screen so the PIN is entered again.
                when (fragment.viewTypePin) {
                    ViewTypePin.CREATE_PIN -> {
                        openFragment(this, RegisterEnterMobileNumberFragment())
                    }

                    else -> {
                        openFragment(this, CreatePinFragment(viewTypePin = ViewTypePin.CREATE_PIN))
                    }
                }
            }

            else -> super.onBackPressed()
        }
    }

    override fun getViewModelClass() = ViewModelProvider(this)[RegisterViewModel::class.java]
    override fun getViewBinding() = FragmentContainerBinding.inflate(layoutInflater)
    override fun addListener() {
    }

    override fun addObserve() = (viewModel as RegisterViewModel).onProgress.observe(this) { dialog.showProgress(it) }

}
