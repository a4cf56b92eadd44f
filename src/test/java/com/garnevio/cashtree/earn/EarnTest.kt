/*
 * Drives the main screen, its Earn tab and the wallet through Robolectric while the `server`
 * object supplies and records data. Helpers walk the fragment tree to find live fragments and to
 * reach views inside dialog windows. Waits go through `idleUntil`, and `press` is the only way
 * views are clicked. Tests that need server state before the first load change it after
 * `storeLogin` and before `launch`. Local databases are reset before each test.
 */
package com.garnevio.cashtree.earn

import android.Manifest
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.local.db.InfoDialogDB
import com.garnevio.cashtree.data.local.db.RewardMissionDB
import com.garnevio.cashtree.ui.common.bottomsheet.PermissionBottomSheet
import com.garnevio.cashtree.ui.common.bottomsheet.ReferralCodeBottomSheet
import com.garnevio.cashtree.ui.common.bottomsheet.SuccessBottomSheet
import com.garnevio.cashtree.ui.common.dialog.InfoDialog
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RelativeLayoutBinding
import app.zenletix.ZenleTixAdapter
import com.garnevio.cashtree.data.model.table.RewardMissionTable
import com.garnevio.cashtree.ui.common.dialog.DailyLoginDialog
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginAdapter.DailyStandardLoginItem
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginFragment
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
import com.garnevio.cashtree.ui.swap.SwapPointCashActivity
import app.util.DateUtils
import org.robolectric.shadows.ShadowToast

/** The main screen and the Earn tab against the backend stand-in. */
class EarnTest : AppTest() {
    private val phone = "+6281200000005"

    /**
     * Walks the tree depth-first, each fragment before its children, so sheets and dialogs held by
     * child managers are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving }
    /**
     * Looks inside the fragment's dialog window, not its own view; each `!!` makes a missing
     * dialog or view fail at the lookup.
     */
    private fun <T : View> DialogFragment.view(id: Int): T = dialog!!.findViewById<T>(id)!!

    @Before
    fun freshDatabases() {
        // Both databases sit in static `instance` fields that would outlive a test; clearing them
        // makes `getInstance` build new ones, so stored counts start empty.
        InfoDialogDB.instance = null
        RewardMissionDB.instance = null
    }

    private fun openMain(): MainActivity {
        storeLogin(phone)
        return launch(MainActivity::class.java)
    }

    /** Opens main past the info pop-up (closed) to the referral sheet a new user gets. */
    private fun referralSheet(main: MainActivity): ReferralCodeBottomSheet {
        // The info pop-up comes first, and closing it lets the referral sheet follow; the sheet is
        // returned only once its dialog exists, so `view()` can reach its views.
        assertTrue(idleUntil { main.find<InfoDialog>() != null })
        press(main.find<InfoDialog>()!!.view<View>(R.id.iv_button_close))
        assertTrue(idleUntil { main.find<ReferralCodeBottomSheet>()?.dialog != null })
        return main.find<ReferralCodeBottomSheet>()!!
    }

    @Test
    fun mainLoadsProfileAndInfoShowsThePopUpOnceThenAsksForNotificationsAndOpensAStoredDeepLinkOnce() {
        storeLogin(phone)
        // Stores a pending link with the "internal" browser; starting main must open ad details
        // for it and then overwrite the key.
        prefs.preferences.edit().putString("notification_deeplink", """{"browser":"internal","deeplink":"cashtree://ad?adid=101"}""").commit()
        val main = launch(MainActivity::class.java)
        assertEquals(AdDetailsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The key is left as the text "null", not removed, and the second launch below must then
        // open nothing.
        assertEquals("null", prefs.preferences.getString("notification_deeplink", null))

        // Pop-up 1 records one showing; the second launch relies on that count to skip it.
        assertTrue(idleUntil { InfoDialogDB.getInstance(main).infoDialogDao().findInfoDialogById(1)?.count == 1 })
        press(referralSheet(main).view<View>(R.id.tv_button_later))
        assertTrue(idleUntil { main.find<PermissionBottomSheet>() != null })
        assertEquals(app.getString(R.string.dialog_title_permission_notification), main.find<PermissionBottomSheet>()!!.title)
        press(main.find<PermissionBottomSheet>()!!.view<View>(R.id.btn_enable))
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions[0])

        // Drains the queued started activities so the last check only sees starts caused by the
        // second launch.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val again = launch(MainActivity::class.java)
        assertTrue(idleUntil { again.find<ReferralCodeBottomSheet>() != null })
        assertNull(again.find<InfoDialog>())
        // Pulls started activities until none are left; none may be ad details, so the stored link
        // was opened only once.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == AdDetailsActivity::class.java.name })
    }

