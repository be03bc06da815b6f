/*
 * Stand-in for PagingListView of the PagingListView library (com.paging.listview, not served by any
 * registry here): a ListView that loads its rows page by page. When the last row is visible (or the list is
 * empty), more rows may follow and no page is being loaded, it asks its Pagingable listener for the next
 * page; onFinishLoading appends that page to the PagingBaseAdapter.
 */
package com.paging.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

public class PagingListView extends ListView {

    /**
     * Loads the next page and hands it back through {@link #onFinishLoading(boolean, List)}.
     */
    public interface Pagingable {
        void onLoadMoreItems();
    }

    private boolean isLoading;

    private boolean hasMoreItems;

    private Pagingable pagingableListener;

    public PagingListView(Context context) {
        super(context);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list gives -1 on both sides, so the first page is asked for as soon as the
                // list is laid out.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                if (lastVisibleItem == totalItemCount - 1 && hasMoreItems && !isLoading
                        && pagingableListener != null) {
                    isLoading = true;
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    public void setPagingableListener(Pagingable pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    public boolean getHasMoreItems() {
        return hasMoreItems;
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
    }

    /**
     * Ends the current load: records whether more pages follow and appends the new rows, if any, to the
     * list's PagingBaseAdapter.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onFinishLoading(boolean hasMoreItems, List newItems) {
        this.hasMoreItems = hasMoreItems;
        isLoading = false;
        if (newItems != null && !newItems.isEmpty()) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof PagingBaseAdapter) {
                ((PagingBaseAdapter) adapter).addMoreItems(newItems);
            }
        }
    }
}
