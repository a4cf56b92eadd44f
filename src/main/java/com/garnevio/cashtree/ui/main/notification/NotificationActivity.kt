/*
 * Shows a paged list of notifications with ad rows mixed in, backed by NotificationViewModel.
 * initView sets up the RecyclerView, initializes the ad manager and asks for page 1. addListener
 * wires back, pull-to-refresh and scroll-based paging. addObserve reacts to the view model's
 * LiveData: a first-page list replaces the adapter items, and later pages are appended. Ads load
 * asynchronously and are inserted after the notification they were requested for. The fields page,
 * isLoadingMore and hasError are shared between the scroll listener and the observers, and
 * together they decide when the next page is requested.
 */
package com.garnevio.cashtree.ui.main.notification

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import adapters.NotificationListAdapter
import ads.AdManager
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.MixpanelTracker
import app.ui.binding.DualCardBinding
import app.ui.binding.ShimmerBinding
import app.ui.binding.SwipeListBinding2
import app.ui.binding.TitleBarBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.inmobi.ads.InMobiBanner
import com.unity3d.services.banners.BannerView
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BannerSize
import com.garnevio.cashtree.data.model.response.Notification
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.notification.NotificationAdapter.AdsItem
import com.garnevio.cashtree.ui.main.notification.NotificationAdapter.NotifItem
import com.garnevio.cashtree.utils.CashFormUtils
import logging.Logger2
import org.koin.android.ext.android.inject

class NotificationActivity : BaseActivity<androidx.viewbinding.ViewBinding, ViewModel>() {

    /**
     * A single adapter instance is kept for the activity's life; every observer below mutates its
     * items list directly.
     */
    private val adapter = NotificationListAdapter()

    /**
     * Mirrors loadingEvent so the scroll listener does not request another page while one is
     * loading.
     */
    private var isLoadingMore = false
    /**
     * Mirrors errorEvent; while true, scroll-triggered paging stops.
     */
    private var hasError = false
    /**
     * Last page number requested; starts at 1 because initView fetches page 1 before any scrolling
     * happens.
     */
    var page = 1
    private val adManager by inject<AdManager>()

