/*
 * Screen with two lists: paper categories in one, and the papers of the selected category, paged,
 * in the other. initData loads the categories once, and the first category's catid is then used to
 * request page 1 of papers. Tapping a category marks it selected, swaps catid and reloads page 1.
 * Scrolling to the end asks for the next page with the same catid, and tapping a paper opens its
 * link in a web view. Every paper request reads pageNum and catid as shared state.
 */
package com.belvaren.cloud.linfen.module.newspaper;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaperSelectActivity extends ToolBarActivity_primarytop {
    RecyclerView rcvFmList;
    RecyclerView rcvRadios;

    private PaperTypeAdapter typeAdapter;
    private PaperJingPinAdapter mAdapter;

    @Override
    public void initView() {
        setTvTitle("选择报纸");
        rcvFmList.setAdapter(typeAdapter = new PaperTypeAdapter());
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            toItemPaperType(position);
        });
        rcvRadios.setAdapter(mAdapter = new PaperJingPinAdapter());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PaperBean item = mAdapter.getItem(position);
            PageCtrl.start2WebviewActivity(this, item.getLink(), item.getTitle());
        });
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, rcvRadios);
    }

    /**
     * Moves the static PaperTypeAdapter.POSITION to the tapped row, and notifyDataSetChanged
     * redraws every row so only that one is white. catid must be set before onRefreshData, which
     * reads it.
     */
    private void toItemPaperType(int position) {
        pageNum = 0;
        PaperTypeAdapter.POSITION = position;
        typeAdapter.notifyDataSetChanged();
        catid = typeAdapter.getItem(position).getCatid();
        onRefreshData();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_news_paper_select;
    }

    @Override
    public void initData() {
        loadTypePaper();
    }

    private void loadTypePaper() {
        Map<String, String> data = new HashMap<>();
        // Sends only the common request parameters. On failure the error is logged, the category
        // list stays empty and no papers are requested.
        Factory.provideHttpService().newsPaperType(ParamUtils.getRequestParam(data)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean ->{
                    showPaperResultData(bean.data);
                }, throwable -> {
                    LogUtils.e("throwable--" + throwable.getMessage());
                });
    }

    /**
     * The first entry becomes the default category. With a null or empty list, papers are never
     * requested.
     */
    private void showPaperResultData(List<PaperBean> list) {
        typeAdapter.setNewData(list);

        if (list != null && !list.isEmpty()) {
            catid = list.get(0).getCatid();
            onRefreshData();
        }
    }


    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> loadMoreData();

    private void onRefreshData() {
        // Resets to page 1 so the first load and each category switch start from the top and
        // replace the list.
        pageNum = 1;
        loadPaper(true, catid);
    }

    private void loadMoreData() {
        // Incremented before the call. loadPaper's error handler steps it back so the next
        // load-more asks for the same page again, e.g. 3 fails, returns to 2, and the retry
        // requests 3.
        pageNum++;
        loadPaper(false, catid);
    }

    private int pageNum = 1;
    private int catid;

    /**
     * Runs on the io scheduler and delivers on the main thread. A failure is logged and the list
     * stays as it was; a failed load-more steps pageNum back and marks the footer as failed.
     */
    private void loadPaper(boolean refresh, int catid) {
        Map<String,String> data=new HashMap<>();
        data.put("page",String.valueOf(pageNum));
        data.put("catid",String.valueOf(catid));
        Factory.provideHttpService().newsPapers(ParamUtils.getRequestParam(data)).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean ->{
                    showPaperResultData(refresh,bean.data);
                }, throwable -> {
                    LogUtils.e("throwable--" + throwable.getMessage());
                    if (!refresh) {
                        pageNum--;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Refresh replaces the list outright, even with null or empty data. A later page is appended,
     * while an empty or null page ends loading more with the footer hidden.
     */
    private void showPaperResultData(boolean refresh, List<PaperBean> list) {
        if (refresh) {
            mAdapter.setNewData(list);
        } else {
            if (list != null && !list.isEmpty()) {
                mAdapter.addData(list);
            } else {
                mAdapter.loadMoreEnd(true);
            }
        }
        // Called on both paths so the adapter leaves its loading state.
        mAdapter.loadMoreComplete();
    }

    private List<PaperBean> paperBeans = new ArrayList<>();
}
