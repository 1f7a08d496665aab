/*
 * Fills item_live_tv rows with a NewsBean's title and its first image, loaded through
 * GlideLoadUtils.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

public class LiveTvAdapter extends BaseQuickAdapter<NewsBean,BaseViewHolder> {
    public LiveTvAdapter() {
        super(R.layout.item_live_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        if(item!=null&& item.getImgs()!=null&&item.getImgs().size()>0){
            GlideLoadUtils.getInstance().loadImage(item.getImgs().get(0),helper.getView(R.id.pic),R.mipmap.ic_169_hor);
        }else {
            helper.setImageResource(R.id.pic,R.mipmap.ic_169_hor);
        }
        helper.setText(R.id.title,item.getTitle());
    }
}