    @Test
    fun aFriendsCodeShowsTheSuccessSheetAnUnknownOneTheSheetsErrorAndAnEmptyOneIsRefused() {
        val friend = server.addUser("+6281299999999")
        val sheet = referralSheet(openMain())
        val code = sheet.view<EditText>(R.id.et_referral_code)
        val error = sheet.view<TextView>(R.id.tv_error_referral_code)
        // The code field is still empty here, and pressing enter must already show the error.
        press(sheet.view<Button>(R.id.btn_enter_code))
        assertTrue(idleUntil { error.isShown })
        code.setText("NOPE99")
        // Typing hides the error at once, before any press.
        assertTrue(!error.isShown)
        press(sheet.view<Button>(R.id.btn_enter_code))
        assertTrue(idleUntil { error.isShown })
        assertEquals("Referral code not found", error.text.toString())
        // `addUser` returned the friend's code, which the sheet accepts and answers with a success
        // sheet.
        code.setText(friend)
        press(sheet.view<Button>(R.id.btn_enter_code))
        assertTrue(idleUntil { sheet.requireActivity().find<SuccessBottomSheet>() != null })
    }

    @Test
    fun theFeedLoadsMissionsAmongAdsLoadsMoreAtTheEndAndATappedMissionStartsAndPays() {
        val main = openMain()
        // A survey item in the feed shows that missions have arrived among the ads.
        assertTrue(idleUntil { main.find<PremiumFragment>()?.premiumAdapter?.items?.any { it.contentType == "survey" } == true })
        val feed = main.find<PremiumFragment>()!!
        val items = feed.premiumAdapter.items
        assertEquals("101", items[0].id)
        // The first page holds the interstitial slot but not item "111", which only comes with the
        // next page.
        assertTrue(items.any { it.contentType == "inmobi_interstitial" } && items.none { it.id == "111" })
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_premium)!!
        press(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_visit)!!)
        // `items` is the adapter's live list, so the wait sees the label change in place after the
        // visit.
        assertTrue(idleUntil { items[0].progressLabel == "Completed" })
        assertEquals("https://partner.example/m/101", shadowOf(app).nextStartedActivity.dataString)
        // The visit opens the mission's link and credits 10 points on the server.
        assertEquals(10L, server.wallet.walletOf(phone).points)

        // Reaching the last item loads the next page, which brings "111".
        list.scrollToPosition(items.size - 1)
        assertTrue(idleUntil { items.any { it.id == "111" } })
    }

    @Test
    fun aServerErrorOnTheFeedShowsTheScreensErrorState() {
        // The failure message makes the ad list fail; the screen must show its maintenance title
        // and no banner item.
        server.earn.adListFailure = "Ads are under maintenance"
        val main = openMain()
        assertTrue(idleUntil { main.find<PremiumFragment>()?.view?.findViewById<View>(R.id.content_error)?.visibility == View.VISIBLE })
        val feed = main.find<PremiumFragment>()!!
        assertEquals(app.getString(R.string.dialog_title_error_maintenance), feed.requireView().findViewById<TextView>(R.id.tv_error_title)!!.text.toString())
        assertTrue(feed.premiumAdapter.items.none { it.contentType == "banner" })
    }

    /** Opens main and the Earn tab's second page (the tab's custom view is what TabAlphaStyler dims). */
    private fun dailyLogin(main: MainActivity): DailyLoginFragment {
        // Waits for both tabs; the second one must carry the daily login label.
        assertTrue(idleUntil { main.find<EarnFragment>()?.binding?.tabLayout?.tabCount == 2 })
        val tabs = main.find<EarnFragment>()!!.binding.tabLayout
        assertEquals(app.getString(R.string.label_tab_daily_login), tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_label)!!.text.toString())
        press(tabs.getTabAt(1)!!.view)
        // Once the second tab is picked, the first tab's label drops to half alpha.
        assertEquals(0.5f, tabs.getTabAt(0)!!.customView!!.findViewById<View>(R.id.tv_label)!!.alpha)
        // Seven items, one for each day of the week.
        assertTrue(idleUntil { main.find<DailyLoginFragment>()?.adapter?.items?.size == 7 })
        return main.find<DailyLoginFragment>()!!
    }

    @Test
    fun theDailyLoginTabShowsTheWeekWithBannersAndOffersAndClaimsTodayOnce() {
        val daily = dailyLogin(openMain())
        // Waits for one banner and one survey offer; the offer list's adapter is cast to
        // `ZenleTixAdapter` to read its items.
        assertTrue(idleUntil { daily.bannerAdapter.items.size == 1 && (daily.binding.rvSurveyMission.adapter as ZenleTixAdapter).items.size == 1 })
        // A fresh user has no claimed standard day.
        assertTrue(daily.adapter.items.none { (it as? DailyStandardLoginItem)?.loginDay?.status == true })
        val claim = daily.binding.btnClaim
        assertTrue(claim.isEnabled)
        press(claim)
        // A claim disables and relabels the button, marks day one claimed and pays 10 points.
        assertTrue(idleUntil { !claim.isEnabled })
        assertEquals(app.getString(R.string.button_come_back_tomorrow), claim.text.toString())
        assertEquals(true, (daily.adapter.items[0] as DailyStandardLoginItem).loginDay.status)
        assertEquals(10L, server.wallet.walletOf(phone).points)

        // Calling the view model directly goes round the disabled button; the server refuses a
        // second claim that day, the toast shows its message and the balance stays 10.
        daily.viewModel.claimDailyLogin()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Today's reward has already been claimed" })
        assertEquals(10L, server.wallet.walletOf(phone).points)
    }

    @Test
    fun claimingTheSeventhDayShowsTheGrandPrizeDialog() {
        storeLogin(phone)
        // Six days claimed with the last one yesterday makes today the seventh, which pays 1000
        // points and shows the grand-prize dialog.
        server.earn.earnerOf(phone).apply { loginDaysClaimed = 6; lastClaim = server.earn.today.minusDays(1) }
        val daily = dailyLogin(launch(MainActivity::class.java))
        assertTrue(idleUntil { daily.binding.btnClaim.isEnabled })
        press(daily.binding.btnClaim)
        assertTrue(idleUntil { daily.requireActivity().find<DailyLoginDialog>() != null })
        assertEquals("1000 points", daily.requireActivity().find<DailyLoginDialog>()!!.resourceName)
        assertEquals(1000L, server.wallet.walletOf(phone).points)
    }

    @Test
    fun theWalletsSwapButtonOpensTheSwapScreenWithThePointsBalance() {
        storeLogin(phone)
        server.wallet.earnPoints(phone, 1200, "Mission")
        val main = launch(MainActivity::class.java)
        press(main.findViewById(R.id.nav_wallet)!!)
        assertTrue(idleUntil { main.find<WalletFragment>()?.view?.findViewById<View>(R.id.btn_swap_now)?.isEnabled == true })
        press(main.find<WalletFragment>()!!.requireView().findViewById<View>(R.id.btn_swap_now)!!)
        val swap = launchNext() as SwapPointCashActivity
        assertTrue(idleUntil { swap.findViewById<TextView>(R.id.tv_point_swap)?.text?.toString() == "1200" })
        // 1200 points show as "Rp1200" in `wallet_equals`, so here one point equals one rupiah.
        assertEquals(app.getString(R.string.wallet_equals).format("Rp1200"), swap.findViewById<TextView>(R.id.tv_rp_swap)!!.text.toString())
    }

    @Test
    fun aPickedSurveyAnswerIsSentAndPaysItsReward() {
        val main = openMain()
        assertTrue(idleUntil { main.find<PremiumFragment>()?.premiumAdapter?.items?.any { it.contentType == "survey" } == true })
        val feed = main.find<PremiumFragment>()!!
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_premium)!!
        val at = feed.premiumAdapter.items.indexOfFirst { it.contentType == "survey" }
        list.smoothScrollToPosition(at)
        // Waits for the fragment's `currentPosition` to reach the survey as well as for its row to
        // be bound, so the row is treated as current before use.
        assertTrue(idleUntil { feed.currentPosition == at && list.findViewHolderForAdapterPosition(at) != null })
        val survey = list.findViewHolderForAdapterPosition(at)!!.itemView
        val send = survey.findViewById<Button>(R.id.btn_submit)!!
        // Submit stays disabled until an option is picked.
        assertTrue(!send.isEnabled)
        press(survey.findViewById<RecyclerView>(R.id.rv_options)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rb_option)!!)
        assertTrue(send.isEnabled)
        press(send)
        assertTrue(idleUntil { server.wallet.walletOf(phone).points == 25L })
        // Picking the option at position 1 is recorded as answer 2 for survey "501"; the answer
        // pays 25 points and the survey then leaves the feed.
        assertEquals(2, server.earn.earnerOf(phone).surveyAnswers["501"])
        assertTrue(idleUntil { feed.premiumAdapter.items.none { it.contentType == "survey" } })
    }

    @Test
    fun aStartedMissionShowsInTheUnfinishedStripAndOpensItsDetailsWhereItsCtaStartsIt() {
        storeLogin(phone)
        // Making the second mission an install and marking "102" started for this user puts it in
        // the unfinished strip of the feed's first row.
        server.earn.missions[1]["objective"] = "install"
        server.earn.earnerOf(phone).started.add("102")
        val main = launch(MainActivity::class.java)
        assertTrue(idleUntil { main.find<PremiumFragment>()?.premiumAdapter?.unfinishedItems?.isNotEmpty() == true })
        val list = main.find<PremiumFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_premium)!!
        // The strip is a list inside the first feed row, so both the outer row and the strip's own
        // row must be bound.
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_unfinished)?.findViewHolderForAdapterPosition(0) != null })
        val strip = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_unfinished)!!
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unfinished_mission)!!.visibility)
        press(strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_icon)!!)
        // Consumes queued starts that are not ad details, so `launchNext` gets the details for
        // "102".
        while (shadowOf(app).peekNextStartedActivity().let { it != null && it.component?.className != AdDetailsActivity::class.java.name }) shadowOf(app).nextStartedActivity
        val details = launchNext() as AdDetailsActivity
        assertEquals("102", details.adId)
        // The binding is cast to `RelativeLayoutBinding` to reach the footer it includes.
        val mission = (details.binding as RelativeLayoutBinding).includedFooter
        assertTrue(idleUntil { mission.tvTitle.text.toString() == "Mission 2" })
        assertEquals("Started", mission.tvProgressLabel.text.toString())
        press(mission.btnVisit)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.dataString == "https://partner.example/m/102" })
    }

    @Test
    fun anAdLinkOpensTheMissionDetailsWhoseVisitButtonPaysTheReward() {
        val main = openMain()
        // An empty browser argument still opens ad details for "103"; its footer shows a 30-point
        // reward, and Visit opens the link and pays those 30 points.
        main.deeplink.openUrl("cashtree://ad?adid=103", "")
        val details = launchNext() as AdDetailsActivity
        val mission = (details.binding as RelativeLayoutBinding).includedFooter
        assertTrue(idleUntil { mission.tvTitle.text.toString() == "Mission 3" })
        assertEquals(app.getString(R.string.button_get_reward_point, "30"), mission.tvReward.text.toString())
        assertEquals("Visit", mission.btnVisit.text.toString())
        press(mission.btnVisit)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.dataString == "https://partner.example/m/103" })
        assertEquals(30L, server.wallet.walletOf(phone).points)
    }

    @Test
    fun fiveRewardsOfASlotWithinTheHourHideItsRewardStrip() {
        // Takes the interstitial slot's id from the server's programmatic list.
        val slot = server.earn.programmatic.first { it["contentType"] == "inmobi_interstitial" }["id"].toString()
        // Five rewards logged now for that slot, before launch, are enough for its row to hide the
        // get-reward strip.
        RewardMissionDB.getInstance(app).rewardMissionDao().insert(RewardMissionTable(slot, 5, DateUtils.currentDateTime()))
        val main = openMain()
        assertTrue(idleUntil { main.find<PremiumFragment>()?.premiumAdapter?.items?.any { it.contentType == "inmobi_interstitial" } == true })
        val feed = main.find<PremiumFragment>()!!
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_premium)!!
        val at = feed.premiumAdapter.items.indexOfFirst { it.contentType == "inmobi_interstitial" }
        list.scrollToPosition(at)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(at) != null })
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.ll_get_reward)!!.visibility)
    }
}
