/*
 * Runs the one-time-code step of sign-up and login as a full-height bottom sheet that the user
 * cannot cancel. addListener picks four or six code boxes from otpMethod and sets otpLength and
 * lastIndex. It then submits a complete code to EnterOtpViewModel, either as the user types or,
 * for "mbayar", only through the enter button. onFirstLaunch seeds the activity-scoped view model
 * with the phone number, verification data, method and type, and starts the countdown. It also
 * fills the boxes from codes that arrive on RxBus. addObserve turns the view model's events into
 * UI changes, analytics events and navigation to PIN creation or the main screen.
 */
package com.garnevio.cashtree.ui.auth.otp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.capture.ClickDispatcher
import app.prefs.SessionPreferences
import com.garnevio.cashtree.databinding.BottomsheetRegisterLoginOtpBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.common.enummodel.ViewTypePin
import com.garnevio.cashtree.data.model.CountDownState
import com.garnevio.cashtree.data.model.OtpCode
import com.garnevio.cashtree.fcm.NotificationFcm
import com.garnevio.cashtree.helper.BusOtp
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.auth.pin.CreatePinFragment
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import com.garnevio.cashtree.ui.common.BottomSheetDialog
import com.garnevio.cashtree.ui.common.dialog.ErrorOtpDialog
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.SuccessMemberBottomSheet
import com.garnevio.cashtree.utils.CashFormUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger2
import navigation.FragmentNavigator
import navigation.createMainIntent
import org.json.JSONObject
import app.ui.MixpanelTracker

/**
 * The sheet shares one EnterOtpViewModel with its activity, so state such as the countdown timer
 * outlives the sheet unless it is cancelled, as in onDestroyView and the progress observer.
 */
class EnterOtpFragment : BaseBottomDialogFragment<BottomsheetRegisterLoginOtpBinding> {
  constructor() : super()

  val viewModel: EnterOtpViewModel by activityViewModels()
  private lateinit var dialog: BottomSheetDialog
  private lateinit var mixpanel: MixpanelTracker
  /**
   * viewType, otpCode, onSuccess and otpMethod are set only by the four-argument constructor; the
   * no-argument constructor leaves all of them null.
   */
  private var viewType: ViewTypeOtp? = null
  private var otpCode: OtpCode? = null
  /**
   * Holds the coroutine for the latest box change, so each new change can cancel the one before
   * it.
   */
  private var otpJob: Job? = null
  private var phoneNumber: String = ""
  private var onSuccess: (() -> Unit)? = null
  /**
   * otpLength and lastIndex stay 0 until addListener sets them to 6 and 5 for "firebase" or to 4
   * and 3 for any other method.
   */
  var otpLength: Int = DEFAULT_VALUE
  private var lastIndex: Int = DEFAULT_VALUE
  /**
   * Holds the boxes that make up the code for the current method; it is empty until addListener
   * runs.
   */
  private var otpFields: List<EditText> = listOf()
  @JvmField var otpMethod: String? = null

