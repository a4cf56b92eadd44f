/*
 * Persists logged app events to a private file through Java object serialization, and offers
 * encoded-duration arithmetic and view alpha and flag helpers. Loading reads the file and then
 * deletes it, so the synchronized add and persist methods follow a load, add, save cycle that
 * rewrites the whole set. Durations are Longs whose low bit tags the unit, 0 for nanoseconds and 1
 * for milliseconds, with the magnitude in the upper bits. The view helpers share companion flags
 * across all instances, so a fallback chosen once applies to every later call, and subclasses
 * supply handleSuspend.
 */
package app.events.util

import android.content.Context
import android.util.Log
import android.view.View
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.PersistedEvents
import com.facebook.i_2
import compat.ViewAlphaCompat
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Field
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import lottie.network.NetworkCacheHolder
import ranges.MillisRange
import safety.CrashGuard
import streams.StreamUtils
import time.DurationConstants

abstract class EventStoreUtils {
    companion object {
        /**
         * Built with the primary constructor, so typeCode stays 15 and its get() returns the fixed
         * string.
         */
        @JvmField
        val settingsHolder = AppSettingsProvider(15)
        @JvmField
        val constantBytes1 = byteArrayOf(
            0x30, 0x31, 0x35, 0x00
        )
        @JvmField
        val constantBytes2 = byteArrayOf(
            0x30, 0x31, 0x30, 0x00
        )
        @JvmField
        val constantBytes3 = byteArrayOf(
            0x30, 0x30, 0x39, 0x00
        )
        @JvmField
        val constantBytes4 = byteArrayOf(
            0x30, 0x30, 0x35, 0x00
        )
        @JvmField
        val constantBytes5 = byteArrayOf(
            0x30, 0x30, 0x31, 0x00
        )
        @JvmField
        val constantBytes6 = byteArrayOf(
            0x30, 0x30, 0x31, 0x00
        )
        @JvmField
        val constantBytes7 = byteArrayOf(
            0x30, 0x30, 0x32, 0x00
        )

        /**
         * Every load, add and save works on this one file in the app's private file area.
         */
        private const val persistedEventsFilename: String =
            "AppEventsLogger.persistedevents"
        private const val TAG = "d8.d"

        /**
         * Returns the stored events, or an empty PersistedEvents when no file exists or it cannot
         * be read; it returns null only when CrashGuard blocks the class or an error escapes the
         * inner handling.
         */
        @Synchronized
        @JvmStatic
        fun loadPersistedEvents(): PersistedEvents? {
            if (CrashGuard.isCrashing(EventStoreUtils::class.java)) {
                return null
            }

            try {
                val context = i_2.b()
                var ois: ObjectInputStream? = null
                var inputStream: FileInputStream? = null

                try {
                    inputStream =
                        context.openFileInput(persistedEventsFilename)
                    // The file stream is buffered and read through EventsObjectInputStream; a
                    // ClassCastException, raised when the file holds another type, is caught below
                    // and logged.
                    ois = EventsObjectInputStream(
                        BufferedInputStream(inputStream)
                    )
                    return ois.readObject() as PersistedEvents
                } catch (_e: FileNotFoundException) {
                } catch (e: Exception) {
                    Log.w(TAG, "Got unexpected exception while reading events: ", e)
                } finally {
                    StreamUtils.closeQuietly(ois)
                    StreamUtils.closeQuietly(inputStream)

                    // The finally block runs even after a successful return, so the file is
                    // deleted on every read, and stored events remain on disk only if a caller
                    // saves them again.
                    try {
                        context.getFileStreamPath(persistedEventsFilename).delete()
                    } catch (e2: Exception) {
                        Log.w(TAG, "Got unexpected exception when removing events file: ", e2)
                    }
                }
            } catch (e1: Throwable) {
                CrashGuard.handleThrowable(EventStoreUtils::class.java, e1)
                return null
            }

            // Reached after a missing or unreadable file, giving callers an empty set to add to.
            return PersistedEvents()
        }

        /**
         * Loads the stored set, which removes the file, passes this key's events into it and
         * writes the whole set back; any failure is reported to CrashGuard.
         */
        @Synchronized
        @JvmStatic
        fun addAndPersist(key: AccessTokenAppIdPair, appEvents: MenuSelectionListener) {
            if (CrashGuard.isCrashing(EventStoreUtils::class.java)) {
                return
            }

            try {
                val result = loadPersistedEvents()!!
                result.a(key, appEvents.getEvents())
                savePersistedEvents(result)
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(EventStoreUtils::class.java, e)
            }
        }

        @Synchronized
        @JvmStatic
        fun persistAll(eventsToPersist: NetworkCacheHolder) {
            if (CrashGuard.isCrashing(EventStoreUtils::class.java)) {
                return
            }

            try {
                val persistedEvents = loadPersistedEvents()!!
                for (key in eventsToPersist.getStateKeys()) {
                    val events = eventsToPersist.getEventStore(key)
                        ?: throw IllegalStateException("Required value was null.".toString())
                    persistedEvents.a(key, events.getEvents())
                }

                savePersistedEvents(persistedEvents)
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(EventStoreUtils::class.java, e)
            }
        }

        /**
         * Overwrites the file in MODE_PRIVATE; on a write error the file is deleted so no partly
         * written object remains for the next load.
         */
        @JvmStatic
        fun savePersistedEvents(persistedEvents: PersistedEvents) {
            if (CrashGuard.isCrashing(EventStoreUtils::class.java)) {
                return
            }

            try {
                val context = i_2.b()
                var oos: ObjectOutputStream? = null

                try {
                    oos = ObjectOutputStream(
                        BufferedOutputStream(
                            context.openFileOutput(
                                persistedEventsFilename,
                                Context.MODE_PRIVATE
                            )
                        )
                    )
                    oos.writeObject(persistedEvents)
                } catch (e: Throwable) {
                    Log.w(TAG, "Got unexpected exception while persisting events: ", e)

                    try {
                        context.getFileStreamPath(persistedEventsFilename).delete()
                    } catch (e1: Exception) {
                    }
                } finally {
                    StreamUtils.closeQuietly(oos)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(EventStoreUtils::class.java, e)
            }
        }

        /**
         * Companion-level, so once one NoSuchMethodError turns it false, every instance uses
         * View.alpha from then on.
         */
        @JvmField
        var viewAlphaSupported: Boolean = true
        /**
         * Records that the reflective lookup ran, even when it failed, so it is tried only once;
         * viewFlagsField stays null after a failed lookup.
         */
        @JvmField
        var viewFlagsFetched = false
        @JvmField
        var viewFlagsField: Field? = null

        // Durations are encoded shifted left by one bit; a set low bit marks a millisecond value.
        @JvmStatic
        fun encodeMillisDuration(value: Long): Long {
            // For example, 5 ms encodes as 11.
            return (value shl 1) + 1L
        }

        /**
         * Picks the infinite constant by the sign of value; zero counts as positive.
         */
        @JvmStatic
        fun infiniteDurationOf(value: Long): Long {
            return if (value < 0) {
                DurationConstants.NEGATIVE_INFINITE
            } else {
                DurationConstants.POSITIVE_INFINITE
            }
        }

        /**
         * Stores the value as nanoseconds when it fits within the nanosecond limit expressed in
         * unit, otherwise as clamped milliseconds, e.g. 10 s becomes 10,000,000,000 ns, encoded as
         * 20,000,000,000.
         */
        @JvmStatic
        fun durationOfLong(value: Long, unit: DurationUnit): Long {
            // The limit is converted into unit, e.g. 53,375 in DAYS, so the range test below needs
            // no multiplication that could overflow.
            val maxNsInUnit = convertDurationUnit(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            return if (value in -maxNsInUnit..maxNsInUnit) {
                val shiftedValue = convertDurationUnit(value, unit, DurationUnit.NANOSECONDS) shl 1
                shiftedValue
            } else {
                // Values too large for nanoseconds are converted to milliseconds, passed through
                // MillisRange.coerce and tagged with the low bit.
                encodeMillisDuration(
                    MillisRange.coerce(convertDuration(
                        value,
                        unit,
                        DurationUnit.MILLISECONDS
                    ))
                )
            }
        }

        /**
         * Units up to SECONDS convert straight to nanoseconds, since even Int.MAX_VALUE seconds is
         * about 2.1e18 ns, within the nanosecond limit; larger units go through durationOfLong's
         * range check.
         */
        @JvmStatic
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                val durationBelowInt =
                    convertDurationUnit(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
                durationBelowInt
            } else {
                durationOfLong(value.toLong(), unit)
            }
        }

        /**
         * Both converters delegate to TimeUnit.convert, which truncates toward zero and saturates
         * at Long.MIN_VALUE and Long.MAX_VALUE instead of overflowing.
         */
        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        @JvmStatic
        fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        /**
         * Computes leftMillis minus rightMillis, both in unit, and returns the result as an
         * encoded duration.
         */
        @JvmStatic
        fun addDurations(
            leftMillis: Long,
            rightMillis: Long,
            unit: DurationUnit
        ): Long {
            val overflowMask: Long = leftMillis - rightMillis
            // The sign test is negative only when the difference's sign differs from leftMillis
            // and matches rightMillis, which is exactly when the Long subtraction overflowed, e.g.
            // Long.MAX_VALUE minus -1 wraps to Long.MIN_VALUE.
            if ((overflowMask xor leftMillis) and (overflowMask xor rightMillis).inv() < 0) {
                // Units finer than a millisecond can still give a finite result by splitting; for
                // MILLISECONDS and coarser, the overflowed difference is treated as infinite.
                if (unit.compareTo(DurationUnit.MILLISECONDS) < 0) {
                    // On overflow, subtract the millisecond and sub-millisecond parts separately and add them up.
                    val MS_NS_RATIO = convertDuration(
                        1,
                        DurationUnit.MILLISECONDS,
                        unit
                    )
                    // Each operand splits into whole milliseconds and a remainder in unit; with
                    // NANOSECONDS the ratio is 1,000,000, and the two smaller differences no
                    // longer overflow.
                    val msResult: Long = leftMillis / MS_NS_RATIO - rightMillis / MS_NS_RATIO
                    val nsResult: Long = leftMillis % MS_NS_RATIO - rightMillis % MS_NS_RATIO
                    val msDuration = durationOfLong(msResult, DurationUnit.MILLISECONDS)
                    val nsDuration = durationOfLong(nsResult, unit)

                    var sum = nsDuration
                    // An infinite millisecond part decides the result, unless the remainder part
                    // is infinite with the opposite sign, which the xor sign test rejects.
                    if (DurationConstants.isInfinite(msDuration)) {
                        if (DurationConstants.isInfinite(nsDuration) && (nsDuration xor msDuration) < 0L) {
                            throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                        }
                        sum = msDuration
                    } else if (!DurationConstants.isInfinite(nsDuration)) {
                        // Bit 0 of each encoded value is its unit tag; equal tags let the
                        // magnitudes be added directly once the tag is shifted off.
                        val unitBit = msDuration.toInt() and 1
                        if (unitBit == (nsDuration.toInt() and 1)) {
                            val total = (msDuration shr 1) + (nsDuration shr 1)
                            // With both tagged as nanoseconds, the sum stays in nanoseconds within
                            // the limit and is otherwise divided by 1,000,000 into milliseconds.
                            // With both tagged as milliseconds, a sum within ±4,611,686,018,426 ms
                            // is turned back into nanoseconds, since times 1,000,000 it still fits
                            // the limit; larger sums are clamped and stay in milliseconds.
                            sum = if (unitBit == 0) {
                                if (total in -4611686018426999999L..4611686018426999999L) {
                                    total shl 1
                                } else {
                                    encodeMillisDuration(total / 1000000)
                                }
                            } else if (total in -4611686018426L..4611686018426L) {
                                (total * 1000000) shl 1
                            } else {
                                encodeMillisDuration(MillisRange.coerce(total))
                            }
                        } else if (unitBit == 1) {
                            // Mixed tags go to DurationConstants.addMixedRanges, with the
                            // millisecond-tagged magnitude passed first in both branches.
                            sum = DurationConstants.addMixedRanges(msDuration shr 1, nsDuration shr 1)
                        } else {
                            sum = DurationConstants.addMixedRanges(nsDuration shr 1, msDuration shr 1)
                        }
                    }
                    return sum
                } else {
                    // The wrapped difference carries the sign opposite to the true result, e.g.
                    // Long.MAX_VALUE minus -1 wraps to Long.MIN_VALUE; the infinity chosen from
                    // that sign is passed to DurationConstants.negate.
                    return DurationConstants.negate(
                        infiniteDurationOf(
                            overflowMask
                        )
                    )
                }
            } else {
                // Without overflow, the plain difference is encoded through durationOfLong's range
                // check.
                return durationOfLong(overflowMask, unit)
            }
        }
    }

    /**
     * Tries ViewAlphaCompat first; a NoSuchMethodError switches every later call, on any instance,
     * straight to View.alpha.
     */
    open fun getViewAlpha(view: View): Float {
        if (viewAlphaSupported) {
            try {
                return ViewAlphaCompat.getAlpha(view)
            } catch (e: NoSuchMethodError) {
                viewAlphaSupported = false
            }
        }

        return view.alpha
    }

    /**
     * Uses the same fallback as getViewAlpha; the early return skips the direct View.alpha write
     * when the compat call succeeds.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (viewAlphaSupported) {
            try {
                ViewAlphaCompat.setAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                viewAlphaSupported = false
            }
        }

        view.alpha = alpha
    }

    /**
     * Replaces the bits in mask 12 (values 4 and 8) of the view's private mViewFlags and keeps the
     * rest, e.g. old 15 and flags 4 give (15 and not 12) or 4 = 7; bits of flags outside the mask
     * are ORed in as well.
     */
    open fun setViewFlagsBits(view: View, flags: Int) {
        val MASK = 12

        if (!viewFlagsFetched) {
            try {
                // The field is looked up once by reflection and made accessible; on
                // NoSuchFieldException it stays null, and the method does nothing on this and
                // every later call.
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (_e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            viewFlagsFetched = true
        }

        viewFlagsField?.let {
            try {
                val oldFlags = it.getInt(view)
                val newFlags = flags or (oldFlags and MASK.inv())
                // An IllegalAccessException leaves the view's flags unchanged.
                it.setInt(view, newFlags)
            } catch (_e: IllegalAccessException) {
            }
        }
    }

    /**
     * Declared for subclasses to implement as a suspend function; this class places no rules on
     * label or initialResult.
     */
    abstract suspend fun handleSuspend(label: Int, initialResult: Any?): Any?
}
