/*
 * Runs the ad placements end to end against BackendServer. Each test stores a session for one
 * number and starts at the splash to reach MainActivity. It then checks either the inbox banner
 * slot or one feed item of a given content type. The banner tests switch networks off through the
 * SDKs' noFill flags to see which network takes the slot. The feed tests wait for the item's view
 * holder, press its button and expect the server wallet of that number to grow by 5.
 */
package com.garnevio.cashtree.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appnext.nativeads.NativeAd
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment
import com.garnevio.cashtree.ui.main.inbox.InboxFragment
import com.garnevio.cashtree.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.inmobi.ads.InMobiBanner
import com.inmobi.sdk.InMobiSdk
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import premium.DailymotionViewHolder
import premium.InterstitialAdViewHolder
import premium.NativeAdViewHolder
import premium.VideoViewHolder

/** Ads and videos: banners, native ads in the feed, interstitial and rewarded ads, Dailymotion videos. */
class AdsTest : AppTest() {
    /**
     * One number for every test here: points() reads this number's wallet, so the session and the
     * reward checks must use the same one.
     */
    private val phone = "+6281234500010"

    /**
     * The noFill flags are set on the SDK classes, not on the test instance, so they are reset
     * here or a no-fill test would leave the next test's banner slot empty.
     */
    @After
    fun fill() {
        UnityAds.noFill = false; InMobiSdk.noFill = false; NativeAd.noFill = false
    }

    /**
     * The session is stored first so that the splash opens MainActivity, which the cast relies on,
     * and not onboarding.
     */
    private fun openMain(): MainActivity {
        storeLogin(phone)
        return startAtSplash() as MainActivity
    }

    private fun openInbox(): ViewGroup {
        val main = openMain()
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_inbox
        // idleUntil { false } never ends early, so this always runs the full wait and lets the
        // inbox fragment attach before it is looked up.
        idleUntil { false }
        val inbox = main.supportFragmentManager.fragments.filterIsInstance<InboxFragment>().first()
        return inbox.requireView().findViewById(R.id.view_add_banner)!!
    }

    /**
     * PremiumFragment sits in a child fragment manager, so the activity's fragments are searched
     * one level down; first() throws if none is attached.
     */
    private fun feed(main: MainActivity = openMain()): PremiumFragment = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<PremiumFragment>().first()

