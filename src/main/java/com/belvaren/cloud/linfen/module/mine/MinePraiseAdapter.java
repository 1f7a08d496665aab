/*
 * Fills each item_mine_praise row from the entry's subject: title, source, time, comment and like
 * counts, a Glide cover image, and a like icon chosen by ispraise. It registers the share, comment
 * and like views as clickable so that the activity's child-click listener receives them. One
 * RequestOptions instance with a placeholder image is shared by every row.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.NewsPraiseEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class MinePraiseAdapter extends BaseQuickAdapter<NewsPraiseEntity, BaseViewHolder> {
    private Activity mActivity;
    /**
     * Built once and reused for every image load, with the same drawable used as both the
     * placeholder and the error image.
     */
    private RequestOptions requestOptions;

    public MinePraiseAdapter(Activity activity) {
        super(R.layout.item_mine_praise);
        mActivity = activity;
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsPraiseEntity item) {

        RoundedImageView roundedImageView = helper.getView(R.id.newsitem_img);
        TextView tvPraise = helper.getView(R.id.tv_praise);
        NewsBean subject = item.getSubject();
        // Entries with a null subject get no text, image, icon or click targets set here.
        if (subject != null) {
            helper.setText(R.id.newsitem_title, subject.getTitle())
                    .setText(R.id.newsitem_copyfrom, subject.getCopyfrom())
                    .setText(R.id.tv_time_id, subject.getUpdateTime())
                    .setText(R.id.tv_comment, subject.getComcount())
                    .setText(R.id.tv_praise, subject.getPraisecount())
                    .addOnClickListener(R.id.iv_share)
                    .addOnClickListener(R.id.ll_comment)
                    .addOnClickListener(R.id.ll_praise);
            if (subject.getImgs() != null && !subject.getImgs().isEmpty()) {
                Glide.with(roundedImageView.getContext())
                        .load(subject.getImgs().get(0))
                        .apply(requestOptions)
                        .into(roundedImageView);
            } else {
                // Clearing any pending Glide request keeps a recycled view from later receiving an
                // earlier row's image; the placeholder is then set directly.
                Glide.with(roundedImageView.getContext()).clear(roundedImageView);
                roundedImageView.setImageResource(R.mipmap.ic_169_hor);
            }

            // 0 shows the normal icon, and any other value shows the pressed one.
            if (subject.getIspraise() == 0) {
                showPraise(tvPraise, R.mipmap.ic_mine_praise_nor);
            } else {
                showPraise(tvPraise, R.mipmap.ic_mine_praise_pre);
            }
        }
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to its
     * minimum width and height and placed left of the text.
     */
    private void showPraise(TextView view, @DrawableRes int resId) {
        Drawable drawable = mActivity.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }
}
