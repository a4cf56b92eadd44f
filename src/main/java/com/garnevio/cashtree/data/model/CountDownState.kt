/*
 * Sealed set of countdown and connection events, where only onTick carries data, the time as a
 * string.
 */
package com.garnevio.cashtree.data.model

sealed class CountDownState {
    data class onTick(val time: String) : CountDownState()
    object onFinish : CountDownState()
    object onConnect : CountDownState()
    object onDisconnect : CountDownState()
}
