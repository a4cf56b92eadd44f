package app.camera

import android.hardware.camera2.CaptureResult
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.DispatchCallback
import com.google.android.gms.internal.mlkit_common.zzbk
import com.google.android.gms.internal.mlkit_vision_common.zzae
import core.CaptureMetadata
import core.CaptureOptions
import core.DescriptorBuilder
import core.MutableOptionsBundle
import core.Option
import core.Options
import core.OptionsBundle
import core.OptionsConfig
import core.ReadableConfig
import core.UseCaseConfig
import encoding.FieldDescriptor
import exif.ExifData
import logging.Logger
import kotlin.reflect.KClass
import org.json.JSONObject
import values.Value

internal fun appendLongString(builder: StringBuilder, value: Long, text: String): String {
    // The builder is mutated, and the whole accumulated content is returned, not just the appended
    // part.
    builder.append(value)
    builder.append(text)
    return builder.toString()
}
internal fun appendStringChar(builder: StringBuilder, text: String, char: Char): String {
    builder.append(text)
    builder.append(char)
    return builder.toString()
}
internal fun appendStrings(builder: StringBuilder, text: String, other: String): String {
    builder.append(text)
    builder.append(other)
    return builder.toString()
}
/**
 * The builder is returned unfinished so callers can keep appending.
 */
