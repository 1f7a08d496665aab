/*
 * Shows the server's topics as a paged list with pull-to-refresh, and returns the tapped topic's
 * id and title to the caller. pageNum holds the next page to request: a refresh resets it to 1,
 * and both refresh and the adapter's load-more call initData with the current value.
 * showVideoTopic replaces the list on page 1 and appends on later pages.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.videopublish;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.module.tencentvideo.adapter.VideoTopicAdapter;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoTopicActivity extends ToolBarActivity_primarytop {
    /**
     * Extra keys that TCVideoPublisherActivity reads in onActivityResult.
     */
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_TITLE = "topic_title";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int pageNum = 1;
    /**
     * Sent as "offset" in every request.
     */
    private int offset = 10;
    private VideoTopicAdapter mVideoTopicAdapter;

    @Override
    public int setMyContentView() {
        return R.layout.activity_topic;
    }

    @Override
    public void initView() {
        setTvTitle("选择话题");
        mImmersionBar.statusBarDarkFont(false).init();

        // The refresh layout's own load-more is turned off; paging goes through the adapter's
        // load-more listener instead.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            initData();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mVideoTopicAdapter = new VideoTopicAdapter());

        mVideoTopicAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, mRecyclerView);
        mVideoTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoChannelBean.ChannelBean itemBean = mVideoTopicAdapter.getItem(position);
            // The launching intent is reused as the result data, with the title and id added to
            // it.
            final Intent intent = getIntent();
            intent.putExtra(TOPIC_TITLE, itemBean.getContent());
            intent.putExtra(TOPIC_ID, itemBean.getId());
            setResult(RESULT_OK, intent);
            onBackPressed();
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("offset", String.valueOf(offset));
        map.put("page", String.valueOf(pageNum));
        Factory.provideHttpService().getVideoTopics(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(response -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showVideoTopic(bean), e -> {
                    mRefreshLayout.finishRefresh();
                    mVideoTopicAdapter.loadMoreComplete();
                });
    }

    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> {
        initData();
    };

    private void showVideoTopic(VideoChannelBean bean) {
        mRefreshLayout.finishRefresh();
        // Code "209" means there are no more topics: paging ends, and the list and the page number
        // stay as they are.
        if ("209".equals(bean.code)) {
            mVideoTopicAdapter.loadMoreEnd(true);
            return;
        }
        if ("200".equals(bean.code) && bean.getData() != null) {

            // Example: a refresh sets pageNum to 1, the list is replaced, and pageNum becomes 2;
            // the next load-more requests page 2 and appends it.
            if (pageNum == 1) {
                mVideoTopicAdapter.setNewData(bean.data.getLists());
                mVideoTopicAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mVideoTopicAdapter.addData(bean.data.getLists());
            }
            mVideoTopicAdapter.loadMoreComplete();
            pageNum++;
        } else {
            // A code other than "200" or "209", or missing data, marks load-more as failed and
            // leaves pageNum unchanged.
            mVideoTopicAdapter.loadMoreFail();
        }
    }
}
