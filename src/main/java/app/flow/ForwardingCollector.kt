package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that forwards values to an output (a SendChannel, FlowCollector, or
 * Channel<Unit>) based on mode:
 *   0x0 — emit() calls kotlinx.coroutines.channels.send() on the output
 *   0x1 — emit() unwraps a Pair and forwards via FlowCollector.emit()
 *   else — emit() calls trySend() on the output
 */
class ForwardingCollector(
    private val output: Any,
    private val kind: Int // 0x0, 0x1, or else
) : FlowCollector<Any?> {

    /** Forward mode: send to a SendChannel. */
    constructor(sendChannel: SendChannel<*>) : this(sendChannel, 0x0)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // This suspends until the channel accepts the value. The output must be a SendChannel,
            // which is checked only here by the cast.
            0x0 -> (output as SendChannel<Any?>).send(value)
            0x1 -> {
                // unwrap a Pair
                val pair = value as Pair<*, *>
                val second = pair.second
                if (second != null) {
                    (output as FlowCollector<Any?>).emit(second)
                }
            }
            else -> {
                // Unit mode: trySend
                (output as Channel<Any?>).trySend(value as Unit)
            }
        }
    }
}
