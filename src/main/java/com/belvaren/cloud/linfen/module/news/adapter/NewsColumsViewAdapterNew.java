/*
 * RecyclerView adapter for column cards, each with a Glide-loaded logo, a title and two overlay
 * views. Only the card at selectedposition shows the selected overlay; the rest show the default
 * overlay. Taps on a card's root view go to the listener given to the constructor, with the
 * ChildsBean and its position. The listener is raw-typed, so the bean arrives as the interface's
 * type parameter.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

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

public class NewsColumsViewAdapterNew extends RecyclerView.Adapter<NewsColumsViewAdapterNew.ViewHolder> {
    private Context mContext;
    private List<ChildsBean> childlist;
    /**
     * Index of the highlighted card; 0 highlights the first card by default.
     */
    private int selectedposition = 0;

    /**
     * Stores the index without notifying; rows change only when the caller triggers a rebind.
     */
    public void setSelectedPosition(int selectedposition) {
        this.selectedposition = selectedposition;

    }

    public NewsColumsViewAdapterNew(Context mContext, List<ChildsBean> childlist, OnRecycleItemListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.childlist = childlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Text is white in both branches; only the overlay visibility tells selected from
        // unselected.
        if (selectedposition == position) {

            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.selected_bg.setVisibility(View.VISIBLE);
            holder.default_bg.setVisibility(View.GONE);
        } else {
            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.selected_bg.setVisibility(View.GONE);
            holder.default_bg.setVisibility(View.VISIBLE);
        }
        // The placeholder shows until the logo loads, and dontAnimate turns off Glide's fade-in on
        // recycled cards.
        Glide.with(mContext).load(childlist.get(position).getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).dontAnimate()).into(holder.mImage);
        holder.mTitle.setText(childlist.get(position).getCnname());

        // The click calls the listener without a null check, so a non-null listener must be passed
        // in.
        holder.root.setOnClickListener(v -> {
            listener.OnRecycleItemClick(v, childlist.get(position), position);
        });
    }

    @Override
    public int getItemCount() {
        return childlist.size();
    }

    private OnRecycleItemListener listener;

    /**
     * Callers declare T; this adapter passes ChildsBean for it.
     */
    public interface OnRecycleItemListener<T> {

        void OnRecycleItemClick(View v, T t, int p);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mTitle;
        private View default_bg;
        private View selected_bg;
        private FrameLayout root;

        public ViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.top_view_nanning_item_iv);
            mTitle = view.findViewById(R.id.top_view_nanning_item_tv);
            root = view.findViewById(R.id.top_view_nanning_item_root);
            default_bg = view.findViewById(R.id.default_zhezhao);
            selected_bg = view.findViewById(R.id.selected_zhezhao);
        }
    }
}
