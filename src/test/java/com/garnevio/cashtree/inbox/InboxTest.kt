/*
 * Covers the inbox, the notification list, push messages and deep links, starting from a signed-in
 * session and the `server` object's data. `openMain` goes through the splash, and `openInbox` then
 * picks the inbox tab; rows are read by laying the list out by hand and matching titles. Deep
 * links go through `main.deeplink.openUrl`, and each test checks the activity start or fragment
 * tag it produces. Started activities are queued by the shadow application, so tests drain or
 * clear that queue before reading it.
 */
package com.garnevio.cashtree.inbox

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.AppTest
import com.garnevio.cashtree.R
import com.garnevio.cashtree.fcm.NotificationFcm
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.inbox.InboxFragment
import com.garnevio.cashtree.ui.main.inbox.details.InboxDetailsActivity
import com.garnevio.cashtree.ui.main.notification.NotificationActivity
import com.garnevio.cashtree.ui.main.notification.details.NotificationDetailsActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Inbox, notifications, push messages and deep links, from the splash against the backend stand-in. */
class InboxTest : AppTest() {
    private val phone = "+6281234567890"

    /** Signs in, starts at the splash and returns the main screen it opens. */
    private fun openMain(before: () -> Unit = {}): MainActivity {
        storeLogin(phone)
        // Runs after login but before the splash, so data changed here is what the screens load
        // first.
        before()
        // The cast fails the test if the splash ends anywhere but main.
        return startAtSplash() as MainActivity
    }

    private fun openInbox(before: () -> Unit = {}): Pair<MainActivity, RecyclerView> {
        val main = openMain(before)
        press(main.findViewById<View>(R.id.nav_inbox)!!)
        val inbox = main.supportFragmentManager.fragments.filterIsInstance<InboxFragment>().first()
        return main to inbox.requireView().findViewById(R.id.rv_inbox)!!
    }

