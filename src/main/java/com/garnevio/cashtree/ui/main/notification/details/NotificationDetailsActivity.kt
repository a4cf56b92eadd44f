/*
 * Displays the details of a single notification and an ad below it. The screen content comes from
 * the companion field currentNotification, which has to be assigned before this activity opens
 * because initView reads it and nothing here sets it. getViewBinding inflates the layout and binds
 * each required view by hand, failing fast if one is absent. initView fills in the title, date,
 * time, body and optional image, then requests a banner ad and, if none arrives, a native ad in
 * the same container. addListener wires the back button and the visit button, which also read
 * currentNotification.
 */
package com.garnevio.cashtree.ui.main.notification.details

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import app.ui.MixpanelTracker
import com.garnevio.cashtree.databinding.NotificationDetailsBinding
import app.ui.binding.TitleBarBinding
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BannerSize
import com.garnevio.cashtree.data.model.response.Notification
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.utils.CashFormUtils
import app.util.DateUtils
import ads.AdManager
import org.koin.android.ext.android.inject
import viewmodel2.EmptyViewModel
import notificationdetails.ImageLoadListener
import logging.Logger2

class NotificationDetailsActivity : BaseActivity<NotificationDetailsBinding, EmptyViewModel>() {

    private val adManager: AdManager by inject()

    companion object {
        // Shared static state. It keeps its last value after the screen closes. When null, the
        // date, time and body are left empty and the visit button is hidden.
        var currentNotification: Notification? = null
    }

    override fun getViewModelClass(): EmptyViewModel =
        ViewModelProvider(this).get(EmptyViewModel::class.java)

    override fun getViewBinding(): NotificationDetailsBinding {
        val view = layoutInflater.inflate(R.layout.activity_notification_details, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.app_bar
        // Each lookup first sets missingId and then checks for null. The error therefore names the
        // first view that is absent: if tv_body is missing, missingId is still tv_body when the
        // chain falls through.
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBarView != null) {
            val appBar = TitleBarBinding.bindTitleBar(appBarView)
            missingId = R.id.btn_visit
            val btnVisit = ViewBindings.findChildViewById<View>(view, R.id.btn_visit) as Button?
            if (btnVisit != null) {
                missingId = R.id.cv_image
                // cv_image is only checked for presence. It is not passed into the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.cv_image) as CardView? != null) {
                    missingId = R.id.iv_image
                    val ivImage = ViewBindings.findChildViewById<View>(view, R.id.iv_image) as ImageView?
                    if (ivImage != null) {
                        missingId = R.id.tv_body
                        val tvBody = ViewBindings.findChildViewById<View>(view, R.id.tv_body) as TextView?
                        if (tvBody != null) {
                            missingId = R.id.tv_date
                            val tvDate = ViewBindings.findChildViewById<View>(view, R.id.tv_date) as TextView?
                            if (tvDate != null) {
                                missingId = R.id.tv_time
                                val tvTime = ViewBindings.findChildViewById<View>(view, R.id.tv_time) as TextView?
                                if (tvTime != null) {
                                    missingId = R.id.v_line
                                    val vLine = ViewBindings.findChildViewById<View>(view, R.id.v_line)
                                    if (vLine != null) {
                                        missingId = R.id.view_add_banner
                                        val viewAddBanner = ViewBindings.findChildViewById<View>(view, R.id.view_add_banner) as RelativeLayout?
                                        if (viewAddBanner != null) {
                                            // The root view is cast to LinearLayout, so a
                                            // different root type in the layout would throw a
                                            // ClassCastException here.
                                            return NotificationDetailsBinding(
                                                view as LinearLayout, appBar, btnVisit, ivImage, tvBody, tvDate,
                                                tvTime, vLine, viewAddBanner
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        Logger2.log(2, tag, "")
        MixpanelTracker.trackPageView(mixpanel, "Notification Details")

        binding.appBar.tvTitle.text = getString(R.string.title_notification)
        // Reformats tm from "yyyy-MM-dd HH:mm" into a day/month/year string. A null tm is passed
        // straight through.
        val cashFormat = DateUtils.formatDate(currentNotification?.tm, "yyyy-MM-dd HH:mm", "dd/MM/yyyy")
        binding.tvDate.text = cashFormat
        // Unlike the date call, a null tm is replaced with an empty string here. The output
        // pattern comes from DateUtils.getTimePattern for this context.
        val timeFormat = DateUtils.formatDate(
            currentNotification?.tm ?: "", "yyyy-MM-dd HH:mm", DateUtils.getTimePattern(this, true)
        )
        binding.tvTime.text = timeFormat
        binding.tvBody.text = currentNotification?.body
        // Only a null deepLink hides the button. An empty string keeps it visible.
        if (currentNotification?.deepLink == null) {
            binding.btnVisit.visibility = View.GONE
        }

        // Glide runs only when an image reference exists, and ImageLoadListener receives the whole
        // binding.
        currentNotification?.takeIf { it.img != null }?.let {
            Glide.with(this)
                .load(it.img)
                .listener(ImageLoadListener(binding))
                .into(binding.ivImage)
        }

        // initialize is called before any load request on the same AdManager.
        adManager.initialize(this)
        // Asks for a 350x80 banner. A null result triggers a native ad request that is
        // screen-width wide and 150 high.
        adManager.loadBanner(BannerSize(350, 80)) {
            if (it != null) {
                binding.viewAddBanner.addView(it as View)
            } else {
                // No banner from the first source, fall back to the second one
                adManager.loadNative(BannerSize(CashFormUtils.getScreenWidth(this), 150)) { inMobiBanner, layoutParams ->
                    inMobiBanner?.let {
                        // Clears the container before adding, so the native ad is the only view in
                        // it.
                        binding.viewAddBanner.removeAllViews()
                        binding.viewAddBanner.addView(inMobiBanner as View, layoutParams as ViewGroup.LayoutParams)
                    }
                }
            }
        }
    }

    override fun addObserve() {
    }

    override fun addListener() {
        binding.appBar.ivBack.setOnClickListener { finish() }
        // Missing deepLink or browser values are sent to openUrl as empty strings rather than
        // null.
        binding.btnVisit.setOnClickListener { deeplink.openUrl(currentNotification?.deepLink ?: "", currentNotification?.browser?.toString() ?: "") }
    }
}
