package app.util

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text helpers: reformatting a date string from one pattern to another, the clock pattern of
 * the device, and the current date and time as text.
 */
object DateUtils {

    /**
     * Parses [date] with [inputPattern] and writes it with [outputPattern]; null, empty or
     * unparsable text gives "".
     */
    @JvmStatic
    fun formatDate(date: String?, inputPattern: String, outputPattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(inputPattern, Locale.getDefault()).parse(date) ?: return ""
            SimpleDateFormat(outputPattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            ""
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /** The same as [formatDate], under the names the screens use. */
    @JvmStatic
    fun convertDateFormat(date: String?, inputPattern: String, outputPattern: String) =
        formatDate(date, inputPattern, outputPattern)

    @JvmStatic
    fun convertDate(date: String?, inputPattern: String, outputPattern: String) =
        formatDate(date, inputPattern, outputPattern)

    @JvmStatic
    fun convertFormat(date: String?, inputPattern: String, outputPattern: String) =
        formatDate(date, inputPattern, outputPattern)

    /**
     * The time-of-day pattern that follows the device's 12/24-hour setting, with seconds when
     * [withSeconds] is true: "HH:mm", "HH:mm:ss", "hh:mm a" or "hh:mm:ss a".
     */
    @JvmStatic
    fun getTimePattern(context: Context, withSeconds: Boolean): String {
        val seconds = if (withSeconds) ":ss" else ""
        return if (DateFormat.is24HourFormat(context)) "HH:mm$seconds" else "hh:mm$seconds a"
    }

    @JvmStatic
    fun timeFormat(context: Context, withSeconds: Boolean) = getTimePattern(context, withSeconds)

    /** Now as "yyyy-MM-dd'T'HH:mm:ss.SSS", the pattern the reward-mission timer is read back with. */
    @JvmStatic
    fun currentDateTime(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).format(Date())

    /** The reward-mission timer's stamp: now, as [currentDateTime]. */
    @JvmStatic
    fun currentDate(): String = currentDateTime()
}
