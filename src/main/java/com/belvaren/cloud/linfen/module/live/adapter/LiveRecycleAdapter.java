/*
 * Shows LiveItemBean rows in recycle_huodong_main with a title and a clickable rl_id area; the
 * type given at construction decides whether cover images load.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.live.LiveItemBean;

import java.util.List;

public class LiveRecycleAdapter extends BaseQuickAdapter<LiveItemBean, BaseViewHolder> {
    private List<LiveItemBean>list;
    private String type;

    public LiveRecycleAdapter(List<LiveItemBean> data,String type) {
        super(R.layout.recycle_huodong_main, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveItemBean item) {
        // Only type "0" loads getPic into img_bg_id, with ic_169_hor shown until the image
        // arrives; for other types the image view is left as the layout has it.
        if(type.equals("0")){
        Glide.with(mContext)
                .load(item.getPic())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                .into((ImageView)helper.getView(R.id.img_bg_id));
        }
        helper.setText(R.id.title,item.getTitle())
                .addOnClickListener(R.id.rl_id);
    }
}
