/*
 * Shows a list of subject columns, each row holding the column's cname and its own inner news
 * list. Every time a row is bound, convert calls getData, which builds a fresh
 * NewsItemListViewAdapterNew for that row's RecyclerView and requests the column's news by cid.
 * Only a "200" response fills the inner list. Item clicks inside any inner list come back to this
 * adapter, which starts a screen chosen from the item's rtype through the Activity held from the
 * constructor.
 */
package com.belvaren.cloud.linfen.module.zhuantiyueyang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.live.LiveItemBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.model.news.SubjectItemColumnsBean;
import com.belvaren.cloud.linfen.module.live.activity.LiveDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsAlbum_Activity;
import com.belvaren.cloud.linfen.module.news.activity.NewsDetailActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsHtmlActivity;
import com.belvaren.cloud.linfen.module.news.activity.NewsVideoActivity_H5;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AAnim;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhuantiOutListAdapter extends BaseQuickAdapter<SubjectItemColumnsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Held as an Activity and used both to build the inner adapters and layout managers and to
     * start screens on click.
     */
    private Activity context;

    public ZhuantiOutListAdapter(Activity context, List<SubjectItemColumnsBean> list) {
        super(R.layout.zhuanti_yueyangout_item, list);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectItemColumnsBean item) {
        helper.setText(R.id.zhuanti_out_name, item.getCname());
        RecyclerView recyclerView = helper.getView(R.id.zhuanti_out_listview);
        //填充数据
        getData(recyclerView, item);

    }

    //填充内容
    private void getData(RecyclerView recyclerView, SubjectItemColumnsBean item) {
        // Starts with no data; the list appears only after the request below succeeds. This outer
        // adapter is set as its child-click listener, which is how inner taps reach
        // onItemChildClick.
        final NewsItemListViewAdapterNew mCommonListAdapter = new NewsItemListViewAdapterNew(context, null, false);
        mCommonListAdapter.setOnItemChildClickListener(this);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mCommonListAdapter);

        // Only cid and siteid are sent, with no page fields, and the map goes to the service as
        // built.
        Map<String, String> Newsparam = new HashMap<>();
        Newsparam.put("cid", item.getCid());
        Newsparam.put("siteid", "1");
        Observable<NewsListEntity> newsSubjectNewsList = Factory.provideHttpService().newsSubjectNewsList(Newsparam);
        newsSubjectNewsList.subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity d) {
                        // Responses with any other code are dropped here, leaving the inner list
                        // empty; errors are likewise swallowed by the empty handler below.
                        return "200".equals(d.code);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity d) {
                        mCommonListAdapter.setNewData(d.data);
                        mCommonListAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ZhuantiItemclick(adapter, view, position);
    }

    private void ZhuantiItemclick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is an inner NewsItemListViewAdapterNew, the only kind this
        // listener is registered on, so its items are NewsBean.
        NewsBean newsBean = (NewsBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("from", "collection");
        LogUtils.e("type-->" + newsBean.getType());
        // rtypes "2", "4" and "6" add nid and rvalue, while "1" and unmatched values open
        // NewsDetailActivity with the bean alone.
        if ("1".equals(newsBean.getRtype())) {//普通文本
            intent.putExtra("newbean", newsBean);
            intent.setClass(context , NewsDetailActivity.class);
        } else if ("2".equals(newsBean.getRtype())) {//图集
            intent.putExtra("newbean", newsBean);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("rvalue", newsBean.getRvalue());
            intent.setClass(context, NewsAlbum_Activity.class);
        } else if ("4".equals(newsBean.getRtype())) {//专题
            intent.putExtra("newbean", newsBean);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("rvalue", newsBean.getRvalue());
            intent.setClass(context, ZhuantiActivity_Yueyang_New.class);
        } else if ("6".equals(newsBean.getRtype())) {//视频
            intent.putExtra("newbean", newsBean);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("rvalue", newsBean.getRvalue());
            intent.setClass(context, NewsVideoActivity_H5.class);
        } else if ("7".equals(newsBean.getRtype())
                || "3".equals(newsBean.getRtype())
                || "11".equals(newsBean.getRtype())) {//直播或跳转到h5
            intent.putExtra("newbean", newsBean);
            intent.putExtra("nid", newsBean.getNid());
            intent.putExtra("tid", newsBean.getTid());
            // Within the "7", "3" and "11" group, only rtype "7" with tid "947" goes to
            // LiveDetailActivity, given a LiveItemBean built from nid and videoid. The rest,
            // including "7" with any other tid, open NewsHtmlActivity with newsurl.
            if ("7".equals(newsBean.getRtype()) && newsBean.getTid().equals("947")) {
                LiveItemBean liveItemBean = new LiveItemBean();
                liveItemBean.setId(newsBean.getNid());
                liveItemBean.setVideoid(newsBean.getVideoid());
                intent.putExtra("bean", liveItemBean);
                intent.setClass(context, LiveDetailActivity.class);
            } else {
                intent.putExtra("url", newsBean.getNewsurl());
                LogUtils.e("url:" + newsBean.getNewsurl());
                intent.setClass(context, NewsHtmlActivity.class);
            }

        } else {
            intent.putExtra("newbean", newsBean);
            intent.setClass(context, NewsDetailActivity.class);
        }

        context.startActivity(intent);
        AAnim.startScreen(context);


    }


}
