/*
 * Base class for screen view models that publishes progress, error toasts and error codes to
 * observers and provides a coroutine scope that reports failures to a callback. A caller passes a
 * failure or throwable to errorToastMessage or errorCodeMessage, which picks what to publish: a
 * string resource ID, a message, or the Failure itself. Failure.ExpiredSession is never published
 * by either method. addCrashlytics only reports HTTP errors, tagging the Crashlytics record with
 * the response code and the response's string form.
 */
package com.garnevio.cashtree.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import app.ui.FailureMapper
import logging.Logger2
import observer.ObserverRegistry
import retrofit2.HttpException

abstract class BaseViewModel : ViewModel() {

    /**
     * Built from the runtime subclass name, so a subclass named LoginViewModel gets "ctTag
     * LoginViewModel".
     */
    val tag: String = "ctTag ${this::class.simpleName}"
    val onProgress = ObserverRegistry<Boolean>()
    /**
     * Typed Any because it carries either an Int string resource ID or a String message, so
     * observers must handle both.
     */
    val errorToastMessage = ObserverRegistry<Any>()
    fun onProgress(isInProgress: Boolean) {
        onProgress.setValue(isInProgress)
    }

    val onErrorCode = ObserverRegistry<Failure>()

    fun errorToastMessage(throwable: Any?) {
        when (throwable) {
            is Failure.NetworkConnection -> {
                errorToastMessage.postValue(R.string.dialog_title_error_no_internet_connection)
            }

            is Failure.TimeOut -> {
                errorToastMessage.postValue(R.string.dialog_title_error_connection_timeout)
            }

            is Failure.ServerError -> {
                errorToastMessage.postValue(throwable.message)
            }

            else -> {
                // Empty strings and expired sessions are skipped; any other value is published as
                // its toString() text.
                if (throwable != "" && throwable !is Failure.ExpiredSession) {
                    errorToastMessage.postValue(throwable.toString())
                }
            }
        }
    }

    fun errorCodeMessage(errorCode: Failure) {
        when (errorCode) {
            is Failure.ExpiredSession -> {
                // expired sessions are not reported
            }
            else->{
                onErrorCode.setValue(errorCode)
            }

        }

    }

    /**
     * Exceptions not caught inside a coroutine launched in this scope go to error instead of
     * crashing, and the scope is still cancelled with the ViewModel.
     */
    fun safeScopeFun(error: (Throwable) -> Unit): CoroutineScope =
        viewModelScope + CoroutineExceptionHandler { _, exception -> error(exception) }

    fun addCrashlytics(error: Throwable) {
        // Only HttpException is handled; any other throwable is not recorded.
        when (error) {
            is HttpException -> {
                val errorMsg = "GeneralErrorServer: ${FailureMapper.toFailure(error)}"
                val exception = Exception(errorMsg)

                val code: Int? = error.code()
                val response = error.response()
                // This is the string form of the Response object, not the content of its body.
                val body = "$response"
                Logger2.log(5, "ctTag", "Exception: ${exception.message}")
                code?.let { FirebaseCrashlytics.getInstance().setCustomKey("response_code", it.toString()) }
                FirebaseCrashlytics.getInstance().setCustomKey("response_body", body)
                FirebaseCrashlytics.getInstance().recordException(exception)
                FirebaseCrashlytics.getInstance().sendUnsentReports()
            }
        }
    }
}