    /**
     * Builds the binding by hand, finding each required child in a fixed order; the method returns
     * only if every one is present.
     */
    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_notification, null, false)
        // id always holds the view currently being searched for, so the exception below names the
        // first missing view rather than a generic one.
        var id = R.id.app_bar
        val appBarView: View? = ViewBindings.findChildViewById(view, R.id.app_bar)
        if (appBarView != null) {
            val appBar = TitleBarBinding.bindTitleBar(appBarView)
            id = R.id.empty_notification
            val emptyView: View? = ViewBindings.findChildViewById(view, R.id.empty_notification)
            if (emptyView != null) {
                val cardView = emptyView as CardView
                val emptyNotification = DualCardBinding(cardView, cardView, 1)
                id = R.id.pb_more
                val pbMore: ProgressBar? = ViewBindings.findChildViewById(view, R.id.pb_more)
                if (pbMore != null) {
                    id = R.id.progress_notification
                    val progressView: View? = ViewBindings.findChildViewById(view, R.id.progress_notification)
                    if (progressView != null) {
                        val progressNotification = ShimmerBinding(progressView as ShimmerFrameLayout, 4)
                        id = R.id.refresh_layout
                        val refreshLayout: SwipeRefreshLayout? = ViewBindings.findChildViewById(view, R.id.refresh_layout)
                        if (refreshLayout != null) {
                            id = R.id.rv_notification
                            val rvNotification: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_notification)
                            if (rvNotification != null) {
                                return SwipeListBinding2(
                                    view as LinearLayout,
                                    appBar,
                                    emptyNotification,
                                    pbMore,
                                    progressNotification,
                                    refreshLayout,
                                    rvNotification
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some findChildViewById returned null; getResourceName turns the stored
        // id into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): ViewModel {
        // Scoped to this activity, so the same NotificationViewModel instance is returned for
        // repeated calls while the activity's ViewModelStore lives.
        return ViewModelProvider(this)[NotificationViewModel::class.java]
    }

    override fun initView() {
        Logger2.log(2, tag, "")
        MixpanelTracker.trackPageView(mixpanel, "Notification")
        val binding = binding as SwipeListBinding2
        binding.content.tvTitle.text = getString(R.string.title_notification)
        // Initialized here because the observers in addObserve call loadBanner and loadNative on
        // this manager.
        adManager.initialize(this@NotificationActivity)

        // Hidden at start; the progressLiveData observer shows it only when a loaded list is null
        // or empty.
        binding.toolbar.rightCard.isVisible = false
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isVisible = true
        (viewModel as NotificationViewModel).fetchNotifications(1)
    }

    override fun addListener() {
        val binding = binding as SwipeListBinding2
        binding.content.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is shown for a fixed 500 ms, independent of how long onRefresh actually
            // takes.
            binding.swipeRefresh.isRefreshing = true
            Handler(Looper.getMainLooper()).postDelayed({
                binding.swipeRefresh.isRefreshing = false
            }, 500)
            (viewModel as NotificationViewModel).onRefresh()
        }
        // The adapter's click listener and the handler passed to onActionClicked are both
        // NotificationResultHandler, differing only in the second argument (0 versus 1).
        adapter.clickListener = NotificationResultHandler(this, 0)

        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // onScrolled fires many times per gesture, so the two flags are the only thing
            // stopping repeated page requests.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                // itemCount includes ad rows, so the end-of-list test counts ads as well as
                // notifications.
                val total = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // True once the last row is on screen. Example: 10 rows, first visible 4, 6
                // visible gives 4 + 6 = 10 >= 10.
                if (visibleItemCount + firstVisibleItemPosition >= total) {
                    if (!isLoadingMore && !hasError) {
                        // page is incremented before the request, so loadMoreNotifications
                        // receives the next page number, for example 2 after the initial fetch.
                        page += 1
                        (viewModel as NotificationViewModel).loadMoreNotifications(page)
                    }
                }
            }
        })
        onActionClicked(NotificationResultHandler(this, 1))
    }

    override fun addObserve() {
        with(viewModel as NotificationViewModel) {

            onProgress.observe(this@NotificationActivity) {
                val binding = binding as SwipeListBinding2
                // Shimmer placeholder and the swipe list are mutually exclusive; one is shown
                // whenever the other is hidden.
                binding.shimmerLayout.root.isVisible = it
                binding.swipeRefresh.isVisible = !it
            }
            errorToastMessage.observe(this@NotificationActivity) { msg ->
                if (msg is Int) {
                    toast(getString(msg))
                } else if (msg is String) {
                    toast(msg)
                }
            }
            onErrorCode.observe(this@NotificationActivity) {
                handleFailure(it)
            }
            // Handles a full list (first page or refresh). Existing items, ads included, are
            // cleared before the new notifications are added.
            progressLiveData.observe(this@NotificationActivity) { notifications ->
                val binding = binding as SwipeListBinding2
                if (!notifications.isNullOrEmpty()) {
                    binding.toolbar.rightCard.isVisible = false
                    binding.recyclerView.isVisible = true
                    adapter.items.clear()
                    // counts items from the second one on; an ad slot follows every fourth count
                    var adCount = 1
                    notifications.forEachIndexed { index: Int, notification: Notification ->
                        val notifItem = NotifItem(notification)
                        adapter.addItem(notifItem)
                        // With INITIAL_AD_INDEX 0, index 0 never counts. Index 1 makes adCount 2,
                        // index 2 makes 3, and index 3 makes 4, which triggers an ad after the
                        // fourth notification. The next ads follow index 7, 11 and so on.
                        if (index > INITIAL_AD_INDEX) {
                            adCount++
                            if (adCount % 4 == 0) {
                                // load the advertisement
                                adManager.loadBanner(
                                    BannerSize(
                                        width = 350,
                                        height = 80
                                    )
                                ) { bannerView: BannerView? ->
                                    if (bannerView != null) {
                                        // The ad item is added inside the callback, not at this
                                        // point in the loop. It goes right after its notification,
                                        // and is dropped if that notification is no longer listed.
                                        insertAdAfter(notifItem, AdsItem(bannerView))
                                    } else {
                                        // loading inMobi native ad
                                        adManager.loadNative(
                                            BannerSize(
                                                width = CashFormUtils.getScreenWidth(this@NotificationActivity),
                                                height = 150
                                            )
                                        ) { inMobiBanner: InMobiBanner?, layoutParams: RelativeLayout.LayoutParams ->
                                            val adsItem: AdsItem =
                                                AdsItem(inMobiBanner, layoutParams)
                                            // A null InMobiBanner means neither ad source produced
                                            // a view, so no ad row is added for this notification.
                                            if (inMobiBanner != null) {
                                                insertAdAfter(notifItem, adsItem)
                                            } else {
                                                adapter.items.remove(adsItem)
                                                adapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A null or empty list shows toolbar.rightCard and hides the list.
                    binding.toolbar.rightCard.isVisible = true
                    binding.recyclerView.isVisible = false
                }
            }

            // it.position indexes adapter.items, which include ad rows. The updated notification
            // replaces the one held by the NotifItem at that position, and ad rows there are left
            // unchanged.
            notificationsEvent.observe(this@NotificationActivity) { it ->
                val item = adapter.items[it.position]
                if (item is NotifItem) {
                    item.notif = it
                }
                adapter.notifyDataSetChanged()
            }

            // Handles an appended page. Items are added to the end without clearing, so earlier
            // pages and their ads stay.
            toastEvent.observe(this@NotificationActivity) { nts ->
                nts?.let {
                    (binding as SwipeListBinding2).toolbar.leftCard.isVisible = false
                    if (nts.isNotEmpty()) {
                        nts.forEachIndexed { index: Int, notification: Notification ->
                            val notifItem = NotifItem(notification)
                            adapter.addItem(notifItem)
                            // Ad spacing here restarts with each batch and uses index % 4, so ads
                            // follow positions 0, 4, 8 of this page. This differs from the
                            // first-page rule above.
                            if (index % 4 == 0) {
                                // load the advertisement
                                adManager.loadBanner(
                                    BannerSize(
                                        width = 350,
                                        height = 80
                                    )
                                ) { bannerView: BannerView? ->
                                    if (bannerView != null) {
                                        // Same late insertion as in the first-page observer: the
                                        // ad is placed after this page's notifItem if that item is
                                        // still listed when the banner arrives.
                                        insertAdAfter(notifItem, AdsItem(bannerView))
                                    } else {
                                        // loading inMobi native ad
                                        adManager.loadNative(
                                            BannerSize(
                                                width = CashFormUtils.getScreenWidth(this@NotificationActivity),
                                                height = 150
                                            )
                                        ) { inMobiBanner: InMobiBanner?, layoutParams: RelativeLayout.LayoutParams ->
                                            val item = AdsItem(inMobiBanner, layoutParams)
                                            if (inMobiBanner != null) {
                                                insertAdAfter(notifItem, item)
                                            } else {
                                                adapter.items.remove(item)
                                                adapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Drives both the bottom progress bar and the isLoadingMore paging guard from one
            // value.
            loadingEvent.observe(this@NotificationActivity) {
                (binding as SwipeListBinding2).progressBar.isVisible = it
                isLoadingMore = it
            }
            readEvent.observe(this@NotificationActivity) {
                // Lets the view model overwrite the page counter, so the next scroll-triggered
                // request asks for this value plus one.
                page = it
            }
            errorEvent.observe(this@NotificationActivity) {
                // While true, the scroll listener stops requesting pages; paging resumes only when
                // the view model emits false.
                hasError = it
            }
        }
    }

    /**
     * Used from ad-load callbacks that may run after the list has changed.
     */
    private fun insertAdAfter(notifItem: NotifItem, adsItem: AdsItem) {
        // Matches by identity (===), so only the exact NotifItem instance created for this ad
        // counts. A NotifItem for the same notification made by a later refresh does not match.
        // Example: items [N0, N1, N2, N3] with the ad for N3 gives index 3, and the ad goes in at
        // 4.
        val index = adapter.items.indexOfFirst { it === notifItem }
        // index is -1 when the list was cleared or rebuilt before the ad arrived; the ad is then
        // dropped instead of being put at a stale position.
        if (index >= 0) {
            adapter.items.add(index + 1, adsItem)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Positions up to and including this index do not advance adCount in the first-page
         * observer; raising it shifts where the first ad appears.
         */
        const val INITIAL_AD_INDEX: Int = 0
    }
}
