/*
 * Shows news tags in a grid where each cell toggles between a selected style and a normal style,
 * and collects the ids of the selected tags. Selection is held in two places: a boolean array that
 * getView reads and a position-to-tagid map that getTaglist reads. choiceState updates both and
 * redraws. appendData rebuilds the array and clears the map, so it must run with a non-null list
 * before getView or choiceState, which index isCheck directly.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ListBaseAdapter;
import com.belvaren.cloud.linfen.model.news.NewsTagBean;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Both list-level fields are rebuilt together in appendData, so a refresh drops every earlier
 * selection.
 */
public class NewsCancelGridAdapter extends ListBaseAdapter<NewsTagBean> {
    public NewsCancelGridAdapter(Activity context) {
        super(context);
        activity = context;
        map = new HashMap<>();
    }

    /**
     * Indexed by list position; the size is taken from the batch passed to appendData.
     */
    private boolean[] isCheck;
    private Activity activity;
    /**
     * Key is the list position, value is that tag's tagid; only selected positions are present.
     */
    private HashMap<Integer, String> map;

    @Override
    public void appendData(List<NewsTagBean> infos, boolean isRefresh) {
        super.appendData(infos, isRefresh);
        if (infos != null) {
            // A new array starts all false, so this resets every cell to the normal style.
            isCheck = new boolean[infos.size()];
            // Clearing here keeps the map in step with the fresh all-false array.
            map.clear();
            for (int i = 0; i < infos.size(); i++) {
                isCheck[i] = false;
            }
        }

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsTagBean tag = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_cancel_grid_item, parent, false);
        }
        TextView textView = ViewHolder.get(convertView, R.id.btn_pop_item_id);
        textView.setText(tag.getTagname());
        LogUtils.i("adapter item hight-->" + convertView.getMeasuredHeight());
        // Selected cells get the select background and red text; all others get the normal
        // background and dark text. Recycled views are always restyled, so no stale highlight
        // survives.
        if (isCheck[position]) {
            textView.setBackgroundResource(R.drawable.pop_item_bg_select);
            textView.setTextColor(activity.getResources().getColor(R.color.color_e20b0b));
        } else {
            textView.setBackgroundResource(R.drawable.pop_item_bg_normal);
            textView.setTextColor(activity.getResources().getColor(R.color.color_1a1a1a));
        }
        return convertView;
    }

    public void choiceState(final int position) {
        // A second tap on the same cell undoes the first: e.g. position 2 goes false→true and puts
        // its tagid, then true→false and removes it.
        isCheck[position] = !isCheck[position];
        if (isCheck[position]) {
            map.put(position, list.get(position).getTagid());
        } else {
            map.remove(position);
        }
        notifyDataSetChanged();
    }

    public String getTaglist() {
        StringBuilder key = new StringBuilder();
        // HashMap iteration order is not insertion order, so ids may come out in any order.
        for (Integer s : map.keySet()) {
            key.append(map.get(s)).append(",");
        }
        // nothing selected: no trailing comma to strip
        if (key.length() == 0) {
            return "";
        }
        // Drops the trailing comma: selected ids "3" and "7" build "3,7," and return "3,7".
        return key.toString().substring(0, key.toString().length() - 1);
    }
}