    /** Lays the list out 3000 px high and returns its rows. */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 3000)
        // Only the rows that were laid out are children, so rows beyond the laid-out height are
        // not returned.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /**
     * `first` throws when no laid-out row has the title, which fails the test.
     */
    private fun row(rv: RecyclerView, title: String) = rows(rv).first { it.text(R.id.tv_title) == title }
    private fun started(): String? = shadowOf(app).peekNextStartedActivity()?.component?.className

    @Test
    fun inboxPagesOpeningAMessageMarksItReadAndShowsItOrFollowsItsLink() {
        val (main, rv) = openInbox()
        // The first page holds 10 messages, and "Message 11" is among them, unread.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 10 })
        assertEquals(View.VISIBLE, row(rv, "Message 11").findViewById<View>(R.id.iv_is_read)!!.visibility)
        press(row(rv, "Message 11"))
        assertTrue(idleUntil { row(rv, "Message 11").findViewById<View>(R.id.iv_is_read)!!.visibility == View.GONE })
        // Opening the message marks id 11 read on the server too.
        assertEquals(true, server.inbox.inboxFor(phone).first { it["id"] == 11 }["isRead"])
        val details = launchNext() as InboxDetailsActivity
        assertEquals("Inbox message number 11.", details.findViewById<View>(android.R.id.content)!!.text(R.id.tv_body))

        press(row(rv, "Message 12"))
        // "Message 12" links to a main tab: pressing it starts main on menu item 1 and finishes
        // the current main.
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra(MainActivity.SELECTED_MENU_ITEM, -1))
        assertTrue(main.isFinishing)

        // Scrolling far past the end loads the next page, which brings the count to 12.
        rv.scrollBy(0, 100000)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 12 })
    }

    @Test
    fun anEmptyInboxShowsTheEmptyState() {
        val (main, rv) = openInbox { server.inbox.inboxFor(phone).clear() }
        val empty = main.findViewById<View>(R.id.empty_inbox)!!
        assertTrue(idleUntil { empty.visibility == View.VISIBLE })
        // Clearing the list before the splash makes the first load empty, so the list is hidden.
        assertEquals(View.GONE, rv.visibility)
    }

    @Test
    fun theBellOpensNotificationsThatPageAndOpenMarkedRead() {
        val (main, _) = openInbox()
        // A notification sent at half past noon shows that time, here on a 24-hour clock.
        server.inbox.notificationsFor(phone).first { it["id"] == 12 }["tm"] = "2024-02-12 12:30:00"
        // With the 24-hour setting, the time reads "12:30".
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        // The inbox's own bell, in its app bar (each tab has one).
        press(main.supportFragmentManager.fragments.filterIsInstance<InboxFragment>().first().requireView().findViewById(R.id.iv_notification)!!)
        val list = launchNext() as NotificationActivity
        val rv = list.findViewById<RecyclerView>(R.id.rv_notification)!!
        assertTrue(idleUntil { rows(rv).any { it.text(R.id.tv_title) == "Notification 12" } })
        assertEquals("12:30", rows(rv).first { it.text(R.id.tv_title) == "Notification 12" }.text(R.id.tv_time))
        // Scrolls again on each check until a row from a later page is laid out.
        assertTrue(idleUntil { rv.scrollBy(0, 100000); rows(rv).any { it.text(R.id.tv_title) == "Notification 1" } })
        press(rows(rv).first { it.text(R.id.tv_title) == "Notification 1" })
        assertTrue(idleUntil { server.inbox.notificationsFor(phone).first { it["id"] == 1 }["isRead"] == true })
        val details = launchNext() as NotificationDetailsActivity
        assertEquals("Notification number 1.", details.findViewById<View>(android.R.id.content)!!.text(R.id.tv_body))
    }

    private fun push(vararg data: Pair<String, String>) {
        // The `gcm.n` keys give the message a notification title and body; the pairs passed in
        // become its data.
        val message = RemoteMessage.Builder("cashtree@fcm").addData("gcm.n.e", "1").addData("gcm.n.title", "Hello")
            .addData("gcm.n.body", "A push message")
        data.forEach { message.addData(it.first, it.second) }
        // `setupService` creates the service and runs its `onCreate` before the message is
        // delivered.
        Robolectric.setupService(NotificationFcm::class.java).onMessageReceived(message.build())
    }

    @Test
    fun aPushShowsANotificationThatOpensMainAndARewardShowsTheSheet() {
        // Granting the permission lets the notification post; exactly one must appear, its tap
        // must open main, and the `getReward` type must also show a sheet under that tag.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = openMain()
        push("type" to "getReward", "title" to "You won", "description" to "100 points", "rewardType" to "point", "buttonLabel" to "OK")
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hello", shadowOf(shown).contentTitle)
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("getReward") != null })
    }

    @Test
    fun aPushedLinkIsOpenedOnceByTheMainScreen() {
        storeLogin(phone)
        // The push comes before main starts; the first launch opens notifications from the pushed
        // link, and a second launch opens nothing.
        push("browser" to "default", "deeplink" to "cashtree://notification")
        launch(MainActivity::class.java)
        assertEquals(NotificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        launch(MainActivity::class.java)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theTokenFetchReturnsAToken() {
        var token: String? = null
        // The callback stores a result only on success, so a failed fetch ends in a timed-out
        // wait.
        NotificationFcm.fetchToken { if (it.isSuccessful) token = it.result }
        assertTrue(idleUntil { token != null })
    }

    @Test
    fun everyDeepLinkOpensItsScreenTabOrSheet() {
        val main = openMain()
        // Clears the starts made while opening main, so each link's start is read alone.
        shadowOf(app).clearNextStartedActivities()
        val screens = mapOf(
            "cashtree://earn" to "MainActivity#0", "cashtree://wallet" to "MainActivity#1", "cashtree://shop" to "MainActivity#2",
            "cashtree://inbox" to "MainActivity#3", "cashtree://profile" to "MainActivity#4",
            "cashtree://shop?page=productPulsa" to "TopUpMelveRiaActivity", "cashtree://shop?page=productEWalletDana" to "TopUpMelveRiaActivity",
            "cashtree://profile?page=account" to "ProfileAccountActivity", "cashtree://ad?adid=7" to "AdDetailsActivity",
            "cashtree://inviteFriend" to "InviteFriendsActivity", "cashtree://notification" to "NotificationActivity",
            "cashtree://help" to "HelpActivity", "cashtree://askViaEmail" to "AskViaEmailActivity",
            "cashtree://syncAccount" to "SyncAccountActivity", "cashtree://tnc" to "TermConditionActivity",
            "cashtree://privacyPolicy" to "TermConditionActivity",
        )
        for ((url, screen) in screens) {
            main.deeplink.openUrl(url, "")
            val intent = shadowOf(app).nextStartedActivity
            // Builds the simple class name, plus "#" and the tab index when the intent has
            // `SELECTED_MENU_ITEM`; when nothing started the name becomes "null", and the
            // assertion reports the url.
            val name = intent?.component?.className?.substringAfterLast('.') +
                (if (intent?.hasExtra(MainActivity.SELECTED_MENU_ITEM) == true) "#" + intent.getIntExtra(MainActivity.SELECTED_MENU_ITEM, -1) else "")
            assertEquals(url, screen, name)
        }
        val sheets = mapOf(
            "cashtree://shop?page=productEWallet" to "MethodeWalletDialog", "cashtree://transactionDetail?trxId=5" to "DetailTransactionDialog",
            "cashtree://upgradeToBasic" to "membershipBottomSheet", "cashtree://upgradeToPremium" to "membershipBottomSheet",
        )
        for ((url, tag) in sheets) {
            main.deeplink.openUrl(url, "")
            assertTrue(url, idleUntil { main.supportFragmentManager.findFragmentByTag(tag) != null })
            // Removes each sheet at once so a later link sharing its tag, as the two upgrade links
            // do, cannot pass on a leftover sheet.
            main.supportFragmentManager.beginTransaction().remove(main.supportFragmentManager.findFragmentByTag(tag)!!).commitNow()
        }
    }

    @Test
    fun webLinksOpenInAppOrOutsideAndUnknownOnesDoNothing() {
        val main = openMain()
        shadowOf(app).clearNextStartedActivities()
        main.deeplink.openUrl("https://example.com/a", "inapp")
        // "inapp" opens the page in an app screen that gets it as the "url" extra; an empty
        // browser argument hands it to the system with `ACTION_VIEW`.
        assertEquals("https://example.com/a", launchNext()!!.intent.getStringExtra("url"))
        main.deeplink.openUrl("https://example.com/b", "")
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        main.deeplink.openUrl("cashtree://nowhere", "")
        main.deeplink.openUrl("ftp://example.com", "")
        // An unknown app path and another scheme start nothing and leave main open.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(!main.isFinishing)
    }
}
