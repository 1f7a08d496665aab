/*
 * Formats each CommBean as one HTML-styled line in layout_comment_reply_item, with names coloured
 * #1491A4. Taps on reply_root go to the adapter's child-click listener.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.CommBean;

import java.util.List;

public class ReplyListAdapter extends BaseQuickAdapter<CommBean, BaseViewHolder> {

    public ReplyListAdapter(List<CommBean> data) {
        super(R.layout.layout_comment_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommBean item) {
        StringBuffer buffer = new StringBuffer();
        // The plain "nickname:content" form is used when there is no reply target, fid is null, or
        // fid equals top_id. Otherwise the row reads "nickname回复replyuser：content"; for example,
        // fid "7", top_id "3" and replay_user "B" gives the reply form.
        if (TextUtils.isEmpty(item.getReplay_user()) || item.getFid() == null || item.getFid().equals(item.getTop_id())) {
            helper.setText(R.id.name, Html.fromHtml(buffer.append("<font color=\"#1491A4\">")
                    .append(item.getNickname()).append(":")
                    .append("</font>")
                    .append(item.getContent())
                    .toString()));
        } else {
            // Nickname, reply target and content all pass through Html.fromHtml, so any tags
            // inside them are rendered as formatting.
            helper.setText(R.id.name, Html.fromHtml(buffer.append("<font color=\"#1491A4\">")
                    .append(item.getNickname())
                    .append("</font>")
                    .append("回复")
                    .append("<font color=\"#1491A4\">")
                    .append(item.getReplay_user())
                    .append("：")
                    .append("</font>")
                    .append(item.getContent())
                    .toString()));
        }

        helper.addOnClickListener(R.id.reply_root);

    }
}
