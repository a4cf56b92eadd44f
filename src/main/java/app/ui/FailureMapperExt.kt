package app.ui

import com.garnevio.cashtree.data.model.Failure

/**
 * Maps this error like FailureMapper.toFailureWithSessionHandler; onSessionExpired runs on an
 * expired session unless a refresh is under way.
 */
fun Throwable.toFailureWithSessionHandler(isRefreshing: Boolean, onSessionExpired: (() -> Unit)? = null): Failure =
    FailureMapper.toFailureWithSessionHandler(this, isRefreshing, onSessionExpired)
