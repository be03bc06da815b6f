/*
 * Stand-in for PagingBaseAdapter of the PagingListView library (com.paging.listview, not served by any
 * registry here): the list adapter that PagingListView appends each loaded page to.
 */
package com.paging.listview;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@link #items}; subclasses supply the BaseAdapter methods.
 */
public abstract class PagingBaseAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<>();

    /**
     * Appends a page of rows and tells the list to redraw.
     */
    public void addMoreItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
