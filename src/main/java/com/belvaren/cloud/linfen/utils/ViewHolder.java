/*
 * Caches findViewById results per row in a SparseArray stored as the row's tag, so a recycled row
 * skips the view-tree search.
 */
package com.belvaren.cloud.linfen.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Row view lookups cached in the row's tag.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The row's tag must be unused or already this SparseArray; any other tag makes this cast
        // fail.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        // A lookup that found nothing stored null, so it is searched again next time.
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
