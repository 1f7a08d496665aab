/*
 * ArrayAdapter over the caller's list that fills zhsz_item cells with each item's name and logo. A
 * cell handed back as convertView is reused and overwritten, not inflated again.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.FuWuItemBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the services of one category: icon and name.
 */
public class FuWuMainItemAdapter extends ArrayAdapter<FuWuItemBean> {

    public FuWuMainItemAdapter(List<FuWuItemBean> list, Context context) {
        super(context, R.layout.zhsz_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no cell to reuse; passing parent with false gives the cell
        // the grid's layout params without adding it to the grid.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.zhsz_item, parent, false);
        }
        FuWuItemBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.gvitem_tv)).setText(bean.getName());
        // Glide ties the load to the target view, so a reused cell's earlier request is replaced
        // rather than finishing on the wrong item.
        Glide.with(getContext()).load(bean.getLogo()).into((ImageView) convertView.findViewById(R.id.gvitem_iv));
        return convertView;
    }
}
