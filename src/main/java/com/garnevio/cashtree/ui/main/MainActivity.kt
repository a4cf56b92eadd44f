/*
 * Hosts the five bottom-navigation tabs by keeping one fragment per tab and hiding or showing them
 * in a single container, keyed by each tab's title string. On start it asks for a location fix,
 * selects the tab passed in the intent, opens any deeplink saved from a notification and starts
 * collecting bus events. The view model's tracker LiveData can show an info dialog, limited by a
 * random chance, a one-time preference flag and a per-id counter kept in a local database. That
 * flow then moves through a chain of prompts: referral sheet, notification permission on Android
 * 13 and later, then location permission. onActivityResult reads a Google sign-in result and posts
 * the account email on RxBus.
 */
package com.garnevio.cashtree.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.local.db.InfoDialogDB
import com.garnevio.cashtree.data.model.Deeplink
import com.garnevio.cashtree.data.model.Empty
import com.garnevio.cashtree.data.model.event.SignMembershipEmail
import com.garnevio.cashtree.data.model.response.InfoResponse
import com.garnevio.cashtree.data.model.table.InfoDialogTable
import com.garnevio.cashtree.databinding.ActivityMainBinding
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.common.bottomsheet.ReferralCodeBottomSheet
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import com.garnevio.cashtree.ui.main.inbox.InboxFragment
import com.garnevio.cashtree.ui.main.profile.ProfileFragment
import com.garnevio.cashtree.ui.main.shop.ShopFragment
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ItemClickListener
import logging.Logger2
import app.prefs.SessionPreferences
import app.ui.LocationTracker
import app.ui.MixpanelTracker
import app.prefs.put
import java.util.Random
import kotlin.Pair

