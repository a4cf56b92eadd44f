/*
 * Shows a scrolling list of PremiumAd entries and binds each row to the ad SDK, video player,
 * banner or survey content that fits it. getItemViewType maps each entry's contentType string to a
 * view type, and onCreateViewHolder builds the matching holder. onBindViewHolder fills that holder
 * and starts any loading it needs. All branches share the items list, the unitIds list, the capped
 * pool of ExoPlayer instances and the unfinished-mission list that only row 0 shows. Rows are
 * removed through deleteItem, which posts the change to the main looper. The attach and detach
 * callbacks resume or pause playback, and clearPlayers empties the list and releases every player.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.addetails.ui.AdDescriptionClickListener
import app.capture.ClickDispatcher
import app.ui.click.ClickDispatcher as HolderClickListener
import banner.observeBanner
import com.appnext.nativeads.NativeAd
import com.appnext.nativeads.NativeAdRequest
import com.bumptech.glide.Glide
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.LogLevel
import com.dailymotion.player.android.sdk.PlayerView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.inmobi.ads.InMobiNative
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.data.model.response.SurveyOption
import app.ui.binding.ExpandableInstructionBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.MissionDetailBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.NativeAdBinding2
import app.ui.binding.PremiumItemBinding
import app.ui.binding.VideoMissionBinding
import images.loadImage
import jp.fout.rfp.android.sdk.RFP.RFPInitStatusType
import logging.Logger2
import nativeads.AdLoadTask
import nativeads.AdManager
import premium.BannerViewHolder
import com.garnevio.cashtree.ui.main.earn.premium.DailymotionVideoListener
import premium.DailymotionViewHolder
import premium.HelpMenuAdapter
import premium.InterstitialAdViewHolder
import premium.NativeAdListener2
import premium.NativeAdViewHolder
import premium.NativeAdViewHolder2
import premium.PlacedAdViewHolder
import premium.PlayerEventListener
import premium.PremiumAdListener
import premium.PremiumClickListener
import premium.PremiumItemViewHolder
import premium.PremiumNativeAdListener
import premium.PremiumPlayerSetupListener
import premium.PremiumSurveyViewHolder
import premium.PremiumVideoViewHolder
import premium.RandomAdBinder
import premium.SurveyItemSelectListener
import premium.SurveyOptionAdapter
import premium.TouchInterceptListener
import premium.UnfinishedPageScrollListener
import premium.VideoViewHolder
import rfp.RfpInitTask
import rfp.RfpSdk
import premium.VideoIdStateListener

/**
 * Takes the hosting FragmentActivity and the view model. The activity is kept below as a plain
 * Activity, and holders reach it through the adapter to create SDK objects and initialize their
 * dependencies.
 */
