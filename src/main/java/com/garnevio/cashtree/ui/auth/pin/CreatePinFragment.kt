/*
 * Runs a two-step six-digit PIN setup screen: the user types a PIN, then types it again, and only
 * a matching second entry reaches the shared view model's createPin. initView is the hub. It
 * resets the show/hide state and keyboard focus, builds the ordered list of six boxes, and binds a
 * change handler chosen by viewTypePin. The create handler stores the joined digits in pinValue,
 * switches viewTypePin to CONFIRM_PIN and calls initView again. Each change cancels and relaunches
 * one pinJob coroutine, and only an entry of exactly six digits goes further; view model events
 * then drive the loading sheet, the error retry, toasts and leaving the screen.
 */
package com.garnevio.cashtree.ui.auth.pin

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypePin
import com.garnevio.cashtree.databinding.FragmentCreatePinBinding
import com.garnevio.cashtree.ui.auth.register.PushNotificationEnablerFragment
import com.garnevio.cashtree.ui.auth.register.RegisterActivity
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.common.BottomSheetDialog
import com.garnevio.cashtree.utils.CashFormUtils
import extensions.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui.MixpanelTracker

/**
 * Both constructors must stay. The secondary one sets viewTypePin, which initView reads, so that
 * property must be set before initView runs. The no-argument constructor leaves it at CREATE_PIN.
 */
class CreatePinFragment() : BaseFragment<FragmentCreatePinBinding>(FragmentCreatePinBinding::inflate) {

    /**
     * Holds the first entry as a joined string such as "123456"; confirm mode compares the second
     * entry against it, and the create handler overwrites it.
     */
    var pinValue: String = ""
    /**
     * Chooses which branch initView runs; the create handlers change it to CONFIRM_PIN once six
     * digits are entered.
     */
    var viewTypePin: ViewTypePin = ViewTypePin.CREATE_PIN

    constructor(
        pinValue: String = "",
        viewTypePin: ViewTypePin = ViewTypePin.CREATE_PIN
    ) : this() {
        this.viewTypePin = viewTypePin
        this.pinValue = pinValue
    }

    companion object {
        @SuppressLint("UseCompatLoadingForColorStateLists")
        fun CreatePinFragment.updateInputTint(state: Boolean) {
            // true restores the white tint and false paints every box with the error colour; the
            // same choice is repeated for each of the six boxes.
            binding.etOtp1.background.setTint(if (state) this.resources.getColor(R.color.white) else this.resources.getColor(R.color.color_error_input))
            binding.etOtp2.background.setTint(if (state) this.resources.getColor(R.color.white) else this.resources.getColor(R.color.color_error_input))
            binding.etOtp3.background.setTint(if (state) this.resources.getColor(R.color.white) else this.resources.getColor(R.color.color_error_input))
            binding.etOtp4.background.setTint(if (state) this.resources.getColor(R.color.white) else this.resources.getColor(R.color.color_error_input))
            binding.etOtp5.background.setTint(if (state) this.resources.getColor(R.color.white) else this.resources.getColor(R.color.color_error_input))
            binding.etOtp6.background.setTint(if (state) this.resources.getColor(R.color.white) else this.resources.getColor(R.color.color_error_input))
        }
    }

    /**
     * Boxes in screen order, so index 0 is the first digit; showKeyboard and hideKeyboard index
     * into it with focusedIndex.
     */
    lateinit var edTexts: List<EditText>
    /**
     * Set to pinList.size - 1, so a full entry of six gives 5, the sixth box.
     */
    private var focusedIndex = 0
    /**
     * At most one PIN-processing coroutine is kept; each change cancels the previous one so only
     * the latest box contents are handled.
     */
    private var pinJob: Job? = null
    lateinit var dialogBottomSheet: BottomSheetDialog
    /**
     * Scoped to the host activity, so this fragment and the activity share one view model
     * instance.
     */
    val viewModel: CreatePinViewModel by activityViewModels()

