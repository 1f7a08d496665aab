/*
 * Binds the user's own comments: author avatar and name, time and text, an optional quoted parent
 * comment and the title of the commented article. Taps on the article area are forwarded as child
 * clicks.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.usercenter.MineCommentBean;

import java.util.List;

public class MyCommAdapter extends BaseQuickAdapter<MineCommentBean, BaseViewHolder> {

    public MyCommAdapter(List<MineCommentBean> data) {
        super(R.layout.item_comm_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommentBean item) {
        // getUser is dereferenced twice, so every item must carry a user.
        Glide.with(mContext).load(item.getUser().getAvatar_path()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar)).into((CircleImageView) helper.getView(R.id.iv_com_my));
        helper.setText(R.id.name_com_my, item.getUser().getNickname());
        helper.setText(R.id.mycom_time, item.getCreate_time());
        helper.setText(R.id.content_comm_my, item.getContent());

        // The quote block shows only when a parent exists and has non-empty content; otherwise it
        // is hidden, so recycled rows drop an earlier quote.
        if (item.getParent() != null && !TextUtils.isEmpty(item.getParent().getContent())) {
            helper.setGone(R.id.parent_root, true);
            helper.setText(R.id.parent_name, item.getParent().getNickname());
            helper.setText(R.id.parent_content, item.getParent().getContent());
        } else {
            helper.setGone(R.id.parent_root, false);
        }

        if (item.getSubject()!=null){
            helper.setText(R.id.article_title,item.getSubject().getTitle());
        }
        helper.addOnClickListener(R.id.article_root);
    }

}
