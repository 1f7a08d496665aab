/*
 * Binds the top-level comments of a news detail page, one CommBean per row: an avatar loaded with
 * Glide, plus nickname, VIP marker, level, text, time, like count, a reply label and the like
 * state. Clicks on the like area and on the whole row are registered as child clicks, so the
 * owning screen handles them through the adapter's child click listener.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.CommBean;
import com.belvaren.cloud.linfen.utils.SPUtil;

/**
 * 新闻详情页-评论-列表adapter
 */
public class NewsDetailCommentAdapter extends BaseQuickAdapter<CommBean, BaseViewHolder> {

    private SPUtil spu = SPUtil.getInstance();

    /**
     * Avatars skip Glide's memory cache and show default_avatar while loading and when loading
     * fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .skipMemoryCache(true)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    public NewsDetailCommentAdapter() {
        super(R.layout.item_newscomm);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommBean item) {
        TextView textView = null;
        ImageView imageView = null;

        textView = helper.getView(R.id.tv_dianzan_comm);
        imageView = helper.getView(R.id.iv_dianzan);

        ImageView iv = helper.getView(R.id.iv_user_comm);
        Glide.with(iv.getContext())
                .load(item.getAvatar_path())
                .apply(requestOptions).into(iv);

        // setGone with true shows the VIP marker, so it appears only when mediatype is "1".
        helper.setText(R.id.tv_name_comm, item.getNickname())
                .setGone(R.id.vip, "1".equals(item.getMediatype()))
                .setText(R.id.tv_lv_comm, item.getUlevel() + "")
                .setText(R.id.tv_content_comm, item.getContent())
                .setText(R.id.tv_time_comm, item.getCreate_time())
                .setText(R.id.tv_dianzan_comm, item.getPraise())
                .addOnClickListener(R.id.ll_dianzan)
                .addOnClickListener(R.id.item_comm);

        // A count of "0" shows just 回复; any other value is appended in brackets, so a count of "3"
        // shows 回复(3).
        if ("0".equals(item.getCount())) {
            helper.setText(R.id.recommen_num, "回复");
        } else {
            helper.setText(R.id.recommen_num, "回复" + "(" + item.getCount() + ")");
        }

        // A null ispraise leaves the like views as they are; "0" gives the grey plain style, and
        // any other value gives the primary-colour liked style.
        if (item.getIspraise() != null) {
            if ("0".equals(item.getIspraise())) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                imageView.setImageResource(R.drawable.item_praise);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                imageView.setImageResource(R.drawable.tabbar_like_light);
            }
        }
        helper.setNestView(R.id.item_comm);
    }


}
