/*
 * Builds a header block for a column inside a special topic: a title, a share icon and a vertical
 * list of news items. The adapter is created before initView because initView attaches it to the
 * RecyclerView; setData fills it later. Tapping an item root opens that news item through ActMgr.
 * Tapping the share icon sends users who are not logged in to the login screen. The setters store
 * the column name and URLs that the share click reads.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.List;

/**
 * 专题内栏目列表
 */

public class TopLanMuInZhuanTi implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private Activity activity;
    private View rootView;
    //topview
    private RecyclerView recycv;
    private TextView lanmuname;
    private String newsurl, imgurl, cname;
    private ImageView shareimg;

    //adapter
    private NewsItemListViewAdapterNew adapter;
    private List<NewsBean> list;

    public TopLanMuInZhuanTi(Activity activity) {
        this.activity = activity;
        // list is still null at this point, so the adapter starts empty until setData supplies
        // items.
        adapter = new NewsItemListViewAdapterNew(activity, list, false);
        adapter.setOnItemChildClickListener(this);
        initView();

    }

    public View getView() {
        return rootView;
    }

    private void initView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_zhuanti_lanmu, null);
        lanmuname = rootView.findViewById(R.id.lanmu_name);
        shareimg = rootView.findViewById(R.id.lanmu_share);

        recycv = rootView.findViewById(R.id.zhuanti_lanmu_recycv);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recycv.setLayoutManager(manager);
        recycv.setAdapter(adapter);
        // Keeps the list from taking focus when the view is added.
        recycv.setFocusable(false);

        shareimg.setOnClickListener(this);

    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    /**
     * Works only after construction, since it writes straight to the TextView inflated in
     * initView.
     */
    public void setLanmuname(String cname) {
        this.cname = cname;
        lanmuname.setText(cname);
    }

    public void setData(List<NewsBean> list) {
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    public static TopLanMuInZhuanTi instance(Activity activity) {
        return new TopLanMuInZhuanTi(activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter passed in, which shadows the field of the same name.
        NewsBean bean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
                // Only the newsItem_root child is handled; taps on any other child view fall
                // through.
                ActMgr.pushActivity(activity, bean, "newsitem");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // With no stored user, the login screen is started.
        if (SPUtil.getInstance().getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        }
        LogUtils.e("cname:" + cname + "newsurl:" + newsurl);

    }
}
