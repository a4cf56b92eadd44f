/*
 * Builds strings, JSON objects, view models and inflated views, and checks that arguments are null
 * by throwing otherwise. Methods that take a StringBuilder append to the caller's builder and
 * return its whole contents, so repeated calls on one builder accumulate text. The integer and bit
 * helpers keep no state, so each call stands alone.
 */
package app.camera

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * Small helpers shared across the app: string building, null assertions, view inflation.
 */
object CommonHelpers {
    @JvmStatic
    fun appendLongString(builder: StringBuilder, value: Long, text: String): String {
        // The returned string is the entire buffer, not just the appended part; for example, a
        // builder holding "x" with value 5 and text "s" returns "x5s".
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, text: String, char: Char): String {
        builder.append(text)
        builder.append(char)
        return builder.toString()
    }
    @JvmStatic
    fun appendAll(builder: StringBuilder, text: String?, other: String?): String {
        // A null argument is appended as the text "null", not skipped.
        builder.append(text)
        builder.append(other)
        return builder.toString()
    }
    @JvmStatic
    fun formatIntPair(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    @JvmStatic
    fun newJsonInt(key: String, value: Int): JSONObject {
        val json = JSONObject()
        json.put(key, value)
        return json
    }
    @JvmStatic
    fun assertNullParcelable(parcelable: Parcelable?) {
        // A non-null value throws ClassCastException and null returns normally; the two methods
        // below follow the same rule.
        if (parcelable != null) throw ClassCastException()
    }
    @JvmStatic
    fun assertNullArg(arg: Any?) {
        if (arg != null) throw ClassCastException()
    }
    @JvmStatic
    fun assertNullObject(obj: Any?) {
        if (obj != null) throw ClassCastException()
    }
    // Each value is checked for null; the name that follows it becomes the exception message.
    @JvmStatic
    fun checkStringPairs(first: String?, second: String, third: String?, fourth: String, fifth: String?, sixth: String) {
        // Checking stops at the first null value, so later values are not examined.
        if (first == null) throw NullPointerException(second)
        if (third == null) throw NullPointerException(fourth)
        if (fifth == null) throw NullPointerException(sixth)
    }
    @JvmStatic
    fun throwClassCastException(obj: Any?) {
        // Throws for every input, including null.
        throw ClassCastException()
    }
    @JvmStatic
    fun <T : ViewModel> createViewModel(provider: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): ViewModel {
        return provider.create(modelClass.java, extras)
    }
    @JvmStatic
    fun combineFlags(first: Int, second: Int, third: Int, fourth: Int): Int {
        // Bit 0x80 is always set in the result, and the zero term adds nothing; for example, 1, 2,
        // 4 and 8 give 0x8F.
        return first or second or third or 0 or 0x80 or fourth
    }
    @JvmStatic
    fun maskWith0x180(value: Int): Int {
        // Keeps only bits 0x80 and 0x100; for example, 0x1FF gives 0x180.
        return value and 0x180
    }
    @JvmStatic
    fun maskWith0x40(value: Int): Int {
        return value and 0x40
    }
    @JvmStatic
    fun doubleQuotientPlus(value: Int, divisor: Int, offset: Int): Int {
        // Integer division truncates before doubling, so value 7, divisor 2 and offset 1 give
        // 3+3+1 = 7, not 8; a divisor of zero throws ArithmeticException.
        val quotient = value / divisor
        return quotient + quotient + offset
    }
    @JvmStatic
    fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        // Multiplying before dividing keeps precision, but the product can overflow Int; for
        // example, 5, 3, 2 and 1 give 15/2+1 = 8.
        return value * multiplier / divisor + offset
    }
    @JvmStatic
    fun inflateView(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        // Only the parent's context is used; the view is attached only if root is given and
        // attachToRoot is true.
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }
    @JvmStatic
    fun buildPairString(capacity: Int, first: String, firstValue: Int, second: String, secondValue: Int): String {
        // The capacity only sizes the buffer up front, and the builder grows past it when the text
        // is longer.
        return StringBuilder(capacity).append(first).append(firstValue).append(second).append(secondValue).toString()
    }
    @JvmStatic
    fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
        // The localized message may be null, which appends "null".
        builder.append(exception.localizedMessage)
        return builder.toString()
    }
    @JvmStatic
    fun buildFormattedString(prefix: String, first: Int, separator: String, second: Int): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }
    @JvmStatic
    fun formatWithObject(prefix: String, value: Any?, suffix: String): String {
        // The value is appended in its string form, with null becoming "null".
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }
    @JvmStatic
    fun concatTwo(first: String, second: String): String {
        return first + second
    }
    @JvmStatic
    fun concatThree(first: String, second: String, third: String): String {
        return first + second + third
    }
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }
}
