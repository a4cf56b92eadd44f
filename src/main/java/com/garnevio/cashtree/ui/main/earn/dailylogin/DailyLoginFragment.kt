/*
 * Shows a daily-login reward grid, an auto-scrolling banner carousel and a vertical list of
 * ZenleTix ads, all fed by one ZenleTixViewModel. initView builds the adapters and layout
 * managers, creates the view model and starts the carousel timer. addListener and addObserve both
 * need it to have run first. Claiming goes from btnClaim to claimDailyLogin, then claimLiveData
 * marks the adapter's selected day as claimed and disables the button. Grand-prize days also open
 * a reward dialog.
 */
package com.garnevio.cashtree.ui.main.earn.dailylogin

import adapter.MultiTypeAdapter
import android.util.Log
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.ShopBanner
import com.garnevio.cashtree.databinding.FragmentDailyLoginBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.common.content.ContentErrorDialog
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginAdapter.DailyGrandPrizesItem
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginAdapter.DailyStandardLoginItem
import com.garnevio.cashtree.ui.main.earn.zenletix.ZenleTixViewModel
import ui.earn.dailylogin.DailyLoginAdapter
import extensions.toast
import app.zenletix.ZenleTixAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui.PageIndicatorDecoration
import app.ui.MixpanelTracker.Companion.trackPageView
import listener.ItemClickListener

class DailyLoginFragment : BaseFragment<FragmentDailyLoginBinding>(FragmentDailyLoginBinding::inflate) {

  lateinit var viewModel : ZenleTixViewModel
  private lateinit var zenleTixAdapter: ZenleTixAdapter
  val adapter = DailyLoginAdapter()
  val bannerAdapter = MultiTypeAdapter(1)

