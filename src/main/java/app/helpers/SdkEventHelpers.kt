/*
 * Forwards arguments to SDK sinks, reporters, option readers and byte parsers, and builds a
 * phone-balance item and a descriptor field. None of these functions keeps state or calls another
 * function of this file; each makes one call or a short fixed sequence of calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("SdkEventHelpers")

package app.helpers

// InMobi, Guava, ML Kit and kotlinx.coroutines internals merged into EventHelpers by the shrinker
// (event sinks, option readers, byte parsers). Nothing in the app calls them; they need the SDK
// internal classes they name.

import app.camera.CommonHelpers
import adapters.BuilderCallback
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
import config.MenuSelectionListener
import config.NamedConfig
import content.BannerViewHolder
import content.ParsedContent
import encoding.FieldDescriptor
import parsing.ParseOptions
import kotlinx.coroutines.flow.noImpl
import org.json.JSONException
import settings.PropertyBuilder
import transport.MessageSender
import models.PhoneBalanceItem
import kotlin.KotlinNothingValueException

fun sendResponseEvent(key: String, value: String, response: ib_2, suffix: String, sink: e5_2, eventId: String) {
    // The message is the response's string form followed by suffix; e.g. a response printing "ok"
    // with suffix "!" gives "ok!".
    sink.c(eventId, "$response$suffix")
}

fun sendExceptionEvent(key: String, value: String, e: Exception, suffix: String, sink: e5_2, eventId: String) {
    // A null exception message is written into the template as "null", so the result is "null"
    // followed by suffix.
    sink.b(eventId, "${e.message}$suffix")
}

fun logConcatenated(prefix: String, suffix: String, tag: String) {
    Logger.log(tag, StringBuilder(prefix).append(suffix).toString())
}

fun reportJsonError(e: JSONException, reporter: p5_2) {
    // reportException below does the same thing for any Exception.
    reporter.a(b2_2(e))
}

fun sendAdEvent(name: String, sink: e5_2, payload: String) {
    // The event id comes from the static call, not from a parameter; sendEventWithId passes it to
    // sink.b instead.
    sink.c(com.inmobi.ads.controllers.a.k(), payload)
}

/**
 * A stored value that is not a String makes this cast throw ClassCastException; a null value is
 * returned as null.
 */
fun getStringValue(options: OptionReader): String? = options.retrieveOption(NamedConfig.NAME_OPTION) as String?

fun getStringValueOrDefault(settings: NamedConfig, default: String): String? =
    settings.getOptionOrDefault(NamedConfig.NAME_OPTION, default) as String?

fun handleResult(options: OptionReader) {
    // The selection option is read with a null fallback, and the result is handed to
    // assertNullObject.
    CommonHelpers.assertNullObject(options.retrieveOptionOrDefault(MenuSelectionListener.SELECTION_OPTION, null))
}

fun parseBytes(holder: BannerViewHolder, bytes: ByteArray, options: ParseOptions, callback: MultiActionCallback) {
    // The whole array is parsed: offset 0, length bytes.size.
    holder.parse(bytes, 0, bytes.size, options, callback)
}

fun parseBytesToList(holder: BannerViewHolder, bytes: ByteArray, offset: Int, length: Int): ParsedContent {
    val listMarker: g0_2 = ImmutableList.b
    val builder = f0_2<Any>()
    // Parsing uses the default options, with builder handed in through BuilderCallback; afterwards
    // builder.H() becomes the ParsedContent.
    holder.parse(bytes, offset, length, ParseOptions.DEFAULT, BuilderCallback(builder, 0))
    return ParsedContent(builder.H())
}

fun sendToChannel(sender: MessageSender, message: Message, id: Int) {
    // The message goes out under id, with 0 as the second argument.
    sender.send(id, 0, message)
}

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
    // source is built first, and the result is attached to builder as a property before builder
    // itself is built.
    builder.withProperty(source.build())
    return builder.build()
}

fun reportException(e: Exception, reporter: p5_2) {
    reporter.a(b2_2(e))
}

fun sendEventWithId(name: String, sink: e5_2, payload: String) {
    sink.b(com.inmobi.ads.controllers.a.k(), payload)
}
