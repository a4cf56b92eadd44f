package com.garnevio.cashtree.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.garnevio.cashtree.data.model.Contact
import java.util.Locale
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.support.v4.app.NotificationCompat
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.widget.ImageView
import com.garnevio.cashtree.R
import com.garnevio.cashtree.app.App
import com.garnevio.cashtree.bean.AdPartStatus
import com.garnevio.cashtree.bean.Session
import com.garnevio.cashtree.bean.UserInfo
import com.garnevio.cashtree.bean.response.OptionResponse
import com.garnevio.cashtree.bean.response.UserAppsAddResponse
import com.garnevio.cashtree.database.AdListStore
import com.garnevio.cashtree.database.AdPartStatusStore
import com.garnevio.cashtree.database.DatabaseManager
import com.garnevio.cashtree.location.LocationCallback
import com.garnevio.cashtree.lockscreen.ScreenService
import com.garnevio.cashtree.module.lockscreen.ui.LockScreenActivity
import com.garnevio.cashtree.module.login.ui.LoginActivity
import com.garnevio.cashtree.module.main.ui.MainActivity
import com.garnevio.cashtree.module.webview.ui.CommonWebViewActivity
import com.garnevio.cashtree.module.webview.ui.IntraWebViewActivity
import com.garnevio.cashtree.network.api.ApiClient
import com.garnevio.cashtree.util.NetworkUtils
import com.garnevio.cashtree.util.PrefsStore
import com.garnevio.cashtree.util.RxBus
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.HitBuilders
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import compat.PlatformObjectFactory
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import java.net.URISyntaxException
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeoutException

/**
 * Device and app facts sent with every API call, and small helpers shared by the screens.
 */
object AppUtils {

    /** Java callers reach the object through this field. */
    @JvmField
    val instance: AppUtils = this

    /** The app's version code; no BuildConfig is generated in this build, so it is kept here. */
    @JvmField
    val versionCode: String = "1"

    /** The app's version name, shown on the profile tab; kept here beside versionCode. */
    @JvmField
    val appVersion: String = "1.0"

    @JvmStatic
    fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()

    @JvmStatic
    fun getLocale(): String = Locale.getDefault().toString()

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The screen size in pixels, as "<width>x<height>". */
    @JvmStatic
    fun getScreenResolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    // --- screen helpers ---

    @JvmField
    val TAG: String = "ctTag AppUtils"

    /** Extra text put in support e-mail subjects (set from the OTP screen). */
    @JvmField
    var extraInfo: String? = null

    /** Screen height over width, e.g. about 2.17 for 1080x2340. */
    @JvmStatic
    fun getScreenAspectRatio(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return maxOf(metrics.heightPixels, metrics.widthPixels).toFloat() /
            minOf(metrics.heightPixels, metrics.widthPixels).toFloat()
    }

    /** Sets the top and bottom margins of view, in dp; the side margins stay. */
    @JvmStatic
    fun setViewMargins(view: View, topDp: Int, bottomDp: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val density = view.resources.displayMetrics.density
        params.topMargin = (topDp * density).toInt()
        params.bottomMargin = (bottomDp * density).toInt()
        view.layoutParams = params
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }

