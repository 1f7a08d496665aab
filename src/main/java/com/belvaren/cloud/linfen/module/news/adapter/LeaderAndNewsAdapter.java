/*
 * Binds LeaderListBean items to item_leaderandnews rows. The leader's logo, name and post come
 * from getUserinfo(), and up to two news titles fill two text views that are hidden when the
 * matching entry is absent. The header and both title views are registered for child clicks.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.leader.LeaderListBean;

import java.util.List;

public class LeaderAndNewsAdapter extends BaseQuickAdapter<LeaderListBean, BaseViewHolder> {

    private Activity activity;

    /**
     * Glide requests in this adapter are tied to this Activity rather than to the adapter's own
     * context.
     */
    public LeaderAndNewsAdapter(Activity activity, List<LeaderListBean> list) {
        super(R.layout.item_leaderandnews, list);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, LeaderListBean item) {
        Glide.with(activity).load(item.getUserinfo().getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor).dontAnimate()).into((ImageView) helper.getView(R.id.leader_pic));
        helper.setText(R.id.leader_name_tv, item.getUserinfo().getCnname());
        helper.setText(R.id.leader_desc_tv, item.getUserinfo().getGovernmentpost());
        // setGone(id, true) makes the view visible and setGone(id, false) removes it. For example,
        // a news list with one entry shows the first title and hides the second.
        if (item.getNews() != null && item.getNews().size() > 0 && item.getNews().get(0) != null) {
            helper.setText(R.id.leader_news1_tv, item.getNews().get(0).getTitle());
            helper.setGone(R.id.leader_news1_tv, true);
        } else {
            helper.setGone(R.id.leader_news1_tv, false);
        }

        if (item.getNews() != null && item.getNews().size() > 1 && item.getNews().get(1) != null) {
            helper.setText(R.id.leader_news2_tv, item.getNews().get(1).getTitle());
            helper.setGone(R.id.leader_news2_tv, true);
        } else {
            helper.setGone(R.id.leader_news2_tv, false);
        }

        helper.addOnClickListener(R.id.leader_info_root);
        helper.addOnClickListener(R.id.leader_news1_tv);
        helper.addOnClickListener(R.id.leader_news2_tv);

    }
}
