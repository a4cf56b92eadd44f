/*
 * Shows one ad's details, fetched by the id passed in the launching intent, as either a banner
 * layout or a video layout with a media player. initView hides both layouts and asks the view
 * model to load the details. addObserve then reacts to the view model's progress, error, details
 * and start-state live data, filling whichever layout matches the content type and wiring its
 * buttons. The ExoPlayer is built only when a video state arrives, is attached to the detail
 * layout's player view, and is paused in onStop and released in onDestroy.
 */
package com.garnevio.cashtree.ui.main.earn.addetails

import app.ui.MixpanelTracker
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.Glide
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.binding.RelativeLayoutBinding
import app.addetails.ui.AdActionClickListener
import app.addetails.ui.AdPlayerListener
import app.callback.ActionDispatcher
import logging.Logger2

class AdDetailsActivity : BaseActivity<ViewBinding, ViewModel>() {

    /**
     * Replaced in initView by the intent's "adid" extra, which getStringExtra returns as null when
     * the extra is absent.
     */
    var adId: String? = ""
    /**
     * Assigned only by initiatePlayer, so it stays uninitialized until a video state is observed;
     * touching it earlier throws, which is why onStop and onDestroy wrap their player calls in
     * try/catch.
     */
    lateinit var player: ExoPlayer

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflates the shared relative layout binding; every later use casts binding back to
     * RelativeLayoutBinding to reach the header, the footer include used for banners and the
     * detail include used for videos.
     */
    override fun getViewBinding(): ViewBinding = RelativeLayoutBinding.inflate(layoutInflater)

    /**
     * Returns the concrete AdDetailsViewModel from the activity-scoped provider, so the same
     * instance survives configuration changes, and the methods below cast viewModel to this type.
     */
    override fun getViewModelClass(): AdDetailsViewModel {
        return ViewModelProvider(this).get(AdDetailsViewModel::class.java)
    }

    override fun initView() {
        Logger2.log(Log.VERBOSE, tag, "")

        // Records a page view for this screen through the base activity's mixpanel instance each
        // time initView runs.
        MixpanelTracker.trackPageView(mixpanel, "Ad Details")

        (binding as RelativeLayoutBinding).apply {
            // The header title is blanked and tinted white, and the back arrow is filtered to
            // opaque white (alpha, red, green and blue all 255).
            includedHeader.tvTitle.text = ""
            includedHeader.tvTitle.setTextColor(ContextCompat.getColor(this@AdDetailsActivity, R.color.white))
            includedHeader.ivBack.setColorFilter(Color.argb(255, 255, 255, 255))

            // Both content areas start hidden; the details observer reveals only the one matching
            // the loaded content type, so an unrecognised type leaves both hidden.
            includedFooter.contentLayout.visibility = View.GONE
            includedDetail.contentLayout.visibility = View.GONE
        }

        // The request starts only after the id is read; its result arrives asynchronously through
        // adDetailsState.
        adId = intent.getStringExtra("adid")
        (viewModel as AdDetailsViewModel).getAdDetails(adId.toString())
    }

    override fun addListener() {
        (binding as RelativeLayoutBinding).apply {
            // Back in the header closes the activity, which leads to onDestroy releasing the
            // player.
            includedHeader.ivBack.setOnClickListener {
                finish()
            }
        }

        // The error dialog's retry reloads the details for NetworkConnection, ServerError and PageNotFound.
        onActionClicked(ActionDispatcher(this, 1))
    }

    /**
     * Builds a fresh player from the content URL currently held in adDetailsState, so it must run
     * only after that state is set, as it is when called from the observer. prepare followed by
     * setPlayWhenReady(true) makes playback start on its own once the media is ready.
     */
    private fun initiatePlayer() {
        val errorListener = AdPlayerListener(this)
        val builder = ExoPlayer.Builder(this)
        player = builder.build()
        player.setMediaItem(MediaItem.fromUri(
            (viewModel as AdDetailsViewModel).adDetailsState.value?.contentUrl.toString()
        ))
        player.addListener(errorListener)
        player.prepare()
        player.setPlayWhenReady(true)
    }

