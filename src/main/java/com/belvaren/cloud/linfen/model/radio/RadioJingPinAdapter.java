/*
 * Shows station rows with a circular thumbnail, a title and play/playing icons. A row is drawn as
 * playing only when its adapter position equals the static POSITION. The featured section and the
 * station screen share that value across all instances.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RadioJingPinAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {

    /**
     * Skips the memory cache and uses the same drawable while loading and on error.
     */
    private RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).circleCrop()
            .placeholder(R.drawable.ic_radio_bg).error(R.drawable.ic_radio_bg);

    public RadioJingPinAdapter(@Nullable List<RadioBean> data) {
        super(R.layout.item_jingpin_radio, data);
    }

    /**
     * Defaults to 0, so the first row is shown as playing until a caller sets another value; -1
     * matches no row.
     */
    public static int POSITION;

    @Override
    protected void convert(BaseViewHolder helper, RadioBean item) {
        RoundedImageView imageView = helper.getView(R.id.news_pic);
        // Overwrites the bean's own playing flag on every bind.
        item.setPlaying(helper.getAdapterPosition() == POSITION);
        Glide.with(imageView).load(item.getThumb()).apply(requestOptions).into(imageView);

        helper.setText(R.id.newsitem_title, item.getTitle())
                .setGone(R.id.newsitem_play, !item.isPlaying())
                .setGone(R.id.newsitem_playing, item.isPlaying())
                .addOnClickListener(R.id.newsitem_play)
                .addOnClickListener(R.id.newsitem_playing);
    }
}
