package com.garnevio.cashtree.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.delay
import kotlin.math.min

/**
A PagingSource that pages through a given list of contacts, using the specified onLoadingChanged function
to notify the UI when data loading is in progress.

@property contacts The list of contact data to be loaded. This can be in any format and is passed as a list of Any type.
@property onLoadingChanged A function to be called when data loading starts or stops. Takes a Boolean parameter indicating whether data loading is currently in progress or not.
See also: [PagingSource], [PagingState], [LoadParams], [LoadResult], [delay].
 */
class ContactRemotePagingSource(
    private val contacts: List<Any>,
    private val onLoadingChanged: (Boolean) -> Unit) : PagingSource<Int, Any>() {

    /**
    Gets the key to be used when the PagingData needs to be refreshed.
    If the state has an anchor position, the closest page to the anchor position is used.
    If that page is not null, its previous key, which is its start offset, is used; a page starting
    at offset 0 has no previous key.

    @param state The PagingState to get the refresh key from.
    @return The key to be used to refresh the PagingData, or null if it cannot be determined.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Keys are item offsets; null makes the refresh start at offset 0, as load reads a missing
        // key as 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { nearestPageToPosition ->
                nearestPageToPosition.prevKey
            }
        }
    }

    /**
    This function loads a page of data from the given `contacts` list starting at the position specified by `params.key`.
    The number of items to be loaded is at most `params.loadSize`.

    For pages other than the first, it calls the `onLoadingChanged` function to indicate that the loading operation
    has started and again when it has finished.

    @param params The [LoadParams] specifying the parameters for loading the page.
    @return A [LoadResult] containing either the loaded page or an error.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The list is fixed at construction, so paging other contacts needs a new source instance.
        return try {
            // A prepend key is the end offset of the page to load; other keys are start offsets.
            val startPosition = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
            // A key past the list end makes size negative, so subList throws and the catch returns
            // LoadResult.Error.
            val size = if (params is LoadParams.Prepend) params.key - startPosition else min(params.loadSize, contacts.size - startPosition)
            val data = contacts.subList(startPosition,  startPosition + size)
            // The callback brackets the 2000 ms delay for every page except the one at key 0.
            if(startPosition != 0) {
                onLoadingChanged(true)
            }
            try {
                delay(2000)
            } finally {
                if(startPosition != 0) {
                    onLoadingChanged(false)
                }
            }
            // 30 contacts, key 20, loadSize 20: size 10, prevKey 20, nextKey null.
            LoadResult.Page(
                data = data,
                prevKey = if (startPosition == 0) null else startPosition,
                nextKey = if (startPosition + size < contacts.size) startPosition + size else null
                )
        }catch (exception: Exception) {
            // Cancellation during delay also ends here, as CancellationException is an Exception.
            return LoadResult.Error(exception)
        }
    }
}