  /**
   * Builds the binding by hand, failing fast with the resource name of the first required view the
   * layout lacks.
   */
  override fun getUiBinding(): BottomsheetRegisterLoginOtpBinding {
    // The layout is inflated with no parent and is not attached.
    val view = cloneLayoutInflater.inflate(R.layout.bottomsheet_register_login_otp, null, false)
    // Each lookup records its ID so a missing view can be reported by name.
    var id = R.id.btn_enter_code
    // Each lookup leaves run through return@run on null, which skips the return below and reaches
    // the throw with id still naming the view that failed.
    run {
      val btnEnterCode = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
      id = R.id.et_input_code
      val etInputCode = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
      id = R.id.et_otp_1
      val etOtp1 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
      id = R.id.et_otp_2
      val etOtp2 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
      id = R.id.et_otp_3
      val etOtp3 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
      id = R.id.et_otp_4
      val etOtp4 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
      id = R.id.et_otp_5
      val etOtp5 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
      id = R.id.et_otp_6
      val etOtp6 = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
      id = R.id.ll_input_code
      val llInputCode = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
      id = R.id.textView5
      // textView5 is only checked for presence; it is not passed to the binding.
      ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.top_line
      val topLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
      id = R.id.tv_cancel
      val tvCancel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_error_otp
      val tvErrorOtp = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_info
      val tvInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_number_counting_otp
      val tvNumberCountingOtp = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_resend_code
      val tvResendCode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_sent_to_otp
      val tvSentToOtp = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.view_line
      val viewLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
      return BottomsheetRegisterLoginOtpBinding(
        view as ConstraintLayout,
        btnEnterCode,
        etInputCode,
        etOtp1,
        etOtp2,
        etOtp3,
        etOtp4,
        etOtp5,
        etOtp6,
        llInputCode,
        topLine,
        tvCancel,
        tvErrorOtp,
        tvInfo,
        tvNumberCountingOtp,
        tvResendCode,
        tvSentToOtp,
        viewLine
      )
    }
    // Reached only when a lookup failed, so id is the missing view's ID rather than the last one
    // in the list.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * Because otpLength and lastIndex are first set here, this must run before any box change
   * reaches the bindEditTexts callback.
   */
  override fun addListener() {
    val binding = viewBinding!!
    if (otpMethod == "firebase") {
      otpFields = listOf(
        binding.etOtp1,
        binding.etOtp2,
        binding.etOtp3,
        binding.etOtp4,
        binding.etOtp5,
        binding.etOtp6
      )
      otpLength = 6
      lastIndex = 5
      // The weight sum matches the number of visible boxes, 6 here and 5 in the other branches, so
      // the boxes share the row width.
      binding.llInputCode.weightSum = 6f
    } else if (otpMethod == "mbayar") {
      // For "mbayar" only four boxes are used and etInputCode is shown, prefilled with otpCode's
      // prefix; the prefix is not part of the submitted code.
      binding.tvInfo.visibility = View.VISIBLE
      binding.etOtp6.visibility = View.GONE
      binding.etOtp5.visibility = View.GONE
      binding.etInputCode.visibility = View.VISIBLE
      binding.llInputCode.weightSum = 5f
      binding.viewLine.visibility = View.VISIBLE
      otpFields = listOf(
        binding.etOtp1,
        binding.etOtp2,
        binding.etOtp3,
        binding.etOtp4
      )
      otpLength = 4
      lastIndex = 3
      binding.etInputCode.setText(otpCode?.otpPrefix)
    } else {
      binding.etOtp6.visibility = View.GONE
      binding.etOtp5.visibility = View.GONE
      binding.llInputCode.weightSum = 5f
      otpFields = listOf(
        binding.etOtp1,
        binding.etOtp2,
        binding.etOtp3,
        binding.etOtp4
      )
      otpLength = 4
      lastIndex = 3
    }
    // The enter button is enabled once etInputCode holds at least 4 characters, for example
    // "AB12", but not "AB1".
    CashFormUtils.textChangesFlow(binding.etInputCode).onEach {
      binding.btnEnterCode.isEnabled = !it.isNullOrEmpty() && it.toString().length > 3
    }.launchIn(lifecycleScope)


    // bindEditTexts is given the active boxes and lastIndex, and calls back with the current list
    // of entries.
    CashFormUtils.bindEditTexts(otpFields, { otpList ->
      otpJob?.cancel()
      otpJob = lifecycleScope.launch {
        setOtpBoxesValid(true)
        binding.tvErrorOtp.visibility = View.GONE
        // With otpLength 4, a list of 3 entries disables the button and 4 entries enable it.
        binding.btnEnterCode.isEnabled = otpList.size >= otpLength
        // Only a full list gets through the filter. For example, the four entries 1, 2, 3 and 4
        // are joined into "1234" before they are submitted.
        flow { emit(otpList) }.debounce(500L).filter { it.size == otpLength }
          .map { it.joinToString("") }.collect { code ->
            if (viewType == null) {
              // The error text is routed through errorEvent, so its observer shows it under the
              // boxes and turns them red.
              viewModel.errorEvent.value = "Try again later!"
              return@collect
            }
            when (viewType) {

              ViewTypeOtp.VIEW_TYPE_REGISTER -> {
                when (otpMethod) {
                  "firebase" -> {
                    viewModel.submitOtp(code)
                  }

                  "mbayar" -> {
                    // Submitted by the enter button.
                  }

                  else -> {
                    // Other methods (sms, whatsapp) send the typed code to the app's server.
                    viewModel.submitOtp(code)
                  }
                }
              }

              ViewTypeOtp.VIEW_TYPE_LOGIN -> {
                when (otpMethod) {
                  "firebase" -> {
                    viewModel.submitOtp(code)
                  }

                  "mbayar" -> {
                    // Submitted by the enter button.
                  }

                  else -> {
                    viewModel.submitOtp(code)
                  }
                }
              }

              else -> viewModel.submitOtp(code)
            }
          }
      }
    }, lastIndex)
    // Tapping resend fetches a new push token into verifyEvent before checking the countdown, so
    // the fetch happens even when the resend itself is ignored.
    binding.tvResendCode.setOnClickListener {
      NotificationFcm.fetchToken { token ->
        if (token.isSuccessful) viewModel.verifyEvent.value = token.result
      }
      // The grey colour is set on each countdown tick and replaced on finish, so the colour works
      // as the flag that blocks resending while the timer runs.
      if (binding.tvResendCode.currentTextColor == resources.getColor(R.color.input_grey)) {
        return@setOnClickListener
      }
      // Requests the code again for the method (Firebase, m-bayar or the app's server).
      ClickDispatcher(3, binding, this@EnterOtpFragment).onClick(it)
      // Restarting the countdown turns the resend link grey again through the timer observer.
      viewModel.startCountdown()
      setOtpBoxesValid(true)
      if (otpMethod == "mbayar") {
        // This posts an Int, which the errorToastMessage observer shows as a toast rather than as
        // an inline error.
        viewModel.errorToastMessage.value = R.string.register_login_notice_resend_otp
        binding.etOtp1.text.clear()
        binding.etOtp2.text.clear()
        binding.etOtp3.text.clear()
        binding.etOtp4.text.clear()
        binding.btnEnterCode.isEnabled = false
      }
    }
    binding.tvCancel.setOnClickListener { dismiss() }
    // Only "mbayar" submits from the button. It joins the trimmed text of the four boxes, for
    // example "1", " 2", "3" and "4" into "1234"; other methods ignore the tap.
    binding.btnEnterCode.setOnClickListener {
      if (otpMethod == "mbayar") {
        if (viewType == null) {
          viewModel.errorEvent.value = "Try again later"
          return@setOnClickListener
        }
        val otpCode = otpFields.joinToString("") {
          it.text.toString().trim()
        }
        viewModel.submitOtp(otpCode)
      }
    }
  }

  /**
   * Tints all six boxes, including hidden ones, white when valid or the error colour when not.
   * Does nothing once the view binding is gone.
   */
  fun setOtpBoxesValid(isValid: Boolean) {
    viewBinding?.apply {
      val color = if (isValid)
        resources.getColor(R.color.white)
      else
        resources.getColor(R.color.color_error_input)

      etOtp1.background.setTint(color)
      etOtp2.background.setTint(color)
      etOtp3.background.setTint(color)
      etOtp4.background.setTint(color)
      etOtp5.background.setTint(color)
      etOtp6.background.setTint(color)
    }
  }

  override fun addObserve() {
    // A tick shows the remaining time and greys out resend; onFinish hides the counter and brings
    // back the resend colour that the resend check accepts.
    viewModel.timerEvent.observe(viewLifecycleOwner) { event ->

      when (event) {
        is CountDownState.onFinish -> {
          viewBinding?.tvResendCode?.setTextColor(resources.getColor(R.color.blue_purple))
          viewBinding?.tvNumberCountingOtp?.visibility = View.GONE
        }

        is CountDownState.onTick -> {
          viewBinding?.tvResendCode?.setTextColor(resources.getColor(R.color.input_grey))
          viewBinding?.tvNumberCountingOtp?.visibility = View.VISIBLE
          viewBinding?.tvNumberCountingOtp?.text = event.time
        }

        else -> {}
      }
    }
    // Each phone value is stored in AppUtils.extraInfo and in the session preferences, and is
    // shown in the "code sent to" text.
    viewModel.phoneEvent.observe(viewLifecycleOwner) {
      AppUtils.extraInfo = it
      (viewModel.authConfig as SessionPreferences).setPhoneNumber(it)
      viewBinding?.tvSentToOtp?.text =
        getString(R.string.register_text_code_send_to).format(it)
    }
    viewModel.onProgress.observe(viewLifecycleOwner) {
      // dialog is created in onFirstLaunch, so a progress value that arrives before that call
      // would reach an uninitialised field.
      dialog.updateLoading("Done!", it, false)
    }
    // Sign-up success: the event is tracked if tracking is on, then the countdown is stopped and
    // the sheet is replaced by PIN creation.
    viewModel.progressEvent.observe(viewLifecycleOwner) {
      // toString gives "null" for a missing method or phone value, so the event property is still
      // filled.
      val method = otpMethod.toString()
      val phone = viewModel.phoneEvent.value.toString()

      if (mixpanel.isEnableTracking) {
        val props = JSONObject().apply {
          put("Otp Method", method)
          put("Phone Number", phone)
        }
        mixpanel.mixpanel.track("Sign Up Completed", props)
        Logger2.log(2, mixpanel.tag, "eventName: Sign Up Completed", "data: $props")
      }

      viewModel.countDownTimer?.cancel()
      dismiss()
      FragmentNavigator.replace(
        this@EnterOtpFragment,
        CreatePinFragment(viewTypePin = ViewTypePin.CREATE_PIN)
      )
    }
    // onSuccess is the callback passed to the constructor; it is null after the no-argument
    // constructor, so nothing runs.
    viewModel.logoutEvent.observe(viewLifecycleOwner) {
      onSuccess?.invoke()
      dismiss()
    }
    // An Int is read as a string resource and shown as a toast, while a String is shown inline
    // under red boxes; any other type is ignored.
    viewModel.errorToastMessage.observe(viewLifecycleOwner) { ev ->
      when (ev) {
        is Int -> {
          FragmentNavigator.showToast(
            this,
            requireContext().getString(ev)
          )
        }

        is String -> {
          setOtpBoxesValid(false)
          viewBinding?.tvErrorOtp?.visibility = View.VISIBLE
          viewBinding?.tvErrorOtp?.text = ev
        }
      }
    }
    // Only a true value acts. It opens the main screen with FLAG_ACTIVITY_CLEAR_TASK and finishes
    // every activity in the affinity, so back does not return to auth.
    viewModel.successEvent.observe(viewLifecycleOwner) { success ->
      if (success) {
        val method = otpMethod.toString()
        val phone = viewModel.phoneEvent.value.toString()
        if (mixpanel.isEnableTracking) {
          val props = JSONObject().apply {
            put("Otp Method", method)
            put("Phone Number", phone)
          }
          mixpanel.mixpanel.track("Login Completed", props)
          Logger2.log(2, mixpanel.tag, "eventName: Login Completed", "data: $props")
        }
        dismiss()
        val activity = requireActivity()
        val intent = createMainIntent(activity, 0)
        // Assigning flags replaces any flags createMainIntent may have set.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finishAffinity()
      }
    }
    // Null or empty errors are ignored. Otherwise the failure is tracked as sign-up or login based
    // on viewType, and then shown inline.
    viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
      if (!error.isNullOrEmpty()) {
        if (mixpanel.isEnableTracking && viewType == ViewTypeOtp.VIEW_TYPE_REGISTER) {
          val props = JSONObject().apply {
            put("Otp Method", otpMethod.toString())
            put("Phone Number", viewModel.phoneEvent.value.toString())
            put("Error Message", error)
          }
          mixpanel.mixpanel.track("Sign Up Failed", props)
          Logger2.log(2, mixpanel.tag, "eventName: Sign Up Failed", "data: $props")
        } else if (mixpanel.isEnableTracking && viewType == ViewTypeOtp.VIEW_TYPE_LOGIN) {
          val props = JSONObject().apply {
            put("Otp Method", otpMethod.toString())
            put("Phone Number", viewModel.phoneEvent.value.toString())
            put("Error Message", error)
          }
          mixpanel.mixpanel.track("Login Failed", props)
          Logger2.log(2, mixpanel.tag, "eventName: Login Failed", "data: $props")
        }
        setOtpBoxesValid(false)
        viewBinding?.tvErrorOtp?.visibility = View.VISIBLE
        viewBinding?.tvErrorOtp?.text = error
      }
    }
    // Shows the error dialog on the activity's fragment manager, so it does not depend on this
    // sheet. It toggles the keyboard only while the sheet still has a view.
    viewModel.navigationEvent.observe(viewLifecycleOwner) { data ->
      val activity = requireActivity()
      ErrorOtpDialog.newInstance("Error!", data)
        .show(activity.supportFragmentManager, "DialogErrorOTP")
      if (viewBinding != null) {
        val imm =
          requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
      }
    }
    // Fills all six boxes from the code's characters, reading indices 0 to 5, and then submits the
    // whole code.
    viewModel.resendEvent.observe(viewLifecycleOwner) { code ->
      if (code.isNotEmpty()) {
        val otp = code.toList()
        viewBinding?.apply {
          etOtp1.setText(otp[0].toString())
          etOtp2.setText(otp[1].toString())
          etOtp3.setText(otp[2].toString())
          etOtp4.setText(otp[3].toString())
          etOtp5.setText(otp[4].toString())
          etOtp6.setText(otp[5].toString())
        }
        viewModel.submitOtp(code)
      }
    }
    // The sheet is replaced by the success bottom sheet on the parent fragment manager.
    viewModel.sessionEvent.observe(viewLifecycleOwner) {
      dismiss()
      SuccessMemberBottomSheet().show(parentFragmentManager, "SuccessMemberBottomSheet")
    }
  }

