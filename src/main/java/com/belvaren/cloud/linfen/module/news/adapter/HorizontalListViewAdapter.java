/*
 * Feeds a list of MediaNewsBean items to an AdapterView, one item_news_scroll row per item.
 * getView inflates a row only when no recycled view is passed in, keeps the row's child views in a
 * ViewHolder stored as the row's tag, then fills the first image, title, praise count and update
 * time on every call. The list is kept by reference, so getCount reports its size at the time of
 * the call.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.MediaNewsBean;

import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {
    private List<MediaNewsBean> list;
    private LayoutInflater mInflater;
    private Context mContext;

    public HorizontalListViewAdapter(Context context, List<MediaNewsBean> list) {

        this.mContext = context;
        this.list = list;
        // The inflater is taken once from the given context and reused for every row.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Ids are just positions, so an item that moves within the list gets a new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // 如果本地没有缓存view，则调用LayoutInflater获取view，并缓存。
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the layout_ attributes on the row's root are not applied.
            convertView = mInflater.inflate(R.layout.item_news_scroll, null);
            viewHolder.cardview = (CardView) convertView.findViewById(R.id.item_news_scroll_card);
            viewHolder.mImage = (ImageView) convertView.findViewById(R.id.scrollitempic);
            viewHolder.mTitle = (TextView) convertView.findViewById(R.id.item_news_scroll_title);
            viewHolder.priasecount = (TextView) convertView.findViewById(R.id.scroll_item_praise_num);
            viewHolder.fabutime = (TextView) convertView.findViewById(R.id.scroll_item_fabu_time);
            viewHolder.root = (LinearLayout) convertView.findViewById(R.id.scroll_news_rootll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The first row gets a wider left padding, 30 against 10, which sets the list's start
        // apart. setPadding takes raw pixels, so the gap changes with screen density.
        if (position == 0) {
            viewHolder.root.setPadding(30, 20, 0, 30);
        } else {
            viewHolder.root.setPadding(10, 20, 0, 30);
        }
        Glide.with(mContext)
                .load(list.get(position).getImgs().get(0))
                .into(viewHolder.mImage);
        viewHolder.mTitle.setText(list.get(position).getTitle());
        viewHolder.priasecount.setText(list.get(position).getPraisecount());
        viewHolder.fabutime.setText(list.get(position).getUpdateTime());
        return convertView;
    }

    // viewHolder静态类
    private static class ViewHolder {
        private CardView cardview;
        private TextView fabutime;
        private ImageView mImage;
        private TextView mTitle;
        private TextView priasecount;
        private LinearLayout root;
    }
}