internal fun formatIntPair(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
internal fun newJsonInt(key: String, value: Int): JSONObject {
    val json = JSONObject()
    json.put(key, value)
    return json
}
internal fun buildCommonResult(value: Int, builder: DescriptorBuilder): FieldDescriptor {
    val proto = zzbk()
    proto.zza(value)
    builder.addValue(proto.zzb())
    return builder.build()
}
internal fun assertNullParcelable(parcelable: Parcelable?) {
    // Any non-null argument throws. A null argument returns normally.
    if (parcelable != null) throw ClassCastException()
}
internal fun assertNullArg(arg: Any?) {
    if (arg != null) throw ClassCastException()
}
internal fun assertNullObject(obj: Any?) {
    if (obj != null) throw ClassCastException()
}
// Each value is checked for null; the name that follows it becomes the exception message.
internal fun checkStringPairs(first: String?, second: String, third: String?, fourth: String, fifth: String?, sixth: String) {
    if (first == null) throw NullPointerException(second)
    if (third == null) throw NullPointerException(fourth)
    if (fifth == null) throw NullPointerException(sixth)
}
internal fun buildSecondaryResult(value: Int, builder: DescriptorBuilder): FieldDescriptor {
    val proto = com.google.android.gms.internal.mlkit_vision_barcode.zzfc()
    proto.zza(value)
    builder.addValue(proto.zzb())
    return builder.build()
}
internal fun throwClassCastException(obj: Any?) {
    // This throws for every argument, including null.
    throw ClassCastException()
}
internal fun buildTertiaryResult(value: Int, builder: DescriptorBuilder): FieldDescriptor {
    val proto = zzae()
    proto.zza(value)
    builder.addValue(proto.zzb())
    return builder.build()
}
internal fun mergeConfigs(first: OptionsConfig?, second: OptionsConfig?): OptionsBundle {
    val config: MutableOptionsBundle
    // With both inputs null the shared empty bundle is returned. Otherwise second is copied first
    // so that options set in first win.
    if (first == null && second == null) {
        return OptionsBundle.EMPTY
    } else {
        config = if (second != null) MutableOptionsBundle.from(second) else MutableOptionsBundle.create()
        if (first != null) {
            for (option in first.listOptions()) {
                mergeOption(config, second, first, option)
            }
        }
    }
    return OptionsBundle.from(config)
}
// Values of SURFACE_CONFIG_OPTION are merged field by field, preferring those set in [first].
internal fun mergeOption(bundle: MutableOptionsBundle, second: OptionsConfig?, first: OptionsConfig, option: Option) {
    // Only SURFACE_CONFIG_OPTION is merged field by field. Every other option in first replaces
    // the same option from second, keeping first's priority.
    if (option == Options.SURFACE_CONFIG_OPTION) {
        val priority = first.getOptionPriority(option)
        var value1 = first.retrieveOption(option, null) as Value?
        var value2 = second?.retrieveOption(option, null) as Value?
        if (value1 != null) {
            if (value2 != null) {
                val src = value1.source
                // A null field in first falls back to second. Flags use 0 as "unset", so first
                // flags 0 and second flags 4 gives 4.
                val source = src ?: value2.source
                val m = value1.mode
                val mode = m ?: value2.mode
                val cb = value1.callback
                val callback = cb ?: value2.callback
                val fl = value1.flags
                var flags = fl
                if (fl == 0) flags = value2.flags
                value2 = Value(source, mode, callback, flags)
                value1 = value2
            }
        } else {
            // With no value in first, second's value is inserted even when it is null.
            value1 = value2
        }
        bundle.insertOption(option, priority, value1)
    } else {
        bundle.insertOption(option, first.getOptionPriority(option), first.retrieveOption(option))
    }
}
internal fun <T : ViewModel> createViewModel(provider: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): ViewModel {
    return provider.create(modelClass.java, extras)
}
internal fun addCallback(useCase: UseCaseConfig, callback: DispatchCallback) {
    useCase.getConfig().addCallback(callback)
}
internal fun captureResult(): CaptureResult? {
    return captureResult()
}
internal fun getCaptureType(config: ReadableConfig): CaptureType {
    return config.retrieveOption(ReadableConfig.CAPTURE_TYPE)
}
internal fun getCaptureConfig(config: ReadableConfig): CaptureSetting {
    // CaptureSetting.DEFAULT is used when the option is absent.
    return config.retrieveOption(CaptureOptions.CAPTURE_CONFIG, CaptureSetting.DEFAULT)
}
internal fun getRequiredInt(config: ReadableConfig): Int {
    return config.retrieveOption(ReadableConfig.INT_OPTION)
}
internal fun getIntOptionOrDefault(config: ReadableConfig): Int {
    // Unlike getRequiredInt, a missing option yields 0 here.
    return config.retrieveOption(ReadableConfig.INT_OPTION, 0)
}
internal fun getFlagOne(config: ReadableConfig): Boolean {
    // A missing flag reads as false.
    return config.retrieveOption(ReadableConfig.FLAG_ONE, false)
}
internal fun getFlagTwo(config: ReadableConfig): Boolean {
    return config.retrieveOption(ReadableConfig.FLAG_TWO, false)
}
internal fun getOptionKeys(useCase: UseCaseConfig): Set<Option> {
    return useCase.getConfig().listOptions()
}
internal fun writeFlashExif(captureMetadata: CaptureMetadata, exifData: ExifData) {
    val flashState = captureMetadata.getFlashState()
    if (flashState != FlashState.UNKNOWN) {
        val flashMode: Int
        // The mapping depends on FlashState ordinal order, so reordering the enum changes the
        // written tag. Any ordinal other than 1 to 3 logs a warning and writes nothing.
        when (flashState.ordinal) {
            1 -> flashMode = 32
            2 -> flashMode = 0
            3 -> flashMode = 1
            else -> {
                Logger.warn("ExifData", "Unknown flash state: $flashState")
                return
            }
        }
        // Bit 0 set means the flash fired.
        val n = flashMode and 1
        val state = exifData.tags
        if (n == 1) {
            // Only ordinal 3 gives an odd mode, so LightSource is written only for that state.
            exifData.addAttribute("LightSource", 4.toString(), state)
        }
        exifData.addAttribute("Flash", flashMode.toString(), state)
    }
}
internal fun Option.getValue(useCase: UseCaseConfig): Any? {
    return useCase.getConfig().retrieveOption(this)
}
internal fun Option.getValueOrDefault(useCase: UseCaseConfig, default: Any?): Any? {
    return useCase.getConfig().retrieveOption(this, default)
}
internal fun combineFlags(first: Int, second: Int, third: Int, fourth: Int): Int {
    // 0x80 is always set, whatever the inputs.
    return first or second or third or 0 or 0x80 or fourth
}
internal fun maskWith0x180(value: Int): Int {
    return value and 0x180
}
internal fun maskWith0x40(value: Int): Int {
    return value and 0x40
}
internal fun doubleQuotientPlus(value: Int, divisor: Int, offset: Int): Int {
    // Integer division truncates before doubling: value 7, divisor 2, offset 1 gives 3 + 3 + 1 =
    // 7. A divisor of 0 throws ArithmeticException.
    val quotient = value / divisor
    return quotient + quotient + offset
}
internal fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
    // Multiplication happens before division, so 7 * 3 / 2 + 1 = 11. A product beyond Int range
    // wraps before the division.
    return value * multiplier / divisor + offset
}
internal fun inflateView(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
internal fun buildPairString(capacity: Int, first: String, firstValue: Int, second: String, secondValue: Int): String {
    // The capacity only sizes the initial buffer. Longer output still grows the builder.
    return StringBuilder(capacity).append(first).append(firstValue).append(second).append(secondValue).toString()
}
internal fun appendLocalizedMessage(exception: Exception, builder: StringBuilder): String {
    builder.append(exception.localizedMessage)
    return builder.toString()
}
internal fun formatIntPairString(prefix: String, first: Int, separator: String, second: Int): String {
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}
internal fun formatWithObject(prefix: String, value: Any?, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}
internal fun concatTwo(first: String, second: String): String {
    return first + second
}
internal fun concatThree(first: String, second: String, third: String): String {
    return first + second + third
}
internal fun appendIntChar(builder: StringBuilder, value: Int, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}
