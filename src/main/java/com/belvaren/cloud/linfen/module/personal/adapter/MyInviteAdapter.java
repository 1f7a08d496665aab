/*
 * Lists invited users with avatar, nickname and invite time. Only item type 1 has a layout, so
 * each bean must report type 1; convert binds the same fields without checking the type.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.usercenter.MyInviteBean;

import java.util.List;

public class MyInviteAdapter extends BaseMultiItemQuickAdapter<MyInviteBean, BaseViewHolder> {

    private Context context;

    public MyInviteAdapter(List<MyInviteBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_invite_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteBean item) {
        // Uses the context given at construction rather than the base adapter's, so images load
        // against that context's lifecycle.
        Glide.with(context).load(item.getAvatar_path()).into((ImageView) helper.getView(R.id.user_img));
        helper.setText(R.id.user_name, item.getNickname());
        helper.setText(R.id.invite_time,item.getInvitcode_time());
    }
}
