/*
 * Renders news entries in one of four row layouts picked by each entry's item type (1, 2, 4 or 5).
 * Every row gets its title and update time, and cover images load only when the adapter was built
 * with type "0". Clicks on the row root are forwarded through the base adapter's child-click
 * listener.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {


    private String type;

    /**
     * type is compared with "0" in convert, so it must be non-null; any other value leaves every
     * image view unloaded.
     */
    public CollectionAdapter(List<NewsBean> data, String type) {
        super(data);
        this.type=type;
        addItemType(2, R.layout.news_list_item_layout);
        addItemType(1, R.layout.news_list_item_nopic_layout);
        addItemType(5, R.layout.news_list_bigitem_layout);
        addItemType(4, R.layout.news_3_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, final NewsBean item) {
        // The title falls back to getTitle when the override title is null or empty, e.g. ovtitle
        // "" and title "A" shows "A".
        helper.setText(R.id.newsitem_title, TextUtils.isEmpty(item.getOvtitle()) ? item.getTitle() : item.getOvtitle());
        helper.setText(R.id.tv_time_id,item.getUpdateTime());
        switch (helper.getItemViewType()) {
            case 1: {
                helper.setText(R.id.newsitem_title, TextUtils.isEmpty(item.getOvtitle()) ? item.getTitle() : item.getOvtitle()).addOnClickListener(R.id.newsItem_root);
                break;
            }
            case 2:
            case 5: {
                // The play icon keeps its inflated state only for rtype "6"; every other rtype
                // hides it, and rtype must not be null.
                if (item.getRtype().equals("6")){}else{
                    helper.getView(R.id.img_play_id).setVisibility(View.GONE);
                }
                if (type.equals("0")){
                    // Guards index 0, so an entry with an empty image list loads nothing.
                    if (item.getImgs().size()>0){
                        Glide.with(mContext).load(item.getImgs().get(0)).into((ImageView) helper.getView(R.id.newsitem_img));
                    }
                }

                helper.setText(R.id.newsitem_title, TextUtils.isEmpty(item.getOvtitle()) ? item.getTitle() : item.getOvtitle()).addOnClickListener(R.id.newsItem_root);
                break;
            }
            case 4: {
                if (type.equals("0")){
                    if (item.getImgs().size()>0){
                        Glide.with(mContext).load(item.getImgs().get(0)).into((ImageView) helper.getView(R.id.news_3_item1));
                        // Each extra image loads only if the list is long enough, so an entry with
                        // two images fills slots one and two and leaves the third untouched.
                        if (item.getImgs().size()>1) Glide.with(mContext).load(item.getImgs().get(1)).into((ImageView) helper.getView(R.id.news_3_item2));
                        if (item.getImgs().size()>2) Glide.with(mContext).load(item.getImgs().get(2)).into((ImageView) helper.getView(R.id.news_3_item3));
                    }
                }

                helper.addOnClickListener(R.id.newsItem_root);
                break;
            }

        }
    }


}
