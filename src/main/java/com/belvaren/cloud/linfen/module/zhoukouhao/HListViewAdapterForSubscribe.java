/*
 * Shows a list of DingYueHaoBean items in a RecyclerView, each row with a Glide-loaded avatar and
 * a name, and opens DYHDetailActivity with the item's id when a row is tapped. The adapter holds
 * the caller's list by reference, so setNewData swaps it and redraws every row. getItemCount and
 * onBindViewHolder read that same list directly, so it must be non-null before the RecyclerView
 * asks for its size.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HListViewAdapterForSubscribe extends RecyclerView.Adapter<HListViewAdapterForSubscribe.ViewHolder> {


    private List<DingYueHaoBean> list;

    private Context mContext;

    private LayoutInflater mInflater;
    private int times = 0;


    public HListViewAdapterForSubscribe(Context context, List<DingYueHaoBean> list) {
        mContext = context;
        this.list = list;
        // The inflater is fetched once here and reused for every row created in
        // onCreateViewHolder.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setNewData(List<DingYueHaoBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view;
        // With a null parent, the inflater does not apply the layout root's layout_ attributes
        // against the RecyclerView.
        view = mInflater.inflate(R.layout.layout_item_dyh, null);
        viewHolder = new ViewHolder(view);
        // Child views are looked up once per holder, so binding only has to set their content.
        viewHolder.root = view.findViewById(R.id.item_news_scroll_picrl);
        viewHolder.dyhpic = view.findViewById(R.id.dyhpic);
        viewHolder.name = view.findViewById(R.id.dyhname);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The placeholder shows while the image loads or if it fails; dontAnimate skips the fade,
        // so recycled rows swap images directly.
        Glide.with(mContext).load(list.get(position).getHeadimg())
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar).dontAnimate())
                .into(viewHolder.dyhpic);
        viewHolder.name.setText(list.get(position).getName());

        LogUtils.e("desc:" + list.get(position).getIntroduction());
        // The listener captures the position at bind time, so a tap reads the item at that index
        // and passes its id under the "beanid" extra.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("beanid", list.get(position).getId());
                intent.setClass(mContext, DYHDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * When no list has been set, this returns a new empty list without storing it.
     */
    public List<DingYueHaoBean> getData() {
        if (list != null)
            return list;
        else
            return new ArrayList<DingYueHaoBean>();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private QMUILinearLayout root;
        private CircleImageView dyhpic;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Moves one item to the end without notifying the adapter; for example, [A, B, C] with index 1
     * becomes [A, C, B].
     */
    private void movetoend(int postion) {
        DingYueHaoBean bean = list.get(postion);
        list.remove(postion);
        list.add(bean);
    }

    /**
     * Ids are just positions, so an item's id changes whenever rows are reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
