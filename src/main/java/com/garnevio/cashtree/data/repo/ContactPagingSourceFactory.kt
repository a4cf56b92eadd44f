/*
 * Creates a fresh ContactPagingSource on every invocation, using the repository's context and
 * relaying each Boolean it reports to the callback.
 */
package com.garnevio.cashtree.data.repo

import com.garnevio.cashtree.data.source.ContactPagingSource

class ContactPagingSourceFactory(
    private val source: ContactRepositoryImpl,
    private val callback: (Boolean) -> Unit
) : Function0<ContactPagingSource> {
    override fun invoke(): ContactPagingSource {
        return ContactPagingSource(source.context) {
            callback(it)
        }
    }
}
