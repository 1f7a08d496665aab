/*
 * Binds each DarenBean to a list row: avatar image, nickname and, when enabled, a description. It
 * also registers the row root for child clicks, which is how hosts such as DarenListActivity learn
 * which row was tapped.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.hudong.DarenBean;

import java.util.List;

public class DarenListAdapter extends BaseQuickAdapter<DarenBean, BaseViewHolder> {
    /**
     * Fixed at construction. When false, the description view is never set and keeps the layout's
     * own text.
     */
    private boolean hasdesc;
    public DarenListAdapter(int layoutResId, List<DarenBean> data,boolean hasdesc) {
        super(layoutResId, data);
        this.hasdesc=hasdesc;
    }
    @Override
    protected void convert(BaseViewHolder helper, DarenBean bean) {
        if(hasdesc){
            // Null and empty descriptions both get the fixed fallback text.
            if(TextUtils.isEmpty(bean.getDesc())){
                helper.setText(R.id.daren_desc, "这个人很懒，什么都没有留下");
            }else {
                helper.setText(R.id.daren_desc, bean.getDesc());
            }
        }
        // Shows the default avatar while the image loads and turns off Glide's animation, so
        // recycled rows don't animate.
        Glide.with(mContext).load(bean.getAvatar_path())
                .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar)).into((ImageView) helper.getView(R.id.daren_pic));
        helper.setText(R.id.daren_name, bean.getNickname());
        // Without this registration, the host's onItemChildClick would not fire for the row.
        helper.addOnClickListener(R.id.daren_item_root);
    }
}
