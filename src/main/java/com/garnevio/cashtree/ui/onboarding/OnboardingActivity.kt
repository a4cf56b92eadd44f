/*
 * Shows the first-run screen. It inflates a layout, checks that each required child view is
 * present and wraps the kept views in a TabPagerBinding2. It then fills a pager with seven pages
 * of text and image and links a tab indicator to it. initView and addListener cast binding to
 * TabPagerBinding2, which is the type getViewBinding builds. If the activity was started with the
 * isBanned extra set, an error dialog opens over the pages.
 */
package com.garnevio.cashtree.ui.onboarding

import androidx.viewbinding.ViewBindings

import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.MixpanelTracker
import app.ui.binding.TabPagerBinding2
import com.google.android.material.tabs.TabLayout
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.OnBoarding
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.common.content.ContentErrorDialog
import logging.Logger2
import pager.TabConfigurator
import premium.HelpMenuAdapter
import com.google.android.material.tabs.TabLayoutMediator
import viewmodel2.EmptyViewModel
import viewmodel2.OnboardingClickListener

class OnboardingActivity : BaseActivity<androidx.viewbinding.ViewBinding, ViewModel>() {
    companion object

    /**
     * The adapter's items are replaced in initView rather than set here, so the pages come from
     * there and not from the constructor argument.
     */
    private val pagerAdapter = HelpMenuAdapter(3)

    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        // The layout is inflated with no parent and not attached, so the binding owns it as its
        // root. The cast to ConstraintLayout in the return throws if the layout's root is another
        // type.
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_login
        // The lookups run in a fixed order, and each step sets id before its lookup, so when a
        // lookup returns null, id names the first missing view. For example, if the guideline is
        // absent, id stays R.id.guideline and the exception names it. The guideline, logo and
        // bottom menu are only checked for presence and are not kept in the binding.
        val btnLogin: Button? = ViewBindings.findChildViewById(view, R.id.btn_login)
        if (btnLogin != null) {
            id = R.id.btn_signup
            val btnSignup: Button? = ViewBindings.findChildViewById(view, R.id.btn_signup)
            if (btnSignup != null) {
                id = R.id.guideline
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                    id = R.id.iv_logo_cashtree
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_logo_cashtree) != null) {
                        id = R.id.ll_bottom_menu
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bottom_menu) != null) {
                            id = R.id.onboarding_view_pager
                            val viewPager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.onboarding_view_pager)
                            if (viewPager != null) {
                                id = R.id.tabLayout
                                val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, R.id.tabLayout)
                                if (tabLayout != null) {
                                    return TabPagerBinding2(
                                        view as ConstraintLayout,
                                        btnLogin,
                                        btnSignup,
                                        viewPager,
                                        tabLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails, and getResourceName turns the numeric id into
        // a readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): ViewModel {
        // ViewModelProvider scoped to this activity hands back the same EmptyViewModel instance
        // across configuration changes.
        return ViewModelProvider(this)[EmptyViewModel::class.java]
    }

    /**
     * Nothing is observed, because the screen takes no data from a view model.
     */
    override fun addObserve() {}

    override fun initView() {
        Logger2.log(Log.VERBOSE, tag, "")
        MixpanelTracker.trackPageView(mixpanel, "Onboarding")
        val viewBinding = binding as TabPagerBinding2
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The extra defaults to false when absent. The dialog's callback is empty, so its action
        // does nothing more here and the user stays on onboarding.
        if (intent.getBooleanExtra("isBanned", false)) {
            ContentErrorDialog(Failure.BannedAccount) {}.show(
                supportFragmentManager,
                "contentErrorDialog"
            )
        }
        // List order is the order the pages are swiped through, from page 1 to page 7.
        val boardings = arrayListOf(
            OnBoarding(
                getString(R.string.onboarding_wording_page_1),
                R.drawable.img_onboarding01
            ),
            OnBoarding(
                getString(R.string.onboarding_wording_page_2),
                R.drawable.img_onboarding02
            ),
            OnBoarding(
                getString(R.string.onboarding_wording_page_3),
                R.drawable.img_onboarding03
            ),
            OnBoarding(
                getString(R.string.onboarding_wording_page_4),
                R.drawable.img_onboarding04
            ),
            OnBoarding(
                getString(R.string.onboarding_wording_page_5),
                R.drawable.img_onboarding05
            ),
            OnBoarding(
                getString(R.string.onboarding_wording_page_6),
                R.drawable.img_onboarding06
            ),
            OnBoarding(
                getString(R.string.onboarding_wording_page_7),
                R.drawable.img_onboarding07
            )
        )
        // Clearing before adding keeps pages from doubling if initView runs again, and
        // notifyDataSetChanged makes the adapter redraw with the new list.
        pagerAdapter.items.clear()
        pagerAdapter.items.addAll(boardings)
        pagerAdapter.notifyDataSetChanged()

        viewBinding.viewPager.adapter = pagerAdapter
        // The adapter is set on the line above because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet. TabConfigurator receives the binding and 20.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, TabConfigurator(viewBinding, 20)).attach()
    }

    override fun addListener() {
        val viewBinding = binding as TabPagerBinding2
        // The second argument, 0 for login and 1 for sign-up, is the only thing that tells the two
        // listeners apart.
        viewBinding.btnLogin.setOnClickListener(OnboardingClickListener(this, 0))
        viewBinding.btnSignup.setOnClickListener(OnboardingClickListener(this, 1))
    }
}
