/*
 * Hosts the earn screen: a pager of tabs built by an adapter and mirrored in a tab strip, under a
 * styled app bar. Swiping starts disabled and only pager or floating-move events from the shared
 * bus change it. Profile events fill the header initial and can jump to the second tab. Hide and
 * show changes are sent back on the same bus.
 */
package com.garnevio.cashtree.ui.main.earn

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.event.HiddenFragmentEvent
import com.garnevio.cashtree.data.model.event.MoveAbleEventFloating
import com.garnevio.cashtree.data.model.event.ProfileEvent
import com.garnevio.cashtree.data.model.event.ViewPagerEvent
import com.garnevio.cashtree.databinding.FragmentEarnBinding
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger2
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.tabs.EarnPagerAdapter
import app.ui.tabs.MainViewModel as EarnViewModel
import app.ui.tabs.TabAlphaStyler
import app.ui.tabs.TabVisibilityListener
import pager.TabConfigurator
import android.widget.ImageView
import app.ui.binding.FilterHeaderBinding
import com.garnevio.cashtree.ui.main.notification.NotificationActivity

class EarnFragment : BaseFragment<FragmentEarnBinding>(FragmentEarnBinding::inflate) {

    companion object {
        /**
         * Page index given to the pager adapter as its starting tab.
         */
        private const val defaultTab = 0
    }

    override fun addObserve() = Unit

    override fun addListener() {
        binding.appBar.secondaryView.setOnClickListener { startActivity(NotificationActivity::class.java) }
        binding.tabLayout.addOnTabSelectedListener(TabAlphaStyler())
        binding.viewPager.registerOnPageChangeCallback(TabVisibilityListener())
    }

    override fun initView() {
        Logger2.log(2, mTag, "")

        binding.viewPager.adapter = EarnPagerAdapter(childFragmentManager, lifecycle, defaultTab)
        // Swiping stays off until a ViewPagerEvent or MoveAbleEventFloating arrives; each one sets
        // it to its own flag, so the latest event wins.
        binding.viewPager.setUserInputEnabled(false)
        // Each tab gets the custom view (label, icon, background) that TabAlphaStyler dims.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigurator(this, 21)
        ).attach()
        val viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[EarnViewModel::class.java]
        (binding.appBar.tertiaryView as TextView).text = ""
        (binding.appBar.tertiaryView as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        (binding.appBar.secondaryView as ImageView).setColorFilter(Color.argb(255, 255, 255, 255))
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed. The
        // header initial is the first character of fullName, or "U" when the name is null or
        // empty.
        RxBus.getEvents().onEach { event ->
            when (event) {
                is ProfileEvent -> {
                    ((binding.appBar.extraView as FilterHeaderBinding).auxView as TextView).text = event.profile.fullName?.firstOrNull()?.toString() ?: "U"
                    // Only an explicit true selects tab index 1; false or null leaves the current
                    // tab unchanged.
                    if (event.profile.dailyLoginClaim == true) binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)
                }

                is ViewPagerEvent -> binding.viewPager.setUserInputEnabled(event.isEnable)
                is MoveAbleEventFloating -> binding.viewPager.setUserInputEnabled(event.status)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Each hide or show sends its flag as an event, so bus listeners can react to this
        // fragment's visibility.
        RxBus.sendEvent(HiddenFragmentEvent(hidden))
    }
}
