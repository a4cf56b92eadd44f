/*
 * Runs the sign-up screen where the user enters a mobile number under a country code, passing
 * input to the shared RegisterViewModel and showing what its LiveData reports. On setup it asks
 * for an FCM token for the view model, disables the sign-up button and picks a default country
 * from a stored preference. selectedCountry is state shared between that default and the country
 * picker callback. Validation and error results switch the inputs between red and normal
 * backgrounds and an inline error text. A success pair or a chosen verification method is passed
 * to AuthenticationHelper with the register view type.
 */
package com.garnevio.cashtree.ui.auth.register

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.capture.ClickDispatcher
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.model.CountryCode
import com.garnevio.cashtree.data.model.OtpCode
import com.garnevio.cashtree.databinding.FragmentRegisterEnterMobileNumberBinding
import com.garnevio.cashtree.fcm.NotificationFcm
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.common.dialog.ErrorOtpDialog
import extensions.showToast
import helper.AuthenticationHelper
import app.prefs.SessionPreferences
import app.auth.PhoneNumberTextWatcher

class RegisterEnterMobileNumberFragment :
    BaseFragment<FragmentRegisterEnterMobileNumberBinding>(
        FragmentRegisterEnterMobileNumberBinding::inflate
    ) {

    /**
     * Written first by setupDefaultCountry and then by onCountrySelected. A null pick clears it,
     * while the flag and code text keep their last values.
     */
    var selectedCountry: CountryCode? = null

    /**
     * activityViewModels scopes the view model to the host activity, so fragments of that activity
     * share this instance and its LiveData.
     */
    val viewModel: RegisterViewModel by activityViewModels()
    @JvmField val authHelper = AuthenticationHelper()

    companion object {
        const val defaultCode = 0
    }

    override fun initView() {
        requestFcmToken()

        setupInitialUI()
        setupDefaultCountry()
    }

    override fun addListener() {
        binding.apply {
            appBar.ivBack.setOnClickListener {
                // Back finishes the whole activity rather than popping a fragment.
                requireActivity().finish()
            }
            etPhoneNumber.addTextChangedListener(
                PhoneNumberTextWatcher(1, this@RegisterEnterMobileNumberFragment, this)
            )
            // Checks the number, then opens the OTP method sheet.
            tvButtonSignup.setOnClickListener(ClickDispatcher(6, this@RegisterEnterMobileNumberFragment, this))
            tvLoginHere.setOnClickListener(RegisterClickListener(this@RegisterEnterMobileNumberFragment, 1))
            tvTerm.setOnClickListener(RegisterClickListener(this@RegisterEnterMobileNumberFragment, 2))
            tvPrivacy.setOnClickListener(RegisterClickListener(this@RegisterEnterMobileNumberFragment, 3))
            llInputCode.setOnClickListener(RegisterClickListener(this@RegisterEnterMobileNumberFragment, 4))
        }
    }

    /** Receives the pick of the country picker that RegisterClickListener opens. */
    @JvmField
    val onCountrySelected = object : (CountryCode?) -> Unit {
                    override fun invoke(countryCode: CountryCode?) {
                        selectedCountry = countryCode
                        // Only a non-null pick redraws the flag and the code text.
                        countryCode?.let { countryCode ->
                            binding.ivFlag.setImageResource(countryCode.flag)
                            binding.edCountryCode.setText(countryCode.code)
                        }
                    }
                }

    override fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) {
            // shows or hides the progress dialog
            dialog.showProgress(it)
        }
        viewModel.errorToastMessage.observe(viewLifecycleOwner) {
            // An Int is treated as a string resource and shown as a toast. A String is shown under
            // the number field with the red backgrounds. Any other type is ignored.
            when (it) {
                is Int -> showToast(getString(it))
                is String -> {
                    setInputErrorBackground()
                    binding.tvErrorNumber.apply {
                        isVisible = true
                        text = it
                    }
                }
            }
        }
        viewModel.inputValidation.observe(viewLifecycleOwner) {
            // A null pair changes nothing. A pair with first set to true clears the error state. A
            // pair with first set to false shows second as the error text.
            if (it != null && it.first) {
                resetInputBackground()
                binding.tvErrorNumber.isVisible = false
            } else if (it != null && !it.first) {
                setInputErrorBackground()
                binding.tvErrorNumber.apply {
                    isVisible = true
                    text = it.second
                }
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            ErrorOtpDialog.newInstance("Error!", message)
                .show(requireActivity().supportFragmentManager, "DialogErrorOTP")
        }
        // The success pair is split into verification id and token, wrapped in an OtpCode, and
        // sent with the literal method label "firebase".
        viewModel.successEvent.observe(viewLifecycleOwner) { (verificationId, token) ->
            authHelper.execute(
                requireActivity(),
                OtpCode(verificationId, token),
                ViewTypeOtp.VIEW_TYPE_REGISTER,
                "firebase"
            )
        }
        // Here no OtpCode is passed, only the method the view model emitted.
        viewModel.verificationMethod.observe(viewLifecycleOwner) { method ->
            authHelper.execute(
                requireActivity(),
                null,
                ViewTypeOtp.VIEW_TYPE_REGISTER,
                method
            )
        }
    }

    private fun requestFcmToken() {
        // Only a successful task stores its result, so a failed fetch leaves fcmToken unchanged.
        NotificationFcm.fetchToken { token ->
            if (token.isSuccessful) viewModel.fcmToken.value = token.result
        }
    }

    private fun setupInitialUI() {
        // The button starts at 40% opacity and disabled, and stays that way until other code
        // enables it.
        binding.tvButtonSignup.apply {
            alpha = 0.4f
            isEnabled = false
        }
    }

    private fun setupDefaultCountry() {
        // The flag is read through the view model's resourceManager and is false when the key is
        // absent.
        val isChoose = (viewModel.resourceManager as SessionPreferences).sharedPreferences
            .getBoolean("country_choose_code", false)
        binding.apply {
            // When true, the default is code 82 and the picker row is enabled. When false, the
            // default is code 62 and the row is disabled, so its click listener set in addListener
            // cannot fire.
            if (isChoose) {
                ivFlag.setImageResource(R.drawable.ic_south_korea)
                edCountryCode.setText("82")
                selectedCountry = CountryCode(
                    R.drawable.ic_south_korea,
                    "Korea",
                    "KR",
                    "82",
                    true
                )
                llInputCode.isEnabled = true
            } else {
                ivFlag.setImageResource(R.drawable.ic_circle_indonesia_flag)
                edCountryCode.setText("62")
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

    fun setInputErrorBackground() {
        binding.apply {
            // The right-rounded drawable goes on the number field and the left-rounded one on the
            // code field, so both halves read as one box. If the fragment has no context, the
            // backgrounds become null.
            llInputNumber.background = context?.getDrawable(R.drawable.bg_right_round_input_red)
            llInputCode.background = context?.getDrawable(R.drawable.bg_left_round_input_red)
        }
    }


    fun resetInputBackground() {
        binding.apply {
            // Restores the normal drawables with the same left and right pairing as
            // setInputErrorBackground.
            llInputNumber.background = context?.getDrawable(R.drawable.bg_right_round_input)
            llInputCode.background = context?.getDrawable(R.drawable.bg_left_round_input)
        }
    }

}