class MainActivity : BaseActivity<ViewBinding, ViewModel>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0 // Earn tab (nav_earn)
        /**
         * Intent extra holding a tab index. 0 to 3 map to Earn, Wallet, Shop and Inbox, and any
         * other value opens Profile.
         */
        const val SELECTED_MENU_ITEM = "MainActivity.SelectedMenuItem"
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult.
         */
        const val REQUEST_NOTIFICATION = 451

        /**
         * The sheet shows only when the view model is initialized and the activity was launched
         * with index 0. This compares the launch index, not the tab currently shown. Both sheet
         * callbacks go on to checkNotificationPermission, so the permission chain continues
         * however the sheet is closed.
         */
        fun showReferralSheet(activity: MainActivity) {
            val mainVm = activity.viewModel as MainViewModel
            if (mainVm.initialized && activity.selectedId == DEFAULT_TAB_INDEX) {
                ReferralCodeBottomSheet(
                    { activity.checkNotificationPermission() },
                    { _: String -> activity.checkNotificationPermission() }
                ).show(
                    activity.supportFragmentManager,
                    "ReferalCodeBottomSheet"
                )
            } else {
                // With no sheet, the chain goes straight to the permission checks.
                activity.checkNotificationPermission()
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use rather than during construction. It defaults to 0
     * when the extra is absent.
     */
    private val selectedId by lazy {
        intent.getIntExtra(SELECTED_MENU_ITEM, DEFAULT_TAB_INDEX)
    }

    /**
     * One instance per tab, reused for the activity's lifetime. switchFragment adds each instance
     * once under its tag and after that only hides or shows it.
     */
    private val earnFragment = EarnFragment()
    private val walletFragment = WalletFragment()
    private val shopFragment = ShopFragment()
    private val inboxFragment = InboxFragment()
    private val profileFragment = ProfileFragment()
    private lateinit var gpsTracker: LocationTracker
    /**
     * Starts as its own EarnFragment instance, separate from earnFragment. It is replaced by the
     * target fragment only after a switch completes without an exception.
     */
    var currentFragment: Fragment = EarnFragment()
    /**
     * Notified only when the Earn tab is selected. While null, nothing is notified.
     */
    var menuEvent: ItemClickListener? = null

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * activity reaches STARTED. A grant asks the tracker for a location, and a denial shows the
     * general permission dialog.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
            granted ->
        if (granted) {
            gpsTracker.requestLocation()
        } else {
            dialog.showPermissionAllDialog()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): ViewModel {
        return ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun initView() {
        (binding as ActivityMainBinding).navView.apply {
            itemTextAppearanceActive = R.style.BottomNavigationView_Active
            itemTextAppearanceInactive = R.style.BottomNavigationView
            // A null tint makes the navigation icons keep their own drawable colors.
            itemIconTintList = null
        }

        // addListener assigns a listener on this lateinit field, so it throws if it runs before
        // initView.
        gpsTracker = LocationTracker(this)
        gpsTracker.requestLocation()
        // Example: extra 2 selects nav_shop, while 7 or -1 falls through to nav_profile.
        selectTab(
            when (selectedId) {
                0 -> R.id.nav_earn
                1 -> R.id.nav_wallet
                2 -> R.id.nav_shop
                3 -> R.id.nav_inbox
                else -> R.id.nav_profile
            }
        )

        val preferences = (viewModel as MainViewModel).contextProvider as SessionPreferences
        // A missing key yields a null string, which Gson turns into null. Malformed JSON is caught
        // and also gives null, so no deeplink is opened.
        val notifDeeplink: Deeplink? = try {
            preferences.gson.fromJson(
                preferences.sharedPreferences.getString("notification_deeplink", null),
                Deeplink::class.java
            )
        } catch (e: Exception) {
            null
        }
        if (notifDeeplink != null) {
            deeplink.openUrl(notifDeeplink.deeplink, notifDeeplink.browser)
            // clear the stored deeplink once it has been opened
            preferences.sharedPreferences.put(
                Pair(preferences.gson.toJson(null as Any?), "notification_deeplink")
            )
        }
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            RxBus.events.collect(MainEventCollector(this@MainActivity, 2))
        }
    }

    override fun addObserve() {
        with(viewModel as MainViewModel) {
            // Progress changes are observed but ignored.
            onProgress.observe(this@MainActivity) { _: Boolean ->
            }

            // The message may be a string resource id or plain text. Values of any other type are
            // ignored.
            errorToastMessage.observe(this@MainActivity) { msg ->
                if (msg is Int) {
                    toast(getString(msg))
                } else if (msg is String) {
                    toast(msg)
                }
            }

            tracker.observe(this@MainActivity) { info: InfoResponse ->
                val handler = Random()
                // nextInt(100) gives 0 to 99, and the dialog needs chance < noticeChance. A
                // noticeChance of 30 passes about 30% of the time, 0 never passes, and 100 or more
                // always passes.
                val chance = handler.nextInt(100)

                // the first read marks the info dialog as already shown
                val preferences = (viewModel as MainViewModel).contextProvider as SessionPreferences
                // The flag is written on the first emission whether or not the dialog ends up
                // shown. Only that first emission can ever show the dialog, and every later one
                // goes straight to showReferralSheet.
                val isInfoDialogShow = if (preferences.sharedPreferences.getBoolean("is_info_dialog_already_show", false)) {
                    true
                } else {
                    preferences.sharedPreferences.put(
                        Pair(true, "is_info_dialog_already_show")
                    )
                    false
                }
                if (!isInfoDialogShow && chance < info.noticeChance) {
                    val maxShow = info.maxShow
                    val table = InfoDialogDB.getInstance(this@MainActivity).infoDialogDao().findInfoDialogById(info.id)
                    // The dialog is skipped only once the stored count exceeds maxShow. With
                    // maxShow 3, a count of 3 still shows it and a count of 4 does not.
                    if (!(table != null && table.count > maxShow)) {
                        val infoId = info.id
                        val dao = InfoDialogDB.getInstance(this@MainActivity).infoDialogDao()
                        // The first showing inserts a row with count 1 on the IO dispatcher. Later
                        // showings increment the existing row.
                        if (dao.findInfoDialogById(infoId) == null) {
                            viewModelScope.launch(Dispatchers.IO) {
                                dao.insert(InfoDialogTable(infoId, 1))
                            }
                        } else {
                            dao.increaseCount(infoId)
                        }
                        // After the dialog, the referral sheet is always requested. The info
                        // deeplink opens only when the callback flag is true and the link is
                        // non-empty, and it is passed an empty browser argument.
                        dialog.info(info.image) { isDeeplink: Boolean ->
                            showReferralSheet(this@MainActivity)
                            if (isDeeplink) if (!info.deeplink.isNullOrEmpty()) deeplink.openUrl(
                                info.deeplink.orEmpty(),
                                ""
                            )
                        }
                    } else {
                        showReferralSheet(this@MainActivity)
                    }
                } else {
                    showReferralSheet(this@MainActivity)
                }
            }
        }
    }

    override fun addListener() {
        (binding as ActivityMainBinding).navView.setOnItemSelectedListener { item ->
            selectTab(item.itemId)
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }
        // Each tracker callback re-runs the location permission check.
        gpsTracker.listener = { checkLocationPermission() }
    }

    /**
     * If permission is granted, a location is requested. If the system says to show a rationale,
     * the user has denied before, so the general permission dialog is shown. Otherwise the app's
     * own dialog appears first, and the system prompt is launched only if the user allows.
     */
    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                dialog.showPermissionAllDialog()
            } else {
                dialog.permissionLocation {
                        allow ->
                    if (allow) {
                        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            }
        } else {
            gpsTracker.requestLocation()
        }
    }

    fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // straight to the location step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The app's dialog comes first, and the rationale check runs inside its callback.
                // The outcome of the system request arrives in onRequestPermissionsResult.
                dialog.permissionNotification {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        dialog.showPermissionAllDialog()
                    } else {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.POST_NOTIFICATIONS
                            ), REQUEST_NOTIFICATION
                        )
                    }
                }
            } else {
                checkLocationPermission()
            }
        } else {
            checkLocationPermission()
        }
    }

    /**
     * Only the Earn case notifies menuEvent. Every case logs a page view before switching.
     */
    fun selectTab(itemId: Int) {
        when (itemId) {
            R.id.nav_earn -> {
                menuEvent?.onItemClick(Empty.INSTANCE)
                MixpanelTracker.trackPageView(mixpanel, "Earn")
                switchFragment(currentFragment, earnFragment, getString(R.string.nav_earn))
            }

            R.id.nav_wallet -> {
                MixpanelTracker.trackPageView(mixpanel, "Wallet")

                switchFragment(currentFragment, walletFragment, getString(R.string.nav_wallet))
            }

            R.id.nav_shop -> {
                MixpanelTracker.trackPageView(mixpanel, "Shop")

                switchFragment(currentFragment, shopFragment, getString(R.string.nav_shop))
            }

            R.id.nav_inbox -> {
                MixpanelTracker.trackPageView(mixpanel, "Inbox")

                switchFragment(currentFragment, inboxFragment, getString(R.string.nav_inbox))
            }

            R.id.nav_profile -> {
                MixpanelTracker.trackPageView(mixpanel, "Profile")
                switchFragment(currentFragment, profileFragment, getString(R.string.nav_profile))
            }
        }
        (binding as ActivityMainBinding).navView.menu.findItem(itemId).isChecked = true
    }

    /**
     * The tag is the tab's localized title, so lookups depend on that string. On a first visit,
     * current is hidden and the fragment is added. On a revisit, current is hidden and the
     * existing tagged fragment is shown.
     */
    fun switchFragment(current: Fragment?, fragment: BaseFragment<*>, fragmentTag: String) {
        try {
            Logger2.log(5, tag, "currentFragment: $current | fragment: $fragment | tag: $fragmentTag")
            val parentFragment = supportFragmentManager
            val fragmentByTag = parentFragment.findFragmentByTag(fragmentTag)
            val transaction = parentFragment.beginTransaction()
            if (fragmentByTag == null) {
                current?.let {
                    transaction.hide(it)
                }
                transaction.add(R.id.rl_container, fragment, fragmentTag)
            } else current?.let {
                transaction.hide(it)
                transaction.show(fragmentByTag)
            } ?: transaction.show(fragmentByTag)
            transaction.commit()
            // Running the transaction immediately makes the fragment visible before the refresh
            // calls below.
            parentFragment.executePendingTransactions()

            // fragmentByTag is null on a first visit, so these refreshes run only on revisits.
            // Wallet reloads membership and swap balance, Shop hides its placeholder, and Inbox
            // loads page 1.
            when (fragmentByTag) {
                is EarnFragment -> {
                }

                is WalletFragment -> {
                    walletFragment.viewModel.getMembershipInfo(null)
                    walletFragment.viewModel.getSwapBalance()
                }

                is ShopFragment -> {
                    shopFragment.hidePlaceholder()
                }

                is InboxFragment -> {
                    inboxFragment.viewModel.loadInbox(1)
                }

                is ProfileFragment -> {
                }
            }

            // If an exception is thrown above, it is only logged and currentFragment keeps its
            // previous value.
            currentFragment = fragment
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Logger2.log(5, tag, "Error IllegalStateException: ${e.localizedMessage}")
        } catch (e2: Exception) {
            e2.printStackTrace()
            Logger2.log(5, tag, "Error Exception: ${e2.message}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Logger2.log(Log.VERBOSE, tag, "requestCode: $requestCode | resultCode: $resultCode | data: $intent")
        try {
            // The provider uses the activity's ViewModelStore, so it returns the WalletViewModel
            // scoped to this activity, along with that instance's sign-in request code.
            val walletViewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )[WalletViewModel::class.java]
            if (resultCode == Activity.RESULT_OK && requestCode == walletViewModel.googleSignInRequestCode) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                // getResult throws ApiException when sign-in failed. The catch below handles it.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    if (account.email.isNullOrEmpty().not()) {
                        // Only a non-empty email is posted. A null or empty email is dropped
                        // without a message.
                        RxBus.sendEvent(
                            SignMembershipEmail(account.email!!)
                        )
                    }
                } else {
                    toast("Account is Null")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(5, tag, "Error Exception: ${e.message}")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the notification request is handled here. A grant moves on to the location step. A
        // denial, or an empty result from a cancelled prompt, shows the general permission dialog.
        if (requestCode == REQUEST_NOTIFICATION) {
            // check notification
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
            } else dialog.showPermissionAllDialog()
        }
    }
}
