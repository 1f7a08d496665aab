/*
 * Shows a paged list of newspaper issues with pull-to-refresh and load-more. A header above the
 * list holds a short strip of recently opened issues. loadPaper fetches a page on an IO thread and
 * hands it on the main thread to showPaperResultData, which either replaces or appends the adapter
 * data. pageNum is the shared page cursor: refresh resets it, load-more advances it and a failed
 * load-more rolls it back. Tapping an issue in either list opens its link in FuwuWebviewActivity,
 * and the recent strip is restored in initData and saved as JSON in onDestroy.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.news.fragment.NewsViewUtils;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ClickUtil;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsPaperActivity extends ToolBarActivity {
    ImageView ivLeft;
    private CircleHeader_yong circleHeader_yong;
    SmartRefreshLayout refreshLayout;
    RecyclerView rcvNewsPaper;
    private NewsPaperAdapter mAdapter;

    private PaperZuijinAdapter zuijinAdapter;

    private int pageNum = 1;
    private View paperHeader;

    private List<PaperBean> paperList = new ArrayList<>();

    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = () -> loadMoreData();

    /**
     * Dereferences ivLeft, refreshLayout and rcvNewsPaper, so they must be bound first. It also
     * creates zuijinAdapter, which initData uses, so it has to run before initData.
     */
    @Override
    public void initView() {
        ivLeft.setOnClickListener(v -> onBackPressed());

        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        refreshLayout.setRefreshHeader(circleHeader_yong);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshData());

        // The header goes into mAdapter below, so it scrolls with the list and carries both the
        // select button and the recent strip.
        paperHeader = NewsViewUtils.initNewsPaperHeader(this, rcvNewsPaper);
        paperHeader.findViewById(R.id.select_paper).setOnClickListener(v -> toSelectPaper(v));

        final RecyclerView zuijinRcv = (RecyclerView) paperHeader.findViewById(R.id.rcv_zuijin);
        zuijinRcv.setAdapter(zuijinAdapter = new PaperZuijinAdapter());
        zuijinAdapter.setOnItemClickListener((adapter, view1, position) -> {
            PaperBean paper = zuijinAdapter.getItem(position);
            Intent intent = new Intent(this, FuwuWebviewActivity.class);
            intent.putExtra("url", paper.getLink());
            intent.putExtra("title", paper.getTitle());
            startActivity(intent);
        });

        rcvNewsPaper.setAdapter(mAdapter = new NewsPaperAdapter());
        mAdapter.addHeaderView(paperHeader);
        // Before opening the issue, moves it to the front of the recent strip and keeps the strip
        // from growing past five. An existing copy is removed first, and the issue is inserted
        // only while fewer than five remain. With 5 entries, tapping one already listed leaves 4
        // and reinserts it at 0, while tapping an unlisted one leaves the strip unchanged.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PaperBean paperBean = mAdapter.getItem(position);
            List<PaperBean> data = zuijinAdapter.getData();
            if (data.contains(paperBean))
                zuijinAdapter.remove(data.indexOf(paperBean));

            if (zuijinAdapter.getData().size() < 5) {
                zuijinAdapter.addData(0, paperBean);
                zuijinRcv.scrollToPosition(0);
            }

            Intent intent = new Intent(this, FuwuWebviewActivity.class);
            intent.putExtra("url", paperBean.getLink());
            intent.putExtra("title", paperBean.getTitle());
            startActivity(intent);
        });
        mAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, rcvNewsPaper);
    }


    /**
     * Starts over at page 1 and turns load-more back on, since showPaperResultData turns it off
     * after an empty page.
     */
    private void onRefreshData() {
        //刷新
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadPaper(true);
    }

    /**
     * Advances the cursor before the request, and loadPaper's error path undoes it on failure.
     */
    private void loadMoreData() {
        //加载更多
        pageNum++;
        loadPaper(false);
    }

    /**
     * Saves the recent strip as JSON so initData can restore it next time.
     */
    @Override
    protected void onDestroy() {
        spu.setPapers(GsonUtils.GsonString(zuijinAdapter.getData()));
        super.onDestroy();
    }

    @Override
    public void initData() {
        loadPaper(true);

        // Restores only when something was stored. The TypeToken keeps the element type, so Gson
        // builds PaperBean objects.
        if (!TextUtils.isEmpty(spu.getPapers())) {
            Type type = new TypeToken<ArrayList<PaperBean>>() {
            }.getType();
            List<PaperBean> data = new Gson().fromJson(spu.getPapers(), type);
            zuijinAdapter.setNewData(data);
        }
    }

    private void toSelectPaper(View v) {
        if (ClickUtil.isDoubleClick(activity, v)) {
            return;
        }
        Intent intent = new Intent(this, PaperSelectActivity.class);
        startActivity(intent);
    }


    @Override
    public int setMyContentView() {
        return R.layout.activity_news_paper;
    }



    /**----------报纸相关-------- */

    private void loadPaper(boolean isRefresh) {
        // Sends pageNum and a fixed category id. The request is subscribed on the IO scheduler and
        // observed on the main thread, so both callbacks may touch views.
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(pageNum));
        param.put("catid", String.valueOf(595));

        Factory.provideHttpService()
                .newsPapers(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resultBean) -> showPaperResultData(isRefresh, resultBean.data),
                        (throwable) -> {
                            // The refresh spinner always stops. For a load-more the cursor is
                            // rolled back: pageNum 3 fails, drops to 2, and the next loadMoreData
                            // asks for 3 again.
                            LogUtils.e("throwable--" + throwable.getMessage());
                            refreshLayout.finishRefresh();
                            if (!isRefresh) {
                                pageNum--;
                                mAdapter.loadMoreFail();
                            }
                        });
    }

    /**
     * Refresh replaces the list with data, and load-more appends a non-empty page. An empty or
     * null page ends paging until the next refresh.
     */
    private void showPaperResultData(boolean isRefresh, List<PaperBean> data) {
        refreshLayout.finishRefresh();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (data != null && !data.isEmpty())
                mAdapter.addData(data);
            else {
                mAdapter.loadMoreEnd(true);
                mAdapter.setEnableLoadMore(false);
            }
        }
        mAdapter.loadMoreComplete();
    }
}
