package com.garnevio.cashtree.ui.main.profile.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.B
import com.garnevio.cashtree.ui.base.BaseActivity
import databinding.ActivityProfileAccountBinding
import extension.trackPageView

class ProfileAccountActivity : BaseActivity() {

    override fun getViewBinding(): ViewBinding = ActivityProfileAccountBinding.inflate(layoutInflater)

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it survives configuration
     * changes.
     */
    override fun getViewModelClass(): ViewModel =
        ViewModelProvider(this).get(ProfileAccountViewModel::class.java)

    override fun initView() {
        getMixpanel().trackPageView("Account")
    }

    override fun addListener() {
        (getBinding() as ActivityProfileAccountBinding).appBar.auxView.setOnClickListener {
            finish()
        }
    }

    override fun addObserve() {
        getViewModel<ProfileAccountViewModel>().let { viewModel ->
            viewModel.helper.observe(this@ProfileAccountActivity) { data ->
                (getBinding() as ActivityProfileAccountBinding).let { binding ->
                    binding.tvAccountName.setText(data.fullName ?: "-")
                    // Null fields show "-", as the name above does, so no row is left empty.
                    binding.tvAccountGender.setText(data.gender ?: "-")
                    binding.tvAccountBirthOfDate.setText(data.birth ?: "-")
                    binding.tvAccountPhoneNumber.setText(data.phoneNumber ?: "-")
                    binding.tvAccountEmail.setText(data.email ?: "-")
                }
            }
            viewModel.onProgress.observe(this@ProfileAccountActivity) { state ->
                getDialog().B(state)
            }
            // A failure with the same code as the previous one is not handled again until a
            // different code arrives.
            viewModel.onErrorCode.distinctUntilChanged().observe(this@ProfileAccountActivity) {
                handleFailure(it)
            }
        }
    }

}