    /** Shares text as plain text, through packageName's app when given, else through a chooser. */
    @JvmStatic
    @JvmOverloads
    fun shareText(context: Context, text: String, packageName: String? = null) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (packageName != null) intent.setPackage(packageName)
        try {
            context.startActivity(if (packageName != null) intent else Intent.createChooser(intent, null))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "App not installed", Toast.LENGTH_SHORT).show()
        }
    }

    /** Opens this app's Play Store page, in the browser when the store app is missing. */
    @JvmStatic
    fun openPlayStore(context: Context) {
        val pkg = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }

    /** The phone's contacts that have a number, sorted by name (needs READ_CONTACTS). */
    @JvmStatic
    fun getPhoneContacts(context: Context): List<Contact> {
        val contacts = ArrayList<Contact>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                contacts.add(Contact(cursor.getString(0), cursor.getString(1), null))
            }
        }
        return contacts
    }

    // --- the old version's screens (module/, gcm/, bean/) ---

    // Ad network keys. The real keys are not part of the sources; these are placeholders.
    const val ADXMI_APP_ID = "YOUR_ADXMI_APP_ID"
    const val ADXMI_APP_SECRET = "YOUR_ADXMI_APP_SECRET"
    const val FYBER_APP_ID = "YOUR_FYBER_APP_ID"
    const val FYBER_SECURITY_TOKEN = "YOUR_FYBER_SECURITY_TOKEN"
    const val INMOBI_ACCOUNT_ID = "YOUR_INMOBI_ACCOUNT_ID"
    /** InMobi placement ids are numbers; 0 is the placeholder. */
    const val INMOBI_PLACEMENT_ID = 0L
    const val FACEBOOK_PLACEMENT_ID = "YOUR_FACEBOOK_PLACEMENT_ID"
    const val VALUE_POTION_CLIENT_ID = "YOUR_VALUE_POTION_CLIENT_ID"
    const val VALUE_POTION_SECRET = "YOUR_VALUE_POTION_SECRET"

    // The same keys under the names the interstitial screen uses.
    const val inMobiAccountId = INMOBI_ACCOUNT_ID
    const val inMobiPlacementId = INMOBI_PLACEMENT_ID
    const val facebookPlacementId = FACEBOOK_PLACEMENT_ID
    const val elbeLorAppId = VALUE_POTION_CLIENT_ID
    const val elbeLorKey = VALUE_POTION_SECRET

    /** The number the More screen starts with; empty, so it shows the saved number. */
    const val DEFAULT_PHONE_NUMBER = ""

    /** PrefsStore key of the SIM's operator code (MCC+MNC), kept by [refreshState]. */
    const val SIM_OPCODE_KEY = "sim_opcode"

    // PrefsStore keys of the session ("mmses" is also the session cookie of the API and the web pages).
    private const val SESSION_KEY = "mmses"
    private const val USER_ID_KEY = "user_id"
    private const val SIM_SERIAL_KEY = "current_sim_serial"
    private const val REGISTERED_KEY = "registered"
    private const val LOGGED_IN_KEY = "logged_in"
    private const val PHONE_NUMBER_KEY = "key_phone_number"
    private const val ADVERTISING_ID_KEY = "advertising_id"

    private const val LOCATION_TIMEOUT_MS = 30_000L

    @JvmField val currentVersion: String = appVersion
    @JvmField val versionName: String = appVersion

    /** Time of the newest notice, in epoch seconds; 0 while unknown. */
    @JvmField var LAST_NOTICE_TIME: Long = 0L

    @JvmField var currentUser: UserInfo? = null
    /** The user info last loaded from the server; [refreshInviteInfo] makes it the [currentUser]. */
    @JvmField var currentUserInfo: UserInfo? = null
    /** The registered phone number, its operator code and operator name. */
    @JvmField var phoneNumber: String? = null
    @JvmField var phoneOpcode: String? = null
    @JvmField var opName: String? = null
    /** The SIM's operator code (MCC+MNC), e.g. "51010". */
    @JvmField var simOperator: String? = null
    @JvmField var regId: String? = null
    @JvmField var linkVersion: Map<String, String>? = null
    @JvmField var latestVersion: String? = null
    @JvmField var displayMetrics: DisplayMetrics? = null

    /** The main screen's selected tab, and the page the main screen showed when it last resumed (3 = Pulsa). */
    @JvmField var currentTabPosition = 0
    @JvmField var pageState = 0
    /** 1 while the device was online when the main screen last resumed, else 0. */
    @JvmField var networkStatus = 0

    /** Set when the app relaunched itself after its own update; [checkState] then brings the lock screen back. */
    @JvmField var relaunchPending = false

    // Lock screen state.
    @JvmField var isLockOn = false
    @JvmField var isLockScreenActive = false
    @JvmField var lockScreenLaunched = false
    @JvmField var lockScreenRequested = false
    /** A lock screen that [openLockScreen] held back; the main screen shows it when it resumes. */
    @JvmField var pendingLockScreen = false
    /** Cleared to skip the next automatic lock screen (while a link opens over the keyguard). */
    @JvmField var showLockScreen = true

    // Location requests.
    @JvmField var locationManager: LocationManager? = null
    @JvmField var locating = false
    @JvmField var locationRequested = false

    // Interstitials: the order of ad networks ("2" InMobi, "3" Facebook, "4" ElbeLor) and what was tried.
    @JvmField var interstitialType: String? = null
    @JvmField var inMobiRequested = false
    @JvmField var facebookRequested = false
    @JvmField var elbeLorRequested = false
    @JvmField var inMobiInterstitialLoading = false
    @JvmField var facebookInterstitialLoading = false
    @JvmField var elbeLorInterstitialLoading = false

    /** Operator codes of the SIM cards read by [getSimSerials], by serial. */
    private val simOpcodes = HashMap<String, String>()

    // --- numbers ---

    /** The number with Indonesian grouping ("1.234.567") when grouped, else plain digits. */
    @JvmStatic
    fun formatNumber(value: Long, grouped: Boolean): String =
        if (grouped) DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US).apply { groupingSeparator = '.' }).format(value)
        else value.toString()

    /** A number given as text, grouped; text that is not a number comes back as is. */
    @JvmStatic
    fun formatNumber(value: String?): String = value?.toLongOrNull()?.let { formatNumber(it, true) } ?: (value ?: "")

    @JvmStatic fun formatAmount(value: Long, grouped: Boolean) = formatNumber(value, grouped)
    @JvmStatic fun formatCash(value: Long, grouped: Boolean) = formatNumber(value, grouped)
    @JvmStatic fun formatCount(value: Long, grouped: Boolean) = formatNumber(value, grouped)
    @JvmStatic fun formatCurrency(value: Long, grouped: Boolean) = formatNumber(value, grouped)

    /** The text URL-encoded (UTF-8); digits such as operator codes and SIM serials stay as they are. */
    @JvmStatic
    fun encode(text: String?): String = URLEncoder.encode(text ?: "", "UTF-8")

    /** Day before month in the device language, unless it is English. */
    @JvmStatic
    fun useLocalDateFormat(): Boolean = Locale.getDefault().language != Locale.ENGLISH.language

    // --- session and login ---

    /** Keeps the server's session: the session id, the user id, the SIM serial and whether the user is registered. */
    @JvmStatic
    fun saveSession(session: Session) {
        if (!session.session.isNullOrEmpty()) PrefsStore.put(SESSION_KEY, session.session)
        if (session.userId != 0) PrefsStore.put(USER_ID_KEY, session.userId.toString())
        if (!session.simSerial.isNullOrEmpty()) PrefsStore.put(SIM_SERIAL_KEY, session.simSerial)
        if (session.isRegistered) PrefsStore.put(REGISTERED_KEY, true)
    }

    @JvmStatic
    fun getSession(context: Context): String = PrefsStore.getString(SESSION_KEY) ?: ""

    @JvmStatic
    fun getUserId(): String = PrefsStore.getString(USER_ID_KEY) ?: ""

    @JvmStatic
    fun getUserId(context: Context): String = getUserId()

    /** The id support knows the user by: the user id. */
    @JvmStatic
    fun getCsId(context: Context): String = getUserId()

    /** The SIM serial of the signed-in account. */
    @JvmStatic
    fun getSimAccount(context: Context): String = PrefsStore.getString(SIM_SERIAL_KEY) ?: ""

    @JvmStatic
    fun setLoggedIn(context: Context, loggedIn: Boolean) = PrefsStore.put(LOGGED_IN_KEY, loggedIn)

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = PrefsStore.getBoolean(LOGGED_IN_KEY)

    /** Marks the user signed in and refreshes the shared state. */
    @JvmStatic
    fun setLoginState(context: Context) {
        setLoggedIn(context, true)
        refreshState(context)
    }

    @JvmStatic
    fun setRegisteredState(context: Context) = PrefsStore.put(REGISTERED_KEY, true)

    /** Logs out when no signed-in user is stored any more. */
    @JvmStatic
    fun checkLoginStatus(context: Context) {
        if (DatabaseManager.getInstance().getCurrentUser()?.isLoggedIn != true) logout(context, 0)
    }

    /** Deletes the local data and the session and opens the login screen; a non-zero messageRes is shown as a toast. */
    @JvmStatic
    fun logout(context: Context, messageRes: Int) {
        DatabaseManager.getInstance().clear()
        listOf(SESSION_KEY, USER_ID_KEY, SIM_SERIAL_KEY, REGISTERED_KEY, LOGGED_IN_KEY, PHONE_NUMBER_KEY).forEach { PrefsStore.remove(it) }
        currentUser = null
        currentUserInfo = null
        phoneNumber = null
        if (messageRes != 0) Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
        context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** Makes the user info last loaded the current user, whose invite code the invite screens show. */
    @JvmStatic
    fun refreshInviteInfo() {
        currentUserInfo?.let { currentUser = it }
    }

    /**
     * Refreshes the shared state when the main screen resumes: the SIM operator, the network, the page shown, the user
     * and the phone number, which is then posted as "update_phone_number".
     */
    @JvmStatic
    fun refreshState(context: Context) {
        simOperator = parseOpcode(getCarrierCode(context))
        PrefsStore.put(SIM_OPCODE_KEY, simOperator)
        networkStatus = if (NetworkUtils.isConnected(context)) 1 else 0
        pageState = currentTabPosition
        refreshInviteInfo()
        currentUser?.takeIf { !it.phoneNumber.isNullOrEmpty() }?.let {
            PrefsStore.put(PHONE_NUMBER_KEY, it.phoneNumber)
            phoneOpcode = it.operatorCode
            opName = it.operatorName
        }
        phoneNumber = PrefsStore.getString(PHONE_NUMBER_KEY)
        RxBus.getInstance().post("update_phone_number", phoneNumber ?: "")
    }

    /** After the app relaunched itself following its update, restarts the lock screen service if it is allowed. */
    @JvmStatic
    fun checkState(context: Context) {
        if (!relaunchPending) return
        relaunchPending = false
        val serviceName = ScreenService::class.java.name
        if (DatabaseManager.getInstance().getUserSettings()?.isLockScreenAllow == true && !isServiceRunning(context, serviceName)) {
            App.getInstance().restartScreenService()
        }
    }

    // --- device ---

    @JvmStatic
    fun getDeviceId(context: Context): String = getAndroidId(context)

    /**
     * The Google advertising id, as last read from Google Play services (kept in PrefsStore). With refresh, or when
     * none is kept yet, it is read again in the background for the next call.
     */
    @JvmStatic
    fun getAdvertisingId(context: Context, refresh: Boolean): String {
        val stored = PrefsStore.getString(ADVERTISING_ID_KEY)
        if (refresh || stored.isNullOrEmpty()) {
            val appContext = context.applicationContext
            Thread {
                try {
                    PrefsStore.put(ADVERTISING_ID_KEY, AdvertisingIdClient.getAdvertisingIdInfo(appContext).id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        }
        return stored ?: ""
    }

    /** The SIM's operator code as the phone reports it (MCC+MNC). */
    @JvmStatic
    fun getCarrierCode(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator ?: ""

    /** The five-digit operator code in the text, e.g. "510 10" gives "51010"; "" when there is none. */
    @JvmStatic
    fun parseOpcode(opcode: String?): String {
        val digits = opcode?.filter { it.isDigit() } ?: ""
        return if (digits.length >= 5) digits.substring(0, 5) else ""
    }

    /** The operator code stored under the PrefsStore key source, or the code source itself holds. */
    @JvmStatic
    fun getOpcode(source: String?): String = parseOpcode(source?.let { PrefsStore.getString(it) } ?: source)

    /** What [setSimIcon] shows the icon for: the operator's code. */
    @JvmStatic
    fun getSimIcon(operator: String?): String = getOpcode(operator)

    /** Shows the SIM icon when an operator code is known and hides it otherwise. */
    @JvmStatic
    fun setSimIcon(view: ImageView, opcode: String?) {
        if (opcode.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(R.drawable.ic_phone_mobile)
            view.contentDescription = opcode
            view.visibility = View.VISIBLE
        }
    }

    /**
     * The serials of the active SIM cards. Each card's operator code is kept for [getOperatorName]. Empty without the
     * phone permission or when the system hides the serials.
     */
    @JvmStatic
    fun getSimSerials(context: Context): List<String> {
        val manager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val cards = try {
            manager.activeSubscriptionInfoList.orEmpty()
        } catch (e: SecurityException) {
            emptyList()
        }
        val serials = ArrayList<String>()
        for (card in cards) {
            if (card.iccId.isNullOrBlank()) continue
            val serial = formatSerialNumber(context, card.iccId)
            simOpcodes[serial] = String.format(Locale.US, "%03d%02d", card.mcc, card.mnc)
            if (serial !in serials) serials.add(serial)
        }
        return serials
    }

    /** The operator code (MCC+MNC) of the SIM card with the serial, "" for a card [getSimSerials] did not read. */
    @JvmStatic
    fun getOperatorName(serialNumber: String?): String = simOpcodes[serialNumber] ?: ""

    /**
     * The SIM serial trimmed and without the trailing F padding; when none is given, the phone's own SIM serial
     * (or "" without the phone permission).
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    @JvmStatic
    fun formatSerialNumber(context: Context, serialNumber: String?): String {
        var serial = serialNumber?.trim()?.trimEnd('F', 'f')?.uppercase(Locale.US) ?: ""
        if (serial.isEmpty()) {
            serial = try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simSerialNumber ?: ""
            } catch (e: SecurityException) {
                ""
            }
        }
        return serial
    }

    /** The content of a SIM serial's barcode (see [setBarcode]): the serial, URL-encoded. */
    @JvmStatic
    fun createBarcodeUrl(serialNumber: String?): String = encode(serialNumber)

    /** Draws the content as a Code 128 barcode into the view; empty content leaves the view empty. */
    @JvmStatic
    fun setBarcode(view: ImageView, content: String?) {
        val width = if (view.width > 0) view.width else 600
        val height = if (view.height > 0) view.height else 160
        try {
            val matrix = MultiFormatWriter().encode(content ?: "", BarcodeFormat.CODE_128, width, height)
            val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
            view.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.RGB_565))
        } catch (e: WriterException) {
            view.setImageDrawable(null)
        } catch (e: IllegalArgumentException) {
            view.setImageDrawable(null)
        }
    }

    @JvmStatic
    fun setImage(view: ImageView, content: String?) = setBarcode(view, content)

    @JvmStatic
    fun isScreenOn(context: Context): Boolean = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

    @JvmStatic
    fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).orEmpty().any { it.service.className == className }
    }

    /** Whether one of the app's tasks has the activity at its top or bottom. */
    @JvmStatic
    fun isActivityRunning(context: Context, activity: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.appTasks.any {
            val task = it.taskInfo
            task.topActivity?.className == activity.name || task.baseActivity?.className == activity.name
        }
    }

    @JvmStatic
    fun isMainActivityRunning(context: Context): Boolean = isActivityRunning(context, MainActivity::class.java)

    @JvmStatic
    fun isLockScreenShowing(): Boolean = isLockScreenActive

    /** The name of the app process in the foreground, "" when none of the app's is; the push service tells foreground from it. */
    @JvmStatic
    fun getBadgeCount(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses.orEmpty()
            .firstOrNull { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }?.processName ?: ""
    }

    /** Deletes the file or the folder with everything in it; true when it is gone. */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean = dir == null || dir.deleteRecursively()

    /** Deletes the app's cache folder and the WebView caches. */
    @JvmStatic
    fun clearCache(context: Context) {
        deleteDir(context.cacheDir)
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")
    }

    /**
     * Asks for location updates for the listener; if no location comes within 30 s (or none can be asked for), the
     * listener's onTimeout ends the request.
     */
    @JvmStatic
    fun requestLocationUpdates(context: Context, listener: LocationCallback) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        locationRequested = true
        locating = true
        try {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            listener.onTimeout()
            return
        } catch (e: IllegalArgumentException) {
            listener.onTimeout()
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({ if (locating) listener.onTimeout() }, LOCATION_TIMEOUT_MS)
    }

    // --- apps ---

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean = isPackageInstalled(context, packageName)

    /** Opens the app, at deepLink when one is given; an app that is not installed opens on the Play Store. */
    @JvmStatic
    fun launchApp(context: Context, packageName: String, deepLink: String?) {
        val intent = if (deepLink.isNullOrEmpty()) context.packageManager.getLaunchIntentForPackage(packageName)
        else Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(packageName)
        startActivity(context, intent ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    /**
     * Tells the server the ad's app is installed on the device; the ad statuses it answers with are stored and posted
     * as "changed_part_status".
     */
    @JvmStatic
    fun requestAppAdd(context: Context, packageName: String) {
        ApiClient.getApi(1).reportAppAdded(packageName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<UserAppsAddResponse>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {}

                override fun onNext(response: UserAppsAddResponse?) {
                    savePartStatuses(response?.adStatus)
                }
            })
    }

    /** Stores each ad status an answer carries and posts it as "changed_part_status". */
    @JvmStatic
    fun savePartStatuses(statuses: List<AdPartStatus>?) {
        statuses.orEmpty().forEach { status ->
            AdPartStatusStore.getInstance().updatePartStatus(status.adId, status, null)
            RxBus.getInstance().post("changed_part_status", status)
        }
    }

    @JvmStatic
    fun handlePackageInstalled(context: Context, packageName: String) = requestAppAdd(context, packageName)

    /** Opens the system screen that adds a Google account. */
    @JvmStatic
    fun openRegistration(context: Context) {
        startActivity(context, Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google")))
    }

    @JvmStatic
    fun openUpdate(context: Context) = openPlayStore(context)

    // --- links ---

    /** A link to a page or an app: one with a scheme and a host (not about:, file:, data: or javascript:). */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        return !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty() &&
            uri.scheme!!.lowercase(Locale.US) !in listOf("about", "file", "data", "javascript")
    }

    /**
     * Opens a link that belongs to another app (market:, intent:, tel: and the like) in that app; true when it was
     * opened. Web links and the app's own cashtree:/rewardapp: links are left to the caller.
     */
    @JvmStatic
    fun openApp(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val scheme = Uri.parse(url).scheme?.lowercase(Locale.US) ?: return false
        if (scheme in listOf("http", "https", "cashtree", "rewardapp", "about", "file", "data", "javascript")) return false
        val intent = try {
            if (scheme == "intent") Intent.parseUri(url, Intent.URI_INTENT_SCHEME).setComponent(null)
                .addCategory(Intent.CATEGORY_BROWSABLE).apply { selector = null }
            else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } catch (e: URISyntaxException) {
            return false
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            val pkg = intent.`package` ?: return false
            startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        }
    }

    @JvmStatic fun openDeepLink(context: Context, url: String?) = openApp(context, url)
    @JvmStatic fun handleUrl(context: Context, url: String?) = openApp(context, url)
    @JvmStatic fun interceptUrl(context: Context, url: String?) = openApp(context, url)
    @JvmStatic fun isHandledByApp(context: Context, url: String?) = openApp(context, url)

    /** Opens the link in the phone's browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (!url.isNullOrEmpty()) startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic fun openExternalBrowser(context: Context, url: String?) = openUrl(context, url)
    @JvmStatic fun openInBrowser(context: Context, url: String?) = openUrl(context, url)

    /** Opens an app web link (cashtree://web/<page> or rewardapp://web/<page>) as that page of the web server. */
    @JvmStatic
    fun openWebLink(context: Context, link: String) {
        val intent = Intent(context, IntraWebViewActivity::class.java)
            .putExtra("moduleName", link.substringAfter("://web").removePrefix("/"))
            .putExtra("viaMain", context is MainActivity)
        startActivity(context, intent)
    }

    @JvmStatic fun openWebPage(context: Context, link: String) = openWebLink(context, link)
    @JvmStatic fun openInWebView(context: Context, link: String) = openWebLink(context, link)

    /** Opens the web page in the app's browser, full screen or with a toolbar, for the ad adId when given. */
    @JvmStatic
    fun openInAppBrowser(context: Context, url: String?, fullScreen: Boolean, adId: String?) {
        val intent = Intent(context, CommonWebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("fullsize", fullScreen)
            .putExtra("viaMain", context is MainActivity)
        if (adId != null) intent.putExtra("adId", adId)
        startActivity(context, intent)
    }

    @JvmStatic fun openInWebView(context: Context, url: String?, fullScreen: Boolean) = openInAppBrowser(context, url, fullScreen, null)
    @JvmStatic fun openInWeb(context: Context, url: String?, fullScreen: Boolean) = openInAppBrowser(context, url, fullScreen, null)

    /** Starts the screen, in a new task when context is not an activity; false when nothing can open it. */
    private fun startActivity(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    // --- the ad of the lock screen and the ad wall ---

    /** The ad's click link: the link prefix of the stored ad list followed by the ad id; "" without a stored list. */
    @JvmStatic
    fun getAdClickUrl(adId: String?): String {
        val prefix = AdListStore.getInstance().getAdList(0)?.urlPrefix ?: return ""
        return prefix + (adId ?: "")
    }

    /** Where an ad leads after its video: its deep link, else its click link; "" for an ad not in the stored list. */
    @JvmStatic
    fun getLandingUrl(adId: String?): String {
        val adList = AdListStore.getInstance().getAdList(0)
        val ad = adList?.adItemList?.firstOrNull { it.id == adId } ?: return ""
        return if (!ad.deepLinkUrl.isNullOrEmpty()) ad.deepLinkUrl else getAdClickUrl(adId)
    }

    /** The order interstitials are tried in ("2,3,4"): set by the screen, else the server's, else fallback. */
    @JvmStatic
    fun getInterstitialType(fallback: String): String =
        interstitialType?.takeIf { it.isNotEmpty() } ?: OptionResponse.getInterstitialType().ifEmpty { fallback }

    /** The ad network to try after current ("" to start): the next one in [getInterstitialType], "" after the last. */
    @JvmStatic
    fun getNextInterstitial(current: String?): String {
        val order = getInterstitialType("").split(Regex("[^0-9A-Za-z]+")).filter { it.isNotEmpty() }.distinct()
        if (current.isNullOrEmpty()) return order.firstOrNull() ?: ""
        val index = order.indexOf(current)
        return if (index >= 0 && index + 1 < order.size) order[index + 1] else ""
    }

    /** As [getNextInterstitial]; starting a new round ("") lets each network be asked once again. */
    @JvmStatic
    fun getPlacement(current: String?): String {
        if (current.isNullOrEmpty()) {
            inMobiRequested = false
            facebookRequested = false
            elbeLorRequested = false
        }
        return getNextInterstitial(current)
    }

    /**
     * Opens the lock screen for a push of the type; while the screen is on it is held back ([pendingLockScreen]) until
     * the main screen resumes.
     */
    @JvmStatic
    @Throws(TimeoutException::class)
    fun openLockScreen(context: Context, type: String?) {
        if (isLockScreenActive) return
        if (isScreenOn(context)) {
            pendingLockScreen = true
            return
        }
        lockScreenRequested = true
        val intent = Intent(context, LockScreenActivity::class.java)
            .putExtra("t_type", type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    // --- notifications, messages and sharing ---

    /**
     * A notification with the message, the title (the app name when null) and the screen to open on a tap (none when
     * null), at the time when, with the priority, and with the default sound when withSound.
     */
    @JvmStatic
    fun buildNotification(context: Context, message: String?, title: String?, intent: Intent?, `when`: Long, priority: Int, withSound: Boolean): NotificationCompat.Builder {
        // Channels exist from Android 8 on; before that the channel id is ignored.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = PlatformObjectFactory.newNotificationChannel()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            channel.id
        } else ""
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.material_noti_small_icon)
            .setContentTitle(title ?: context.getString(R.string.app_name))
            .setContentText(message)
            .setWhen(`when`)
            .setPriority(priority)
            .setAutoCancel(true)
        if (withSound) builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        return builder
    }

    @JvmStatic
    fun createNotification(context: Context, message: String?, title: String?, intent: Intent?, `when`: Long, priority: Int, withSound: Boolean) =
        buildNotification(context, message, title, intent, `when`, priority, withSound)

    /** Records the push of the type as an analytics event. */
    @JvmStatic
    @Throws(TimeoutException::class)
    fun recordPushAid(context: Context, type: String?) {
        (context.applicationContext as App).getTracker(App.TrackerId.APP_TRACKER)
            .send(HitBuilders.EventBuilder().setCategory("Push").setAction("Received").setLabel(type).build())
    }

    @JvmStatic
    fun showMessageDialog(context: Context, titleRes: Int, messageRes: Int) {
        AlertDialog.Builder(context).setTitle(titleRes).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic
    fun showAlert(context: Context, titleRes: Int, messageRes: Int) = showMessageDialog(context, titleRes, messageRes)

    @JvmStatic
    fun sendEmail(context: Context, to: String, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        if (!startActivity(context, intent)) Toast.makeText(context, "No e-mail app", Toast.LENGTH_SHORT).show()
    }

    /** Shares the text through the app with packageName (through a chooser when empty), or says appName is missing. */
    @JvmStatic
    fun shareToApp(context: Context, packageName: String, text: String, appName: String) {
        when {
            packageName.isEmpty() -> shareText(context, text, null)
            isPackageInstalled(context, packageName) -> shareText(context, text, packageName)
            else -> Toast.makeText(context, "$appName is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun shareWithChooser(context: Context, text: String, title: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(context, Intent.createChooser(intent, title))
    }
}
