/*
 * Shows a scrolling list of media news titles using the multi-item adapter with a single
 * registered type. Each item must report type 0 to be matched to its layout.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.MediaNewsBean;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.List;

public class HScrollNewsItemAdapter extends BaseMultiItemQuickAdapter<MediaNewsBean, BaseViewHolder> {

    private SPUtil spu;

    private String type;

    private boolean flag = true;

    public HScrollNewsItemAdapter(List<MediaNewsBean> data, boolean flag) {
        super(data);
        this.flag = flag;
        addItemType(0, R.layout.item_news_scroll);
        spu = SPUtil.getInstance();
        // The show-image setting is read once here, so later changes to it are not seen by this
        // adapter.
        type = spu.getShowImage();
    }


    @Override
    protected void convert(final BaseViewHolder holder, final MediaNewsBean bean) {
        // Appending "" turns a null title into the text "null".
        holder.setText(R.id.item_news_scroll_title, bean.getTitle() + "");
    }
}
