package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.FuWuItemBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the services of one category: icon and name.
 */
public class FuWuMainItemAdapter extends BaseAdapter {
    private final List<FuWuItemBean> list;
    private final Context context;

    public FuWuMainItemAdapter(List<FuWuItemBean> list, Context context) {
        this.list = list;
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zhsz_item, parent, false);
        }
        FuWuItemBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.gvitem_tv)).setText(bean.getName());
        Glide.with(context).load(bean.getLogo()).into((ImageView) convertView.findViewById(R.id.gvitem_iv));
        return convertView;
    }
}
