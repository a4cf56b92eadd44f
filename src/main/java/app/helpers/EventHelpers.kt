@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.helpers

import app.camera.CommonHelpers
import adapters.BuilderCallback
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import app.callbacks.MultiActionCallback
import core.DescriptorBuilder
import core.OptionReader
import com.google.common.collect.ImmutableList
import com.google.common.collect.f0_2
import com.google.common.collect.g0_2
import com.inmobi.media.b2_2
import com.inmobi.media.e5_2
import com.inmobi.media.ib_2
import com.inmobi.media.p5_2
import common.Logger
import common.Message
import compat.ContextResources
import config.MenuSelectionListener
import config.NamedConfig
import content.BannerViewHolder
import content.ParsedContent
import encoding.FieldDescriptor
import parsing.ParseOptions
import java.util.List
import kotlinx.coroutines.flow.noImpl
import org.json.JSONException
import settings.PropertyBuilder
import transport.MessageSender
import models.PhoneBalanceItem
import kotlin.KotlinNothingValueException

/**
 * The key and value are not used. The event text is the response's string form followed directly
 * by the suffix.
 */
fun sendResponseEvent(key: String, value: String, response: ib_2, suffix: String, sink: e5_2, eventId: String) {
    sink.c(eventId, "$response$suffix")
}

/**
 * Kotlin string templates render a null message as "null", so an exception without a message still
 * produces text.
 */
fun sendExceptionEvent(key: String, value: String, e: Exception, suffix: String, sink: e5_2, eventId: String) {
    sink.b(eventId, "${e.message}$suffix")
}

fun logConcatenated(prefix: String, suffix: String, tag: String) {
    Logger.log(tag, StringBuilder(prefix).append(suffix).toString())
}

fun reportJsonError(e: JSONException, reporter: p5_2) {
    reporter.a(b2_2(e))
}

fun newStringBuilder(key: String, value: String, text: String): StringBuilder = StringBuilder(text)

/**
 * The name is not used. The event id comes from the controller's k() and not from the caller.
 */
fun sendAdEvent(name: String, sink: e5_2, payload: String) {
    sink.c(com.inmobi.ads.controllers.a.k(), payload)
}

fun getStringValue(options: OptionReader): String? = options.retrieveOption(NamedConfig.NAME_OPTION) as String?

fun getStringValueOrDefault(settings: NamedConfig, default: String): String? =
    settings.getOptionOrDefault(NamedConfig.NAME_OPTION, default) as String?

fun handleResult(options: OptionReader) {
    // With a null default, a missing selection option reaches assertNullObject as null.
    CommonHelpers.assertNullObject(options.retrieveOptionOrDefault(MenuSelectionListener.SELECTION_OPTION, null))
}

fun parseBytes(holder: BannerViewHolder, bytes: ByteArray, options: ParseOptions, callback: MultiActionCallback) {
    // Always parses the whole array, from offset 0 for bytes.size bytes.
    holder.parse(bytes, 0, bytes.size, options, callback)
}

/**
 * Parses only bytes[offset, offset + length) with the default options. Items reported to the
 * callback collect in builder, and the result wraps what builder.H() returns.
 */
fun parseBytesToList(holder: BannerViewHolder, bytes: ByteArray, offset: Int, length: Int): ParsedContent {
    val listMarker: g0_2 = ImmutableList.b
    val builder = f0_2<Any>()
    holder.parse(bytes, offset, length, ParseOptions.DEFAULT, BuilderCallback(builder, 0))
    return ParsedContent(builder.H())
}

fun sendToChannel(sender: MessageSender, message: Message, id: Int) {
    sender.send(id, 0, message)
}

/**
 * Int arithmetic wraps on overflow without an error. Example: "ab".hashCode() is 97 * 31 + 98 =
 * 3105, so seed 1 and factor 31 give 3106 * 31 = 96286.
 */
fun hashCombine(text: String, seed: Int, factor: Int): Int =
    (text.hashCode() + seed) * factor

/**
 * The label is not used. The result is negative when count exceeds text.length.
 */
fun getRemainingLength(text: String, label: String, count: Int): Int = text.length - count

fun loadDrawableInto(context: Context, resId: Int, view: ImageView): Resources {
    view.setImageDrawable(ContextResources.getDrawable(context, resId))
    return context.resources
}

/**
 * The end index is first + second, and it is exclusive. Example: "abcdef" with start 1, first 2
 * and second 3 gives "bcde". Throws IndexOutOfBoundsException if start > end or end > text.length.
 */
fun subSequenceString(first: Int, second: Int, text: String, start: Int): String =
    text.subSequence(start, first + second).toString()

fun appendClassName(type: Class<*>, builder: StringBuilder): String {
    builder.append(kotlin.jvm.internal.g_2.a(type).b())
    return builder.toString()
}

fun concatWithInt(text: String, value: Int): String =
    StringBuilder(text).append(value).toString()

fun concatThree(a: String, b: String, c: String): String =
    StringBuilder(a).append(b).append(c).toString()

/**
 * The list is appended through its toString, so [1, 2] and ';' give "...[1, 2];".
 */
fun appendListAndChar(builder: StringBuilder, list: List<*>, c: Char): String {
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

// noImpl() always throws; it is internal to kotlinx.coroutines, hence the file-level suppression
fun throwNoImpl(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

fun newRequest(text: String): PhoneBalanceItem {
    val item = PhoneBalanceItem()
    item.setText(text)
    return item
}

fun buildModel(source: PropertyBuilder, builder: DescriptorBuilder): FieldDescriptor {
    builder.withProperty(source.build())
    return builder.build()
}

fun noOp() {}

/**
 * Any non-null view throws ClassCastException. Null returns normally.
 */
fun assertViewNull(view: View?) {
    if (view != null) {
        throw ClassCastException()
    }
}

fun reportException(e: Exception, reporter: p5_2) {
    reporter.a(b2_2(e))
}

fun sendEventWithId(name: String, sink: e5_2, payload: String) {
    sink.b(com.inmobi.ads.controllers.a.k(), payload)
}
