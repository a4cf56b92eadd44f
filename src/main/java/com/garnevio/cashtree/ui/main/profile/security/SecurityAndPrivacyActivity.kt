/*
 * Builds the security and privacy screen: getViewBinding inflates the layout and binds its views
 * by hand into a SwitchSettingsBinding, which addListener and onResume then cast back from the
 * base binding. The back view and the PIN text get SecurityClickListener instances that differ
 * only by mode. The location switch mirrors whether ACCESS_FINE_LOCATION is granted: onResume sets
 * it from the real grant state, and a user turning it on goes through a dialog that may request
 * the permission with code 453. onRequestPermissionsResult handles a denial of that same request
 * code.
 */
package com.garnevio.cashtree.ui.main.profile.security

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.binding.FilterHeaderBinding
import app.ui.binding.SwitchSettingsBinding
import logging.Logger2
import app.prefs.SessionPreferences
import app.support.DataViewModel

class SecurityAndPrivacyActivity : BaseActivity<ViewBinding, ViewModel>() {

    override fun getViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_security_and_privacy, null, false)
        // Binds the layout's views by hand; the id of the first missing view is reported
        var missingId = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBarView != null) {
            val appBar = FilterHeaderBinding.bindBack(appBarView)
            missingId = R.id.iv_location
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_location) != null) {
                missingId = R.id.iv_pin
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_pin) != null) {
                    missingId = R.id.sc_location
                    val scLocation = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sc_location)
                    if (scLocation != null) {
                        missingId = R.id.tv_change_pin
                        val tvChangePin = ViewBindings.findChildViewById<TextView>(view, R.id.tv_change_pin)
                        if (tvChangePin != null) {
                            missingId = R.id.tv_desc
                            val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                            if (tvDesc != null) {
                                missingId = R.id.tv_label
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_label) != null) {
                                    // Only reached when all six lookups succeed; iv_location,
                                    // iv_pin and tv_label are checked but not passed to the
                                    // binding.
                                    return SwitchSettingsBinding(
                                        view as LinearLayout, appBar, scLocation, tvChangePin, tvDesc
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so if iv_pin is absent the message names iv_pin
        // rather than a later view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns a DataViewModel instance scoped to this activity, which onResume and
     * SecurityClickListener cast back to reach its manager.
     */
    override fun getViewModelClass(): ViewModel =
        ViewModelProvider(this@SecurityAndPrivacyActivity)[DataViewModel::class.java]

    override fun initView() {
        Logger2.log(2, tag, "")
        mixpanel.trackPageView("Security & Privacy")
    }

    override fun addListener() {
        (binding as SwitchSettingsBinding).apply {
            // Mode 0 makes the listener finish the activity; mode 1 takes the PIN path.
            appBar.auxView.setOnClickListener(SecurityClickListener(this@SecurityAndPrivacyActivity, DEFAULT_MODE))
            tvChangePin.setOnClickListener(SecurityClickListener(this@SecurityAndPrivacyActivity, DEFAULT_MODE + 1))
            scLocation.setOnCheckedChangeListener { buttonView, isChecked ->
                handleLocationToggle(this@SecurityAndPrivacyActivity, this,buttonView, isChecked)
            }
        }
    }

    override fun addObserve() {
    }

    override fun onResume() {
        super.onResume()
        (binding as SwitchSettingsBinding).scLocation.isChecked = ContextCompat.checkSelfPermission(
            this,Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // When the create_pin preference is true, the description and button texts are replaced;
        // it defaults to false when unset.
        if (((viewModel as DataViewModel).manager as SessionPreferences).preferences.getBoolean("create_pin", false)){
            val binding = binding as SwitchSettingsBinding
            binding.tvDesc.text = "Buat pin dan izin lokasi"
            binding.tvChangePin.text = "Buat PIN"
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial without a rationale means the system will not ask again, so the dialog that
        // leads to this app's settings is shown.
        if (requestCode == 453 && grantResults.isNotEmpty() &&
            grantResults[0] != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            dialog.showPermissionAllDialog()
        }
    }

    companion object {

        const val DEFAULT_MODE = 0

        @JvmStatic
        fun handleLocationToggle(
            activity: SecurityAndPrivacyActivity,
            binding: SwitchSettingsBinding,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // Separates real taps from the programmatic isChecked changes made in onResume and
            // below, which would otherwise reopen the dialog.
            val userTriggered = buttonView?.isPressed == true

            // Turning the switch off by hand does nothing, so an already granted permission stays
            // granted.
            if (userTriggered && isChecked) {
                activity.dialog.permissionLocation { approved ->
                    if (approved) {
                        // When a rationale is due, location settings are opened instead of showing
                        // the system prompt.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            activity.dialog.openLocationSettings()
                        } else {
                            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 453)
                        }
                    }
                    // The switch is forced off whatever the answer; only onResume turns it on,
                    // from the actual permission state.
                    binding.scLocation.isChecked = false
                }
            }
        }
    }

}
