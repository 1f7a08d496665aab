/*
 * Binds each ActiveListBean to a row of recycle_huodong_main, setting the activity name as the
 * title and loading the bean's picture into the background image, with a placeholder, only when
 * the type given at construction is "0". Taps on rl_id are reported through the adapter's
 * item-child click listener.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.service.ActiveListBean;

import java.util.List;

public class ActivitiesAdapter extends BaseQuickAdapter<ActiveListBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind; any value other than "0" skips the
     * picture load.
     */
    private String type;
    private List<ActiveListBean> list;


    public ActivitiesAdapter(List<ActiveListBean> data, String type) {
        super(R.layout.recycle_huodong_main, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveListBean item) {
        //图片
        if (type.equals("0")) {
            Glide.with(mContext).load(item.getPic())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                    .into((ImageView) helper.getView(R.id.img_bg_id));
        }

        //标题
        helper.setText(R.id.title, item.getActivity_name())
                .addOnClickListener(R.id.rl_id);//条目监听

    }

}
