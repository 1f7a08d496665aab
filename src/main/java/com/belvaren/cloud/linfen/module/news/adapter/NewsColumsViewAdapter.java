/*
 * Binds a list of child columns to plain tab views, drawing the one at selectedposition with white
 * text on a red rounded background. Every other row gets dark text and the background its layout
 * was inflated with. Each row's holder keeps the title view and that original background. This
 * lets a recycled row that was highlighted get its first look back.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

import java.util.List;

public class NewsColumsViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ChildsBean> childlist;
    /**
     * Starts at 0, so the first column is highlighted until a caller picks another.
     */
    private int selectedposition = 0;

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for rows to restyle.
     */
    public void setSelectedPosition(int selectedposition) {
        this.selectedposition = selectedposition;

    }

    public NewsColumsViewAdapter(Context mContext, List<ChildsBean> childlist) {
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.childlist = childlist;
    }

    @Override
    public int getCount() {
        return this.childlist.size();
    }

    @Override
    public Object getItem(int position) {
        return this.childlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_erji_toplist, null);
            holder.mTitle = (TextView) convertView.findViewById(R.id.top_view_nanning_item_tv);
            // Captured once per inflated row, before any highlight is applied, so it is the
            // layout's own background.
            holder.mDefaultBackground = holder.mTitle.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set text colour and background, so reused rows never keep the other
        // state's look.
        if (selectedposition == position) {

            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTitle.setBackgroundResource(R.drawable.bg_24_corner_e32416);
        } else {
            holder.mTitle.setTextColor(Color.parseColor("#333333"));
            holder.mTitle.setBackgroundDrawable(holder.mDefaultBackground);
        }
        // The label is set on every bind, whichever state the row is in.
        holder.mTitle.setText(childlist.get(position).getCnname());
        return convertView;
    }

    private static class ViewHolder {
        private TextView mTitle;
        private Drawable mDefaultBackground;
    }
}
