/*
 * Renders each reply as a single line with coloured names in layout_comment_reply_item, and passes
 * taps on reply_root to the adapter's child-click listener.
 */
package com.belvaren.cloud.linfen.module.jhxt.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.jhxt.JHXT_CommentBean;

import java.util.List;

public class ReplyListAdapter_JHXT extends BaseQuickAdapter<JHXT_CommentBean, BaseViewHolder> {
    public ReplyListAdapter_JHXT(List<JHXT_CommentBean> data) {
        super(R.layout.layout_comment_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JHXT_CommentBean item) {
          // When r_to_r is "1", the line reads like "A回复B：text", naming both the replier and the
          // person answered; otherwise it reads "A:text". The names are coloured by the font tags
          // passed to Html.fromHtml.
          if (("1".equals(item.getR_to_r()))){  //回复的是回复信息
              helper.setText(R.id.name,Html.fromHtml("<font color=\"#1491A4\">" + item.getNickname() + "</font>"
                      + "回复<font color=\"#1491A4\">" + item.getPnickname() + "：</font>" + item.getContent()));
          }else {
              helper.setText(R.id.name,Html.fromHtml("<font color=\"#1491A4\">" + item.getNickname() + ":</font>"
                      + item.getContent()));
          }
        helper.addOnClickListener(R.id.reply_root);
    }
}
