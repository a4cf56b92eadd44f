/*
 * Exposes small top-level helpers that build or join strings, combine a hash, slice text, set an
 * ImageView drawable and check that a view is null. JvmName makes them callable from Java as
 * static methods of EventHelpers.
 */
@file:JvmName("EventHelpers")

package app.helpers

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import java.util.List

fun newStringBuilder(key: String, value: String, text: String): StringBuilder = StringBuilder(text)

fun hashCombine(text: String, seed: Int, factor: Int): Int =
    (text.hashCode() + seed) * factor

/**
 * Can be negative when count exceeds the length; "hello" with count 2 gives 3.
 */
fun getRemainingLength(text: String, label: String, count: Int): Int = text.length - count

fun loadDrawableInto(context: Context, resId: Int, view: ImageView): Resources {
    // ContextCompat.getDrawable may return null, which clears the view's image.
    view.setImageDrawable(ContextCompat.getDrawable(context, resId))
    return context.resources
}

/**
 * The end index first + second is exclusive. "abcdef" with start 1, first 2 and second 2 gives
 * "bcd"; an invalid range throws IndexOutOfBoundsException.
 */
fun subSequenceString(first: Int, second: Int, text: String, start: Int): String =
    text.subSequence(start, first + second).toString()

fun appendClassName(type: Class<*>, builder: StringBuilder): String {
    // KClass.simpleName is null for anonymous classes, and appending it then adds the text "null".
    builder.append(type.kotlin.simpleName)
    return builder.toString()
}

fun concatWithInt(text: String, value: Int): String =
    StringBuilder(text).append(value).toString()

fun concatThree(a: String, b: String, c: String): String =
    StringBuilder(a).append(b).append(c).toString()

fun appendListAndChar(builder: StringBuilder, list: List<*>, c: Char): String {
    // The list is appended through its toString, so [1, 2] followed by ';' adds "[1, 2];".
    builder.append(list)
    builder.append(c)
    return builder.toString()
}

fun newBuilderWith(text: String): StringBuilder = StringBuilder().append(text)

fun buildMessage(text: String, value: Int, suffix: String): StringBuilder =
    StringBuilder(text).append(value).append(suffix)

fun concatTwo(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)

fun concatThreeBuilder(a: String, b: String, c: String): StringBuilder =
    StringBuilder(a).append(b).append(c)

fun concatFive(a: String, b: String, c: String, d: String, e: String): StringBuilder =
    StringBuilder(a).append(b).append(c).append(d).append(e)

fun noOp() {}

fun assertViewNull(view: View?) {
    // Returns normally only for null; any non-null view throws ClassCastException.
    if (view != null) {
        throw ClassCastException()
    }
}