  override fun addListener() {
    binding.run {
      // Pull-to-refresh is allowed only when the page is scrolled to the very top, so a downward
      // drag in the middle of the page scrolls the content instead of reloading.
      nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        refreshLayout.isEnabled = (scrollY == 0)
      })
      refreshLayout.setOnRefreshListener {
        // The swipe spinner is hidden at once. Loading is shown instead by the placeholder bound
        // to onProgress in addObserve.
        refreshLayout.isRefreshing = false
        viewModel.fetchLoginData()
      }
      btnClaim.setOnClickListener {
        viewModel.claimDailyLogin()
      }
      // zenleTixAdapter and viewModel are lateinit and assigned in initView. This must run after
      // initView, or access throws UninitializedPropertyAccessException.
      zenleTixAdapter.listener = { ad ->
        val deeplink = ad.deeplink.toString()
        val browser = ad.browser.toString()
        if (deeplink.isNotEmpty()) {
          trackPageView(mixpanel, ad.title.toString())
          // This fragment must be hosted by MainActivity, or the cast throws ClassCastException.
          val mainActivity = requireActivity() as MainActivity
          mainActivity.deeplink.openUrl(deeplink, browser)
        }
      }
      // Every banner item must be a ShopBanner for this cast to succeed. Taps are only logged.
      bannerAdapter.clickListener = ItemClickListener { data ->
        Logger2.log(Log.ERROR, mTag, (data as ShopBanner).deepLink.toString())
      }
    }
  }

  override fun addObserve() {
    viewModel.run {
      onProgress.observe(viewLifecycleOwner) {
        binding.incPlaceholder.root.isVisible = it
      }
      errorToastMessage.observe(viewLifecycleOwner) { msg ->
        when (msg) {
          is Int -> toast(getString(msg))
          is String -> toast(msg)
        }
      }
      // A 405 is detected only by its text and shows the banned-account dialog instead of the
      // usual handling.
      onErrorCode.observe(viewLifecycleOwner) { failure ->
        val is405 = failure.toString().contains("HTTP 405")
        if (is405) {
          val dialog = ContentErrorDialog(Failure.BannedAccount) { }
          dialog.show(parentFragmentManager, "contentErrorDialog")
        } else {
          handleFailure(failure)
        }
      }
      eventLiveData.observe(viewLifecycleOwner) {
        dialog.showProgress(it)
      }
      bannerLoginLiveData.observe(viewLifecycleOwner) {
        // A null banner list throws NullPointerException here rather than clearing the carousel.
        bannerAdapter.replaceItems(it!!)
      }
      dailyLoginLiveData.observe(viewLifecycleOwner) {
        binding.apply {
          tvTnc.text = it.tnc
          btnClaim.run {
            // The defaults are set first, then overridden. Any claim value other than true leaves
            // the button disabled with the come-back-tomorrow text.
            isEnabled = true
            text = getString(R.string.btn_claim)
            when (it.claim) {
              true -> {
                isEnabled = true
                text = getString(R.string.btn_claim)
              }
              else -> {
                isEnabled = false
                text = getString(R.string.button_come_back_tomorrow)
              }
            }
          }
          // Days with shape true become grand-prize cells and all others standard cells. The whole
          // list is replaced and redrawn on each update.
          it.loginDays.map { day ->
            when (day.shape) {
              true -> DailyGrandPrizesItem(day)
              else -> DailyStandardLoginItem(day)
            }
          }.let { prize ->
            adapter.run {
              items.clear()
              items.addAll(prize)
              notifyDataSetChanged()
            }
          }
        }
      }
      claimLiveData.observe(viewLifecycleOwner) {
        adapter.run {
          // The adapter's loginDay must be set or this throws. The item at selectedDay must have
          // the same shape, or the cast fails. Its status is flipped in place instead of
          // refetching.
          when (loginDay!!.shape) {
            true -> {
              val grandPrizesItem = items[selectedDay] as DailyGrandPrizesItem
              grandPrizesItem.loginDay.status = true
            }
            else -> {
              val standardLoginItem = items[selectedDay] as DailyStandardLoginItem
              standardLoginItem.loginDay.status = true
            }
          }
          notifyDataSetChanged()
        }
        binding.btnClaim.run {
          isEnabled = false
          text = getString(R.string.button_come_back_tomorrow)
        }
        // Only grand-prize days show the reward dialog. A null label becomes an empty string.
        if (loginDay?.shape == true) {
          dialog.rewardDialog(it.label ?: "") { _ ->
            Logger2.log(Log.WARN, mTag, "rewardDialog SHOW ADS")
          }
        }
      }
      zenleTixLiveData.observe(viewLifecycleOwner) {
        // A null list is ignored, so the previous ads stay on screen.
        it?.let { items ->
          zenleTixAdapter.run {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
          }
        }
      }
    }
  }

  override fun initView() {
    binding.apply {
      // Day cells wrap onto new lines and each row is centred, so a short last row stays centred.
      val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
      flexboxLayoutManager.apply {
        justifyContent = JustifyContent.CENTER
        flexWrap = FlexWrap.WRAP
      }
      rvDailyLogin.layoutManager = flexboxLayoutManager
      rvDailyLogin.adapter = adapter
      rvBanner.adapter = bannerAdapter
      rvBanner.layoutManager = LinearLayoutManager(
        requireContext(), RecyclerView.HORIZONTAL, false
      )
      // Add scroll manager carousel
      rvBanner.apply {
        clipToPadding = true
        addItemDecoration(PageIndicatorDecoration())
        // attachToRecyclerView throws IllegalStateException if the list already has a fling
        // listener. That case is logged instead of crashing the view setup.
        try {
          val snapHelper = PagerSnapHelper()
          snapHelper.attachToRecyclerView(this)
        } catch (e: Exception) {
          val errorMsg = "Error Exception: ${e.message}"
          Logger2.log(Log.WARN, mTag, errorMsg)
        }
      }
      zenleTixAdapter = ZenleTixAdapter(requireActivity())
      rvSurveyMission.adapter = zenleTixAdapter
      rvSurveyMission.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }
    // Without scaling, the refresh spinner starts at 100 px and settles at 240 px.
    binding.refreshLayout.setProgressViewOffset(false, 100, 240)
    // Scoped to this fragment, so the instance outlives configuration changes but is not shared
    // with the activity.
    viewModel = ViewModelProvider(this)[ZenleTixViewModel::class.java]
    setAutoScrollPromoPage()
  }

  // Emits right away and then every 30 seconds to move the banner carousel on.
  private fun setAutoScrollPromoPage() {
    // Kept across emissions so each tick advances one page. With 3 banners the targets run 0, 1,
    // 2, 0. It does not advance while the list is empty.
    var position = 0
    viewLifecycleOwner.lifecycleScope.launch {
      flow {
        emit(Unit)
        while (true) {
          delay(30000L)
          emit(Unit)
        }
      }.flowOn(Dispatchers.IO).collect {
        val count = bannerAdapter.itemCount
        if (count > 0) {
          binding.rvBanner.smoothScrollToPosition(position % count)
          position++
        }
      }
    }
  }
}
