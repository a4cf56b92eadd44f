package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several flow operators; [type] selects which transform or
 * filter is applied before a value is passed on to [downstream].
 */
class FlowTransformCollector(val downstream: FlowCollector<Any?>, val type: Int) : FlowCollector<Any?> {

    /**
     * Each branch casts the value to the shape its type expects, so a value of the wrong kind
     * fails with ClassCastException instead of being passed on.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Unwraps a DataStore state: stored failures are rethrown, data is forwarded.
                val state = value as State<*>
                when (state) {
                    is Final -> throw state.finalException
                    is ReadException -> throw state.readException
                    is Data -> downstream.emit(state.value)
                    is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Joins the entered digits into a single string.
            1, 3, 5, 7, 9 -> downstream.emit((value as ArrayList<*>).joinToString(""))
            // Passes the digits on only once all six have been entered.
            2, 4, 6, 8 -> {
                // Only a list of exactly six is passed on, so shorter and longer lists are both
                // dropped.
                if ((value as ArrayList<*>).size == 6) {
                    downstream.emit(value)
                }
            }
            // Text must be non-null and exactly six characters; anything else is dropped silently.
            10 -> {
                val sequence = value as CharSequence?
                if (sequence != null && sequence.length == 6) {
                    downstream.emit(value)
                }
            }
            else -> {
                // Null passes through unchanged, but a value that is not text fails the cast.
                val sequence = value as CharSequence?
                downstream.emit(sequence)
            }
        }
    }
}
