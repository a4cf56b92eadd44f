/*
 * Collects a phone number to sync the account, driving the screen entirely from the view model's
 * LiveData streams. Observers show progress, toggle a panel, prefill the number, and react to
 * errors or success. The submit listener sends the number back with a leading "0". Both the
 * server-error sheet and the success dialog open the main screen with argument 1 and clear the
 * task.
 */
package com.garnevio.cashtree.ui.main.wallet.syncaccount

import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.ui.binding.LinearEditTextBinding

import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.CheckKycBottomSheet
import android.content.Context
import android.content.Intent
import navigation.createMainIntent

class SyncAccountActivity: BaseActivity<LinearEditTextBinding, SyncAccountViewModel>() {

    override fun addObserve() {
        viewModel.onProgress.observe(this) { dialog.showProgress(it) }
        viewModel.loginState.observe(this)  {
            // GONE removes the panel from layout rather than just hiding it, so the form reflows
            // while loginState is false.
            binding.includedPanel.root.visibility = if (it) View.VISIBLE else View.GONE

        }
        viewModel.onErrorCode.observe(this) { error ->
            when (error) {
                is Failure.ServerError -> {
                    // Title and message are picked by comparing the error against DataNotVerified
                    // and CreatePin; any other server error gets the generic failure title and the
                    // server's own message.
                    val title: String? = when {
                        (error as Failure) == Failure.DataNotVerified -> getString(R.string.dialog_title_kyc_not_complete)
                        (error as Failure) == Failure.CreatePin -> getString(R.string.lable_title_pin)
                        else -> getString(R.string.label_failed)
                    }
                    val message: String? = when {
                        (error as Failure) == Failure.DataNotVerified -> getString(R.string.dialog_msg_kyc_not_complete)
                        (error as Failure) == Failure.CreatePin -> getString(R.string.lable_desc_pin)
                        else -> (error as Failure.ServerError).message
                    }
                    CheckKycBottomSheet(title!!, message!!) {
                        startActivity(createMainIntent(this, 1))
                        // finishAffinity also closes the activities beneath this one, so Back
                        // cannot return to the sync flow.
                        finishAffinity()
                    }.show(supportFragmentManager, "checkKycBottomSheet")
                }
                else -> handleFailure(error)

            }
        }
        viewModel.progressState.observe(this) { registered ->
            if (registered) {
                GeneralDialog("SyncAccount m-Bayar Success", "") {
                    startActivity(createMainIntent(this, 1))
                    finishAffinity()
                }.show(supportFragmentManager, "GeneralDialogSync")
            }

        }
        viewModel.errorState.observe(this) { result ->
            // The profile number is shown without its leading "0"
            val phoneNumber = result?.phoneNumber?.removePrefix("0")
            binding.inputEdit.setText(phoneNumber)
            // A null result or a blank number leaves the field empty and submit disabled.
            binding.submitButton.isEnabled = !phoneNumber.isNullOrEmpty()
        }

    }

    override fun initView() {

    }

    override fun addListener() {
        binding.submitButton.setOnClickListener {
            // Restores the "0" that the errorState observer strips, e.g. a field holding "8123" is
            // sent as "08123".
            viewModel.doLoginMembershipInfo("0"+binding.inputEdit.text.toString())
        }
        binding.includedHeader.auxView.setOnClickListener {
            // Unlike the success paths, this closes only this screen.
            finish()
        }
    }

    override fun getViewBinding() = LinearEditTextBinding.inflate(layoutInflater)

    override fun getViewModelClass() = ViewModelProvider(this)[SyncAccountViewModel::class.java]
    companion object {
        fun newIntent(context: Context) = Intent(context, SyncAccountActivity::class.java)
    }
}
