/*
 * Binds ZhuboHaoBean items to item_live_zbh_more rows showing a cover, avatar, name, follower
 * count and a live-status badge, and handles row taps itself. The badge's text, icon visibility
 * and background are chosen from the item's live_status string. Each bind attaches a fresh click
 * listener to the row root, which logs the position and hands the item's fields to
 * PageCtrl.start2LiveDetailActivity_TY.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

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

public class MoreAdapterForZBH extends BaseQuickAdapter<ZhuboHaoBean, BaseViewHolder> {

    public MoreAdapterForZBH(List<ZhuboHaoBean> data) {
        super(R.layout.item_live_zbh_more, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZhuboHaoBean item) {
        Glide.with(mContext).load(item.getCover()).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor)).into((ImageView) helper.getView(R.id.video_pic));
        Glide.with(mContext).load(item.getPhoto()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)).into((ImageView) helper.getView(R.id.user_pic));
        helper.setText(R.id.user_name, item.getName());
        helper.setText(R.id.focus_num, "关注数： " + item.getFnums());
        // "1" is the only status that shows the icon, and "-1" reuses the replay background with
        // its own label. A status outside the four cases changes nothing, so a recycled row keeps
        // the badge of the item it showed before.
        switch (item.getLive_status()) {
            case "0":
                helper.setGone(R.id.live_status_iv, false);
                helper.setText(R.id.live_status_tv, "预告");
                helper.setBackgroundRes(R.id.live_status_root, R.drawable.bg_liveitem_status_yugao_myfocus);
                break;
            case "1":
                helper.setGone(R.id.live_status_iv, true);
                helper.setText(R.id.live_status_tv, "LIVE");
                helper.setBackgroundRes(R.id.live_status_root, R.drawable.bg_liveitem_status_live_myfocus);
                break;
            case "2":
                helper.setGone(R.id.live_status_iv, false);
                helper.setText(R.id.live_status_tv, "回放");
                helper.setBackgroundRes(R.id.live_status_root, R.drawable.bg_liveitem_status_huifang_myfocus);
                break;
            case "-1":
                helper.setGone(R.id.live_status_iv, false);
                helper.setText(R.id.live_status_tv, "未开播");
                helper.setBackgroundRes(R.id.live_status_root, R.drawable.bg_liveitem_status_huifang_myfocus);
                break;
        }
        // The listener is set on the view directly, outside the adapter's own click listeners.
        // Each bind replaces it, so it always holds the item bound last.
        helper.getView(R.id.scroll_news_rootll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("item" + helper.getLayoutPosition() + "clicked");
                // The arguments are url, cover, desc, id, name and share_url, in that order.
                PageCtrl.start2LiveDetailActivity_TY(mContext, item.getUrl(), item.getCover(), item.getDesc(), item.getId(), item.getName(), item.getShare_url());
            }
        });
    }
}
