/*
 * Shows a vertical list of service categories, each a title over a GridView of its children fed by
 * a PictureAdapter. Tapping a grid cell opens a web page with that child's link and name through
 * PageCtrl, so the context passed in must be an Activity.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.service.FuwuItem;
import com.belvaren.cloud.linfen.model.service.FuwuListItem;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

public class ZhcityListAdapter extends RecyclerView.Adapter<ZhcityListAdapter.MyViewHolder> {
    private List<FuwuListItem> list;
    private Context context;
    private boolean flag = false;

    public ZhcityListAdapter(List<FuwuListItem> list, Context mContext, boolean flag) {
        this.list = list;
        this.context = mContext;
    }

    public ZhcityListAdapter(List<FuwuListItem> list, Context mContext) {
        this.list = list;
        this.context = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it, so the row gets the RecyclerView's
        // layout parameters.
        return new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.zhsz_listitem, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.fuwutitle.setText(list.get(position).getName());
        // A new PictureAdapter is built on every bind from this category's children; a category
        // with no children gets an empty grid.
        final PictureAdapter adapter = new PictureAdapter(list.get(position), context);
        holder.fuwugridview.setAdapter(adapter);
        holder.fuwugridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the tapped cell within the grid, not the category row.
                String link = ((FuwuItem) adapter.getItem(position)).getLink();
                PageCtrl.start2WebviewActivity((Activity) context, link, ((FuwuItem)
                        adapter.getItem(position)).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fuwutitle;
        GridView fuwugridview;
        LinearLayout ll_root;

        /**
         * The zhsz_listitem row layout must provide zhsztv1, csfwgv and ll_root.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            fuwutitle = (TextView) itemView.findViewById(R.id.zhsztv1);
            fuwugridview = (GridView) itemView.findViewById(R.id.csfwgv);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }
}
