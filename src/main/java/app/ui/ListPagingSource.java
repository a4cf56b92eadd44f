/*
 * Serves an in-memory list to the paging library as one complete page.
 */
package app.ui;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import kotlin.coroutines.Continuation;

import java.util.List;

// Paging Source - رو ایتم‌های local استفاده میشه
public final class ListPagingSource extends PagingSource {
    public final List items;

    public ListPagingSource(List items) {
        this.items = items;
    }

    @Override
    public final Object getRefreshKey(PagingState state) {
        // A refresh starts with no key, which load ignores anyway.
        return null;
    }

    @Override
    public final Object load(PagingSource.LoadParams params, Continuation continuation) {
        // Both the previous and next keys are null, so paging never asks for more and the whole
        // list is a single page.
        return new PagingSource.LoadResult.Page(this.items, null, null);
    }
}
