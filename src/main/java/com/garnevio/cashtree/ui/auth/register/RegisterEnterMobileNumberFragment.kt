package com.garnevio.cashtree.ui.auth.register

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.d_2
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.model.CountryCode
import com.garnevio.cashtree.data.model.OtpCode
import app.ui.binding.FragmentRegisterEnterMobileNumberBinding
import com.garnevio.cashtree.fcm.NotificationFcm
import com.garnevio.cashtree.ui.base.BaseFragment
import extension.showToast
import app.reflect.DelayHelper
import app.prefs.SessionPreferences
import app.auth.PhoneNumberTextWatcher

class RegisterEnterMobileNumberFragment :
    BaseFragment<FragmentRegisterEnterMobileNumberBinding>(
        FragmentRegisterEnterMobileNumberBinding::inflate
    ) {

    var selectedCountry: CountryCode? = null

    /**
     * Scoped to the activity, so the FCM token and other state are shared with the other fragments
     * RegisterActivity swaps in.
     */
    val viewModel: RegisterViewModel by activityViewModels()
    private val authHelper = DelayHelper()
    private val notificationFcm = NotificationFcm()

    override fun initView() {
        // The token is stored in the shared view model, not in this fragment.
        requestFcmToken()

        setupInitialUI()
        setupDefaultCountry()
    }

    override fun addListener() {
        binding.apply {
            appBar.auxView.setOnClickListener {
                // Back from this screen closes the whole activity instead of popping a fragment.
                requireActivity().finish()
            }
            etPhoneNumber.addTextChangedListener(
                PhoneNumberTextWatcher(this@RegisterEnterMobileNumberFragment, this)
            )
            tvButtonSignup.setOnClickListener {
                viewModel.handleOtpVerification(
                    requireActivity(), etPhoneNumber.text.toString()
                )
            }
            tvLoginHere.setOnClickListener {
                (requireActivity() as RegisterActivity).replaceFragment(
                    RegisterFragmentIndex.LOGIN_FRAGMENT,
                    isTransitionFragment = true
                )
            }
            tvTerm.setOnClickListener {
                requireContext().openUrl(TERM_URL)
            }
            tvPrivacy.setOnClickListener {
                requireContext().openUrl(POLICY_URL)
            }
            llInputCode.setOnClickListener {
                CountryCodeBottomSheet(object : (CountryCode?) -> Unit {
                    override fun invoke(countryCode: CountryCode?) {
                        selectedCountry = countryCode
                        // A null pick clears selectedCountry but leaves the shown flag and code as
                        // they were.
                        countryCode?.let { countryCode ->
                            ivFlag.setImageResource(countryCode.flag)
                            edCountryCode.setText(countryCode.code)
                        }
                    }
                }).show(requireActivity().supportFragmentManager, CountryCodeBottomSheet.TAG)
            }
        }
    }

    override fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) {
            // shows or hides the progress dialog
            d_2.B(dialog, it)
        }
        viewModel.errorToastMessage.observe(viewLifecycleOwner) {
            // An Int is read as a string resource id and shown as a toast. A String is shown under
            // the number field with the red background. Any other type is ignored.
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
            // The first value of the pair is the validity result and the second is the message to
            // show. Null emits change nothing.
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
        viewModel.errorDialogMessage.observe(viewLifecycleOwner) { message ->
            DelayHelper.newErrorDialog("Error!", message)
                .show(requireActivity().supportFragmentManager, "DialogErrorOTP")
        }
        // An OtpCode is built only on this path, tagged "firebase". The other path below passes
        // null and the method name it receives.
        viewModel.otpSent.observe(viewLifecycleOwner) { (verificationId, token) ->
            authHelper.navigateToOtp(
                requireActivity(),
                OtpCode(verificationId, token),
                ViewTypeOtp.VIEW_TYPE_REGISTER,
                "firebase"
            )
        }
        viewModel.verificationMethod.observe(viewLifecycleOwner) { method ->
            authHelper.navigateToOtp(
                requireActivity(),
                null,
                ViewTypeOtp.VIEW_TYPE_REGISTER,
                method
            )
        }
    }

    private fun requestFcmToken() {
        notificationFcm.fetchToken { token: String ->
            viewModel.fcmToken.value = token
        }
    }

    /**
     * The button starts dimmed and disabled, and nothing else in this fragment re-enables it.
     * PhoneNumberTextWatcher gets the fragment and binding.
     */
    private fun setupInitialUI() {
        binding.tvButtonSignup.apply {
            alpha = 0.4f
            isEnabled = false
        }
    }

    private fun setupDefaultCountry() {
        // The saved "country_choose_code" flag picks the default. When true, Korea (+82) is preset
        // and the picker stays usable. Otherwise Indonesia (+62) is preset and the picker is
        // disabled.
        val isChoose = (viewModel.preferences as SessionPreferences).sharedPreferences
            .getBoolean("country_choose_code", false)
        binding.apply {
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
                    R.drawable.ic_south_korea,
                    "Indonesia",
                    "IDN",
                    "62",
                    true
                )
                // With the picker disabled, selectedCountry keeps this default for the fragment's
                // lifetime.
                llInputCode.isEnabled = false
            }

        }
    }

    fun setInputErrorBackground() {
        binding.apply {
            llInputNumber.background = context?.getDrawable(R.drawable.bg_right_round_input_red)
            llInputCode.background = context?.getDrawable(R.drawable.bg_left_round_input_red)
        }
    }


    private fun resetInputBackground() {
        binding.apply {
            llInputNumber.background = context?.getDrawable(R.drawable.bg_right_round_input)
            llInputCode.background = context?.getDrawable(R.drawable.bg_left_round_input)
        }
    }

}
