package logging

import android.util.Log

/**
 * Writes one line to the Android log; priority is one of the Log constants (2 VERBOSE .. 7 ASSERT).
 */
object Logger2 {

    /** Several message parts (Java callers pass them as an Object[]) are joined with spaces. */
    @JvmStatic
    fun log(priority: Int, tag: String?, vararg message: Any?) {
        Log.println(priority, tag, message.joinToString(" "))
    }
}
