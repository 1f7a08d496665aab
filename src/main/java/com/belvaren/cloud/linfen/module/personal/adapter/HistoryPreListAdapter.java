/*
 * Binds a strip of history news previews, each with a title, its first image and a clickable root.
 * Items are padded by position so the first and last have wider outer edges.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

public class HistoryPreListAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public HistoryPreListAdapter(List<NewsBean> data) {
        super(R.layout.layout_history_preitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // The first item gets left x20, the last gets left x12 and right x20, and the others get
        // left x12 only; with a single item, position 0 hits the first branch and gets no right
        // padding.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.history_preitem_root).setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x20), 0, 0, 0);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.history_preitem_root).setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x12), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x20), 0);
        } else {
            helper.getView(R.id.history_preitem_root).setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x12), 0, 0, 0);
        }
        helper.setText(R.id.history_preitem_title, item.getTitle());
        // The image loads only for a non-null, non-empty list whose first URL is non-empty;
        // dontAnimate skips the fade, and the placeholder shows while loading.
        if (item.getImgs() != null && item.getImgs().size() > 0 && !TextUtils.isEmpty(item.getImgs().get(0))) {
            Glide.with(mContext).load(item.getImgs().get(0)).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor)).into((ImageView) helper.getView(R.id.history_preitem_pic));
        }
        helper.addOnClickListener(R.id.history_preitem_root);

    }


}
