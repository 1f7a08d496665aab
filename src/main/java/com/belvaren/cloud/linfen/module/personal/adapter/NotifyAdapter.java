/*
 * Binds notices with a title, a time and a content line whose look depends on the notice's rtype.
 * Taps on the row and on the content line both go to the child-click listener.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.usercenter.NotifyBean;

import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<NotifyBean, BaseViewHolder> {

    public NotifyAdapter(List<NotifyBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyBean item) {
        helper.setText(R.id.notify_title, item.getTitle());
        // Putting the constant first lets a null rtype fall through to the else branch. Only rtype
        // "2" shows the content in grey; every other value shows a fixed prompt in blue in place
        // of the content.
        if ("2".equals(item.getRtype())) {
            helper.setTextColor(R.id.notify_content, Color.parseColor("#AAAAAA"));
            helper.setText(R.id.notify_content, item.getContent());
        } else {
            helper.setTextColor(R.id.notify_content, Color.parseColor("#00A0E9"));
            helper.setText(R.id.notify_content, "查看详情");
        }
        helper.setText(R.id.notify_time, item.getCtime());
        helper.addOnClickListener(R.id.notice_root);
        helper.addOnClickListener(R.id.notify_content);
    }


}