    /**
     * Casts once into a local so every observer below shares the typed view model; all observers
     * are bound to this activity's lifecycle.
     */
    override fun addObserve() {
        val viewModel = this.viewModel as AdDetailsViewModel

        viewModel.onProgress.observe(this, {
            // shows or hides the progress dialog
            dialog.showProgress(it)
        })
        // Toast messages may come as a string resource id (Int) or as literal text; any other type
        // is ignored without a toast.
        viewModel.errorToastMessage.observe(this, {
            when (it) {
                is Int -> {
                    val message = getString(it)
                    toast(message)
                }
                is String -> {
                    toast(it)
                }
            }
        })
        // Every error code is handled, including a repeat of the previous one.
        viewModel.onErrorCode.observe(this, {
            handleFailure(it)
        })

        // Renders a details state into one of two layouts: contentType "banner" fills the footer
        // include with a Glide-loaded image, "video" fills the detail include and starts the
        // player; a null state or any other type changes nothing.
        viewModel.adDetailsState.observe(this, { state ->
            if (state != null) {
                if (state.contentType == "banner") {
                    Logger2.log(Log.WARN, tag, "")
                    val banner = (binding as RelativeLayoutBinding).includedFooter
                    banner.contentLayout.visibility = View.VISIBLE
                    // The unfinished-mission panel is hidden in both layouts whenever details are
                    // shown.
                    banner.unfinishedMission.root.visibility = View.GONE

                    Glide.with(this).load(state.contentUrl).into(banner.ivBanner)
                    banner.tvTitle.text = state.title
                    banner.tvDesc.apply {
                        text = state.description
                        maxLines = 2
                        // The description starts collapsed: two lines, ellipsized at the end,
                        // inside a scroll container sized to wrap its content; the click handler
                        // below toggles this.
                        val descParams = banner.svDesc.layoutParams
                        descParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        banner.svDesc.layoutParams = descParams
                        ellipsize = TextUtils.TruncateAt.END
                    }

                    Glide.with(this).load(state.icon).into(banner.ivIcon)

                    // progress is tri-state: true means complete (reward hidden, complete icon),
                    // false means incomplete (reward and incomplete icon shown), and null hides
                    // the progress row while leaving the reward row visible.
                    when (state.progress) {
                        true -> {
                            banner.llReward.visibility = View.GONE
                            banner.llProgress.visibility = View.VISIBLE

                            banner.ivProgress.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_mission_complete))
                        }
                        false -> {
                            banner.llReward.visibility = View.VISIBLE
                            banner.llProgress.visibility = View.VISIBLE

                            banner.ivProgress.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_mission_incomplete))
                        }
                        else -> {
                            banner.llReward.visibility = View.VISIBLE
                            banner.llProgress.visibility = View.GONE
                        }
                    }

                    banner.tvProgressLabel.text = state.progressLabel

                    banner.btnVisit.text = state.buttonLabel

                    // This check overrides the reward visibility chosen above: the row appears
                    // only when progress is not true and the reward is present and not the string
                    // "0"; for example progress=false with reward "0" hides it even though the
                    // when branch showed it.
                    if (state.progress != true && state.reward != null && state.reward != "0") {
                        banner.llReward.visibility = View.VISIBLE

                        // rewardType picks the icon and format string; anything other than "ctt"
                        // or "point", including null, falls through to the cash icon and the idr
                        // string, each formatted with the reward text.
                        if (state.rewardType == "ctt") {
                            banner.ivIconReward.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reward_ctt))
                            banner.tvReward.text = resources.getString(R.string.button_get_reward_ctt, state.reward.toString())
                        } else if (state.rewardType == "point") {
                            banner.ivIconReward.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_reward_point))
                            banner.tvReward.text = resources.getString(R.string.button_get_reward_point, state.reward.toString())
                        } else {
                            banner.ivIconReward.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reward_cash))
                            banner.tvReward.text = resources.getString(R.string.button_get_reward_idr, state.reward.toString())
                        }
                    } else {
                        banner.llReward.visibility = View.GONE
                    }

                    // The share icon shows whenever share is non-null, whatever its content.
                    banner.ivShare.visibility = if (state.share == null) View.GONE else View.VISIBLE

                    (binding as RelativeLayoutBinding).includedFooter.apply {
                        // These listeners capture this emission's state, so each new state rebinds
                        // them with its own ad id.
                        btnVisit.setOnClickListener(AdActionClickListener(this@AdDetailsActivity, state, 0))
                        tvDesc.setOnClickListener {
                            // maxLines doubles as the expanded flag: 2 means collapsed, so a click
                            // expands to 20 lines, stretches the scroll container to its parent's
                            // height and drops the ellipsis; any other value collapses back to the
                            // initial two-line form.
                            if (tvDesc.maxLines == 2) {
                                tvDesc.maxLines = 20
                                svDesc.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                                tvDesc.ellipsize = null
                            } else {
                                tvDesc.maxLines = 2
                                svDesc.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                                tvDesc.ellipsize = TextUtils.TruncateAt.END
                            }
                        }
                        ivShare.setOnClickListener(AdActionClickListener(this@AdDetailsActivity, state, 1))
                    }
                } else if (state.contentType == "video") {
                    // The video layout mirrors the banner one field for field, except that the
                    // banner image is replaced by the player view and watch-again and resume
                    // controls are wired.
                    val video = (binding as RelativeLayoutBinding).includedDetail
                    video.contentLayout.visibility = View.VISIBLE
                    video.unfinishedMission.root.visibility = View.GONE

                    // Each video emission builds a new player and reassigns player before the
                    // player view is bound to it further down.
                    initiatePlayer()

                    video.tvTitle.text = state.title
                    video.tvDesc.apply {
                        text = state.description
                        maxLines = 2
                        val descParams = video.svDesc.layoutParams
                        descParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        video.svDesc.layoutParams = descParams
                        ellipsize = TextUtils.TruncateAt.END
                    }

                    Glide.with(this).load(state.icon).into(video.ivIcon)

                    when (state.progress) {
                        true -> {
                            video.llReward.visibility = View.GONE
                            video.llProgress.visibility = View.VISIBLE

                            video.ivProgress.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_mission_complete))
                        }
                        false -> {
                            video.llReward.visibility = View.VISIBLE
                            video.llProgress.visibility = View.VISIBLE

                            video.ivProgress.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_mission_incomplete))
                        }
                        else -> {
                            video.llReward.visibility = View.VISIBLE
                            video.llProgress.visibility = View.GONE
                        }
                    }

                    video.tvProgressLabel.text = state.progressLabel

                    video.btnVisit.text = state.buttonLabel

                    if (state.progress != true && state.reward != null && state.reward != "0") {
                        video.llReward.visibility = View.VISIBLE

                        if (state.rewardType == "ctt") {
                            video.ivIconReward.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reward_ctt))
                            video.tvReward.text = resources.getString(R.string.button_get_reward_ctt, state.reward.toString())
                        } else if (state.rewardType == "point") {
                            video.ivIconReward.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_reward_point))
                            video.tvReward.text = resources.getString(R.string.button_get_reward_point, state.reward.toString())
                        } else {
                            video.ivIconReward.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reward_cash))
                            video.tvReward.text = resources.getString(R.string.button_get_reward_idr, state.reward.toString())
                        }
                    } else {
                        video.llReward.visibility = View.GONE
                    }

                    // Watch again starts hidden; its click handler below rewinds and resumes.
                    video.llWatchAgain.visibility = View.GONE
                    video.ivShare.visibility = if (state.share == null) View.GONE else View.VISIBLE

                    // The player view gets the player only after initiatePlayer has assigned it
                    // above; the pause and resume handlers act through exoPlayer.player, so with
                    // no attached player their safe calls do nothing.
                    video.exoPlayer.setPlayer(player)

                    (binding as RelativeLayoutBinding).includedDetail.apply {
                        // Same wiring as the banner layout, but the visit and share listeners
                        // receive 2 and 3 instead of 0 and 1.
                        btnVisit.setOnClickListener(AdActionClickListener(this@AdDetailsActivity, state, 2))
                        tvDesc.setOnClickListener {
                            if (tvDesc.maxLines == 2) {
                                tvDesc.maxLines = 20
                                svDesc.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                                tvDesc.ellipsize = null
                            } else {
                                tvDesc.maxLines = 2
                                svDesc.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                                tvDesc.ellipsize = TextUtils.TruncateAt.END
                            }
                        }
                        ivShare.setOnClickListener(AdActionClickListener(this@AdDetailsActivity, state, 3))
                        // Seeking to position 0 and setting play-when-ready replays the same media
                        // item without rebuilding the player.
                        llWatchAgain.setOnClickListener {
                            player.seekTo(0)
                            player.setPlayWhenReady(true)
                            llWatchAgain.visibility = View.GONE
                        }
                        // Tapping the video pauses without moving the position and shows the
                        // resume control; tapping resume continues from the same point and hides
                        // it again.
                        exoPlayer.setOnClickListener {
                            exoPlayer.player?.setPlayWhenReady(false)
                            llResume.visibility = View.VISIBLE
                        }
                        // The resume control is hidden on each bind, and onStop shows it again
                        // after stopping playback.
                        llResume.visibility = View.GONE
                        llResume.setOnClickListener {
                            exoPlayer.player?.setPlayWhenReady(true)
                            llResume.visibility = View.GONE
                        }
                    }
                }
            }
        })
        viewModel.adStartState.observe(this, {
            it?.let {
                // The start state's redirect is opened with an ACTION_VIEW intent, so whichever
                // app handles that URI receives it.
                val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.redirect))
                startActivity(activityIntent)

                // Clearing the value consumes the event: the re-emitted null is skipped by let,
                // and an observer reattached later won't reopen the same redirect.
                viewModel.adStartState.value = null
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no video was ever shown, player was never assigned and the access throws; the catch
        // logs a warning instead of crashing on exit.
        try {
            player.stop()
            player.release()
        } catch (e: Exception) {
            Logger2.log(Log.WARN, tag, "Error Exception " + e.message)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping shows the resume control and pauses playback, so the user resumes by hand on
        // return; the control is made visible before the player call, so it still appears when an
        // unassigned player makes that call throw.
        try {
            (binding as RelativeLayoutBinding).includedDetail.llResume.visibility = View.VISIBLE
            player.setPlayWhenReady(false)
        } catch (e: Exception) {
            Logger2.log(Log.WARN, tag, "Error Exception " + e.message)
        }
    }
}
