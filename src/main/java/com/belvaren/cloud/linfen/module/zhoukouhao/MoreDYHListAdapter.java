/*
 * Fills BaseQuickAdapter rows for DingYueHaoBean items with a name, a Glide avatar, a
 * follow-button state and a follower count. The row root and the follow button are registered as
 * child click targets, so the adapter's child click listener receives taps on them. Rows are
 * filled only when type is TYPE_DYH.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;

import java.util.List;

public class MoreDYHListAdapter extends BaseQuickAdapter<DingYueHaoBean, BaseViewHolder> {
    public static final int TYPE_DYH = 1;
    public static final int TYPE_WEIXIN = 2;
    /**
     * Set only by the three-argument constructor; the one-argument constructor leaves it 0, so
     * convert fills nothing for adapters built that way.
     */
    private int type;

    public MoreDYHListAdapter(int layoutResId, @Nullable List<DingYueHaoBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public MoreDYHListAdapter(@Nullable List<DingYueHaoBean> data) {
        super( R.layout.layout_dyh_item_new,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingYueHaoBean item) {
        if (type == TYPE_DYH) {
            helper.setText(R.id.dyh_name, item.getName());
            Glide.with(mContext)
                    .load(item.getHeadimg())
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar))
                    .into((ImageView) helper.getView(R.id.dyh_pic));
            // Only "1" shows the followed label and background; any other value, including null,
            // shows the follow prompt.
            if ("1".equals(item.getIsFocus())) {
                helper.setText(R.id.dybu, "已关注");
                helper.setBackgroundRes(R.id.dybu, R.drawable.bg_detail_focus);
            } else {
                helper.setText(R.id.dybu, "+关注");
                helper.setBackgroundRes(R.id.dybu, R.drawable.bg_detail_nofocus);
            }
            // For example, a focusnum of 12 shows "12人关注".
            helper.setText(R.id.dyh_desc, item.getFocusnum() + "人关注");
            // Taps on these two ids go to the adapter's item-child click listener rather than the
            // plain item click listener.
            helper.addOnClickListener(R.id.dyh_root);
            helper.addOnClickListener(R.id.dybu);
        }

    }
}
