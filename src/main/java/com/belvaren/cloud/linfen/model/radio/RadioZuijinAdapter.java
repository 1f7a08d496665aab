/*
 * Shows the recently played stations with the same row layout logic as the featured adapter. A row
 * counts as playing only when its position equals the static POSITION, which starts at -1, so no
 * row is highlighted until one is tapped.
 */
package com.belvaren.cloud.linfen.model.radio;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RadioZuijinAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {

    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).circleCrop()
            .placeholder(R.drawable.ic_radio_bg).error(R.drawable.ic_radio_bg);

    public RadioZuijinAdapter() {
        super(R.layout.item_zuijin_radio);
    }

    public static int POSITION = -1;

    @Override
    protected void convert(BaseViewHolder helper, RadioBean item) {
        RoundedImageView imageView = helper.getView(R.id.news_pic);
        // The highlight follows the position, not the bean. If POSITION is 2 and an item is
        // inserted at index 0, the next redraw marks the station that moved into slot 2.
        item.setPlaying(helper.getAdapterPosition() == POSITION);
        Glide.with(imageView).load(item.getThumb()).apply(requestOptions).into(imageView);
        helper.setText(R.id.newsitem_title, item.getTitle())
                .setGone(R.id.newsitem_play, !item.isPlaying())
                .setGone(R.id.newsitem_playing, item.isPlaying())
                .addOnClickListener(R.id.newsitem_play)
                .addOnClickListener(R.id.newsitem_playing);
    }
}
