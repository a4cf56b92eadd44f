/*
 * Loads paged notifications and marks single notifications read by running repository flows in a
 * guarded coroutine scope and handing the results to collectors. fetchNotifications, onRefresh and
 * loadMoreNotifications all route to getNotification, and onRefresh always asks for page 1.
 * Failures are recorded and turned into error messages through a session handler that can rerun
 * the same request.
 */
package com.garnevio.cashtree.ui.main.notification

import androidx.lifecycle.MutableLiveData

import app.ui.common.ListFlowCollector

import com.garnevio.cashtree.data.model.response.Notification
import com.garnevio.cashtree.ui.base.BaseViewModel

import app.ui.toFailureWithSessionHandler

import app.collector.CollectorDispatch

import kotlinx.coroutines.launch

import logging.Logger2

import observer.ObserverRegistry

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import app.prefs.ResourceManager

import repository.NotificationRepository

class NotificationViewModel : BaseViewModel(), KoinComponent {
    private val notificationRepository : NotificationRepository = get()
    private val resourceManager : ResourceManager = get()
    @JvmField val progressLiveData = MutableLiveData<List<Notification>?>()
    val notificationsEvent = ObserverRegistry<Notification>()
    @JvmField val errorEvent = ObserverRegistry<Boolean>()
    val readEvent = ObserverRegistry<Int>()
    @JvmField val loadingEvent = ObserverRegistry<Boolean>()
    @JvmField val toastEvent = ObserverRegistry<List<Notification>?>()

    fun fetchNotifications(page: Int) = getNotification(page)

    fun onRefresh() = getNotification(1)

    fun loadMoreNotifications(page: Int) = getNotification(page)

    fun getNotification(page: Int) {
        Logger2.log(2, tag, "")
        // Page 1 shows the full progress state and passes show=true to the collector; any later
        // page sets loadingEvent instead. For example, page 3 sets loadingEvent to true and passes
        // false.
        val show = page == 1
        if (show) {
            onProgress(show)
        } else {
            loadingEvent.value = true
        }
        // The error block records the exception, then builds a failure whose retry lambda calls
        // getNotification again with the same page.
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(resourceManager.isFailedExpiredSession()) {
                getNotification(page)
            })
        }.launch {
            notificationRepository
                .getNotification(page)
                .collect(ListFlowCollector(this@NotificationViewModel, show, 1))
        }

    }

    fun sendNotificationRead(notification: Notification) {
        // Errors other than HTTP 401 are only recorded and never turned into an error message.
        safeScopeFun {
            addCrashlytics(it)
            // An unauthorized read goes to the session handler with the expired-session flag; its
            // lambda repeats this read request.
            if (it.message.toString().contains("HTTP 401"))
                errorCodeMessage(it.toFailureWithSessionHandler(resourceManager.isFailedExpiredSession()) {
                    sendNotificationRead(notification)
                })
        }.launch {
            notificationRepository
                .readNotification(notification.id.toString())
                .collect(CollectorDispatch(7, this@NotificationViewModel, notification))
        }
    }


}
