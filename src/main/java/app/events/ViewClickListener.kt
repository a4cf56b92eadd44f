/*
 * Wraps a view's existing click listener so a click first runs that listener and then logs an
 * event for the bound mapping. Root and host views are held weakly, so logging stops once either
 * has been garbage collected and the listener does not keep them alive.
 */
package app.events

import android.view.View
import binding.EventBinding
import binding.ViewInspector
import safety.CrashGuard
import java.lang.ref.WeakReference

class ViewClickListener(
    @JvmField val mapping: EventBinding?,
    rootView: View,
    hostView: View
) : View.OnClickListener {
    @JvmField val hostViewRef: WeakReference<View> = WeakReference(hostView)
    @JvmField val rootViewRef: WeakReference<View> = WeakReference(rootView)
    /**
     * Captured once at construction, so a listener set on the host afterwards is not forwarded to.
     */
    @JvmField val originalListener: View.OnClickListener? = ViewInspector.getOnClickListener(hostView)
    @JvmField val isAttached: Boolean = true

    override fun onClick(view: View) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        // Three nested crash guards; a failing handler is reported by the enclosing one
        try {
            if (!CrashGuard.isCrashing(this)) {
                try {
                    if (!CrashGuard.isCrashing(this)) {
                        try {
                            // The original listener runs before logging. If it throws, the
                            // innermost catch takes the throwable and logging is skipped for that
                            // click.
                            originalListener?.onClick(view)
                            val rootView: View? = rootViewRef.get()
                            val hostView: View? = hostViewRef.get()
                            if (rootView != null && hostView != null) {
                                // A null mapping throws here, and the innermost catch reports it,
                                // so nothing is logged.
                                val mapping = this.mapping
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.facebook.appevents.codeless.internal.EventBinding")
                                CodelessHelper.logCodelessEvent(mapping, rootView, hostView)
                            }
                        } catch (e3: Throwable) {
                            CrashGuard.handleThrowable(this, e3)
                        }
                    }
                } catch (e2: Throwable) {
                    CrashGuard.handleThrowable(this, e2)
                }
            }
        } catch (e1: Throwable) {
            CrashGuard.handleThrowable(this, e1)
        }
    }
}
