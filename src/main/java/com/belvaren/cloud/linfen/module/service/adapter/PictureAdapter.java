/*
 * Feeds an AdapterView with FuwuItem cells, each showing an image loaded from the item's pic and
 * its name, in the zhsz_item layout. A ViewHolder kept in each view's tag lets recycled views skip
 * the findViewById lookups.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.service.FuwuItem;
import com.belvaren.cloud.linfen.model.service.FuwuListItem;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseAdapter {
    private List<FuwuItem> list;
    private Context context;


    /**
     * Takes the children of one FuwuListItem; null or empty children become an empty list, so
     * getCount returns 0.
     */
    public PictureAdapter(FuwuListItem list, Context context) {
        if (list.getChildren() != null && list.getChildren().size() > 0) {
            this.list = list.getChildren();
        } else {
            this.list = new ArrayList<>();
        }
        this.context = context;
    }

    /**
     * Uses the given list directly, without copying it.
     */
    public PictureAdapter(List<FuwuItem> list, Context context) {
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
        // The position doubles as the row id, so ids follow positions rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A view is inflated and its holder created only when no recycled view is offered;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zhsz_item, null);
            vh.image = (ImageView) convertView.findViewById(R.id.gvitem_iv);
            vh.title = (TextView) convertView.findViewById(R.id.gvitem_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The same drawable stands in while loading and on failure, and dontAnimate shows the
        // image without a fade when recycled views are rebound.
        Glide.with(context).load(list.get(position).getPic())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_169_hor)
                        .dontAnimate()
                        .error(R.mipmap.ic_169_hor)
                ).into(vh.image);
        vh.title.setText(list.get(position).getName());

        return convertView;
    }

    class ViewHolder {
        public ImageView image;
        public TextView title;
    }


}