    @SuppressLint("DefaultLocale")
    override fun initView() {
        // Runs on every initView call, so entering confirm mode hides the digits again and the
        // label below reads "show".
        setPinVisibility(isShow = false)
        binding.tvShowPinCode.text = getString(R.string.text_show_pin)
        // dialogBottomSheet is lateinit and created here, so the onProgress observer relies on
        // initView having run before it receives a value.
        dialogBottomSheet = BottomSheetDialog(requireContext(), childFragmentManager)
        edTexts = listOf(
            binding.etOtp1,
            binding.etOtp2,
            binding.etOtp3,
            binding.etOtp4,
            binding.etOtp5,
            binding.etOtp6
        )
        // edTexts must be assigned before this call because showKeyboard indexes into it; on the
        // second call it focuses the box recorded in focusedIndex.
        showKeyboard()
        when (viewTypePin) {
            ViewTypePin.CREATE_PIN -> {
                MixpanelTracker.trackPageView(mixpanel, "Create Pin")
                binding.tvLabel.text = getString(R.string.label_create_pin_code)
                binding.tvErrorPin.isVisible = false
                binding.tvPinSuggestion.isVisible = true
                CashFormUtils.bindEditTextsWithDefaults(
                    edTexts,
                    onChanged = { pinList ->
                        pinJob?.cancel()
                        pinJob = lifecycleScope.launch {
                            flow {
                                emit(pinList)
                                // Remember the last filled box so the keyboard returns to it
                                if (pinList.isNotEmpty()) {
                                    focusedIndex = pinList.size - 1
                                }
                            }
                                .debounce(500)
                                .filter {
                                    // Shorter lists are dropped, so editing never moves to confirm
                                    // mode until all six boxes are filled.
                                    it.size == 6
                                }
                                .map {
                                    // Joins the entries with no separator, so
                                    // "1","2","3","4","5","6" becomes "123456".
                                    it.joinToString("")
                                }.collect {
                                    viewTypePin = ViewTypePin.CONFIRM_PIN
                                    pinValue = it
                                    // Re-enters initView, which resets the label, visibility,
                                    // dialog and focus and rebinds the boxes with the confirm
                                    // handler below.
                                    initView()
                                }
                        }
                    },
                    onDone = {

                    }
                )
            }

            ViewTypePin.CONFIRM_PIN -> {
                binding.tvLabel.text = getString(R.string.text_re_type_pin_code)
                binding.tvPinSuggestion.isVisible = false
                binding.tvErrorPin.isVisible = false
                CashFormUtils.bindEditTextsWithDefaults(
                    edTexts,
                    onChanged = { pinList ->
                        updateInputTint(true)
                        binding.tvErrorPin.isVisible = false
                        pinJob?.cancel()
                        pinJob = lifecycleScope.launch {
                            flow {
                                emit(pinList)
                            }
                                .filter {
                                    it.size == 6
                                }
                                .debounce(500)
                                .map {
                                    it.joinToString("")
                                }.collect {
                                    // Only a match sends the PIN to the server. A mismatch sets
                                    // the red error tint.
                                    val isConfirm = it.equals(pinValue)
                                    if (isConfirm) viewModel.createPin(pinValue)
                                    if (!isConfirm) {
                                        // Setting errorEvent triggers the errorEvent observer in
                                        // addObserve, which rebinds the boxes after a delay.
                                        viewModel.errorEvent.value = ""
                                        updateInputTint(false)
                                        binding.tvErrorPin.isVisible = true
                                    }
                                }
                        }
                    }
                )
            }
        }
    }

