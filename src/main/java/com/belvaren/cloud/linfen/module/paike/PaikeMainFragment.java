/*
 * Shows a paged, pull-to-refresh list of items fetched from the HTTP service, plus a popup for
 * starting picture or video uploads. initData builds the adapter and makes the first request.
 * onRefresh resets to page 1 and onLoadMoreRequested moves to the next page, and both call
 * getPaikeData, which passes results to setListData. The shared mFlagRefresh flag and page counter
 * decide whether results replace or extend the list. Tapping an item opens a detail screen chosen
 * by the item type and passes the item as the "bean" extra.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.AddVideoPop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.paike.PaikeItemBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class PaikeMainFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;

    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    /**
     * True while the next non-empty result should replace the list rather than be appended; it
     * starts true, so the first load from initData fills the empty adapter as if it were a
     * refresh.
     */
    private boolean mFlagRefresh = true;
    /**
     * One-based page to request next; it is raised before a load-more request and stepped back on
     * failure so that the same page is asked for again.
     */
    private int page = 1;
    private int pageSize = 20;

    public static PaikeMainFragment newInstance() {
        Bundle args = new Bundle();
        PaikeMainFragment fragment = new PaikeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private PaikeAdapter adapter;
    private AddVideoPop popupWindow;
    private CircleHeader_yong circleHeader_yong;

    @Override
    public void initView() {
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        itemsOnClick = new ItemsOnClick();
        // The adapter starts with null data and gets content only through setListData; tying
        // load-more to the RecyclerView makes scrolling to the end call onLoadMoreRequested.
        adapter = new PaikeAdapter(null);
        recyclerNewslistId.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        adapter.setOnItemChildClickListener(this);
        getPaikeData();
    }

    private void getPaikeData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pagesize", "" + pageSize);
        // uid is sent only when a user is present; page and pagesize are always sent as strings.
        if (spu.getUser() != null)
            params.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().getPaikeList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                            disMissDialog_index();
                            if (mFlagRefresh) {
                                if (swipeNewsId != null)
                                    swipeNewsId.finishRefresh();
                            }
                            // "200" hands the data to setListData and "209" ends load-more without
                            // touching the list. Any other code steps page back (unless it is 1)
                            // and marks load-more as failed so the adapter offers a retry.
                            // Example: page 3 fails, page returns to 2, and the next load-more
                            // asks for 3 again.
                            if ("200".equals(it.code)) {
                                setListData(it.data);
                            } else if ("209".equals(it.code))
                                adapter.loadMoreEnd();
                            else {
                                if (page > 1)
                                    page--;
                                adapter.loadMoreFail();
                            }
                        }
                        , err -> {
                            // On an error the same rollback applies: the refresh indicator is
                            // closed and page is stepped back unless it is already 1.
                            if (mFlagRefresh) {
                                if (swipeNewsId != null)
                                    swipeNewsId.finishRefresh();
                            }
                            LogUtils.i("异常-->" + err.toString());
                            if (page > 1)
                                page--;
                            adapter.loadMoreFail();
                        });
    }


    /**
     * While refreshing, only the refresh indicator is closed. Otherwise load-more is marked
     * complete when rows arrived, or ended when the page came back null or empty.
     */
    private void setListData(List<PaikeItemBean> data) {
        if (mFlagRefresh) {
            if (swipeNewsId != null)
                swipeNewsId.finishRefresh();
        } else {
            if (data != null && data.size() > 0)
                adapter.loadMoreComplete();
            else
                adapter.loadMoreEnd();
        }
        // Non-empty data replaces the list on a refresh and clears mFlagRefresh, so later pages
        // are appended; empty data leaves both the list and the flag unchanged.
        if (data != null && data.size() > 0)
            if (mFlagRefresh) {
                mFlagRefresh = false;
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting both fields makes the next result replace the whole list, starting from page
        // 1.
        mFlagRefresh = true;
        page = 1;
        getPaikeData();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_paike_mainfragment;
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; getPaikeData lowers it again if that request
        // fails.
        page++;
        getPaikeData();
    }

    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.show_selector:
                showpopupwindow(view);
                break;
        }
    }

    private ItemsOnClick itemsOnClick;

    private void showpopupwindow(View view) {
        // Both entries in the popup layout are wired to itemsOnClick, which initData creates.
        popupWindow = new AddVideoPop.Builder(activity)
                .setView(R.layout.dialog_addvideo)
                .setWidthAndHeight(DensityUtils.dp2px(272), DensityUtils.dp2px(150))
                .setAnimationStyle(R.style.pop_anim)
                .setViewOnclickListener((view1, layoutPosition) -> {
                    LinearLayout addpic = (LinearLayout) view1.findViewById(R.id.ll_addpic);          //添加图片和视频按钮
                    LinearLayout addvideo = (LinearLayout) view1.findViewById(R.id.ll_addvideo);
                    addpic.setOnClickListener(itemsOnClick);
                    addvideo.setOnClickListener(itemsOnClick);
                })
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();

        // Centres the popup horizontally on the clicked view and puts its bottom edge at the
        // view's top. Example: with w 800 and h 450 px, a view at (400, 1800) of width 80 gives x
        // = 440 - 400 = 40 and y = 1800 - 450 = 1350.
        int w = DensityUtils.dp2px(272);
        int h = DensityUtils.dp2px(150);
        int[] location = new int[2];
        // 获取布局在窗口中的位置
        view.getLocationOnScreen(location);
        // 在控件上方显示，所以这里的y = 控件y - 弹窗高度
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (location[0] + view.getWidth() / 2) - (w / 2),
                location[1] - h);
    }

    /**
     * Each popup entry dismisses popupWindow, which showpopupwindow has set, and then opens the
     * matching add screen through PageCtrl.
     */
    class ItemsOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_addpic:
                    popupWindow.dismiss();
                    PageCtrl.start2AddPicActivity(activity);
                    break;
                case R.id.ll_addvideo:
                    popupWindow.dismiss();
                    PageCtrl.start2AddVideoActivity(activity);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Type "3" opens the video detail screen and any other type opens the picture screen. Both
        // receive the tapped item under "bean", which PaikePicsActivityNew reads in initData.
        if ("3".equals(((PaikeItemBean) adapter.getData().get(position)).getType())) {
            intent.setClass(activity, PaikeVideoActivityNew.class);
        } else {
            intent.setClass(activity, PaikePicsActivityNew.class);

        }
        intent.putExtra("bean", (PaikeItemBean) adapter.getData().get(position));
        startActivity(intent);
    }
}
