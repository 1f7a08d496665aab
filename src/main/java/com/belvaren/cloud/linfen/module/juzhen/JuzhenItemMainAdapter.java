/*
 * Adapter for a vertical list of groups, where each row shows the group's name above a GridView of
 * its child JuZhenItemBeans. The iscircleiv flag selects the grid adapter (PictureAdapterForCircle
 * or PictureAdapterForJuzhen) and also how clicks are routed. A tap on a grid cell reads the item
 * from that row's grid adapter and opens a screen chosen by the item's type string.
 */
package com.belvaren.cloud.linfen.module.juzhen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBean;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBeanWithChild;
import com.belvaren.cloud.linfen.module.news.activity.NewsHtmlActivityForAd;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

public class JuzhenItemMainAdapter extends RecyclerView.Adapter<JuzhenItemMainAdapter.MyViewHolder> {

    private Context context;
    private List<JuZhenItemBeanWithChild> list;
    //是否是圆形图标
    private boolean iscircleiv = false;

    public JuzhenItemMainAdapter(List<JuZhenItemBeanWithChild> list, Context context, boolean iscircleiv) {
        this.list = list;
        this.context = context;
        this.iscircleiv = iscircleiv;
    }


    @Override
    public JuzhenItemMainAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.zhsz_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.fuwutitle.setText(list.get(position).getName());
        // A new grid adapter is built on every bind, so a recycled holder shows this position's
        // children. It is final so the click listener below reads this bind's adapter.
        final BaseAdapter adapter ;
        if (iscircleiv) {
            adapter = new PictureAdapterForCircle(list.get(position), context);
            holder.fuwugridview.setAdapter(adapter);
        } else {
            adapter = new PictureAdapterForJuzhen(list.get(position), context);
            holder.fuwugridview.setAdapter(adapter);
        }

        // The listener is also replaced on every bind. Its position parameter shadows the row
        // position and is the index of the tapped grid cell.
        holder.fuwugridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JuZhenItemBean item = (JuZhenItemBean) adapter.getItem(position);
                // With square icons: "2" opens NewsHtmlActivityForAd with the item's link, "3"
                // opens the detail screen, and any other type opens the list screen with the
                // item's id and name. With circle icons: "2" opens the link and every other type
                // opens the detail screen. For example, a type "1" item opens the list screen here
                // but the detail screen in the circle grid.
                if (!iscircleiv) {
                    if ("2".equals(item.getType())) {
                        Intent intent = new Intent(context, NewsHtmlActivityForAd.class);
                        intent.putExtra("adstr", item.getLink());
                        context.startActivity(intent);
                    } else if ("3".equals(item.getType())) {
                        // The context must be an Activity for this cast; JuzhenMainFragment passes
                        // its activity.
                        PageCtrl.start2JuZhenDetailActivity((Activity) context, item);
                    } else {
                        PageCtrl.start2JuZhenListActivity((Activity) context, item.getId(), item.getName());
                    }
                } else {
                    if ("2".equals(item.getType())) {
                        Intent intent = new Intent(context, NewsHtmlActivityForAd.class);
                        intent.putExtra("adstr", item.getLink());
                        context.startActivity(intent);
                    } else {
                        PageCtrl.start2JuZhenDetailActivity((Activity) context, item);
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per group; list must not be null.
        return list.size();
    }

    /**
     * Caches the title and grid views of one inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fuwutitle;
        GridView fuwugridview;

        public MyViewHolder(View itemView) {
            super(itemView);
            fuwutitle = itemView.findViewById(R.id.zhsztv1);
            fuwugridview = itemView.findViewById(R.id.csfwgv);
        }
    }


}