    override fun addListener() {
        binding.tvShowPinCode.setOnClickListener {
            // The current state is read from the label text with a case-insensitive comparison, so
            // the label must only ever hold the show or hide string.
            val isShowPin = binding.tvShowPinCode.text.toString().equals(getString(R.string.text_hide_pin), true)
            if (isShowPin) {
                binding.tvShowPinCode.text = getString(R.string.text_show_pin)
                setPinVisibility(false)
            } else {
                setPinVisibility(true)
                binding.tvShowPinCode.text = getString(R.string.text_hide_pin)
            }
        }
        (binding.appBar.ivBack as ImageView).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    @SuppressLint("DefaultLocale")
    override fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) {
            // The success text depends on the host: the registration text inside RegisterActivity,
            // the create-PIN text anywhere else.
            val message = if (requireActivity() is RegisterActivity) {
                getString(R.string.text_registration_success)
            } else {
                getString(R.string.text_create_pin_success)
            }
            dialogBottomSheet.updateLoading(
                message,
                it,
                true
            )
        }
        viewModel.progressEvent.observe(viewLifecycleOwner) {
            // The PIN is saved: registration goes on to the notification screen, other hosts close.
            val activity = requireActivity()
            if (activity is RegisterActivity) RegisterActivity.openFragment(activity, PushNotificationEnablerFragment())
            else activity.finish()
        }
        viewModel.errorToastMessage.observe(viewLifecycleOwner) {
            // An Int is treated as a string resource id and a String is shown as is; values of any
            // other type are ignored.
            when (it) {
                is Int -> {
                    showToast(getString(it))
                }

                is String -> {
                    showToast(it)
                }
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // Posting to the main looper with a 1500 ms delay keeps the red tint and error text
            // visible before the boxes are rebound.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // Rebinds the boxes with a handler like the create one, while viewTypePin stays
                // CONFIRM_PIN.
                CashFormUtils.bindEditTextsWithDefaults(
                    edTexts,
                    onChanged = { pinList ->
                        binding.tvErrorPin.isVisible = false
                        pinJob?.cancel()
                        pinJob = lifecycleScope.launch {
                            flow {
                                emit(pinList)
                                if (pinList.isNotEmpty()) {
                                    // Remembers the last filled box so the next initView focuses
                                    // it.
                                    focusedIndex = pinList.size - 1
                                }
                            }
                                .debounce(500)
                                .filter {
                                    it.size == 6
                                }
                                .map {
                                    it.joinToString("")
                                }.collect {
                                    // A full new entry becomes pinValue and confirm mode starts
                                    // again, so after a mismatch the next six digits are taken as
                                    // a new first PIN.
                                    viewTypePin = ViewTypePin.CONFIRM_PIN
                                    pinValue = it
                                    initView()
                                }
                        }
                    },
                    onDone = {

                    }
                )
            }, 1500)
        }
    }

    /**
     * true shows plain digits and false masks them; each of the six boxes gets the same setting.
     */
    fun setPinVisibility(isShow: Boolean) {
        binding.etOtp1.transformationMethod = if (isShow) null else PasswordTransformationMethod()
        binding.etOtp2.transformationMethod = if (isShow) null else PasswordTransformationMethod()
        binding.etOtp3.transformationMethod = if (isShow) null else PasswordTransformationMethod()
        binding.etOtp4.transformationMethod = if (isShow) null else PasswordTransformationMethod()
        binding.etOtp5.transformationMethod = if (isShow) null else PasswordTransformationMethod()
        binding.etOtp6.transformationMethod = if (isShow) null else PasswordTransformationMethod()
        // The text size is dpToPx(6f) when digits are shown and dpToPx(16f) when they are masked.
        binding.etOtp1.apply { this.setTextSize(if (isShow) CashFormUtils.dpToPx(requireContext(), 6f).toFloat() else CashFormUtils.dpToPx(requireContext(), 16f).toFloat()) }
        binding.etOtp2.apply { this.setTextSize(if (isShow) CashFormUtils.dpToPx(requireContext(), 6f).toFloat() else CashFormUtils.dpToPx(requireContext(), 16f).toFloat()) }
        binding.etOtp3.apply { this.setTextSize(if (isShow) CashFormUtils.dpToPx(requireContext(), 6f).toFloat() else CashFormUtils.dpToPx(requireContext(), 16f).toFloat()) }
        binding.etOtp4.apply { this.setTextSize(if (isShow) CashFormUtils.dpToPx(requireContext(), 6f).toFloat() else CashFormUtils.dpToPx(requireContext(), 16f).toFloat()) }
        binding.etOtp5.apply { this.setTextSize(if (isShow) CashFormUtils.dpToPx(requireContext(), 6f).toFloat() else CashFormUtils.dpToPx(requireContext(), 16f).toFloat()) }
        binding.etOtp6.apply { this.setTextSize(if (isShow) CashFormUtils.dpToPx(requireContext(), 6f).toFloat() else CashFormUtils.dpToPx(requireContext(), 16f).toFloat()) }
    }

    fun showKeyboard() {
        // Relies on initView having assigned edTexts; focusedIndex is 0 until a handler has
        // recorded a filled box.
        edTexts[focusedIndex].requestFocus()
        // Requests the soft keyboard for the window with the focused box as the target view.
        WindowInsetsControllerCompat(requireActivity().window, edTexts[focusedIndex]).show(WindowInsetsCompat.Type.ime())
    }

    fun hideKeyboard() {
        edTexts[focusedIndex].clearFocus()
        WindowInsetsControllerCompat(requireActivity().window, edTexts[focusedIndex]).hide(WindowInsetsCompat.Type.ime())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears focus from the current box and hides the soft keyboard when the fragment is
        // destroyed, using the same edTexts entry as showKeyboard.
        hideKeyboard()
    }
}
