/*
 * Fills a horizontally scrolling row with ZhuboHaoBean entries, showing the cover, avatar, name,
 * follower count and a live status label. The status string picks the label text, its colour and
 * whether a status icon shows. Tapping an entry opens the live detail screen through PageCtrl,
 * passing the entry's url, cover, description, id, name and share url.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhibo.model.ZhuboHaoBean;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

public class HListViewAdapterForZBH extends BaseQuickAdapter<ZhuboHaoBean, BaseViewHolder> {

    public HListViewAdapterForZBH(List<ZhuboHaoBean> list) {
        super(R.layout.item_live_zbh_scroll, list);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ZhuboHaoBean item) {
        // The placeholder image also serves as the error image, so a failed or missing cover still
        // shows a default picture.
        Glide.with(mContext).load(item.getCover()).apply(
                new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.ic_169_hor)
                        .error(R.mipmap.ic_169_hor)
        ).into((ImageView) helper.getView(R.id.video_pic));

        Glide.with(mContext).load(item.getPhoto()).apply(
                new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
        ).into((ImageView) helper.getView(R.id.user_pic));

        helper.setText(R.id.user_name, item.getName());
        helper.setText(R.id.focus_num, "关注数： " + item.getFnums());
        // Status "0" is a preview, "1" is live, "2" is a replay and "-1" means not started. Any
        // other value leaves the icon and label as the recycled view last had them.
        switch (item.getLive_status()) {
            case "0": {
                // setGone with false hides the status icon, so only the text label shows for this
                // status.
                helper.setGone(R.id.live_status_iv, false);
                helper.setText(R.id.live_status_tv, "预告");
                helper.setTextColor(R.id.live_status_tv, Color.parseColor("#EAD30F"));
                break;
            }
            case "1": {
                helper.setGone(R.id.live_status_iv, true);
                helper.setImageResource(R.id.live_status_iv, R.drawable.live_status_living);
                helper.setText(R.id.live_status_tv, "直播中");
                helper.setTextColor(R.id.live_status_tv, Color.parseColor("#EAD30F"));
                break;
            }
            case "2": {
                helper.setGone(R.id.live_status_iv, true);
                helper.setImageResource(R.id.live_status_iv, R.drawable.live_status_huifang);
                helper.setText(R.id.live_status_tv, "回放");
                helper.setTextColor(R.id.live_status_tv, Color.WHITE);
                break;
            }
            case "-1": {
                helper.setGone(R.id.live_status_iv, false);
                helper.setText(R.id.live_status_tv, "未开播");
                helper.setTextColor(R.id.live_status_tv, Color.WHITE);
                break;
            }


        }

        // A new listener is set on every bind and replaces the old one, so a recycled view always
        // opens the item it now shows.
        helper.getView(R.id.scroll_news_rootll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.e("item" + helper.getLayoutPosition() + "clicked");

                PageCtrl.start2LiveDetailActivity_TY(mContext, item.getUrl(), item.getCover(), item.getDesc(),
                        item.getId(), item.getName(), item.getShare_url());
            }
        });

    }
}
