/*
 * Hosts a basic membership form for full name, birth date, place of birth and gender, and prefills
 * text from savedFullName and the repository's phone number. The static validateForm flags every
 * empty field at once. Only when all fields pass does it move toward the terms screen, and only
 * with fine-location permission; it requests that permission with code 455, and
 * onRequestPermissionsResult handles the answer. addListener wires the view listeners and
 * addObserve wires the view model's LiveData. onResume consumes the shared
 * VirtualAccountViewModel.isInitialized flag to call regMembershipBasic once, and each resulting
 * membership response opens an OTP bottom sheet.
 */
package com.garnevio.cashtree.ui.main.profile.account.basic

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.OtpCode
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.CheckKycBottomSheet
import com.garnevio.cashtree.ui.webview.TermAndConditionMBayarActivity
import app.reflect.AppNavigator
import app.capture.ClickDispatcher
import com.garnevio.cashtree.databinding.AccountBasicBinding
import app.ui.binding.FilterHeaderBinding
import vh.AccountBasicTextWatcher
import vh.VirtualAccountViewModel
import vh.GenderCheckListener

class AccountBasicActivity: BaseActivity<AccountBasicBinding, VirtualAccountViewModel>() {
    companion object {
        /**
         * Static and shared by every instance. initView copies it into the tvEmail text and the
         * view model's account name, so it must hold its value before the screen is built.
         */
        @JvmField var savedFullName: String = ""

        // Shows an error for every missing field; continues to the terms screen only when all are filled
        @JvmStatic
        fun validateForm(binding: AccountBasicBinding, activity: AccountBasicActivity) {
            // Stays true only if no check below fails. The checks are not short-circuited, so a
            // form with two empty fields shows both errors in one pass.
            var isValid = true

            // Returns true and shows the formatted "cannot be empty" message under the field when
            // its text is empty. It never hides an error that is already visible.
            val emptyInput: (EditText, TextView, Int) -> Boolean = { editText, textView, labelRes ->
                var isEmpty = false
                if (editText.text.toString().isEmpty()) {
                    val fieldName = activity.getString(labelRes)
                    val msgRequired = activity.getString(R.string.error_input_cannot_be_empty, fieldName)
                    textView.text = msgRequired
                    textView.visibility = View.VISIBLE
                    isEmpty = true
                }
                isEmpty
            }

            if (emptyInput(binding.etFullName, binding.tvErrorFullName, R.string.membership_label_full_name)) {
                isValid = false
            }

            // The birth date is a TextView that AccountBasicDatePickerListener fills, so it is
            // checked directly instead of through emptyInput.
            if (binding.tvBirthOfDate.text.toString().isEmpty()) {
                val birthOfDate = activity.getString(R.string.membership_label_birth_of_date)
                val msgRequired = activity.getString(R.string.error_input_cannot_be_empty, birthOfDate)
                binding.tvErrorBirthOfDate.text = msgRequired
                binding.tvErrorBirthOfDate.visibility = View.VISIBLE
                isValid = false
            }

            if (emptyInput(binding.etPlaceOfBirth, binding.tvErrorPlaceOfBirth, R.string.membership_label_place_of_birth)) {
                isValid = false
            }

            // Gender counts as chosen when either radio button is checked. With neither checked,
            // the "please select" message is shown instead of the empty-input one.
            if (!binding.rbGenderMale.isChecked && !binding.rbGenderFemale.isChecked) {
                val genderText = activity.getString(R.string.membership_label_gender)
                val msgPlease = activity.getString(R.string.error_input_please_select, genderText)

                binding.tvErrorChooseGender.text = msgPlease
                binding.tvErrorChooseGender.visibility = View.VISIBLE
                isValid = false
            }

            // Any failed check stops here, before the permission step, and leaves the error
            // messages on screen.
            if (!isValid) return

            val locationPermission = activity.locationPermission
            // With fine location already granted, the terms screen opens at once. Otherwise the
            // app's own permission dialog is shown first, and the system request is made only if
            // the user accepts it there.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    locationPermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                activity.startActivity(TermAndConditionMBayarActivity::class.java)
            } else {
                activity.dialog.permissionLocation {
                    if (it) {
                        if (ContextCompat.checkSelfPermission(activity, locationPermission) == PackageManager.PERMISSION_GRANTED) {
                            // The sheet has closed itself; nothing more to do.
                        } else {
                            // 455 is the request code matched in onRequestPermissionsResult, which
                            // opens the terms screen on a grant.
                            ActivityCompat.requestPermissions(
                                activity, arrayOf(locationPermission),
                                455
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by validateForm and onRequestPermissionsResult, so the grant check, the request and
     * the rationale check all refer to the same permission.
     */
    val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    override fun getViewModelClass() =
        ViewModelProvider(this)[VirtualAccountViewModel::class.java]

    override fun getViewBinding(): AccountBasicBinding {
        val view = layoutInflater.inflate(R.layout.activity_account_basic, null, false)
        // id always holds the last id looked up, so when a lookup fails and control leaves run,
        // the exception names the missing view. For example, a missing et_full_name yields
        // "Missing required view with ID" followed by that id's resource name.
        var id = R.id.app_bar
        // Stops at the first required view that is missing from the layout
        run {
            val appBarView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val appBar = FilterHeaderBinding.bindBack(appBarView)
            id = R.id.btn_verify_now
            val btnVerifyNow = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.et_full_name
            val etFullName = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.et_phone_number
            val etPhoneNumber = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.et_place_of_birth
            val etPlaceOfBirth = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.ll_gender_female
            // Some views are looked up only to confirm they exist and are not passed to the
            // binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_gender_male
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.rb_gender_female
            val rbGenderFemale = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rb_gender_male
            val rbGenderMale = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.tv_birth_of_date
            val tvBirthOfDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_button_cancel
            val tvButtonCancel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_desc
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_email
            val tvEmail = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_error_birth_of_date
            val tvErrorBirthOfDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_error_choose_gender
            val tvErrorChooseGender = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_error_full_name
            val tvErrorFullName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_error_place_of_birth
            val tvErrorPlaceOfBirth = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_label
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_label_birth_of_date
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_label_email
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_label_full_name
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_label_gender
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_label_place_of_birth
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_verified_place_birth
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.v_center_gender
            val vCenterGender = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // Reaching here means every lookup succeeded, and this return leaves getViewBinding
            // itself, so the throw below runs only after a return@run. The root is cast to
            // LinearLayout, so a different root type fails with a ClassCastException.
            return AccountBasicBinding(
                view as LinearLayout, appBar,
                btnVerifyNow, etFullName, etPhoneNumber, etPlaceOfBirth, rbGenderFemale,
                rbGenderMale, tvBirthOfDate, tvButtonCancel, tvEmail, tvErrorBirthOfDate,
                tvErrorChooseGender, tvErrorFullName, tvErrorPlaceOfBirth, vCenterGender
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        binding.let {
            // The full name is shown in the tvEmail field and also stored as the account name.
            it.tvEmail.text = savedFullName
            viewModel.accountName = savedFullName
            viewModel.accountNumber = viewModel.virtualAccountRepository.getPhoneNumber()
            // Only a leading +62 is replaced, and only the first match, so +6281234 becomes 081234
            // and a number without the prefix is left as is.
            viewModel.accountNumber = viewModel.accountNumber.replaceFirst(Regex("^\\+62"), "0")
            it.etPhoneNumber.text = viewModel.accountNumber

            // All four error labels start hidden. validateForm reveals them, and
            // AccountBasicDatePickerListener hides the birth date one after a pick.
            it.tvErrorFullName.visibility = View.GONE
            it.tvErrorBirthOfDate.visibility = View.GONE
            it.tvErrorPlaceOfBirth.visibility = View.GONE
            it.tvErrorChooseGender.visibility = View.GONE

            // Cleared on every build, so onResume does not start registration until the flag is
            // set true again after this point.
            VirtualAccountViewModel.isInitialized = false
        }
    }

    override fun addListener() {
        // Each click listener gets an index for the view it serves: 0 for the app bar image, 1 for
        // cancel and 2 for the birth date.
        binding.let {
            (it.appBar.auxView as ImageView).setOnClickListener(AccountBasicClickListener(this, 0))
            it.tvButtonCancel.setOnClickListener(AccountBasicClickListener(this, 1))
            it.etFullName.addTextChangedListener(
                AccountBasicTextWatcher(it, this, 0)
            )
            it.etPlaceOfBirth.addTextChangedListener(
                AccountBasicTextWatcher(it, this, 1)
            )
            it.tvBirthOfDate.setOnClickListener(AccountBasicClickListener(this, 2))
            // Each radio button gets its own GenderCheckListener, with 0 for male and 1 for
            // female.
            it.rbGenderMale.setOnCheckedChangeListener(GenderCheckListener(it, this, 0))
            it.rbGenderFemale.setOnCheckedChangeListener(GenderCheckListener(it, this, 1))
            it.btnVerifyNow.setOnClickListener(
                ClickDispatcher(21, binding, this)
            )
        }
    }

    override fun addObserve() {
        viewModel.let {
            // Each progress change is forwarded to the shared loading dialog.
            it.onProgress.observe(this){ state ->
                dialog.updateLoading(null, state, false)
            }
            // Server errors open a bottom sheet, and every other failure goes to handleFailure.
            // The sheet's title and message are picked by comparing the failure against
            // DataNotVerified and CreatePin, falling back to the failed label and the server
            // error's own message.
            it.onErrorCode.observe(this) { item ->
                if (item is Failure.ServerError) {
                    val failure = item as Failure
                    CheckKycBottomSheet(
                        if (failure == Failure.DataNotVerified) {
                            getString(R.string.dialog_title_kyc_not_complete)
                        } else if (failure == Failure.CreatePin) {
                            getString(R.string.lable_title_pin)
                        } else {
                            if (item is Failure.ServerError) {
                                getString(R.string.label_failed)
                            } else {
                                getString(R.string.dialog_title_kyc_not_complete)
                            }
                        },
                        if (failure == Failure.DataNotVerified) {
                            getString(R.string.dialog_msg_kyc_not_complete)
                        } else if (failure == Failure.CreatePin) {
                            getString(R.string.lable_desc_pin)
                        } else {
                            if (item is Failure.ServerError) {
                                item.message
                            } else {
                                getString(R.string.dialog_msg_kyc_not_complete)
                            }
                        },
                        {
                            // Confirming the sheet starts the AppNavigator intent, and
                            // finishAffinity closes this activity together with the ones below it
                            // in the task.
                            startActivity(AppNavigator.createIntent(this, 1))
                            finishAffinity()
                        }
                    ).show(supportFragmentManager, "checkKycBottomSheet")
                } else {
                    handleFailure(item)
                }
            }
            // Each membership response opens an OTP bottom sheet. The sheet gets an OtpCode with
            // an empty verification id, no token and the response's OTP prefix, plus the
            // membership view type and the "mbayar" service type.
            it.membershipResponse.observe(this) { item ->
                val otpPrefix = item.otpPrefix
                val otpData = OtpCode(verificationId = "", token = null, otpPrefix)

                val viewTypeOtp = ViewTypeOtp.VIEW_TYPE_MEMBERSHIP
                val serviceType = "mbayar"

                val bottomSheet = AppNavigator.createOtpBottomSheet(
                    otpData = otpData, viewTypeOtp = viewTypeOtp,
                    serviceType = serviceType
                )

                bottomSheet.show(supportFragmentManager, "OpenDialogOtpBottomSheet")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the call, so registration runs once each time the flag is set
        // rather than on every later resume.
        if (VirtualAccountViewModel.isInitialized) {
            VirtualAccountViewModel.isInitialized = false
            viewModel.regMembershipBasic()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            455 -> {
                // An empty result array, which the platform delivers when the request is
                // interrupted, does nothing. A denial after which the system may still ask again
                // also does nothing.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivity(TermAndConditionMBayarActivity::class.java)
                } else if (grantResults.isNotEmpty() &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermission)
                ) {
                    // The system will not ask again, so the dialog that leads to settings is shown.
                    dialog.showPermissionAllDialog()
                }
            }
        }
    }

}
