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

    // --- screen helpers (area1) ---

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
}
