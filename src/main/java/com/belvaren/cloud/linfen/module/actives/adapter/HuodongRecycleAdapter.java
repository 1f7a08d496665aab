/*
 * Binds activity list beans to rows that show the title and start time, and registers the row
 * container for child clicks. The cover image is loaded only when the adapter was built with type
 * "0"; for any other type the image view is left alone.
 */
package com.belvaren.cloud.linfen.module.actives.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.active.ActiveListBean;

import java.util.List;

public class HuodongRecycleAdapter extends BaseQuickAdapter<ActiveListBean, BaseViewHolder> {
    private String type;
    private List<ActiveListBean> list;

    public HuodongRecycleAdapter(List<ActiveListBean> lists, String type) {
        super(R.layout.recycle_huodong_main, lists);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveListBean item) {
        // type comes from the constructor and must not be null, because equals is called on it for
        // every row.
        if(type.equals("0")) {
            Glide.with(mContext).load(item.getHeadpic()).apply(new RequestOptions()
                    .placeholder(R.mipmap.ic_169_hor)).into((ImageView) helper.getView(R.id.img_bg_id));
        }
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.tv_time_id,item.getStarttime())
                .addOnClickListener(R.id.rl_id);
    }
}
