/*
 * Shows service categories as a vertical list, where each row has the category name and a grid of
 * that category's services. Each bind builds a new FuWuMainItemAdapter for the row's grid. Tapping
 * a service starts FuwuWebviewActivity with the service link in the "url" extra. The context
 * passed to the constructor is the one used to start that activity.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.model.news.FuWuItemBean;
import com.belvaren.cloud.linfen.model.news.FuWuMainBean;
import com.belvaren.cloud.linfen.module.news.view.MyGridViewForFuwu;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.List;

public class FuwuMainAdapter extends RecyclerView.Adapter<FuwuMainAdapter.ViewHolder>{

    private List<FuWuMainBean> data;
    private Context context;
    public FuwuMainAdapter(List<FuWuMainBean> data,Context context){
        this.data=data;
        this.context=context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so the RecyclerView can
        // attach it itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwu_main,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        holder.mTv.setText(data.get(position).getName());
        // When a category has no service list, the adapter and listener are both cleared, so a
        // recycled row does not keep the previous category's grid or its clicks.
        if (data.get(position).getServer_list()!=null){
            FuWuMainItemAdapter adapter=new FuWuMainItemAdapter(data.get(position).getServer_list(),context);
            // The list is captured as final so the click listener reads the services of the
            // category it was bound for.
            final List<FuWuItemBean> list=data.get(position).getServer_list();
            holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent();
                    intent.setClass(context, FuwuWebviewActivity.class);
                    intent.putExtra("url",list.get(position).getLink());
                    context.startActivity(intent);
                    LogUtils.e("fuwu-url:"+list.get(position).getLink());
                }
            });
            holder.gridview.setAdapter(adapter);
        } else {
            holder.gridview.setOnItemClickListener(null);
            holder.gridview.setAdapter(null);
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the title and grid views once per row view, so binding does not have to search for
     * them again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTv;
        MyGridViewForFuwu gridview;
        public ViewHolder(View view){
            super(view);
            mTv =(TextView)view.findViewById(R.id.item_fuwu_main_name);
            gridview=(MyGridViewForFuwu)view.findViewById(R.id.item_fuwu_main_list);
            gridview.setVisibility(View.GONE);
            gridview.setVisibility(View.VISIBLE);

        }
    }

}
