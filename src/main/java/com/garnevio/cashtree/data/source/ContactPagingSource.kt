package com.garnevio.cashtree.data.source

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.delay
import kotlin.math.min

/**
A PagingSource that loads a list of `Any` items from phone contacts.

@property context The context used to access the phone contacts.
@property onLoadingChanged A callback invoked with a boolean indicating whether the data is being loaded or not.
See also: [PagingSource], [PagingState], [LoadParams], [LoadResult], [AppUtils.getPhoneContacts], [delay].
 */
class ContactPagingSource(private val context: Context,
    private val onLoadingChanged: (Boolean) -> Unit) : PagingSource<Int, Any>() {

    /**
    Returns the key to be used to load the refreshed page. If there is no anchorPosition, or no page
    close to it, returns null. Otherwise, returns the offset where the closest page starts: its
    previous key, or 0 if that page has no previous key.

    @param state The PagingState containing information about the currently loaded data set.
    @return The key to be used to load the refreshed page, or null if it cannot be determined.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Keys are item offsets; null makes the refresh start at 0, as load reads a missing key as
        // 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { nearestPageToPosition ->
                nearestPageToPosition.prevKey ?: 0
            }
        }
    }

    /**
    Loads a page of `Any` items from the phone contacts starting from the given position specified by [params.key],
    or, for a prepend, ending just before it.

    @param params The LoadParams containing information about how to load the data.
    @return A LoadResult.Page containing the loaded data, or a LoadResult.Error if an error occurred while building the page.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Re-read for every page and outside the try, so a failure here escapes load rather than
        // returning LoadResult.Error.
        val allDataList = AppUtils.getPhoneContacts(context)
        val startPosition = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val endPosition = if (params is LoadParams.Prepend) params.key else allDataList.size
        return try {
            // 45 contacts, key 40, loadSize 20: size 5, items 40 to 44.
            val size = min(params.loadSize, endPosition - startPosition)
            val data = allDataList.subList(startPosition,  startPosition + size)
            // Only later pages toggle the callback; the first page is delayed without it.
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
            // 100 contacts, key 20, loadSize 20: prevKey 20, nextKey 40; nextKey is null at the
            // list end.
            LoadResult.Page(
                data = data,
                prevKey = if (startPosition == 0) null else startPosition,
                nextKey = if (startPosition + size < allDataList.size) startPosition + size else null
            )
        }catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
