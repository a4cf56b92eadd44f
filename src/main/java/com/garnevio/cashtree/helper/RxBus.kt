package com.garnevio.cashtree.helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * With no replay, events sent while nobody collects are dropped.
 */
object RxBus {

    // This function returns a SharedFlow of events, allowing other parts of the code to observe these events.
    fun getEvents() = events.asSharedFlow()

    // This function is responsible for sending events to those who are observing.
    @JvmStatic
    fun sendEvent(event: Any) {
        // Each send runs in its own coroutine, so callers never wait, but order between separate
        // sends isn't guaranteed.
        GlobalScope.launch(Dispatchers.Default) { events.emit(event) }
    }

    // Define a MutableSharedFlow named events to carry the events. Any type (<Any>) allows any kind of event to be passed.
    @JvmField
    val events = MutableSharedFlow<Any>()
}
