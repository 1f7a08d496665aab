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
    protected void convert(BaseViewHolder helper, MineCommentBean minesheji) {
        helper.setText(R.id.tv_title, minesheji.getUser().getNickname())
                .setText(R.id.tv_time, minesheji.getCreate_time())
                .setText(R.id.tv_content, minesheji.getContent())
                .setText(R.id.tv_source, minesheji.getParent().getContent())
                .addOnClickListener(R.id.tv_source);
    }

}
