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

/** The main screen and the Earn tab against the backend stand-in. */
class EarnTest : AppTest() {
    private val phone = "+6281200000005"

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving }
    private fun <T : View> DialogFragment.view(id: Int): T = dialog!!.findViewById<T>(id)!!

    @Before
    fun freshDatabases() {
        InfoDialogDB.instance = null
        RewardMissionDB.instance = null
    }

    private fun openMain(): MainActivity {
        storeLogin(phone)
        return launch(MainActivity::class.java)
    }

    /** Opens main past the info pop-up (closed) to the referral sheet a new user gets. */
    private fun referralSheet(main: MainActivity): ReferralCodeBottomSheet {
        assertTrue(idleUntil { main.find<InfoDialog>() != null })
        main.find<InfoDialog>()!!.view<View>(R.id.iv_button_close).performClick()
        assertTrue(idleUntil { main.find<ReferralCodeBottomSheet>()?.dialog != null })
        return main.find<ReferralCodeBottomSheet>()!!
    }

    @Test
    fun mainLoadsProfileAndInfoShowsThePopUpOnceThenAsksForNotificationsAndOpensAStoredDeepLinkOnce() {
        storeLogin(phone)
        prefs.preferences.edit().putString("notification_deeplink", """{"browser":"internal","deeplink":"cashtree://ad?adid=101"}""").commit()
        val main = launch(MainActivity::class.java)
        assertEquals(AdDetailsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("null", prefs.preferences.getString("notification_deeplink", null))

        assertTrue(idleUntil { InfoDialogDB.getInstance(main).infoDialogDao().findInfoDialogById(1)?.count == 1 })
        referralSheet(main).view<View>(R.id.tv_button_later).performClick()
        assertTrue(idleUntil { main.find<PermissionBottomSheet>() != null })
        assertEquals(app.getString(R.string.dialog_title_permission_notification), main.find<PermissionBottomSheet>()!!.title)
        main.find<PermissionBottomSheet>()!!.view<View>(R.id.btn_enable).performClick()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions[0])

        while (shadowOf(app).nextStartedActivity != null) Unit
        val again = launch(MainActivity::class.java)
        assertTrue(idleUntil { again.find<ReferralCodeBottomSheet>() != null })
        assertNull(again.find<InfoDialog>())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == AdDetailsActivity::class.java.name })
    }

    @Test
    fun aFriendsCodeShowsTheSuccessSheetAnUnknownOneTheSheetsErrorAndAnEmptyOneIsRefused() {
        val friend = server.addUser("+6281299999999")
        val sheet = referralSheet(openMain())
        val code = sheet.view<EditText>(R.id.et_referral_code)
        val error = sheet.view<TextView>(R.id.tv_error_referral_code)
        sheet.view<Button>(R.id.btn_enter_code).performClick()
        assertTrue(idleUntil { error.isShown })
        code.setText("NOPE99")
        assertTrue(!error.isShown)
        sheet.view<Button>(R.id.btn_enter_code).performClick()
        assertTrue(idleUntil { error.isShown })
        assertEquals("Referral code not found", error.text.toString())
        code.setText(friend)
        sheet.view<Button>(R.id.btn_enter_code).performClick()
        assertTrue(idleUntil { sheet.requireActivity().find<SuccessBottomSheet>() != null })
    }

    @Test
    fun theFeedLoadsMissionsAmongAdsLoadsMoreAtTheEndAndATappedMissionStartsAndPays() {
        val main = openMain()
        assertTrue(idleUntil { main.find<PremiumFragment>()?.premiumAdapter?.items?.any { it.contentType == "survey" } == true })
        val feed = main.find<PremiumFragment>()!!
        val items = feed.premiumAdapter.items
        assertEquals("101", items[0].id)
        assertTrue(items.any { it.contentType == "inmobi_interstitial" } && items.none { it.id == "111" })
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv_premium)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_visit)!!.performClick()
        assertTrue(idleUntil { items[0].progressLabel == "Completed" })
        assertEquals("https://partner.example/m/101", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(10L, server.wallet.walletOf(phone).points)

        list.scrollToPosition(items.size - 1)
        assertTrue(idleUntil { items.any { it.id == "111" } })
    }

    @Test
    fun aServerErrorOnTheFeedShowsTheScreensErrorState() {
        server.earn.adListFailure = "Ads are under maintenance"
        val main = openMain()
        assertTrue(idleUntil { main.find<PremiumFragment>()?.view?.findViewById<View>(R.id.content_error)?.visibility == View.VISIBLE })
        val feed = main.find<PremiumFragment>()!!
        assertEquals(app.getString(R.string.dialog_title_error_maintenance), feed.requireView().findViewById<TextView>(R.id.tv_error_title)!!.text.toString())
        assertTrue(feed.premiumAdapter.items.none { it.contentType == "banner" })
    }
}
