/*
 * Binds each AnchorBean in the more-anchors list: the avatar through GlideLoadUtils with the
 * default avatar, the nickname, and the description, or a fixed fallback text when it is null or
 * empty. The follow button shows the followed label and nofocus background only when focused is
 * exactly "-1". Any other value, null included, shows the "+关注" prompt with the focus background.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.live.bean.AnchorBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

/**
 * 更多主播展示
 */

public class ZhuboMoreAdapter extends BaseQuickAdapter<AnchorBean,BaseViewHolder> {
    public ZhuboMoreAdapter() {
        super(R.layout.item_zhubo_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        GlideLoadUtils.getInstance().loadImage(item.getAvatar_path(), (ImageView) helper.getView(R.id.ivAvatar),R.drawable.default_avatar);
        helper.setText(R.id.tvName,item.getNickname());
        helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getDesc())?"这个主播很懒，什么都没有留下":item.getDesc());
        if (!"-1".equals(item.getFocused())) {//关注状态赋值
            helper.setText(R.id.zhubo_item_focus,"+关注");
            helper.setBackgroundRes(R.id.zhubo_item_focus,R.drawable.shape_corner_focus);
        }else{
            helper.setText(R.id.zhubo_item_focus,"已关注");
            helper.setBackgroundRes(R.id.zhubo_item_focus,R.drawable.shape_corner_nofocus);
        }
    }
}
