/*
 * Runs the login step where the user types a mobile number, keeps the login button in step with
 * the input, and hands view-model results to an authentication helper. Listeners set in
 * addListener send input and clicks toward the activity-scoped LoginViewModel. Observers set in
 * addObserve turn its LiveData back into UI changes. showError and resetInputState are the two
 * looks of the input row and are called from both sides. initView sets the starting country from a
 * stored flag.
 */
package com.garnevio.cashtree.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.auth.PhoneNumberTextWatcher
import app.capture.ClickDispatcher
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.model.CountryCode
import com.garnevio.cashtree.data.model.OtpCode
import com.garnevio.cashtree.databinding.FragmentLoginEnterMobileNumberBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.common.dialog.ErrorOtpDialog
import extensions.showToast
import helper.AuthenticationHelper
import logging.Logger2
import app.prefs.SessionPreferences

class LoginEnterMobileNumberFragment :
    BaseFragment<FragmentLoginEnterMobileNumberBinding>(FragmentLoginEnterMobileNumberBinding::inflate) {

    /**
     * Scoped to the activity, so this instance is shared with other fragments of that activity and
     * outlives this fragment's view.
     */
    val viewModel: LoginViewModel by activityViewModels()
    @JvmField val authHelper = AuthenticationHelper(13)

    /**
     * Starts as the country initView picks and is replaced by each picker result in
     * onCountrySelected, including a null one.
     */
    var selectedCountry: CountryCode? = null
    companion object{
        /**
         * Compared with the text length in afterTextChanged, so the button turns on once the field
         * holds at least one character.
         */
        const val DEFAULT_CODE = 0
    }

    override fun addListener() {
        binding.appBar.ivBack.setOnClickListener { view ->
            onPageBack()
        }

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // resetInputState always enables the button, so it must run before the next line,
                // which can turn it off again. For example, deleting the last digit gives length
                // 0, a disabled button and 0.4 alpha.
                resetInputState()
                binding.tvButtonLogin.isEnabled = s?.length != DEFAULT_CODE
                binding.tvButtonLogin.alpha = if (binding.tvButtonLogin.isEnabled) 1f else 0.4f
            }


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Rejects a leading zero and passes the number to the view model.
        binding.etPhoneNumber.addTextChangedListener(PhoneNumberTextWatcher(0, this, binding))
        // Checks the number, then opens the OTP method sheet.
        binding.tvButtonLogin.setOnClickListener(ClickDispatcher(2, this, binding))

        binding.tvSignupHere.setOnClickListener { onPageSignUp() }
        // Same class as onPageSignUp uses, but built with 2 instead of 1; the picker it opens
        // reports back through onCountrySelected.
        binding.llInputCode.setOnClickListener(LoginFragmentClickListener(this, 2))
    }

    /** Receives the pick of the country picker that LoginFragmentClickListener opens. */
    @JvmField
    val onCountrySelected = { country: CountryCode? ->
                    selectedCountry = country
                    if (country != null) {
                        // A null pick still clears selectedCountry but leaves the flag and code of
                        // the previous country on screen.
                        binding.apply {
                            ivFlag.setImageResource(country.flag)
                            edCountryCode.text = country.code
                        }
                    }
                }

    override fun addObserve() {

        viewModel.onProgress.observe(viewLifecycleOwner,{
            dialog.showProgress(it)
        })

        viewModel.errorToastMessage.observe(viewLifecycleOwner,{
            // An Int is read as a string resource and shown as a toast, a String becomes the
            // inline field error, and any other type is ignored.
            when (it) {
                is Int -> {
                    showToast(getString(it))
                }

                is String -> {
                    showError(it)
                }

            }
        })

        viewModel.enteredPhoneNumber.observe(viewLifecycleOwner,{
            binding.tvErrorNumber.isVisible = false
            resetInputState()
        })

        viewModel.errorMessage.observe(viewLifecycleOwner,{
            // true returns the row to its normal look; false shows the not-registered error and
            // disables the button.
            if (it) {
                resetInputState()
            } else {
                showError(getString(R.string.error_login_phone_number_not_registered))
            }
        })
        viewModel.otpRequestEvent.observe(viewLifecycleOwner,{
            // The event value becomes the dialog message under a fixed title, shown on the
            // activity's fragment manager.
            ErrorOtpDialog.newInstance("Error!", it)
                .show(requireActivity().supportFragmentManager, "DialogErrorOTP")
        })
        viewModel.successEvent.observe(viewLifecycleOwner, {
            // The pair's first and second values build the OtpCode passed on with the login view
            // type.
            authHelper.execute(
                requireActivity(),
                OtpCode(it.first, it.second),
                ViewTypeOtp.VIEW_TYPE_LOGIN,
                "firebase"
            )

        })

        viewModel.toastEvent.observe(viewLifecycleOwner,{
            // No OtpCode is passed here, and the event's own value takes the slot where
            // successEvent passes "firebase".
            authHelper.execute(requireActivity(), null, ViewTypeOtp.VIEW_TYPE_LOGIN, it)
        })

    }

    override fun initView() {
        Logger2.log(2, mTag, "")
        // Starts disabled and dimmed to match the empty field.
        binding.tvButtonLogin.alpha = .4f
        binding.tvButtonLogin.isEnabled = false

        binding.tvErrorNumber.isVisible = false

        // The stored flag defaults to false, which selects Indonesia.
        val setIsKoreaFlavor = (viewModel.tracker as SessionPreferences).sharedPreferences
            .getBoolean("country_choose_code", false)
        binding.apply {
            if (setIsKoreaFlavor) {
                ivFlag.setImageResource(R.drawable.ic_south_korea)
                edCountryCode.text = "82"
                selectedCountry = CountryCode(
                    R.drawable.ic_south_korea,
                    "Korea",
                    "KR",
                    "82",
                    true
                )

                // Only in this branch can the user tap the code row to change country; otherwise
                // selectedCountry keeps its default.
                llInputCode.isEnabled = true
            } else {
                ivFlag.setImageResource(R.drawable.ic_circle_indonesia_flag)
                edCountryCode.text = "62"
                selectedCountry = CountryCode(
                    R.drawable.ic_circle_indonesia_flag,
                    "Indonesia",
                    "IDN",
                    "62",
                    true
                )
                llInputCode.isEnabled = false
            }
        }
    }

    /**
     * Paired with resetInputState, which undoes each of these steps.
     */
    fun showError(message: String) {
        binding.apply {

            llInputNumber.background =
                context?.getDrawable(R.drawable.bg_right_round_input_red)
            llInputCode.background =
                context?.getDrawable(R.drawable.bg_left_round_input_red)
            tvErrorNumber.text = message
            tvErrorNumber.isVisible = true
            tvButtonLogin.alpha = .4f
            tvButtonLogin.isEnabled = false

        }
    }

    private fun onPageSignUp() {
        LoginFragmentClickListener(this, 1).onClick(binding.tvSignupHere)
    }

    /**
     * Enables the button whatever the text, so callers that need it off for empty input must set
     * that afterwards.
     */
    fun resetInputState() {
        binding.apply {
            llInputNumber.background = context?.getDrawable(R.drawable.bg_right_round_input)
            llInputCode.background = context?.getDrawable(R.drawable.bg_left_round_input)
            tvErrorNumber.isVisible = false
            tvButtonLogin.alpha = 1f
            tvButtonLogin.isEnabled = true
        }
    }

    private fun onPageBack() {
        // Finishes the whole host activity.
        requireActivity().finish()
    }
}
