/*
 * Hand-binds a form layout, attaches a listener to each input, and routes view-model progress and
 * failures to the base activity's loading dialog and failure handler. getViewBinding finds every
 * required child by id and returns an AccountPremiumBinding. addListener and initView cast
 * `binding` back to that type, and addObserve casts `viewModel` to the AccountPremiumViewModel
 * from getViewModelClass. The listeners share a few classes and are told apart by an integer.
 * initView hides all error labels; the selection listeners hide their own label again when a value
 * is picked, and the marital one writes its code into maritalStatus.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.databinding.AccountPremiumBinding
import app.ui.binding.FilterHeaderBinding
import logging.Logger2
import watcher.AccountPremiumTextWatcher

/**
 * The generic arguments are the base types, so the concrete binding and view model are known only
 * through casts. If getViewBinding or getViewModelClass stop returning the matching types, those
 * casts throw ClassCastException at runtime.
 */
class AccountPremiumActivity : BaseActivity<ViewBinding, ViewModel>(){
    @JvmField var maritalStatus: String  = ""

    override fun addListener() {
        // auxView is cast to ImageView, so the app bar must supply an ImageView there or this
        // throws. Every listener below holds this same binding.
        val viewBinding = binding as AccountPremiumBinding
        (viewBinding.appBar.auxView as ImageView).setOnClickListener(
            AccountPremiumClickListener(
                this, 0
            )
        )
        // One AccountPremiumClickListener class serves five views, told apart by the integer: 0
        // app bar icon, 1 terms, 2 privacy, 3 birth date, 4 cancel. Changing a number changes
        // which action that view runs.
        viewBinding.tvTerm.setOnClickListener(
            AccountPremiumClickListener(
                this, 1
            )
        )
        viewBinding.tvPrivacy.setOnClickListener(
            AccountPremiumClickListener(
                this, 2
            )
        )
        // Each text watcher gets the binding and a field index: 1 identity number, 2 full name, 3
        // place of birth, 4 mother maiden name, 5 address, 6 province, 7 city, 8 district, 9
        // sub-district, 0 postal code.
        viewBinding.etIdentityNumber.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 1
            )
        )
        viewBinding.etFullName.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 2
            )
        )
        viewBinding.etPlaceOfBirth.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 3
            )
        )
        viewBinding.tvBirthOfDate.setOnClickListener(
            AccountPremiumClickListener(
                this, 3
            )
        )
        viewBinding.etMotherMaidenName.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 4
            )
        )
        viewBinding.etAddress.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 5
            )
        )
        viewBinding.etProvince.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 6
            )
        )
        viewBinding.etCity.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 7
            )
        )
        viewBinding.etDistrict.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 8
            )
        )
        viewBinding.etSubDistrict.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 9
            )
        )
        // Postal code takes index 0 rather than continuing on to 10.
        viewBinding.etPostalCode.addTextChangedListener(
            AccountPremiumTextWatcher(
                viewBinding, 0
            )
        )
        // The form click listener takes the activity, the binding and an index: 0 religion, 1
        // nationality, 2 marital status, 3 job status. These are the fields that the selection
        // listener classes in this package fill in.
        viewBinding.tvReligion.setOnClickListener(
            AccountPremiumFormClickListener(
                this, viewBinding, 0
            )
        )
        viewBinding.tvNationality.setOnClickListener(
            AccountPremiumFormClickListener(
                this, viewBinding, 1
            )
        )
        viewBinding.tvMaritalStatus.setOnClickListener(
            AccountPremiumFormClickListener(
                this, viewBinding, 2
            )
        )
        viewBinding.tvJobStatus.setOnClickListener(
            AccountPremiumFormClickListener(
                this, viewBinding, 3
            )
        )
        // The verify button uses a separate constructor with the binding first and the activity
        // second, and it carries no index.
        viewBinding.btnVerifyNow.setOnClickListener(AccountPremiumFormClickListener(viewBinding, this));
        viewBinding.tvButtonCancel.setOnClickListener(AccountPremiumClickListener(this, 4))
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they receive updates only while it
     * is active and are removed when it is destroyed. The casts rely on getViewModelClass
     * returning an AccountPremiumViewModel.
     */
    override fun addObserve() {
        (viewModel as AccountPremiumViewModel).onProgress.observe(this) { show: Boolean -> dialog.updateLoading(null, show, false) }
        (viewModel as AccountPremiumViewModel).onErrorCode.observe(this) { failure: Failure -> handleFailure(failure) }
    }

    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // which is later cast to LinearLayout.
        val view = layoutInflater.inflate(R.layout.activity_account_premium, null, false)
        // Id of the view currently looked up; reported if that view is missing.
        var id = R.id.app_bar
        // A null lookup leaves the run block through return@run, which skips the return and falls
        // through to the throw with id still naming the missing view. For example, if et_city is
        // absent, id holds R.id.et_city and the message names that resource.
        run {
            val appBarView: View = ViewBindings.findChildViewById(view, id) ?: return@run
            // The app bar child is wrapped by FilterHeaderBinding.bindBack, and
            // AccountPremiumBinding receives that nested binding rather than the raw view.
            val appBar = FilterHeaderBinding.bindBack(appBarView)
            id = R.id.btn_verify_now
            // `as Button?` lets a missing view become null for the elvis check. A view of another
            // type throws ClassCastException instead of reaching the throw below.
            val btnVerifyNow = ViewBindings.findChildViewById<View>(view, id) as Button? ?: return@run
            id = R.id.et_address
            val etAddress = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_city
            val etCity = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_district
            val etDistrict = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_full_name
            val etFullName = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_identity_number
            val etIdentityNumber = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_mother_maiden_name
            val etMotherMaidenName = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_place_of_birth
            val etPlaceOfBirth = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_postal_code
            val etPostalCode = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_province
            val etProvince = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.et_sub_district
            val etSubDistrict = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.tv_and
            // A lookup with no variable only checks that the view is present; the view is not
            // stored in the binding.
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_birth_of_date
            val tvBirthOfDate = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_button_cancel
            val tvButtonCancel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_desc
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_address
            val tvErrorAddress = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_birth_of_date
            val tvErrorBirthOfDate = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_city
            val tvErrorCity = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_district
            val tvErrorDistrict = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_full_name
            val tvErrorFullName = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_identity_number
            val tvErrorIdentityNumber = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_job_status
            val tvErrorJobStatus = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_marital_status
            val tvErrorMaritalStatus = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_mother_maiden_name
            val tvErrorMotherMaidenName = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_nationality
            val tvErrorNationality = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_place_of_birth
            val tvErrorPlaceOfBirth = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_postal_code
            val tvErrorPostalCode = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_province
            val tvErrorProvince = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_religion
            val tvErrorReligion = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_sub_district
            val tvErrorSubDistrict = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_job_status
            val tvJobStatus = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label_address
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label_birth_of_date
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label_full_name
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label_identity_number
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label_nationality
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label_place_of_birth
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_label_religion
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_marital_status
            val tvMaritalStatus = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_nationality
            val tvNationality = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_privacy
            val tvPrivacy = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_religion
            val tvReligion = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_term
            val tvTerm = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_tnc
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_verified_place_birth
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            // The arguments are positional and must stay in the constructor's order. The root must
            // be a LinearLayout, or the cast throws.
            return AccountPremiumBinding(
                view as LinearLayout, appBar,
                btnVerifyNow, etAddress, etCity, etDistrict, etFullName,
                etIdentityNumber, etMotherMaidenName, etPlaceOfBirth, etPostalCode, etProvince,
                etSubDistrict, tvBirthOfDate, tvButtonCancel, tvErrorAddress, tvErrorBirthOfDate,
                tvErrorCity, tvErrorDistrict, tvErrorFullName, tvErrorIdentityNumber, tvErrorJobStatus,
                tvErrorMaritalStatus, tvErrorMotherMaidenName, tvErrorNationality, tvErrorPlaceOfBirth, tvErrorPostalCode,
                tvErrorProvince, tvErrorReligion, tvErrorSubDistrict, tvJobStatus, tvMaritalStatus,
                tvNationality, tvPrivacy, tvReligion, tvTerm
            )
        }
        // This is reached only after a failed lookup, and the resource name identifies the missing
        // id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Despite its name, this returns an instance. ViewModelProvider(this) scopes it to this
     * activity, so the same AccountPremiumViewModel is kept across configuration changes such as
     * rotation.
     */
    override fun getViewModelClass(): ViewModel {
        return ViewModelProvider(this).get(AccountPremiumViewModel::class.java)
    }

    override fun initView() {
        Logger2.log(2, tag, "")
        val viewBinding = binding as AccountPremiumBinding
        // Every error label starts hidden. Religion, nationality, marital status, job status and
        // birth date hide theirs again when a value is selected.
        viewBinding.tvErrorIdentityNumber.visibility = View.GONE
        viewBinding.tvErrorReligion.visibility = View.GONE
        viewBinding.tvErrorNationality.visibility = View.GONE
        viewBinding.tvErrorMaritalStatus.visibility = View.GONE
        viewBinding.tvErrorMotherMaidenName.visibility = View.GONE
        viewBinding.tvErrorJobStatus.visibility = View.GONE
        viewBinding.tvErrorAddress.visibility = View.GONE
        viewBinding.tvErrorProvince.visibility = View.GONE
        viewBinding.tvErrorCity.visibility = View.GONE
        viewBinding.tvErrorDistrict.visibility = View.GONE
        viewBinding.tvErrorSubDistrict.visibility = View.GONE
        viewBinding.tvErrorPostalCode.visibility = View.GONE
        viewBinding.tvErrorFullName.visibility = View.GONE
        viewBinding.tvErrorBirthOfDate.visibility = View.GONE
        viewBinding.tvErrorPlaceOfBirth.visibility = View.GONE
    }

    companion object {
        const val UNSET_STATE: Int = 0
    }
}
