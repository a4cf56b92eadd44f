/*
 * Runs a two-step PIN change in which the same activity opens first in CHANGE_PIN mode to take a
 * new six-digit PIN, then again in RE_TYPE_PIN_CHANGE mode to confirm it. The mode, the new PIN
 * and the previously checked PIN travel as intent extras, which are read lazily. initView picks
 * each mode's labels, tints and input handling, while addObserve connects ChangePinViewModel's
 * LiveData to toasts and dialogs. A matching re-type calls changePin. Its success event returns to
 * MainActivity, and its error event opens an OTP sheet that retries the same call.
 */
package com.garnevio.cashtree.ui.auth.pin

import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.model.OtpCode
import com.garnevio.cashtree.data.model.ViewTypePinChange
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.common.BottomSheetDialog
import com.garnevio.cashtree.ui.common.dialog.ErrorOtpDialog
import com.garnevio.cashtree.ui.common.dialog.SuccessRegisterDialog
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.utils.CashFormUtils
import com.garnevio.cashtree.databinding.ActivityChangePinBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChangePinActivity :
    BaseActivity<ActivityChangePinBinding, ChangePinViewModel>() {
    /**
     * applyInputTint takes the activity as a parameter and reads its private viewTypePinChange and
     * binding. It therefore must run only after initView has set up the views.
     */
    companion object {

        /** oldPinCode is the PIN already checked; pinCode is the new one, set for the re-type screen. */
        fun newIntent(context: Context, oldPinCode: String?, pinCode: String?, viewType: ViewTypePinChange): Intent =
            Intent(context, ChangePinActivity::class.java)
                .putExtra("ChangePin.EXTRA_VIEW_TYPE_PIN", viewType)
                .putExtra("ChangePin.EXTRA_PIN_CODE", pinCode)
                .putExtra("ChangePin.EXTRA_OLD_PIN_CODE", oldPinCode)

        // Tints the six PIN inputs, using the error colour when the input is not valid.
        fun applyInputTint(
            activity: ChangePinActivity,
            isValid: Boolean
        ) {
            val binding = activity.binding

            // colorRes holds a resolved colour value from getColor, not a resource id. The base
            // tint is white on the entry screen and input_grey on the re-type screen. The when is
            // exhaustive over the enum, so a new ViewTypePinChange value needs a branch both here
            // and in initView.
            val colorRes = when (activity.viewTypePinChange) {
                ViewTypePinChange.CHANGE_PIN -> activity.resources.getColor(R.color.white)
                ViewTypePinChange.RE_TYPE_PIN_CHANGE -> activity.resources.getColor(R.color.input_grey)
            }
            // All six inputs get the same choice. With isValid false, every box shows
            // color_error_input.
            binding.etOtp1.background.setTint(
                if (isValid) colorRes else activity.resources.getColor(R.color.color_error_input)
            )
            binding.etOtp2.background.setTint(
                if (isValid) colorRes else activity.resources.getColor(R.color.color_error_input)
            )
            binding.etOtp3.background.setTint(
                if (isValid) colorRes else activity.resources.getColor(R.color.color_error_input)
            )
            binding.etOtp4.background.setTint(
                if (isValid) colorRes else activity.resources.getColor(R.color.color_error_input)
            )
            binding.etOtp5.background.setTint(
                if (isValid) colorRes else activity.resources.getColor(R.color.color_error_input)
            )
            binding.etOtp6.background.setTint(
                if (isValid) colorRes else activity.resources.getColor(R.color.color_error_input)
            )
        }
    }

    /**
     * Every launch must carry this extra. Both newIntent and the re-type launch in initView set
     * it, and casting a missing (null) extra to the non-null enum throws.
     */
    private val viewTypePinChange by lazy {
        intent.getSerializableExtra("ChangePin.EXTRA_VIEW_TYPE_PIN") as ViewTypePinChange
    }
    /**
     * On the re-type screen, this is the PIN typed on the entry screen. If it is null, the re-type
     * comparison can never match.
     */
    val currentPinCode by lazy {
        intent.getStringExtra("ChangePin.EXTRA_PIN_CODE")
    }
    /**
     * This value is passed unchanged from the entry screen to the re-type screen. A null value
     * becomes "" when passed to changePin.
     */
    private val oldPinCode by lazy {
        intent.getStringExtra("ChangePin.EXTRA_OLD_PIN_CODE")
    }
    /**
     * This is assigned in initView. The onProgress observer uses it, so it must exist before the
     * first progress value arrives.
     */
    private lateinit var dialogBottomSheet: BottomSheetDialog
    private lateinit var edTexts: List<EditText>
    /**
     * This holds the latest PIN-processing coroutine. Each input change cancels it before
     * launching a new one, so only the newest input list is processed.
     */
    private var pinJob: Job? = null

    override fun addListener() {
        binding.let { binding ->
            binding.tvShowPinCode.setOnClickListener {
                // A selected toggle means the digits are shown. initView starts it unselected, so
                // the PIN is masked at first.
                it.isSelected = it.isSelected.not()
                setPinVisibility(it.isSelected)
            }
            (binding.appBar.ivBack as ImageView).setOnClickListener {
                // This calls the superclass's back handling directly, skipping any override in
                // this class. On the re-type screen, that returns to the still-open entry screen.
                super.onBackPressed()
            }
        }
    }

    override fun addObserve() {
        // The message may be a string resource id or literal text. Any other type is ignored.
        viewModel.errorToastMessage.observe(this) {
            when (it) {
                is Int -> {
                    toast(getString(it))
                }

                is String -> {
                    toast(it)
                }
            }
        }
        viewModel.onProgress.observe(this) {
            dialogBottomSheet.updateLoading("Done!", it, false)
        }
        viewModel.errorEvent.observe(this) {
            // The pair's two values become the OtpCode. After OTP entry, the callback repeats
            // changePin with the same old and new PINs.
            EnterOtpFragment(
                OtpCode(it.first, it.second),
                ViewTypeOtp.VIEW_TYPE_CHANGE_PIN,
                {
                    viewModel.changePin(oldPinCode ?: "", currentPinCode ?: "")
                },
                "firebase"
            ).show(supportFragmentManager, "OpenDialogOtpBottomSheet")
        }

        viewModel.successEvent.observe(this) {
            // finishAffinity also closes the entry and re-type screens below, so back from
            // MainActivity does not return to them.
            SuccessRegisterDialog("Success") {
                startActivity(MainActivity::class.java)
                finishAffinity()
            }.show(supportFragmentManager, "successDialog")
        }
        // Each message from progressEvent is shown in an error dialog.
        viewModel.progressEvent.observe(this) { msg ->
            ErrorOtpDialog.newInstance("Error!", msg)
                .show(supportFragmentManager, "DialogErrorOTP")
        }
    }

    override fun getViewBinding() =
        ActivityChangePinBinding.inflate(layoutInflater)

    override fun initView() {
        setPinVisibility(false)
        binding.apply {
            dialogBottomSheet = BottomSheetDialog(
                this@ChangePinActivity,
                supportFragmentManager
            )
            // The list order is the digit order. Its size of six is the length a PIN list must
            // reach to pass the filters below.
            edTexts = listOf(etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, etOtp6)
            when (viewTypePinChange) {
                ViewTypePinChange.CHANGE_PIN -> {
                    tvLabel.text = getString(R.string.label_new_pin_code)
                    tvErrorPin.isVisible = false
                    tvPinSuggestion.isVisible = true

                    // The entry screen does not finish when it opens the re-type screen.
                    CashFormUtils.bindEditTextsWithDefaults(
                        edTexts,
                        onChanged = { pinList ->
                            pinJob?.cancel()
                            pinJob = lifecycleScope.launch {
                                // Only a list with one entry per input passes the filter. For
                                // example, entries 1,2,3,4,5,6 join to "123456", which is sent as
                                // EXTRA_PIN_CODE. The extra keys here must match those in
                                // newIntent and the lazy readers.
                                flow { emit(pinList) }
                                    .debounce(500L)
                                    .filter { it.size == edTexts.size }
                                    .map { it.joinToString("") }
                                    .collect { pin ->
                                        startActivity(
                                            Intent(this@ChangePinActivity, ChangePinActivity::class.java)
                                                .putExtra(
                                                    "ChangePin.EXTRA_VIEW_TYPE_PIN",
                                                    ViewTypePinChange.RE_TYPE_PIN_CHANGE
                                                )
                                                .putExtra("ChangePin.EXTRA_PIN_CODE", pin)
                                                .putExtra("ChangePin.EXTRA_OLD_PIN_CODE", oldPinCode)
                                        )
                                    }
                            }
                        },
                        onDone = {}
                    )
                }

                ViewTypePinChange.RE_TYPE_PIN_CHANGE -> {
                    tvLabel.text = getString(R.string.text_re_type_pin_code)
                    tvErrorPin.isVisible = false
                    tvPinSuggestion.isVisible = false
                    // This is the same grey that applyInputTint uses as the valid colour in this
                    // mode, so resetting to valid looks identical to this initial state.
                    binding.etOtp1.background.setTint(
                        resources.getColor(R.color.input_grey)
                    )
                    binding.etOtp2.background.setTint(
                        resources.getColor(R.color.input_grey)
                    )
                    binding.etOtp3.background.setTint(
                        resources.getColor(R.color.input_grey)
                    )
                    binding.etOtp4.background.setTint(
                        resources.getColor(R.color.input_grey)
                    )
                    binding.etOtp5.background.setTint(
                        resources.getColor(R.color.input_grey)
                    )
                    binding.etOtp6.background.setTint(
                        resources.getColor(R.color.input_grey)
                    )
                    // Each change first resets all six boxes to the valid tint, which clears any
                    // red from an earlier mismatch.
                    CashFormUtils.bindEditTextsWithDefaults(
                        edTexts,
                        onChanged = { pinList ->
                            applyInputTint(this@ChangePinActivity, true)
                            pinJob?.cancel()
                            pinJob = lifecycleScope.launch {
                                // For example, if the entry screen passed "123456", typing
                                // "123457" marks all boxes red and shows tvErrorPin, while typing
                                // "123456" calls changePin.
                                flow { emit(pinList) }
                                    .filter { it.size == edTexts.size }
                                    .debounce(500L)
                                    .map { it.joinToString("") }
                                    .collect { pin ->
                                        if (pin == currentPinCode) {
                                            // The old PIN and the confirmed new PIN are passed in
                                            // that order.
                                            viewModel.changePin(oldPinCode ?: "", pin)
                                        } else {
                                            // applyInputTint(false) tints every box with the error
                                            // colour, whatever the current mode.
                                            applyInputTint(this@ChangePinActivity, false)
                                            tvErrorPin.isVisible = true
                                        }
                                    }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * true clears the transformation so the digits show. false sets a fresh
     * PasswordTransformationMethod on each of the six inputs so the digits are masked.
     */
    fun setPinVisibility(isSelected: Boolean) {

        binding.apply {
            etOtp1.transformationMethod =
                if (isSelected) null else PasswordTransformationMethod()
            etOtp2.transformationMethod =
                if (isSelected) null else PasswordTransformationMethod()
            etOtp3.transformationMethod =
                if (isSelected) null else PasswordTransformationMethod()
            etOtp4.transformationMethod =
                if (isSelected) null else PasswordTransformationMethod()
            etOtp5.transformationMethod =
                if (isSelected) null else PasswordTransformationMethod()
            etOtp6.transformationMethod =
                if (isSelected) null else PasswordTransformationMethod()
        }
    }

    /**
     * The ViewModel is scoped to this activity instance. The entry and re-type screens are
     * separate activities, so each gets its own ChangePinViewModel.
     */
    override fun getViewModelClass() = ViewModelProvider(this)[ChangePinViewModel::class.java]
}
