/*
 * Binds question posts into list cells that show a preview picture, the title, a topic tag and the
 * answer count.
 */
package com.belvaren.cloud.linfen.module.faxian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.RoundImageView;
import com.belvaren.cloud.linfen.module.faxian.bean.WQuestionBean;
import com.belvaren.cloud.linfen.utils.GlideLoadUtils;

//问吧列表
public class WenbaListAdapter extends BaseQuickAdapter<WQuestionBean.QuestionBean,BaseViewHolder> {
    public WenbaListAdapter() {
        super(R.layout.layout_wenba_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WQuestionBean.QuestionBean item) {
        //图片和视频的预览路径
        RoundImageView ivPhoto = helper.getView(R.id.ivPhoto);
        // A non-null video list always takes priority. An empty one shows the placeholder and does
        // not fall back to pictures. Otherwise the first picture is used. With neither, the
        // placeholder is set directly so a recycled cell does not keep its old image.
        if(item.getVideos()!= null){
            if(item.getVideos().size() > 0){
                GlideLoadUtils.getInstance().loadImage(item.getVideos().get(0).getVideo_poster(),ivPhoto,R.mipmap.ic_169_hor);
            }else{
                ivPhoto.setImageResource(R.mipmap.ic_169_hor);
            }
        }else if(item.getPictures() != null && item.getPictures().size() > 0){
            GlideLoadUtils.getInstance().loadImage(item.getPictures().get(0),ivPhoto,R.mipmap.ic_169_hor);
        }else{
            ivPhoto.setImageResource(R.mipmap.ic_169_hor);
        }
        // The topic is read without a null check, so every question must carry one.
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvTag,item.getTopic().getContent())
                .setText(R.id.tvCount,String.valueOf(item.getAnums()));
    }
}
