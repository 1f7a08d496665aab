/*
 * Binds reply messages from each bean's replyto part: nickname, creation time and comment text, in
 * the single layout registered for type 0.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.usercenter.MessageBean;
import com.belvaren.cloud.linfen.utils.TextUtils;

import java.util.List;

public class ReplyAdapter extends BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder> {

    public ReplyAdapter(List<MessageBean> data) {
        super(data);
        addItemType(0, R.layout.item_message_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        switch (helper.getItemViewType()) {
            case 0: {
                // getReplyto is read three times, so it must be non-null; the nickname passes
                // through the project's own TextUtils.getLengthText with 8, not Android's
                // TextUtils.
                helper.setText(R.id.tv_reply_name, TextUtils.getLengthText(item.getReplyto().getNickname(), 8));
                helper.setText(R.id.tv_reply_time, item.getReplyto().getCreate_time());
                helper.setText(R.id.tv_reply_content, item.getReplyto().getComment());
                break;
            }
        }
    }
}
