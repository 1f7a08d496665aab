/*
 * Lists the official accounts the user subscribes to, with paging, and lets the user change each
 * subscription from its row. Refresh and load-more share pageNum and call loadNews. A tap on the
 * subscribe button calls focusOfficial, and showFocusResultData applies the server's new state to
 * that row. An OfficialEvent from the detail screen also changes a row. Both paths end in
 * updateHomeOfficialData, which posts an OfficialLinfenEvent so the home page can match. Opening a
 * row sends its position, so a later OfficialEvent can point back to the same row.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.official.OfficialDetailActivity;
import com.belvaren.cloud.linfen.module.official.OfficialEvent;
import com.belvaren.cloud.linfen.module.official.OfficialLinfenEvent;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DYFocuBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.OfficialBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineOfficialActivity extends ToolBarActivity_primarytop {

    SmartRefreshLayout swipeNewsId;
    RecyclerView recyclerNewslistId;

    private MineOfficialAdapter mAdapter;
    private CircleHeader_yong circleHeader_yong;
    /**
     * Page number for the next request. Refresh sets it to 1 and load-more increments it. Errors
     * never roll it back.
     */
    private int pageNum = 1;

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = () -> reLoadNewsData();

    @Override
    public void initView() {
        setTvTitle("我的订阅");
        circleHeader_yong = new CircleHeader_yong(activity);
        int colorRes = R.color.color_circle_headerbg;
        circleHeader_yong.setBackgroundColor(getResources().getColor(colorRes));
        // The refresh layout's own load-more is off; paging comes from the adapter's listener.
        swipeNewsId.setEnableLoadmore(false);
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(refreshlayout -> onRefreshNewsData());
        recyclerNewslistId.setAdapter(mAdapter = new MineOfficialAdapter());
        // The only clickable child the adapter registers is the subscribe button, so this handler
        // toggles a subscription and requires a logged-in user.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (spu.getUser() != null) {
                focusOfficial(position);
            } else {
                PageCtrl.start2LoginActivity(this);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OfficialBean officialBean = mAdapter.getItem(position);
            Intent intent = new Intent(this, OfficialDetailActivity.class);
            intent.putExtra("official_id", String.valueOf(officialBean.getId()));
            // The row position goes to the detail screen, so the OfficialEvent it later sends can
            // address this row.
            intent.putExtra("position", position);
            startActivity(intent);
        });
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerNewslistId);
    }

    @Override
    public void initData() {
        onRefreshNewsData();
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, so the adapter can be updated
     * directly. The null check skips positions where the adapter has no item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineOfficialEvent(OfficialEvent event) {
        OfficialBean officialBean = mAdapter.getItem(event.getPosition());
        if (officialBean == null) {
            return;
        }
        officialBean.setIs_focus(event.getFocus());
        mAdapter.notifyItemChanged(event.getPosition());
        updateHomeOfficialData(officialBean);
    }

    private void onRefreshNewsData() {
        pageNum = 1;
        mAdapter.setEnableLoadMore(true);
        loadNews(true);
    }

    private void reLoadNewsData() {
        pageNum += 1;
        loadNews(false);
    }

    private void loadNews(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().mineOfficial(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mineOfficialBean -> showNewsListData(isRefresh, mineOfficialBean),
                        throwable -> showNewsError(throwable)
                );
    }

    /**
     * An error only finishes the refresh and load-more indicators. pageNum is not rolled back and
     * load-more stays enabled.
     */
    private void showNewsError(Throwable e) {
        LogUtils.e(e.getMessage());
        swipeNewsId.finishRefresh();
        mAdapter.loadMoreComplete();
    }


    private void focusOfficial(int position) {
        OfficialBean officialBean = mAdapter.getItem(position);
        Map<String, String> params = new HashMap<>();
        // Sends the row's account id and the uid. The new state comes from the server's reply; it
        // is not flipped locally.
        params.put("id", String.valueOf(officialBean.getId()));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().focusOfficial(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        dyFocuBean -> showFocusResultData(dyFocuBean, position),
                        throwable -> LogUtils.i(throwable.getMessage())
                );
    }

    private void showFocusResultData(DYFocuBean mDYFocuBean, int position) {
        // Only a "200" reply changes the row. position is the one captured when the request was
        // sent.
        if ("200".equals(mDYFocuBean.code)) {
            OfficialBean officialBean = mAdapter.getItem(position);
            officialBean.setIs_focus(mDYFocuBean.data.getIs_focus());
            mAdapter.notifyItemChanged(position);
            updateHomeOfficialData(officialBean);
        }
    }

    // Tells the home page about the changed subscription state
    private void updateHomeOfficialData(OfficialBean officialBean) {
        // Copies the name, head image, id and focus flag, the last two as strings, into a
        // DingYueHaoBean, then posts it on the default EventBus.
        DingYueHaoBean dingYueHaoBean = new DingYueHaoBean();
        dingYueHaoBean.setName(officialBean.getName());
        dingYueHaoBean.setHeadimg(officialBean.getHeadimg());
        dingYueHaoBean.setId(String.valueOf(officialBean.getId()));
        dingYueHaoBean.setIsFocus(String.valueOf(officialBean.getIs_focus()));
        EventBus.getDefault().post(new OfficialLinfenEvent(dingYueHaoBean));
    }

    private void showNewsListData(boolean isRefresh, OfficialBean mineOfficialBean) {
        // A null or empty list ends paging for both refresh and load-more before the code is
        // checked. On refresh, the old rows stay in place.
        if (mineOfficialBean.data.getList() == null || mineOfficialBean.data.getList().isEmpty()) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
        } else {
            if ("200".equals(mineOfficialBean.code)) {
                if (isRefresh) {
                    mAdapter.setNewData(mineOfficialBean.data.getList());
                    // On refresh, load-more is turned off when the first page does not fill the
                    // visible list.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (mineOfficialBean.data.getList() != null && !mineOfficialBean.data.getList().isEmpty()) {
                        mAdapter.addData(mineOfficialBean.data.getList());
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                }
            }
        }
        // The refresh indicator is finished after the list has been updated, on every success
        // path.
        swipeNewsId.finishRefresh();
        mAdapter.loadMoreComplete();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_mine_official;
    }

}