  override fun onDestroyView() {
    // The keyboard belongs to the sheet's window, so it is hidden before that window goes.
    val imm =
      requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back to the activity's decor view token when the sheet's view is already null.
    imm.hideSoftInputFromWindow(view?.windowToken ?: requireActivity().window.decorView.windowToken, 0)
    super.onDestroyView()
    // The countdown is cancelled here because the shared view model keeps running after the sheet
    // is gone.
    viewModel.countDownTimer?.cancel()
  }

  /**
   * Starts the screen: page tracking, push token, reset of the error state, seeding of the view
   * model, then the RxBus listener.
   */
  override fun onFirstLaunch(view: View, savedInstanceState: Bundle?) {
    mixpanel = MixpanelTracker(requireContext())
    mixpanel.trackPageView("Enter OTP")
    viewBinding?.apply {
      // The toast and dismiss do not stop the rest of this block, which carries on with viewType
      // defaulting to login.
      if (viewType == null) {
        FragmentNavigator.showToast(this@EnterOtpFragment, "Please request again")
        dismiss()
      }
      NotificationFcm.fetchToken { token ->
        if (token.isSuccessful) viewModel.verifyEvent.value = token.result
      }
      setOtpBoxesValid(true)
      tvErrorOtp.visibility = View.GONE
      btnEnterCode.isEnabled = false
      val activity = requireActivity()
      val type = viewType ?: ViewTypeOtp.VIEW_TYPE_LOGIN
      val method = otpMethod.orEmpty()
      viewModel.activity = activity
      viewModel.phoneEvent.value = viewModel.authConfig.getPhoneNumber()
      val code = otpCode
      // A supplied otpCode reuses an existing verification: its ID (empty if null) and resend
      // token go to the view model. Without one, only "firebase" starts a new phone verification;
      // other methods start nothing here.
      if (code != null) {
        viewModel.verificationId = code.verificationId ?: ""
        viewModel.resendingToken = code.token
        viewModel.otpFlowEvent.value = code.verificationId
      } else if (method == "firebase") {
        viewModel.startPhoneVerification(activity)
      }
      viewModel.verificationMethod = method
      // The countdown starts on every launch, so resend is blocked until the first timer finishes.
      viewModel.startCountdown()
      viewModel.verificationType = type
      // Must be created before loading progress arrives, because the onProgress observer uses it.
      dialog = BottomSheetDialog(requireContext(), childFragmentManager)
      lifecycleScope.launch {
        // Every bus event clears the error state and enables the button, even event types that are
        // then ignored.
        RxBus.events.collect { event ->
          setOtpBoxesValid(true)
          tvErrorOtp.visibility = View.GONE
          btnEnterCode.isEnabled = true
          when (event) {
            is BusOtp.OtpRegisterReceiver -> {
              viewBinding?.apply {
                // Only the first four characters of the received code are shown, but the full
                // event.data is submitted.
                etOtp1.setText(event.data[0].toString())
                etOtp2.setText(event.data[1].toString())
                etOtp3.setText(event.data[2].toString())
                etOtp4.setText(event.data[3].toString())
                btnEnterCode.isEnabled = true
              }
              // Without a viewType the received code is treated as expired and is not submitted.
              if (viewType == null) {
                FragmentNavigator.showToast(
                  this@EnterOtpFragment,
                  requireContext().getString(R.string.register_alert_otp_expired)
                )
                dismiss()
                return@collect
              }
              viewModel.submitOtp(event.data)
            }

            is BusOtp.OtpLoginReceiver -> {
              // Same handling as the register receiver; the two differ only in event type.
              viewBinding?.apply {
                etOtp1.setText(event.data[0].toString())
                etOtp2.setText(event.data[1].toString())
                etOtp3.setText(event.data[2].toString())
                etOtp4.setText(event.data[3].toString())
                btnEnterCode.isEnabled = true
              }
              if (viewType == null) {
                FragmentNavigator.showToast(
                  this@EnterOtpFragment,
                  requireContext().getString(R.string.register_alert_otp_expired)
                )
                dismiss()
                return@collect
              }
              viewModel.submitOtp(event.data)
            }

            else -> {}
          }
        }
      }
    }
  }

  /**
   * The usual way to build the sheet; it stores the arguments that addListener and onFirstLaunch
   * read.
   */
  constructor(
    otpCode: OtpCode?,
    otpType: ViewTypeOtp?,
    onSuccess: (() -> Unit)?,
    otpMethod: String?
  ) : this() {
    this.viewType = otpType
    this.otpCode = otpCode
    this.onSuccess = onSuccess
    this.otpMethod = otpMethod
  }

  /**
   * Tells the base sheet not to allow cancelling, so the sheet closes only through its own dismiss
   * calls, such as the cancel link.
   */
  override fun isCancelAble(): Boolean {
    return false
  }

  override fun isFullParentHeight(): Boolean {
    return true
  }

  companion object {
    /**
     * The 0 that otpLength and lastIndex hold before addListener picks a method.
     */
    const val DEFAULT_VALUE = 0
  }
}
