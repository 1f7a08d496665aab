/*
 * Shows a list of ChildsBean entries as rows, each with a logo loaded through Glide and a title,
 * and passes taps to a caller-supplied listener along with the item and its index. The adapter
 * keeps the list it was given rather than a copy. Changes to that list show only after the caller
 * notifies the adapter.
 */
package com.belvaren.cloud.linfen.module.shengzhengfu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;

import java.util.List;

public class ZhengfuColumsViewAdapter extends RecyclerView.Adapter<ZhengfuColumsViewAdapter.ViewHolder> {

    private Context mContext;
    private List<ChildsBean> childlist;
    private OnRecycleItemListener listener;
    private int selectedposition = 0;


    public ZhengfuColumsViewAdapter(Context context, List<ChildsBean> list,
                                    OnRecycleItemListener listener) {
        mContext = context;
        this.listener = listener;
        this.childlist = list;
    }


    /**
     * Only stores the index. No notify method is called, so no row is rebound by this call alone.
     */
    public void setSelectedPosition(int position) {
        selectedposition = position;
    }

    @Override
    public ZhengfuColumsViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; attaching it here
        // as well would make the later add fail.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhengfu_top, parent, false);
        return new ZhengfuColumsViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZhengfuColumsViewAdapter.ViewHolder holder, final int position) {
        // The placeholder shows while the logo loads and if it fails. dontAnimate sets the result
        // without a transition.
        Glide.with(mContext)
                .load(childlist.get(position).getLogo())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).dontAnimate())
                .into(holder.mImage);

        holder.mTitle.setText(childlist.get(position).getCnname());

        //为当前item设置点击监听
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. If items are inserted without
                // rebinding, a row bound at 3 still reports 3 after an insert at 0 moves its item
                // to 4.
                listener.OnRecycleItemClick(v, childlist.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it without a check.
        return childlist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mTitle;
        private FrameLayout root;

        private View default_bg;
        private View selected_bg;


        public ViewHolder(View view) {
            super(view);
            mImage = (ImageView) view.findViewById(R.id.top_view_nanning_item_iv);
            mTitle = (TextView) view.findViewById(R.id.top_view_nanning_item_tv);
            root = (FrameLayout) view.findViewById(R.id.top_view_nanning_item_root);
            default_bg = view.findViewById(R.id.default_zhezhao);
            selected_bg = view.findViewById(R.id.selected_zhezhao);
        }
    }


    /**
     * The adapter holds this as a raw type, so T receives a ChildsBean here.
     */
    public interface OnRecycleItemListener<T> {
        void OnRecycleItemClick(View v, T t, int position);
    }


}
