/*
 * Read-only account screen that fills name, gender, birth date, phone and email from the view
 * model's helper data. It shows "-" for any missing field. It mirrors the view model's progress
 * state in the loading dialog and passes error codes to handleFailure. The binding and view model
 * come from the base class as general types and are cast to their concrete types where they are
 * used.
 */
package com.garnevio.cashtree.ui.main.profile.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.databinding.ActivityProfileAccountBinding

class ProfileAccountActivity : BaseActivity<ViewBinding, ViewModel>() {

    override fun getViewBinding(): ViewBinding = ActivityProfileAccountBinding.inflate(layoutInflater)

    /**
     * Returns a ProfileAccountViewModel, which addObserve later casts back to that type.
     */
    override fun getViewModelClass(): ViewModel =
        ViewModelProvider(this).get(ProfileAccountViewModel::class.java)

    override fun initView() {
        mixpanel.trackPageView("Account")
    }

    override fun addListener() {
        (binding as ActivityProfileAccountBinding).appBar.auxView.setOnClickListener {
            // The app bar's aux view works as a back button and just closes the activity.
            finish()
        }
    }

    override fun addObserve() {
        (viewModel as ProfileAccountViewModel).let { viewModel ->
            viewModel.helper.observe(this@ProfileAccountActivity) { data ->
                (binding as ActivityProfileAccountBinding).let { binding ->
                    binding.tvAccountName.setText(data.fullName ?: "-")
                    // A null field falls back to "-", so a partial profile still fills every row.
                    binding.tvAccountGender.setText(data.gender ?: "-")
                    binding.tvAccountBirthOfDate.setText(data.birth ?: "-")
                    binding.tvAccountPhoneNumber.setText(data.phoneNumber ?: "-")
                    binding.tvAccountEmail.setText(data.email ?: "-")
                }
            }
            // The loading dialog follows the progress flag: true shows it and false hides it.
            viewModel.onProgress.observe(this@ProfileAccountActivity) { state ->
                dialog.updateLoading(null, state, false)
            }
            viewModel.onErrorCode.observe(this@ProfileAccountActivity) {
                handleFailure(it)
            }
        }
    }

}
