/*
 * BaseAdapter for a GridView of JuZhenItemBeans, each cell showing the item's logo in a circular
 * image above its name. JuzhenItemMainAdapter uses it when built with iscircleiv true, and reads
 * clicked items back through getItem.
 */
package com.belvaren.cloud.linfen.module.juzhen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBean;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBeanWithChild;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapterForCircle extends BaseAdapter {

    private Context context;
    private List<JuZhenItemBean> list;

    /**
     * Takes the group's children, or a new empty list when the children are null or empty, so
     * getCount returns 0 instead of failing.
     */
    public PictureAdapterForCircle(JuZhenItemBeanWithChild list, Context context) {
        if (list.getChild() != null && list.getChild().size() > 0) {
            this.list = list.getChild();
        } else {
            this.list = new ArrayList<>();
        }
        this.context = context;
    }

    /**
     * Stores the given list as is; it must not be null, because getCount calls size on it.
     */
    public PictureAdapterForCircle(List<JuZhenItemBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each grid cell is inflated from jz_item once, and its views are cached in the tag.
        // Recycled cells reuse the cached holder and are only rebound.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.jz_item, null);
            holder.image = (CircleImageView) convertView.findViewById(R.id.gvitem_iv);
            holder.title = (TextView) convertView.findViewById(R.id.gvitem_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the logo URL and shows ic_169_hor both while loading and on error;
        // dontAnimate skips the fade-in.
        Glide.with(context).load(list.get(position).getLogo()).apply(new RequestOptions().placeholder(R.mipmap
                .ic_169_hor).dontAnimate().error(R.mipmap.ic_169_hor)).into(holder.image);
        holder.title.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        public CircleImageView image;
        public TextView title;
    }

}
