/*
 * Handles clicks for the inbox screen, choosing behaviour by the constructor's type. For type 0
 * the value is an Inbox: an unread item is marked read on the server in the background, then
 * opened either through the activity's deeplink handler or in InboxDetailsActivity. For any other
 * type the value is a Failure, and only network, server or not-found failures trigger a reload of
 * page 1 through the fragment's view model.
 */
package com.garnevio.cashtree.ui.main.inbox

import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.response.Inbox
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.inbox.details.InboxDetailsActivity
import app.collector.CollectorDispatch
import kotlinx.coroutines.launch
import listener.ItemClickListener

// type 0 handles clicked inbox items, any other type handles load failures
class InboxResultObserver(val fragment: InboxFragment, val type: Int): ItemClickListener() {
    override fun onItemClick(value: Any?) {
        when(type) {
            0 -> {
                // The cast throws if a type-0 listener is given anything but an Inbox.
                val item = value as Inbox
                // A null isRead fails this check, so no read request is sent.
                if(item.isRead == false) {
                    val viewModel = fragment.viewModel
                    // A failure is mapped and retried by SendInboxReadErrorHandler.
                    viewModel.safeScopeFun(SendInboxReadErrorHandler(viewModel, item)).launch {
                        // The coroutine is only launched here, so the screen opens below without
                        // waiting for the read request to finish.
                        viewModel.inboxUseCase.sendInboxRead(item.id.toString())
                            .collect(CollectorDispatch(6, viewModel, item))
                    }
                }
                // Null or empty deeplinks open the message in InboxDetailsActivity instead.
                if(item.deeplink?.isNotEmpty() == true) (fragment.activity as MainActivity).deeplink.openUrl(item.deeplink ?: "", "")
                else fragment.startActivity(android.content.Intent(fragment.requireContext(), InboxDetailsActivity::class.java).also { InboxDetailsActivity.currentInbox = item })
            }

            else -> {
                // Any other failure subclass falls through to the empty branch and is ignored.
                val failure = value as Failure
                when(failure){
                    is Failure.NetworkConnection, is Failure.ServerError, is Failure.PageNotFound -> {
                        // Page 1 counts as a refresh in getInbox, so the list is reloaded from the
                        // start.
                        fragment.viewModel.getInbox(1)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
}
