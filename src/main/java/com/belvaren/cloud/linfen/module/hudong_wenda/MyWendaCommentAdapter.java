/*
 * Binds each MyWenbaCommentBean to a comment row. The row shows the commenter's name, avatar, time
 * and text, an optional quoted parent comment, and the question being answered with its picture.
 * Both quoted lines put the author's nickname and a full-width colon before the text and color
 * that prefix blue. Taps on question_root reach the adapter's item-child listener, which
 * MyWendaCommentFragment uses to open the question.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.hudong.MyWenbaCommentBean;

import java.util.List;

public class MyWendaCommentAdapter extends BaseQuickAdapter<MyWenbaCommentBean, BaseViewHolder> {
    public MyWendaCommentAdapter(List<MyWenbaCommentBean> data) {
        super(R.layout.layout_wodewenda_commentitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWenbaCommentBean item) {
        helper.setText(R.id.user_name, item.getUser_info().getNickname());
        helper.setText(R.id.comment_time, item.getDateline());
        helper.setText(R.id.comment_content, item.getContent());
        // The parent line appears only when a parent exists and has non-empty content. setGone
        // with true makes the view visible and with false removes it from the layout, so a
        // recycled row never keeps an old quote.
        if (item.getFathercomment_info() != null && !TextUtils.isEmpty(item.getFathercomment_info().getContent())) {
            helper.setGone(R.id.father_comment_content, true);
            SpannableString fatherSS = new SpannableString(item.getFathercomment_info().getNickname() + "：" + item.getFathercomment_info().getContent());
            if (!TextUtils.isEmpty(item.getFathercomment_info().getNickname())) {
                // The span ends at the nickname length plus one, so it covers the colon as well:
                // nickname "Ann" gives "Ann：…" with characters 0 to 4 colored.
                fatherSS.setSpan(new ForegroundColorSpan(Color.parseColor("#3875D0")), 0, item.getFathercomment_info().getNickname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.father_comment_content, fatherSS);
        } else {
            helper.setGone(R.id.father_comment_content, false);
        }

        SpannableString spannableString = new SpannableString(item.getQuestion_info().getNickname() + "：" + item.getQuestion_info().getContent());
        // An empty nickname only skips the coloring; the colon prefix is still part of the text.
        if (!TextUtils.isEmpty(item.getQuestion_info().getNickname())) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3875D0")), 0, item.getQuestion_info().getNickname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.question_content, spannableString);
        Glide.with(mContext)
                .load(item.getUser_info().getAvatar_path())
                .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar))
                .into((ImageView) helper.getView(R.id.user_pic));
        Glide.with(mContext)
                .load(item.getQuestion_info().getHeadpic())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView) helper.getView(R.id.question_pic));
        helper.addOnClickListener(R.id.question_root);
    }
}
