/*
 * Base ListView adapter that keeps items in one list. Items are added or replaced through
 * appendData, and getView hands row building to the subclass's getMyView.
 */
package com.belvaren.cloud.linfen.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over {@code list}; subclasses build rows in getMyView.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Activity context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<>();

    public ListBaseAdapter(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Adds the items; with isReload the current ones are dropped first. */
    public void appendData(List<T> data, boolean isReload) {
        // The incoming items are copied, so later changes to the caller's list do not affect the
        // adapter. Null adds nothing but still clears the list when isReload is true. Example:
        // with 10 items, appendData(five, false) gives 15, and appendData(null, true) gives 0.
        List<T> add = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        if (isReload) {
            list.clear();
        }
        list.addAll(add);
        notifyDataSetChanged();
    }

    public List<T> getAdapterData() {
        // Returns the live list, not a copy; changing it without notifyDataSetChanged leaves the
        // ListView out of step.
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getMyView(position, convertView, parent);
    }

    public abstract View getMyView(int position, View convertView, ViewGroup parent);
}
