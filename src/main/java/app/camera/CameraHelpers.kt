/*
 * Builds a descriptor field from one int through three ML Kit builders, merges two camera option
 * configs, reads typed options from a config or a use case, and writes flash tags into Exif data
 * from capture metadata. No function keeps state; each works only on the config, builder or
 * metadata passed in. mergeConfigs copies the second config into a fresh bundle and then calls
 * mergeOption once for each option of the first, so the first config's entries are inserted last.
 */
@file:JvmName("CameraHelpers")

package app.camera

// CameraX and ML Kit internals merged into CommonHelpers by the shrinker (config option merging,
// capture options, Exif flash tags, ML Kit proto builders). Nothing in the app calls them; they
// need the camera-core and ML Kit internal classes they name.

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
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
import values.Value

/**
 * The three build functions differ only in the ML Kit class that wraps value before it is added to
 * builder and built.
 */
internal fun buildCommonResult(value: Int, builder: DescriptorBuilder): FieldDescriptor {
    val proto = zzbk()
    proto.zza(value)
    builder.addValue(proto.zzb())
    return builder.build()
}
internal fun buildSecondaryResult(value: Int, builder: DescriptorBuilder): FieldDescriptor {
    val proto = com.google.android.gms.internal.mlkit_vision_barcode.zzfc()
    proto.zza(value)
    builder.addValue(proto.zzb())
    return builder.build()
}
internal fun buildTertiaryResult(value: Int, builder: DescriptorBuilder): FieldDescriptor {
    val proto = zzae()
    proto.zza(value)
    builder.addValue(proto.zzb())
    return builder.build()
}
/**
 * Both null gives OptionsBundle.EMPTY; only second given gives a copy of second; only first given
 * gives its options over an empty bundle.
 */
internal fun mergeConfigs(first: OptionsConfig?, second: OptionsConfig?): OptionsBundle {
    val config: MutableOptionsBundle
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
    if (option == Options.SURFACE_CONFIG_OPTION) {
        // The priority always comes from first, even when the merged fields come from second.
        val priority = first.getOptionPriority(option)
        var value1 = first.retrieveOption(option, null) as Value?
        var value2 = second?.retrieveOption(option, null) as Value?
        if (value1 != null) {
            if (value2 != null) {
                // Each of source, mode and callback falls back to second's when first's is null,
                // and flags falls back when first's is 0; e.g. first (null, m1, null, 0) and
                // second (s2, m2, c2, 4) merge to (s2, m1, c2, 4).
                val src = value1.source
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
            // Without a value in first, second's value is inserted unchanged, and that may be null
            // when neither holds one.
            value1 = value2
        }
        bundle.insertOption(option, priority, value1)
    } else {
        // Any option other than SURFACE_CONFIG_OPTION is copied from first as it is, together with
        // its priority.
        bundle.insertOption(option, first.getOptionPriority(option), first.retrieveOption(option))
    }
}
internal fun addCallback(useCase: UseCaseConfig, callback: DispatchCallback) {
    useCase.getConfig().addCallback(callback)
}
// A capture result that carries no camera2 result of its own.
internal fun captureResult(): CaptureResult? {
    return null
}
internal fun getCaptureType(config: ReadableConfig): CaptureType {
    return config.retrieveOption(ReadableConfig.CAPTURE_TYPE)
}
internal fun getCaptureConfig(config: ReadableConfig): CaptureSetting {
    // Unlike getCaptureType, this read passes CaptureSetting.DEFAULT as the fallback.
    return config.retrieveOption(CaptureOptions.CAPTURE_CONFIG, CaptureSetting.DEFAULT)
}
internal fun getRequiredInt(config: ReadableConfig): Int {
    return config.retrieveOption(ReadableConfig.INT_OPTION)
}
internal fun getIntOptionOrDefault(config: ReadableConfig): Int {
    // Same option as getRequiredInt, but with 0 passed as the fallback.
    return config.retrieveOption(ReadableConfig.INT_OPTION, 0)
}
internal fun getFlagOne(config: ReadableConfig): Boolean {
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
    // An UNKNOWN flash state writes no tag at all.
    if (flashState != FlashState.UNKNOWN) {
        val flashMode: Int
        // The state's ordinal picks the Exif Flash value: 1 gives 32, 2 gives 0 and 3 gives 1.
        when (flashState.ordinal) {
            1 -> flashMode = 32
            2 -> flashMode = 0
            3 -> flashMode = 1
            else -> {
                // Any other ordinal logs a warning and returns before either tag is written.
                Logger.warn("ExifData", "Unknown flash state: $flashState")
                return
            }
        }
        // Bit 0 set means the flash fired.
        val n = flashMode and 1
        val state = exifData.tags
        // Ordinal 3 gives 1, whose bit 0 is set, so LightSource and Flash are both written;
        // ordinal 1 gives 32, and 32 and 1 is 0, so only Flash is written.
        if (n == 1) {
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
