/*
 * Holds process-wide session flags and sensor references in one object. It lazily creates a random
 * UUID session identifier that later calls reuse.
 */
package app.events

import android.hardware.SensorManager

import safety.CrashGuard

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SessionState {
    @JvmField val isEnabled = AtomicBoolean(false)
    @JvmField val isFirstRun = AtomicBoolean(true)
    @JvmField val sensorHelper: MenuChooseItem = MenuChooseItem()
    @JvmField var sensorListener: ListenerHost? = null
    @JvmField var sensorManager: SensorManager? = null
    /**
     * Only this field is volatile, so only its writes are guaranteed visible across threads
     * without other synchronization.
     */
    @JvmField @Volatile var sensorRunning: Boolean = false
    @JvmField var sessionId: String? = null

    @JvmStatic
    fun getSessionId(): String? {
        // Returns null while CrashGuard flags this class; otherwise every call returns the same
        // identifier.
        if (CrashGuard.isCrashing(SessionState::class.java)) {
            return null
        }
        try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(SessionState::class.java, e)
            return null
        }
    }
}
