/*
 * Looks for an ANR state on this app's own process and reports the main thread's current stack.
 * reportAnr reads the ActivityManager's error-state list and keeps entries that are NOT_RESPONDING
 * with this process's uid. For each, it serializes the main thread's frames into a JSON array
 * string and hands it, with the short message, to s8.a. lastStack is plain shared state with no
 * locking.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import g2.q_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.e_2
import org.json.JSONArray

object AnrMonitor {

    val settings = q_2.q
    var lastStack: String = ""
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Uid of the running process, compared with each error entry so that other apps' ANRs are
     * ignored.
     */
    val appUid = Process.myUid()

    fun reportAnr(manager: ActivityManager) {
        // Returns at once when v8.a.b reports true for this class; any throwable below goes to
        // v8.a.a.
        if (v8.a.b(AnrMonitor::class.java)) return

        try {
            // Android returns null here when no process is in an error state, hence the safe call.
            val errors = manager.processesInErrorState
            errors?.forEach {
                if(it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && it.uid == appUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    val trace = JSONArray()
                    for(e in stackTrace) {
                        trace.put(e.toString())
                    }
                    val traceStr = trace.toString()
                    // report each distinct main-thread stack only once
                    if(traceStr != lastStack && e_2.f(mainThread)) {
                        // lastStack is set before reporting, so repeated calls during the same
                        // hang yield one report.
                        lastStack = traceStr
                        s8.a(it.shortMsg, traceStr).b()
                    }
                }
            }
        } catch (t: Throwable) {
            v8.a.a(AnrMonitor::class.java, t)
        }
    }
}
