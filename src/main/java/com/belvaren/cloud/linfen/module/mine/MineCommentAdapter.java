/*
 * Fills a comment row with the author's nickname, the creation time, the comment text and the
 * content of the parent item it replies to. The source view is registered as a clickable child, so
 * taps on it go to the owning screen's item-child click listener.
 */
package com.belvaren.cloud.linfen.module.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.usercenter.MineCommentBean;

public class MineCommentAdapter extends BaseQuickAdapter<MineCommentBean, BaseViewHolder> {

    public MineCommentAdapter() {
        super(R.layout.item_mine_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommentBean comment) {
        helper.setText(R.id.tv_title, comment.getUser().getNickname())
                .setText(R.id.tv_time, comment.getCreate_time())
                .setText(R.id.tv_content, comment.getContent())
                .setText(R.id.tv_source, comment.getParent().getContent())
                .addOnClickListener(R.id.tv_source);
    }

}
