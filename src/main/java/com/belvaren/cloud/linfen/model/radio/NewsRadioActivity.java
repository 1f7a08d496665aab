/*
 * Radio screen titled 听广播 that starts MediaService as it is built. It lists two local RadioBean
 * entries, 0 and 1, through NewsRadioAdapter under a header, and updates that header when the
 * adapter reports an audio item click. Pull to refresh rebuilds the same two entries, and
 * load-more is off. On destroy it stores the adapter's nested list data as JSON through spu, then
 * stops MediaService. rcvNewsTv and refreshLayout must be bound by NewsRadioActivity_ViewBinding
 * before initView uses them.
 */
package com.belvaren.cloud.linfen.model.radio;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.news.fragment.NewsViewUtils;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsRadioActivity extends ToolBarActivity_primarytop {
    RecyclerView rcvNewsTv;
    SmartRefreshLayout refreshLayout;

    private TextView tvSelect;
    private CircleHeader_yong circleHeader_yong;
    private NewsRadioAdapter mAdapter;
    private List<RadioBean> radioBeans = new ArrayList<>();

    private View radioHeaderView;
    private RequestOptions requestOptions;

    @Override
    public void initView() {
        setTvTitle("听广播");
        // Starts MediaService first; its onCreate builds the player and puts up the foreground
        // notification.
        starMediaAudio();
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(activity.getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener(refreshlayout -> onRefreshData());

        // The header is built before the adapter exists and is added after setAdapter;
        // showCurrentPlay looks up its child views again on each call.
        radioHeaderView = NewsViewUtils.initRadioHeaderView(activity, rcvNewsTv);
        tvSelect = radioHeaderView.findViewById(R.id.tv_select);

        mAdapter = new NewsRadioAdapter(this);
        rcvNewsTv.setAdapter(mAdapter);
        mAdapter.addHeaderView(radioHeaderView);

        tvSelect.setOnClickListener(v -> PageCtrl.startFmListActivity(activity));

        // Each audio click passes its bean back, and the bean drives the header's thumbnail, title
        // and play or playing indicator.
        mAdapter.setAudioItemClickListener(bean -> showCurrentPlay(bean));


        // Created last but only read in showCurrentPlay, which runs on clicks after initView has
        // finished.
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_169_hor)
                .error(R.mipmap.ic_169_hor);
    }


    @Override
    public void initData() {

        //本地模拟直播
        radioBeans.add(new RadioBean(0));
        radioBeans.add(new RadioBean(1));
        mAdapter.setNewData(radioBeans);
    }

    /**
     * 本地RadioBean数据
     */
    private void onRefreshData() {
        // Clearing before re-adding keeps exactly two entries instead of growing by two on each
        // refresh; finishRefresh then ends the header animation.
        radioBeans.clear();
        radioBeans.add(new RadioBean(0));
        radioBeans.add(new RadioBean(1));
        mAdapter.setNewData(radioBeans);
        refreshLayout.finishRefresh();
    }

    private void starMediaAudio() {
        // On O and later the service gets two start Intents, the first through
        // startForegroundService. Neither has an action, so onStartCommand ignores both, and
        // onCreate runs only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent startIntent = new Intent(activity, MediaService.class);
            startForegroundService(startIntent);
        }
        startService(new Intent(activity, MediaService.class));
    }

    /**
     * 顶部控制逻辑
     *
     * @param radioBean
     */
    private void showCurrentPlay(RadioBean radioBean) {
        RoundedImageView ivPage = radioHeaderView.findViewById(R.id.news_pic);
        TextView tvTitle = radioHeaderView.findViewById(R.id.newsitem_title);
        ImageView rvNewsItemPlay = radioHeaderView.findViewById(R.id.newsitem_play);
        TextView tvNewslivePlay = radioHeaderView.findViewById(R.id.newsitem_playing);

        Glide.with(ivPage).load(radioBean.getThumb()).apply(requestOptions).into(ivPage);
        tvTitle.setText(radioBean.getTitle());
        // Exactly one indicator is visible: a playing bean shows the playing label, otherwise the
        // play icon shows.
        rvNewsItemPlay.setVisibility(radioBean.isPlaying() ? View.GONE : View.VISIBLE);
        tvNewslivePlay.setVisibility(radioBean.isPlaying() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Saved before stopService and super.onDestroy, while the adapter and its nested adapter
        // still hold their data.
        spu.setRadioList(GsonUtils.GsonString(mAdapter.getZuijinAdapter().getData()));
        stopService(new Intent(activity, MediaService.class));
        super.onDestroy();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_radio;
    }
}
