package com.garnevio.cashtree.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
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
}