    /** Waits for the first feed item of [type], scrolls to it and returns its view holder. */
    private fun holderOf(feed: PremiumFragment, type: String): RecyclerView.ViewHolder {
        val items = feed.premiumAdapter.items
        assertTrue(idleUntil { items.any { it.contentType == type } })
        // The index is taken after the wait, so it is never -1 here.
        val position = items.indexOfFirst { it.contentType == type }
        val rv = feed.requireView().findViewById<RecyclerView>(R.id.rv_premium)!!
        // A row has a view holder only once it is laid out, hence the scroll and the second wait.
        rv.scrollToPosition(position)
        assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(position) != null })
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Reads the wallet held by the server, not the app's display, so the credit checks see what
     * the server recorded.
     */
    private fun points() = server.wallet.walletOf(phone).points

    @Test
    fun aBannerFromTheFirstNetworkThatFillsShowsInTheInbox() {
        val place = openInbox()
        assertTrue(idleUntil { place.childCount > 0 })
        // When every network fills, Unity's BannerView is the one that takes the slot.
        assertTrue(place.getChildAt(0) is BannerView)
    }

    @Test
    fun whenUnityHasNoFillTheInMobiBannerTakesThePlace() {
        UnityAds.noFill = true
        val place = openInbox()
        assertTrue(idleUntil { place.childCount > 0 })
        assertTrue(place.getChildAt(0) is InMobiBanner)
    }

    @Test
    fun withNoNetworkFillingTheBannerPlaceStaysEmpty() {
        UnityAds.noFill = true; InMobiSdk.noFill = true
        val place = openInbox()
        // An empty slot can only be judged after the networks have had the full wait to answer.
        idleUntil { false }
        assertEquals(0, place.childCount)
    }

    @Test
    fun aNativeAdInTheFeedBindsItsContentAndItsClickEarnsTheReward() {
        // Inserted at index 0 so that this native ad is the first programmatic entry; its reward
        // of 5 is what the last check expects.
        server.earn.programmatic.add(0, mapOf("id" to "77", "contentType" to "appnext_native", "reward" to "5", "rewardType" to "point",
            "missionCode" to "P-appnext", "unitId" to "appnext-unit-1", "network" to "appnext"))
        val feed = feed()
        val holder = holderOf(feed, "appnext_native") as NativeAdViewHolder
        assertTrue(idleUntil { holder.bindingView != null })
        val ad = holder.bindingView!!
        assertEquals("Sponsored app", ad.titleText.text.toString())
        val before = points()
        // The points are read only once the ad has bound, so the plus 5 counts just this click.
        press(ad.button)
        assertTrue(idleUntil { points() == before + 5 })
    }

    @Test
    fun anInterstitialInTheFeedLoadsShowsAndCreditsItsReward() {
        val feed = feed()
        val holder = holderOf(feed, "inmobi_interstitial") as InterstitialAdViewHolder
        // The button is pressed only after the interstitial object exists.
        assertTrue(idleUntil { holder.interstitial != null })
        val before = points()
        press(holder.binding.button)
        assertTrue(idleUntil { points() == before + 5 })
    }

    @Test
    fun aRewardedUnityVideoInTheFeedLoadsPlaysToTheEndAndCreditsItsReward() {
        val holder = holderOf(feed(), "unity_interstitial") as VideoViewHolder
        // The test takes the enabled button as the sign that the video is ready to play.
        assertTrue(idleUntil { holder.binding.button.isEnabled })
        val before = points()
        press(holder.binding.button)
        assertTrue(idleUntil { points() == before + 5 })
        // After the credit, the row's bottom menu is hidden.
        assertEquals(View.GONE, holder.binding.bottomMenu.visibility)
    }

    @Test
    fun aDailymotionVideoPlaysWhenTheFeedSettlesOnItPausesWhenTheUserLeavesAndResumes() {
        // Keeps only the first 10 missions on the server, so that one page holds them all.
        server.earn.missions.subList(10, server.earn.missions.size).clear()
        storeLogin(phone)
        launch(SplashActivity::class.java)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        // MainActivity is built here rather than through launchNext so that the test keeps the
        // controller it needs to pause, stop and resume the screen later.
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).also { opened += it }.setup()
        val feed = feed(screen.get())
        val items = feed.premiumAdapter.items
        val rv = feed.requireView().findViewById<RecyclerView>(R.id.rv_premium)!!
        // the videos follow the last page of missions (one page here): scroll to its end once the playlists are in
        assertTrue(idleUntil { items.isNotEmpty() && feed.viewModel.mergedAds.isNotEmpty() })
        // Reaching the end of the feed is what brings in the items that follow the missions.
        rv.scrollToPosition(items.size - 1)
        assertTrue(idleUntil { items.any { it.contentType == "dailymotion" } })
        val position = items.indexOfFirst { it.contentType == "dailymotion" }
        // A smooth scroll lets the list settle on the row, and the wait treats that settling as
        // done once selectedIndex points at it.
        rv.smoothScrollToPosition(position)
        assertTrue(idleUntil { feed.premiumAdapter.selectedIndex == position && rv.findViewHolderForAdapterPosition(position) != null })
        val holder = rv.findViewHolderForAdapterPosition(position) as DailymotionViewHolder
        // the player's play event makes it the feed's current player
        assertTrue(idleUntil { holder.player != null && feed.premiumAdapter.playerView === holder.player })
        // linearRoot is the overlay that is hidden while the video plays and shown while it is
        // paused.
        val resume = holder.binding.linearRoot
        assertEquals(View.GONE, resume.visibility)
        // Pausing and stopping the activity as the system would must pause the player and show the
        // overlay.
        screen.pause().stop()
        assertTrue(idleUntil { holder.paused && resume.visibility == View.VISIBLE })
        // restart() then resume() bring the activity back; the player must resume and the overlay
        // must hide again.
        screen.restart().resume()
        assertTrue(idleUntil { !holder.paused && resume.visibility == View.GONE })
    }
}
