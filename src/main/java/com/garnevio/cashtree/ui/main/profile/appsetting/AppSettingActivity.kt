/*
 * A settings screen with a notification switch, a header action and a clear-cache entry.
 * getViewBinding binds the layout by hand and fails fast if a required child is missing. onResume
 * keeps the switch in line with the POST_NOTIFICATIONS grant. addListener sends both clicks to
 * SettingClickListener, each with its own selector value, and sends switch changes to
 * SwitchCheckListener.
 */
package com.garnevio.cashtree.ui.main.profile.appsetting

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.binding.FilterHeaderBinding
import app.ui.binding.LinearSwitchBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.MixpanelTracker
import logging.Logger2
import viewmodel2.EmptyViewModel
import settings.SettingClickListener

class AppSettingActivity : BaseActivity<ViewBinding, ViewModel>() {
    companion object {
        /**
         * Selector given to SettingClickListener for the header's aux view; the clear-cache text
         * passes 1 instead.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * id is set to each view's ID just before that view is looked up. When a lookup returns null,
     * id still names that view. For example, if tv_clear_cache is absent, the exception reads
     * "Missing required view with ID:" followed by the package-qualified name of tv_clear_cache.
     */
    override fun getViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_app_setting, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBar != null) {
            val includedHeader = FilterHeaderBinding.bindBack(appBar)
            id = R.id.iv_clear_cache
            // iv_clear_cache, iv_notification, tv_desc and tv_label are only checked for presence;
            // none of them is stored in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_clear_cache) != null) {
                id = R.id.iv_notification
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_notification) != null) {
                    id = R.id.sc_notification
                    val toggleSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sc_notification)
                    if (toggleSwitch != null) {
                        id = R.id.tv_clear_cache
                        val clearCacheText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_clear_cache)
                        if (clearCacheText != null) {
                            id = R.id.tv_desc
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc) != null) {
                                id = R.id.tv_label
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_label) != null) {
                                    // The root view is cast to LinearLayout, so the layout's root
                                    // element must be a LinearLayout.
                                    return LinearSwitchBinding(view as LinearLayout, includedHeader, toggleSwitch, clearCacheText)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * ViewModelProvider scopes the EmptyViewModel to this activity.
     */
    override fun getViewModelClass(): ViewModel =
        ViewModelProvider(this
        )[EmptyViewModel::class.java]
    override fun initView() {
        Logger2.log(2, tag, "")
        MixpanelTracker.trackPageView(mixpanel, "App Setting")
    }
    override fun addObserve() {}
    override fun onResume() {
        super.onResume()
        (binding as LinearSwitchBinding).toggleSwitch.isChecked = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun addListener() {
        val binding = binding as LinearSwitchBinding
        binding.includedHeader.auxView.setOnClickListener(SettingClickListener(
            this,
            DEFAULT_VALUE
        ))
        binding.toggleSwitch.setOnCheckedChangeListener(
            SwitchCheckListener(
                this,
                binding,
                0
            )
        )
        binding.clearCacheText.setOnClickListener(SettingClickListener(
            this,
            1
        ))
    }
}