class PremiumAdapter(
    activity: FragmentActivity,
    @JvmField val adHelper: PremiumViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holders read this through their adapter reference, for example to build the Appnext NativeAd
     * and the InMobiNative and to call dependency.initialize.
     */
    @JvmField
    val activity: Activity = activity
    /**
     * The value is "ctTag " followed by the class's simple name, so it reads "ctTag
     * PremiumAdapter". Holders also log with this tag through their adapter reference.
     */
    @JvmField
    val logTag = "ctTag " + PremiumAdapter::class.java.simpleName
    /**
     * Shown only in the nested horizontal list of row 0, in both the video and banner bindings.
     * When the list is empty, that section is hidden.
     */
    val unfinishedItems = ArrayList<PremiumAd>()
    /**
     * The backing list for every row. getItemCount reads its size, deleteItem removes entries by
     * identity, and clearPlayers empties it.
     */
    @JvmField
    val items = ArrayList<PremiumAd>()
    /**
     * Holds the ExoPlayer instances created while binding video rows, oldest first. Video binding
     * trims the list to four, and clearPlayers stops and releases whatever is left.
     */
    val players = ArrayList<ExoPlayer>()
    /**
     * clearPlayers pauses this view and the views in playerViews only when this is non-null and
     * playerViews is not empty.
     */
    var playerView: PlayerView? = null
    @JvmField
    val playerViews = ArrayList<PlayerView>()
    /**
     * Overwritten on every attach, so it holds the most recently attached holder rather than any
     * particular visible one.
     */
    var lastViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Appnext and Freakout binding check a row's unitId against this list. When the id is already
     * present, Appnext shows its no-ad state and Freakout deletes the row.
     */
    @JvmField
    val unitIds = ArrayList<String>()

    /**
     * getItemViewType returns these codes, 1 to 9, and returns 0 for any unmatched contentType.
     * Code 0 falls to the else branches, which create and bind a PremiumItemViewHolder.
     */
    val viewTypeBanner = 1
    val viewTypeVideo = 2
    val viewTypeSurvey = 3
    val viewTypeDailymotion = 4
    val viewTypeFreakout = 5
    val viewTypeAppnext = 6
    val viewTypeUnity = 7
    val viewTypeInMobiNative = 8
    val viewTypeInMobiInterstitial = 9

    @JvmField
    var adListener: ((ad: PremiumAd) -> Unit)? = null
    @JvmField
    var videoListener: ((surveyId: String, optionId: Int) -> Unit)? = null
    /**
     * A single instance shared by row 0 of both video and banner rows. Its items are reset from
     * unfinishedItems on every such bind.
     */
    val unfinishedAdapter = HelpMenuAdapter(0)
    @JvmField
    var selectedIndex = 0
    var isPaused = false
    /**
     * Read only by banner binding for row 0, where it shows the nested list's extra view while
     * loading.
     */
    var isLoading = false
    var pageIndex = 1

    /**
     * Empties items before notifyDataSetChanged, so the RecyclerView rebinds against an empty list
     * instead of touching rows whose players were just released.
     */
    fun clearPlayers() {
        items.clear()
        // Both conditions must hold. With a null playerView but a non-empty playerViews, nothing
        // is paused and playerViews is kept as it is.
        if (playerView != null && playerViews.isNotEmpty()) {
            playerView?.pause()
            // map is used only for its side effect of pausing each view, and its result is
            // discarded.
            playerViews.map { view ->
                view.pause()
            }
            playerView = null
            playerViews.clear()
        }
        // A released player cannot be used again, so every player is stopped, then released, and
        // the list is cleared afterwards.
        players.forEach { player ->
            player.stop()
            player.release()
        }
        players.clear()
        notifyDataSetChanged()
    }

    /**
     * Reads the item at pos right away but removes it later on the main thread, looking it up by
     * identity. For example, if pos is 3 holding item X and the item at 0 is removed before the
     * posted block runs, X now sits at 2. indexOfFirst then finds 2, and notifyItemRemoved(2) is
     * sent.
     */
    fun deleteItem(pos: Int) {
        Logger2.log(
            Log.WARN,
            logTag,
            "deleteItem $pos | ${items.size}"
        )
        // Negative positions such as RecyclerView.NO_POSITION (-1), which absoluteAdapterPosition
        // returns for an unbound holder, are ignored.
        if (pos > -1) {
            // A pos past the end throws IndexOutOfBoundsException on the read below, and that
            // exception is caught and only logged.
            try {
                val item = items[pos]
                // Callers include onBindViewHolder. RecyclerView rejects adapter changes while it
                // is computing a layout, so the removal is deferred to a later main-looper turn.
                Handler(Looper.getMainLooper()).post {
                    // Uses === so that an equal but distinct PremiumAd is never removed by
                    // mistake. If the item is already gone, index is -1 and nothing happens.
                    val index = items.indexOfFirst { it === item }
                    if (index > -1) {
                        items.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            } catch (e: Exception) {
                Logger2.log(
                    Log.WARN,
                    logTag,
                    "Error Exception ${e.message}"
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size
    /**
     * Matching is exact and case-sensitive. For example, "inmobi_interstitial" gives 9, while
     * "Video" matches nothing and gives 0, which leads to the generic holder and deletion of the
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        when (items[position].contentType) {
            "ad_freakout_native" -> {
                return viewTypeFreakout
            }

            "appnext_native" -> {
                return viewTypeAppnext
            }

            "dailymotion" -> {
                return viewTypeDailymotion
            }

            "survey" -> {
                return viewTypeSurvey
            }

            "banner" -> {
                return viewTypeBanner
            }

            "video" -> {
                return viewTypeVideo
            }

            "unity_interstitial" -> {
                return viewTypeUnity
            }

            "inmobbi_native" -> {
                return viewTypeInMobiNative
            }

            "inmobi_interstitial" -> {
                return viewTypeInMobiInterstitial
            }

            else -> return 0
        }
    }

    /**
     * Dispatches on the holder's own itemViewType. Each branch casts with as? and returns silently
     * when the holder is not of the expected class.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            viewTypeAppnext -> {
                val holder = viewHolder as? NativeAdViewHolder ?: return
                val ad = items[position]
                holder.ad = ad
                // canShowAd is consulted only when status is null. Otherwise the holder keeps
                // whatever value its field already had, which may come from an earlier bind of a
                // recycled holder.
                if (ad.status == null) {
                    holder.rewardVisible = PremiumViewModel.canShowAd(
                        holder.context,
                        holder.ad
                    )
                }
                // A new ad is requested only when this unitId is absent from unitIds. Otherwise
                // the holder shows its no-ad state.
                if (holder.premiumAdapter.unitIds.indexOf(holder.ad.unitId) == -1) {
                    // A fresh NativeAd is built on every bind from the adapter's activity and the
                    // row's unitId.
                    val no = NativeAd(
                        holder.premiumAdapter.activity,
                        holder.ad.unitId
                    )
                    holder.nativeAd = no
                    no.setPrivacyPolicyColor(Color.TRANSPARENT)
                    // The listener receives both the adapter and this holder, so load results can
                    // update this row or the adapter.
                    holder.nativeAd?.setAdListener(
                        PremiumNativeAdListener(
                            holder.premiumAdapter,
                            holder,
                            0
                        )
                    )
                    // Requests any creative type with the STATIC_ONLY caching policy.
                    holder.nativeAd?.loadAd(
                        NativeAdRequest().setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                            .setCreativeType(NativeAdRequest.CreativeType.ALL)
                    )
                } else {
                    holder.showNoAd()
                }
            }

            // Hides the player container and root layout and clears the secondary text, so a
            // recycled holder shows none of its old content while the new player is created.
            viewTypeDailymotion -> {
                val holder = viewHolder as? DailymotionViewHolder ?: return
                holder.ad = items[position]
                holder.binding.apply {
                    containerView.visibility = View.GONE
                    linearRoot.visibility = View.GONE
                    secondaryText.text = ""
                }
                // Sets the SDK's global log level to All on every Dailymotion bind.
                Dailymotion.setLogLevel(LogLevel.All)
                // A recycled holder may still own the player from its previous bind. That player
                // is destroyed before a new one is created for the current ad id.
                if (holder.player != null) {
                    Logger2.log(
                        Log.WARN,
                        holder.adapter.logTag,
                        "dmPlayer destroy"
                    )
                    holder.player?.destroy()
                }
                // Uses holder.context!!, which throws a NullPointerException when the context is
                // null. All four listeners receive the holder and adapter, so each callback can
                // update this row.
                Dailymotion.createPlayer(
                    holder.context!!,
                    "YOUR_DAILYMOTION_PLAYER_ID",
                    holder.ad.id,
                    playerSetupListener = PremiumPlayerSetupListener(
                        holder,
                        holder.adapter
                    ),
                    adListener = PremiumAdListener(
                        holder,
                        holder.adapter
                    ),
                    playerListener = PlayerEventListener(
                        holder,
                        holder.adapter
                    ),
                    videoListener = DailymotionVideoListener(
                        holder,
                        holder.adapter
                    ),
                )
                // The holder's dependency is initialized with the activity before observeBanner
                // attaches DailymotionBindLambda to it.
                holder.dependency.value.initialize(holder.adapter.activity)
                observeBanner(holder.dependency.value, DailymotionBindLambda(holder))
            }

            // Fills the reward UI and button, makes sure SDK initialisation has been started, and
            // then starts a fresh ad load for this row's unitId.
            viewTypeFreakout -> {
                val nativeHolder = viewHolder as? PlacedAdViewHolder ?: return
                val ad = items[position]
                nativeHolder.ad = ad
                if (ad.status == null) {
                    nativeHolder.loaded = PremiumViewModel.canShowAd(
                        nativeHolder.context,
                        nativeHolder.ad
                    )
                }
                // When the unitId is already listed, the row is removed through deleteItem, which
                // defers the removal to the main looper.
                if (nativeHolder.premiumAdapter.unitIds.indexOf(ad.unitId) == -1) {
                    nativeHolder.binding.apply {
                        val tvDesc = descText
                        val svDesc = descScroll
                        val ivIconReward = programmatic
                        val tvReward = titleText
                        // The bottom menu is always hidden. The reward layout is shown only when
                        // loaded is true.
                        bottomMenu.visibility = View.GONE
                        rewardLayout.visibility =
                            if (nativeHolder.loaded) View.VISIBLE else View.GONE
                        // Clamps the description to two lines with a trailing ellipsis and lets
                        // its scroll view wrap the text height. The video and banner branches do
                        // the same.
                        tvDesc.maxLines = 2
                        svDesc.layoutParams =
                            svDesc.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                        tvDesc.ellipsize = TextUtils.TruncateAt.END
                        val rewardType = nativeHolder.ad.rewardType
                        // Picks the reward icon and string by rewardType: "ctt", "point", or any
                        // other value including null, which gets the cash icon and the idr string.
                        if (rewardType == "ctt") {
                            ivIconReward.setImageDrawable(
                                ContextCompat.getDrawable(nativeHolder.context, R.drawable.ic_reward_ctt)
                            )
                            tvReward.text = nativeHolder.context.resources
                                .getString(R.string.button_get_reward_ctt, nativeHolder.ad.reward.toString())
                        } else if (rewardType == "point") {
                            ivIconReward.setImageDrawable(
                                ContextCompat.getDrawable(nativeHolder.context, R.drawable.img_reward_point)
                            )
                            tvReward.text = nativeHolder.context.resources
                                .getString(R.string.button_get_reward_point, nativeHolder.ad.reward.toString())
                        } else {
                            ivIconReward.setImageDrawable(
                                ContextCompat.getDrawable(nativeHolder.context, R.drawable.ic_reward_cash)
                            )
                            tvReward.text = nativeHolder.context.resources
                                .getString(R.string.button_get_reward_idr, nativeHolder.ad.reward.toString())
                        }
                    }
                    // Routes button clicks through the shared dispatcher with this holder,
                    // selecting behaviour by the numeric code.
                    nativeHolder.binding.button.setOnClickListener(
                        HolderClickListener(
                            nativeHolder,
                            27
                        )
                    )

                    // Start the ad SDK initialisation unless it has already completed
                    if (RfpSdk.initStatus != RFPInitStatusType.RFPInitStatusTypeDone) {
                        // Holding the RfpSdk class lock, the block cancels any pending init task
                        // with cancel(false), which does not interrupt a task already running. It
                        // then marks the status as Start and queues a new init task. Because the
                        // check above compares only against Done, each Freakout bind before
                        // completion restarts initialisation.
                        val initContext = nativeHolder.context
                        synchronized(RfpSdk::class.java) {
                            val pendingInit = RfpSdk.initTask
                            if (pendingInit != null) {
                                pendingInit.worker.cancel(false)
                                RfpSdk.initTask = null
                            }
                            RfpSdk.mediaId = "YOUR_RFP_MEDIA_ID"
                            RfpSdk.initStatus = RFPInitStatusType.RFPInitStatusTypeStart
                            // The user agent is read once from a new WebView's settings. If
                            // creating the WebView throws, the error is logged unless
                            // logSuppressed is set, userAgent stays null, and the next init tries
                            // again.
                            if (RfpSdk.userAgent == null) {
                                try {
                                    RfpSdk.userAgent = WebView(initContext).settings.userAgentString
                                } catch (e: Exception) {
                                    if (!RfpSdk.logSuppressed) {
                                        Log.d("RFP", "Failed to make user agent string", e)
                                    }
                                }
                            }
                            // The task is stored in RfpSdk.initTask so a later bind can cancel it.
                            // It runs on RfpSdk.executor, the same executor used for ad loads
                            // below.
                            val initTask = RfpInitTask(initContext)
                            RfpSdk.initTask = initTask
                            initTask.worker.executeOnExecutor(RfpSdk.executor)
                        }
                    }

                    // A new AdManager is created on every bind. The holder's previous placer is
                    // kept only long enough to cancel its load.
                    val adPlacer = AdManager(
                        nativeHolder.context,
                        ad.unitId
                    )
                    val previousPlacer = nativeHolder.adPlacer
                    nativeHolder.adPlacer = adPlacer
                    // The same RandomAdBinder listens on both the placer and its helper, so
                    // callbacks from either reach this holder and adapter.
                    val placerListener =
                        RandomAdBinder(nativeHolder, nativeHolder.premiumAdapter)
                    adPlacer.listener = placerListener
                    adPlacer.helper.listener = placerListener
                    // Cancel a load still in flight before starting a new one
                    val runningLoad = previousPlacer?.loadTask
                    // Without this cancel, a recycled holder could still receive the result of the
                    // ad it showed before. cancel(false) lets a task that is already running
                    // finish.
                    if (runningLoad != null) {
                        runningLoad.worker.cancel(false)
                        previousPlacer?.loadTask = null
                    }
                    // The load task is stored on the new placer, so the next bind of this holder
                    // can cancel it the same way.
                    val loadTask = AdLoadTask(adPlacer)
                    adPlacer.loadTask = loadTask
                    loadTask.worker.executeOnExecutor(RfpSdk.executor)
                } else
                    nativeHolder.premiumAdapter.deleteItem(nativeHolder.absoluteAdapterPosition)
            }

            // Creates a player for the row's contentUrl, fills text, icon and reward views, and
            // wires the nested unfinished list and the click handlers.
            viewTypeVideo -> {
                val holder = viewHolder as? PremiumVideoViewHolder ?: return
                holder.ad = items[position]
                val adapter = holder.adapter
                holder.dependency.value.initialize(adapter.activity)
                val context = holder.context
                // A player builder may only be built once
                val player = ExoPlayer.Builder(context).build()
                // The new player is appended and the oldest is trimmed. For example, with four
                // players already held, adding one gives five, which is more than four, so index 0
                // is stopped, released and removed, leaving four.
                adapter.players.add(player)
                // Keep at most four players alive; release the oldest one
                if (adapter.players.size > 4) {
                    val oldest = adapter.players[0]
                    oldest.stop()
                    oldest.release()
                    adapter.players.removeAt(0)
                }
                holder.player = player
                player.setMediaItem(MediaItem.fromUri(holder.ad.contentUrl.toString()))
                // The listener is added before prepare, so state changes raised during preparation
                // reach the holder.
                holder.player.addListener(holder.playerListener)
                holder.player.prepare()
                val binding = holder.binding
                binding.tvTitle.text = holder.ad.title
                binding.tvDesc.text = holder.ad.description
                binding.tvDesc.maxLines = 2
                binding.tvProgressLabel.text = holder.ad.progressLabel
                binding.btnVisit.text = holder.ad.buttonLabel
                binding.svDesc.layoutParams =
                    binding.svDesc.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
                // Attaches the player to the view. The resume and watch-again panels start hidden
                // for every bind.
                binding.exoPlayer.setPlayer(holder.player)
                binding.llResume.visibility = View.GONE
                binding.llWatchAgain.visibility = View.GONE
                // The share icon is shown only when share is non-null. A null icon passes an empty
                // string, so loadImage falls back to ic_bank.
                binding.ivShare.visibility = if (holder.ad.share == null) View.GONE else View.VISIBLE
                binding.ivIcon.loadImage(holder.ad.icon ?: "", R.drawable.ic_bank)
                // progress has three states. true hides the reward and shows the complete icon.
                // false shows both the reward and the incomplete icon. null shows the reward
                // without the progress row.
                val progress = holder.ad.progress
                if (progress == true) {
                    binding.llReward.visibility = View.GONE
                    binding.llProgress.visibility = View.VISIBLE
                    binding.ivProgress.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_mission_complete)
                    )
                } else if (progress == false) {
                    binding.llReward.visibility = View.VISIBLE
                    binding.llProgress.visibility = View.VISIBLE
                    binding.ivProgress.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_mission_incomplete)
                    )
                } else {
                    binding.llReward.visibility = View.VISIBLE
                    binding.llProgress.visibility = View.GONE
                }
                // Runs after the progress block and has the final say on llReward. For example,
                // with progress null and reward "0", the reward is first made VISIBLE and then
                // hidden here. With progress false and reward "5", it stays visible with the
                // matching icon and text.
                if (holder.ad.progress != true && holder.ad.reward != null && holder.ad.reward != "0") {
                    binding.llReward.visibility = View.VISIBLE
                    val rewardType = holder.ad.rewardType
                    if (rewardType == "ctt") {
                        binding.ivIconReward.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_reward_ctt)
                        )
                        binding.tvReward.text = context.resources
                            .getString(R.string.button_get_reward_ctt, holder.ad.reward.toString())
                    } else if (rewardType == "point") {
                        binding.ivIconReward.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.img_reward_point)
                        )
                        binding.tvReward.text = context.resources
                            .getString(R.string.button_get_reward_point, holder.ad.reward.toString())
                    } else {
                        binding.ivIconReward.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_reward_cash)
                        )
                        binding.tvReward.text = context.resources
                            .getString(R.string.button_get_reward_idr, holder.ad.reward.toString())
                    }
                } else {
                    binding.llReward.visibility = View.GONE
                }
                // observeBanner runs after the holder's dependency was initialized at the top of
                // this branch.
                observeBanner(holder.dependency.value, VideoBindLambda(holder))
                val unfinished = binding.unfinishedMission
                // Only the first item shows the list of unfinished missions
                if (holder.absoluteAdapterPosition == 0 && adapter.unfinishedItems.size > 0) {
                    adapter.unfinishedAdapter.setItems(adapter.unfinishedItems)
                    (unfinished.tertiaryView as RecyclerView).adapter = adapter.unfinishedAdapter
                    (unfinished.tertiaryView as RecyclerView).layoutManager =
                        LinearLayoutManager(unfinished.root.context, RecyclerView.HORIZONTAL, false)
                    unfinished.secondaryView.visibility = View.VISIBLE
                } else {
                    unfinished.secondaryView.visibility = View.GONE
                }
                (unfinished.tertiaryView as RecyclerView).clearOnScrollListeners()
                (unfinished.tertiaryView as RecyclerView).addOnScrollListener(UnfinishedPageScrollListener(1, adapter))
                // Each view gets its own dispatcher. The numeric code selects the action, and the
                // arguments give the state it acts on.
                binding.btnVisit.setOnClickListener(ClickDispatcher(17, adapter, holder))
                binding.tvDesc.setOnClickListener(ClickDispatcher(18, binding, adapter))
                binding.tvDesc.setOnTouchListener(TouchInterceptListener(binding, adapter, 1))
                binding.ivShare.setOnClickListener(PremiumClickListener(binding, holder, 0))
                binding.llWatchAgain.setOnClickListener(PremiumClickListener(binding, holder, 1))
                binding.llResume.setOnClickListener(AdDescriptionClickListener(binding, 3))
                binding.exoPlayer.setOnClickListener(AdDescriptionClickListener(binding, 4))
            }

            // Mirrors the video branch without a player. Glide loads contentUrl into the banner
            // image, and the same progress and reward rules decide visibility.
            viewTypeBanner -> {
                val holder = viewHolder as? BannerViewHolder ?: return
                holder.premiumAd = items[position]
                val context = holder.context
                val binding = holder.binding
                Glide.with(context).load(holder.premiumAd.contentUrl).into(binding.ivBanner)
                binding.tvTitle.text = holder.premiumAd.title
                binding.tvDesc.text = holder.premiumAd.description
                binding.tvDesc.maxLines = 2
                binding.svDesc.layoutParams =
                    binding.svDesc.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
                binding.ivIcon.loadImage(holder.premiumAd.icon ?: "", R.drawable.ic_downloading)
                val progress = holder.premiumAd.progress
                if (progress == true) {
                    binding.llReward.visibility = View.GONE
                    binding.llProgress.visibility = View.VISIBLE
                    binding.ivProgress.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_mission_complete)
                    )
                } else if (progress == false) {
                    binding.llReward.visibility = View.VISIBLE
                    binding.llProgress.visibility = View.VISIBLE
                    binding.ivProgress.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_mission_incomplete)
                    )
                } else {
                    binding.llReward.visibility = View.VISIBLE
                    binding.llProgress.visibility = View.GONE
                }
                binding.tvProgressLabel.text = holder.premiumAd.progressLabel
                binding.btnVisit.text = holder.premiumAd.buttonLabel
                // Same override as in video binding: the reward stays visible only when progress
                // is not true and reward is neither null nor "0".
                if (holder.premiumAd.progress != true && holder.premiumAd.reward != null && holder.premiumAd.reward != "0") {
                    binding.llReward.visibility = View.VISIBLE
                    val rewardType = holder.premiumAd.rewardType
                    if (rewardType == "ctt") {
                        binding.ivIconReward.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_reward_ctt)
                        )
                        binding.tvReward.text = context.resources
                            .getString(R.string.button_get_reward_ctt, holder.premiumAd.reward.toString())
                    } else if (rewardType == "point") {
                        binding.ivIconReward.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.img_reward_point)
                        )
                        binding.tvReward.text = context.resources
                            .getString(R.string.button_get_reward_point, holder.premiumAd.reward.toString())
                    } else {
                        binding.ivIconReward.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_reward_cash)
                        )
                        binding.tvReward.text = context.resources
                            .getString(R.string.button_get_reward_idr, holder.premiumAd.reward.toString())
                    }
                } else {
                    binding.llReward.visibility = View.GONE
                }
                binding.ivShare.visibility = if (holder.premiumAd.share == null) View.GONE else View.VISIBLE
                val unfinished = binding.unfinishedMission
                // holder.fragment is the object that supplies unfinishedItems, unfinishedAdapter,
                // isLoading and the click and scroll listener state for this row.
                val adapter = holder.fragment
                // Only the first item shows the list of unfinished missions
                if (holder.absoluteAdapterPosition == 0 && adapter.unfinishedItems.size > 0) {
                    adapter.unfinishedAdapter.setItems(adapter.unfinishedItems)
                    (unfinished.tertiaryView as RecyclerView).adapter = adapter.unfinishedAdapter
                    (unfinished.tertiaryView as RecyclerView).layoutManager =
                        LinearLayoutManager(unfinished.root.context, RecyclerView.HORIZONTAL, false)
                    unfinished.secondaryView.visibility = View.VISIBLE
                    (unfinished.extraView as View).visibility =
                        if (adapter.isLoading) View.VISIBLE else View.GONE
                    (unfinished.tertiaryView as RecyclerView).clearOnScrollListeners()
                    (unfinished.tertiaryView as RecyclerView).addOnScrollListener(UnfinishedPageScrollListener(0, adapter))
                } else {
                    unfinished.secondaryView.visibility = View.GONE
                }
                binding.btnVisit.setOnClickListener(ClickDispatcher(13, adapter, holder))
                binding.tvDesc.setOnClickListener(ClickDispatcher(14, binding, adapter))
                binding.tvDesc.setOnTouchListener(TouchInterceptListener(binding, adapter, 0))
                binding.ivShare.setOnClickListener(ClickDispatcher(15, binding, holder))
                // Initialization here comes after the click handlers are wired and just before
                // observeBanner, which needs the initialized dependency.
                holder.dependency.value.initialize(adapter.activity)
                observeBanner(holder.dependency.value, BannerBindLambda(holder))
            }

            // Every survey row needs surveyContent, because the !! below throws a
            // NullPointerException when it is null.
            viewTypeSurvey -> {
                val holder = viewHolder as? PremiumSurveyViewHolder ?: return
                val ad = items[position]
                holder.ad = ad
                holder.surveyContent = ad.surveyContent!!
                val binding = holder.binding
                val rlSpinner = binding.secondView
                val rvOptions = binding.thirdView as RecyclerView
                val spAnswer = binding.fourthView as Spinner
                // Both answer widgets start hidden, and exactly one is shown below depending on
                // the option count.
                rlSpinner.visibility = View.GONE
                rvOptions.visibility = View.GONE
                binding.titleText.text = holder.ad.surveyContent?.title
                binding.subtitleText.text = holder.ad.surveyContent?.question
                val context = holder.context
                if (holder.surveyContent.image != null) {
                    binding.image.visibility = View.VISIBLE
                    Glide.with(context).load(holder.surveyContent.image).into(binding.image)
                } else {
                    binding.image.visibility = View.GONE
                }
                val rewardType = holder.ad.rewardType
                // The reward text is appended to the button label in parentheses. For example, a
                // label of "Submit" gives "Submit (…)" with the ctt, point or idr string inside
                // the parentheses.
                val rewardText = if (rewardType == "ctt") {
                    context.resources.getString(R.string.button_get_reward_ctt, holder.ad.reward.toString())
                } else if (rewardType == "point") {
                    context.resources.getString(R.string.button_get_reward_point, holder.ad.reward.toString())
                } else {
                    context.resources.getString(R.string.button_get_reward_idr, holder.ad.reward.toString())
                }
                (binding.firstView as Button).text = "${holder.ad.buttonLabel} ($rewardText)"
                val adapter = holder.fragment
                // Few options are shown as a list, many as a spinner
                if (holder.surveyContent.options.size < 5) {
                    val optionsAdapter = SurveyOptionAdapter(holder.surveyContent.options)
                    rvOptions.layoutManager = LinearLayoutManager(rvOptions.context)
                    rvOptions.adapter = optionsAdapter
                    rvOptions.visibility = View.VISIBLE
                    optionsAdapter.listener = SurveyOptionSelectedLambda(holder, binding)
                } else {
                    // The "-" placeholder takes spinner position 0, so spinner position n
                    // corresponds to options[n - 1].
                    val labels = arrayListOf<String?>("-")
                    val optionCount = holder.surveyContent.options.size
                    for (index in 0 until optionCount) {
                        // Each option is cast to SurveyOption to read its label, which throws
                        // ClassCastException for any element of another type.
                        labels.add((holder.surveyContent.options[index] as SurveyOption).label)
                    }
                    // The spinner receives an immutable copy of the labels, using the survey item
                    // layouts for the closed and dropdown views.
                    val spinnerAdapter = ArrayAdapter(context, R.layout.spinner_item_survey, labels.toList())
                    spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_survey)
                    rlSpinner.visibility = View.VISIBLE
                    spAnswer.adapter = spinnerAdapter
                    spAnswer.onItemSelectedListener = SurveyItemSelectListener(adapter, holder, binding)
                }
                // The submit button is wired for both answer styles through the shared dispatcher,
                // with the holder and its fragment.
                binding.firstView.setOnClickListener(ClickDispatcher(16, adapter, holder))
            }

            viewTypeUnity -> {
                val holder = viewHolder as? VideoViewHolder ?: return
                // All binding for this type lives in the holder, which receives the item and this
                // position.
                holder.bind(items[position], position)
            }

            viewTypeInMobiInterstitial -> {
                val holder = viewHolder as? InterstitialAdViewHolder ?: return
                holder.bind(items[position], position)
            }

            viewTypeInMobiNative -> {
                val holder = viewHolder as? NativeAdViewHolder2 ?: return
                val ad = items[position]
                Logger2.log(
                    Log.WARN,
                    holder.fragment.logTag,
                    "InMobiNative"
                )
                // Follows the Appnext pattern for the reward flag, but unlike Appnext it never
                // checks unitIds before loading.
                holder.ad = ad
                if (ad.status == null) {
                    holder.rewardUnlocked = PremiumViewModel.canShowAd(
                        holder.context,
                        holder.ad
                    )
                }
                // A new InMobiNative is created and loaded on every bind, and its results go to
                // NativeAdListener2 with this holder and its fragment.
                InMobiNative(
                    holder.fragment.activity, 1488494395315L,
                    NativeAdListener2(holder, holder.fragment)
                ).load()
            }

            else -> {
                (viewHolder as? PremiumItemViewHolder)?.also {
                    // Rows of an unknown type are logged with their contentType and then scheduled
                    // for removal, so they never stay in the list.
                    val item = items[position]
                    Logger2.log(
                        Log.VERBOSE,
                        it.fragment.logTag,
                        "contentType: ${item.contentType}"
                    )
                    it.fragment.deleteItem(it.absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * Banner and video rows use generated bindings. Survey, Dailymotion and Freakout rows look up
     * each required child by hand and build their binding directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        return when (vt) {
            viewTypeBanner -> {
                BannerViewHolder(
                    this,
                    MissionDetailBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_premium_ct_banner, parent, false)
                    )
                )
            }

            viewTypeVideo -> {
                PremiumVideoViewHolder(
                    this,
                    VideoMissionBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_premium_ct_video, parent, false)
                    )
                )
            }

            viewTypeSurvey -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_premium_ct_survey, parent, false)
                // missingId is updated before each lookup. When a lookup returns null, return@run
                // leaves the block with missingId still naming that view, so the exception below
                // reports it.
                var missingId = R.id.btn_submit
                run {
                    val btnSubmit = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
                    missingId = R.id.iv_image
                    val ivImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.rl_spinner
                    val rlSpinner = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
                    missingId = R.id.rv_options
                    val rvOptions = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
                    missingId = R.id.sp_answer
                    val spAnswer = ViewBindings.findChildViewById<Spinner>(view, missingId) ?: return@run
                    missingId = R.id.tv_question
                    val tvQuestion = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    // This return is non-local: run is inline, so it returns the holder from
                    // onCreateViewHolder and skips the throw.
                    return PremiumSurveyViewHolder(
                        this,
                        ItemCardBinding(
                            view as ConstraintLayout,
                            btnSubmit,
                            ivImage,
                            rlSpinner,
                            rvOptions,
                            spAnswer,
                            tvQuestion,
                            tvTitle
                        )
                    )
                }
                // Reached only when one of the lookups above returned null. The message carries
                // the resource name of the first missing id.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            viewTypeDailymotion -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_premium_ad_dailymotion, parent, false)
                var missingId = R.id.ll_resume
                run {
                    val llResume = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
                    missingId = R.id.ll_watch_again
                    val llWatchAgain = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
                    missingId = R.id.lnr_progress
                    val lnrProgress = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
                    missingId = R.id.pb_item_premium
                    // This progress bar is looked up only to check that it exists. It is not
                    // passed into the binding.
                    ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
                    missingId = R.id.playerContainerView
                    val playerContainerView =
                        ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
                    missingId = R.id.tv_progress
                    val tvProgress = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.view_add_banner
                    val viewAddBanner =
                        ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
                    missingId = R.id.view_lnr_title
                    val viewLnrTitle = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
                    // The root view is cast to RelativeLayout, which throws ClassCastException if
                    // the layout's root is of another type.
                    return DailymotionViewHolder(
                        this,
                        NativeAdBinding(
                            view as RelativeLayout,
                            llResume,
                            llWatchAgain,
                            lnrProgress,
                            playerContainerView,
                            progressBar,
                            tvProgress,
                            tvTitle,
                            viewAddBanner,
                            viewLnrTitle
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            viewTypeFreakout -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_premium_ad_freakout_native, parent, false)
                var missingId = R.id.btn_visit
                run {
                    val btnVisit = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
                    missingId = R.id.iv_banner
                    val ivBanner = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.iv_icon
                    val ivIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.iv_icon_reward
                    val ivIconReward = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
                    missingId = R.id.ll_bottom_menu
                    val llBottomMenu = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
                    missingId = R.id.ll_reward
                    val llReward = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
                    missingId = R.id.pb_loader
                    val pbLoader = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
                    missingId = R.id.sv_desc
                    val svDesc = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run
                    missingId = R.id.tv_desc
                    val tvDesc = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_error_message
                    val tvErrorMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_reward
                    val tvReward = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
                    // The Freakout layout's root is likewise cast to RelativeLayout, and all
                    // twelve children found above are passed into the binding in order.
                    return PlacedAdViewHolder(
                        this,
                        NativeAdBinding2(
                            view as RelativeLayout,
                            btnVisit,
                            ivBanner,
                            ivIcon,
                            ivIconReward,
                            llBottomMenu,
                            llReward,
                            pbLoader,
                            svDesc,
                            tvDesc,
                            tvErrorMessage,
                            tvReward,
                            tvTitle
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            viewTypeAppnext -> {
                // Appnext and InMobi native rows inflate the same layout through inflatePremiumAd.
                // Only the holder class differs.
                NativeAdViewHolder(
                    this,
                    ExpandableInstructionBinding.inflatePremiumAd(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            viewTypeUnity -> {
                // Unity and InMobi interstitial rows share the interstitial layout and differ only
                // in holder class.
                VideoViewHolder(
                    this,
                    NativeAdBinding2.inflateInterstitial(LayoutInflater.from(parent.context), parent)
                )
            }

            viewTypeInMobiInterstitial -> {
                InterstitialAdViewHolder(
                    this,
                    NativeAdBinding2.inflateInterstitial(LayoutInflater.from(parent.context), parent)
                )
            }

            viewTypeInMobiNative -> {
                NativeAdViewHolder2(
                    this,
                    ExpandableInstructionBinding.inflatePremiumAd(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            else -> {
                // Covers view type 0 and any other unmatched code. Its bind branch deletes the
                // row.
                PremiumItemViewHolder(
                    this,
                    PremiumItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
        }
    }

    /**
     * Records the holder, then lets video rows resume playback and Dailymotion rows run their
     * attach handling.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        lastViewHolder = holder
        if (holder is PremiumVideoViewHolder) {
            holder.resumePlayback()
        } else if (holder is DailymotionViewHolder) {
            holder.onAttach()
        }
    }

    /**
     * Video rows switch to their resume state and Dailymotion rows run their detach handling while
     * the view is still detaching.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PremiumVideoViewHolder -> {
                holder.showResume()
            }

            is DailymotionViewHolder -> holder.onDetach()
        }
        // The superclass call comes last, after the holder-specific pause handling has run.
        super.onViewDetachedFromWindow(holder)
    }
}
