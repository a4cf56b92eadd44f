/*
 * Runs one of many unrelated deferred actions, chosen by the opcode fixed at construction. The
 * constructor captures a target and two arguments, and run casts each of them to the types that
 * the selected branch expects. The actions include registering a camera listener with its
 * executor, swapping state observers, handling a preview surface request, loading emoji font
 * metadata, removing a queued fragment, updating media analytics and DRM listeners, chaining
 * tasks, handling intents and calling static helpers in an ad library. No state is shared between
 * branches; each branch reads only the three captured values and the objects they reach.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.os.Handler
import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import analytics.AnalyticsCollector
import analytics.InputFormatEvent
import analytics.MediaPeriodQueueTracker
import camera.CameraListener
import camera.StateObserver
import camera2.CaptureCallbacks
import camera2.CaptureHolder
import app.camera.CommonHelpers
import capture.SurfaceRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.d6_2
import com.inmobi.media.f2_2
import com.inmobi.media.fb_2
import com.inmobi.media.h2_2
import com.inmobi.media.ib_2
import com.inmobi.media.o8_2
import com.inmobi.media.pd_2
import com.inmobi.media.w6_2
import com.inmobi.media.w8_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import drm.DrmEventDispatcher
import drm.DrmEventListener
import emoji.FontMetadataLoader
import emoji.FontRequestLoader
import emoji.LoaderCallback
import app.net2.MultiEventListener
import exoplayer.ComponentListener
import exoplayer.DecoderReuseInfo
import exoplayer.PlayerImpl
import exoplayer.SourceEventForwarder
import exoplayer.TimelineUpdater
import futures.Completer
import futures.ConditionalRunner
import futures.EventSink
import holders.ObserverHolder
import logging.Logger
import messaging.IntentDispatcher
import preview.SurfaceViewImpl
import source.MediaLoadInfo
import source.MediaPeriodId
import source.MediaSourceEventListener
import state.ValueHolder
import tasks.CompletionForwarder
import tasks.TaskExecutors
import util.StringFormatter
import video.VideoEventDispatcher
import video.VideoFrameReleaser

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import org.json.JSONObject

/**
 * Deferred action whose behaviour is selected by [opcode]; the three arguments are
 * interpreted according to that opcode.
 */
class SwitchRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val opcode: Int
) : Runnable {
    /**
     * Each branch casts the captured values when it runs, so a value of the wrong type throws
     * ClassCastException there. Any opcode without its own branch goes to the else branch,
     * including 2, 17 and 20, negative values and anything above 28.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val host = target as ListenerHost
                val executor = firstArg as Executor
                val listener = secondArg as CameraListener
                // The set and the map are both updated so the listener is kept together with the
                // executor it is paired with. Adding the same listener again leaves one set entry
                // and replaces its executor in the map.
                val w = host.registry
                (w.listeners as MutableSet<CameraListener?>).add(listener)
                (w.executors as MutableMap<Any?, Executor>).put(listener, executor)
            }

            1 -> {
                val holder = target as CaptureHolder
                val session = firstArg as CameraCaptureSession
                val surface = secondArg as Surface
                // Hands the session and the surface to a static helper along with the holder's
                // callback.
                CaptureCallbacks.onSurfacePrepared(holder.callback, session, surface)
            }

            3 -> {
                val holder = target as ObserverHolder
                // previous may be null, while next is cast as non-null.
                val previous = firstArg as StateObserver?
                val next = secondArg as StateObserver
                // When a previous observer is given, i is called with it on the subject before f
                // is called with next. With a null previous, only the call to f happens.
                if (previous != null) {
                    (holder.subject as androidx.lifecycle.h0_2).i(previous)
                }
                (holder.subject as androidx.lifecycle.h0_2).f(next)
            }

            4 -> {
                val gate = target as ConditionalRunner
                val whenTrue = firstArg as Runnable
                val whenFalse = secondArg as Runnable
                // Exactly one of the two runnables runs, picked by the value of gate.enabled at
                // the moment run executes, not when this object was built.
                if (gate.enabled) {
                    whenTrue.run()
                } else {
                    whenFalse.run()
                }
            }

            5 -> {
                CommonHelpers.assertNullObject((target as ValueHolder).value)
                // this branch always ends in a NullPointerException
                throw NullPointerException()
            }

            6 -> {
                val consumer = target as MultiEventListener
                val sink = firstArg as EventSink
                val entry = secondArg as Map.Entry<*, *>
                consumer.linkConsumer(sink, entry)
            }

            7 -> {
                val holder = target as SurfaceViewImpl
                val request = firstArg as SurfaceRequest
                val completer = secondArg as Completer
                val impl = holder.callback
                // Any earlier request is cancelled first. pendingCancel then decides whether this
                // request is refused or stored.
                impl.cancelPreviousRequest()
                if (impl.pendingCancel) {
                    // The flag is cleared so that only this one request is refused. The request is
                    // told that no surface will come, and its termination completer is completed
                    // with null.
                    impl.pendingCancel = false
                    request.willNotProvideSurface()
                    request.terminationCompleter.set(null)
                } else {
                    // The request, its completer and its resolution are stored, and
                    // surfaceProvided is reset before the attempt, so a surface from an earlier
                    // request is not counted for this one.
                    impl.surfaceRequest = request
                    impl.completer = completer
                    val size = request.resolution
                    impl.targetSize = size
                    impl.surfaceProvided = false
                    // If no surface could be provided yet, the view's holder is resized to the
                    // requested resolution. For example, a 1920x1080 request leads to
                    // setFixedSize(1920, 1080), and the surface is then provided when a new one is
                    // created.
                    if (!impl.tryProvideSurface()) {
                        Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        impl.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }

            8 -> {
                val holder = target as FontRequestLoader
                val completer = firstArg as kotlin.jvm.internal.e_2
                val executor = secondArg as ThreadPoolExecutor
                // Any Throwable is passed to completer.g and the executor is shut down. This
                // includes the RuntimeException thrown when c returns null, as well as failures
                // from load, so the pool is not left running after a failed start.
                try {
                    val compat = kotlin.jvm.internal.i_2.c(holder.context)
                    if (compat != null) {
                        val installer = compat.loader as FontMetadataLoader
                        // The executor is set under the installer's lock before load is called, so
                        // the loader already sees it when loading begins.
                        synchronized(installer.lock) { installer.executor = executor }
                        compat.loader.load(LoaderCallback(completer, executor))
                    } else {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                } catch (t: Throwable) {
                    completer.g(t)
                    executor.shutdown()
                }
            }

            9 -> {
                val queue = target as MutableList<androidx.fragment.app.n1_2>
                val fragment = firstArg as androidx.fragment.app.n1_2
                // Removal and the call to m happen only while the fragment is still queued. A
                // second run with the same fragment finds it absent and does nothing.
                if (queue.contains(fragment)) {
                    queue.remove(fragment)
                    androidx.fragment.app.i_2.m(fragment)
                }
            }

            10 -> {
                val v = firstArg as View
                val rect = secondArg as Rect
                // Passes the rect and the view to h1_2.g. The target is not read in this branch.
                androidx.fragment.app.h1_2.g(rect, v)
            }

            11 -> {
                val group = target as androidx.fragment.app.i_2
                val container = firstArg as View
                val runner = secondArg as androidx.fragment.app.d_2
                // endViewTransition is called on the container before runner.a runs.
                group.a_3.endViewTransition(container)
                runner.a()
            }

            12 -> {
                val recorder = target as TimelineUpdater
                val timeline = firstArg as com.google.common.collect.f0_2
                val info = secondArg as MediaPeriodId
                // The list from H becomes the tracker's period queue, stored as an immutable copy.
                val list = timeline.H()
                val player = recorder.listener as AnalyticsCollector
                val reporter = player.player
                val tracker = player.queueTracker
                tracker.mediaPeriodQueue = ImmutableList.m(list)
                // The head and the loading period are replaced only for a non-empty list. An empty
                // list leaves both as they were, while the queue still becomes empty.
                if (!list.isEmpty()) {
                    tracker.headPeriod = list[0] as MediaPeriodId
                    tracker.loadingPeriod = info
                }
                // The current period is computed only while it is unset, from the player, the new
                // queue, the head and tracker.period. An existing value is kept.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = MediaPeriodQueueTracker.findCurrentPeriod(
                        reporter, tracker.mediaPeriodQueue, tracker.headPeriod, tracker.period
                    )
                }
                // The tracker is refreshed last, against the player's current timeline, after the
                // queue, head, loading and current periods are in place.
                tracker.update((reporter as PlayerImpl).currentTimeline())
            }

            13 -> {
                val holder = target as ObserverHolder
                val result = firstArg as Pair<*, *>
                val error = secondArg as Exception
                val listener = (holder.owner as SourceEventForwarder).analytics
                // The pair carries the window index first and the period id second. Both are
                // passed on with the error.
                val period = result.first as Int
                val window = result.second as MediaPeriodId
                (listener as AnalyticsCollector).onDrmSessionManagerError(period, window, error)
            }

            14 -> {
                val holder = target as ObserverHolder
                val window = firstArg as androidx.media3.common.Format
                val metrics = secondArg as DecoderReuseInfo
                val owner = holder.owner as ComponentListener
                val banner = StringFormatter.sdkInt
                val player = owner.player
                val listener = player.analyticsCollector as AnalyticsCollector
                // A single event time is created and used both as the send time and inside the
                // event. This branch sends id 1009 with a final argument of 1.
                val time = listener.createEventTime()
                listener.sendEvent(time, 1009, InputFormatEvent(time, window, metrics, 1))
            }

            15 -> {
                val holder = target as DrmEventDispatcher
                val view = firstArg as DrmEventListener
                val error = secondArg as Exception
                // The listener receives the window index and the period id stored on the
                // dispatcher, not values captured by this runnable.
                view.onDrmSessionManagerError(holder.windowIndex, holder.mediaPeriodId, error)
            }

            16 -> {
                val entry = target as PeriodEvent
                val status = firstArg as MediaSourceEventListener
                val info = secondArg as MediaLoadInfo
                val period = entry.windowIndex
                val window = entry.mediaPeriodId as MediaPeriodId
                // The window index and the period id come from the entry, and the load info comes
                // from the second argument.
                status.onMediaEvent(period, window, info)
            }

            18 -> {
                (target as VideoFrameReleaser).release()
            }

            19 -> {
                val holder = target as VideoEventDispatcher
                val window = firstArg as androidx.media3.common.Format
                val metrics = secondArg as DecoderReuseInfo
                val banner = StringFormatter.sdkInt
                val owner = holder.listener
                val player = (owner as ComponentListener).player
                val listener = player.analyticsCollector as AnalyticsCollector
                val time = listener.createEventTime()
                // This branch follows the same steps as opcode 14, but it reaches the collector
                // through the dispatcher's listener and sends id 1017 with a final argument of 0.
                listener.sendEvent(time, 1017, InputFormatEvent(time, window, metrics, 0))
            }

            21 -> {
                val provider = target as Callable<*>
                val executor = firstArg as Executor
                val completer = secondArg as TaskCompletionSource<Any?>
                val callback = TaskExecutors.defaultExecutor
                try {
                    // The result of call is cast to Task, and its completion is forwarded to
                    // completer on the given executor. If call throws, or the cast fails, the
                    // Exception is set on completer instead.
                    val task = provider.call() as Task<*>
                    task.continueWith(executor, CompletionForwarder(1, completer))
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }

            22 -> {
                val holder = target as IntentDispatcher
                val intent = firstArg as Intent
                val completer = secondArg as TaskCompletionSource<Any?>
                val registry = IntentDispatcher.counter
                try {
                    // The finally block completes the task with a null result even when
                    // handleIntent throws. That exception still leaves run after the result is
                    // set.
                    holder.handleIntent(intent)
                } finally {
                    completer.setResult(null)
                }
            }

            23 -> {
                val controller = target as com.inmobi.ads.controllers.a
                val impressionCallback = firstArg as Function0<*>
                val renderCallback = secondArg as Function1<*, *>
                // This branch and every branch after it pass their three values unchanged to a
                // static helper. The target is the first argument in each case.
                com.inmobi.ads.controllers.a.a(controller, impressionCallback, renderCallback)
            }

            24 -> {
                val controller = target as com.inmobi.ads.controllers.a
                val request = firstArg as com.inmobi.ads.controllers.e_2
                val status = secondArg as InMobiAdRequestStatus
                // Passes the controller, the request and the status to e_2.v.
                com.inmobi.ads.controllers.e_2.v(controller, request, status)
            }

            25 -> {
                val d6 = target as d6_2
                val holder = firstArg as ib_2
                val context = secondArg as Context
                // Passes the target, the holder and the context to d6_2.a.
                d6_2.a(d6, holder, context)
            }

            26 -> {
                val f = target as fb_2
                val ad = firstArg as w6_2
                val root = secondArg as JSONObject
                // Passes the target, the ad object and the JSON root to fb_2.a.
                fb_2.a(f, ad, root)
            }

            27 -> {
                val f = target as f2_2
                val response = firstArg as h2_2.b_2
                val handler = secondArg as Handler
                // Passes the target, the response and the handler to the static a on h2_2.b_2.
                h2_2.b_2.a(f, response, handler)
            }

            28 -> {
                val o = target as o8_2
                val banner = firstArg as w8_2
                val container = secondArg as ViewGroup
                // Passes the target, the banner object and the container to o8_2.a.
                o8_2.a(o, banner, container)
            }

            else -> {
                val listener = target as InMobiUnifiedIdInterface
                val root = firstArg as JSONObject
                val error = secondArg as Error
                // Passes the listener, the JSON root and the error to pd_2.b.
                pd_2.b(listener, root, error)
            }
        }
    }
}
