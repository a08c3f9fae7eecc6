/*
 * Base for list and grid adapters that keeps a context, a LayoutInflater built from it and a
 * backing list. Count, item and id lookups are served straight from that list, and subclasses
 * supply getView.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 用于ListView或GridView适配器的基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final List<T> emptyItems = Collections.emptyList();
    private LayoutInflater inflater;
    private List<T> items;

    protected Context context;

    public BaseListAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // A null list becomes an immutable empty list, so getCount returns 0 instead of failing.
        this.items = items == null ? emptyItems : items;
    }

    public List<T> getItems() {
        return items;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }
}
