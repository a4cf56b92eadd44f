package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

/**
 * Flow collector that sends each value to a [ChannelHandle].
 * Instances compare equal when their bound `send` references are equal.
 */
class ChannelSenderAdapter(private val sendTarget: ChannelHandle) :
    FlowCollector<CollectorScope>, FunctionAdapter {

    override suspend fun emit(value: CollectorScope) {
        (sendTarget as ChannelHandleImpl).send(value)
    }

    override fun getFunctionDelegate(): Function<*> = (sendTarget)::send

    /**
     * Two adapters over the same handle compare equal, and hashCode uses the same delegate to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
