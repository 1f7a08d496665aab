/*
 * Shows the signed-in user's collected news items as a paged, pull-to-refresh list fetched 15 at a
 * time, and lets the user tick items and cancel their collection. Page and mFlagRefresh are shared
 * state. onRefresh and a successful cancel reset them to page 1 in refresh mode, and
 * onLoadMoreRequested advances Page. The response callbacks then read mFlagRefresh to decide
 * whether to replace the list, append to it, or roll Page back. EventBus events switch edit mode,
 * start an auto-refresh after a cancel and hide the delete bar; the fragment registers in initView
 * and unregisters in onDestroy. Only the instance at position 0 loads in initData, and the others
 * wait for init().
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.CancelCollectSuccessEvent;
import com.belvaren.cloud.linfen.model.event.CollectCancelEvent;
import com.belvaren.cloud.linfen.model.event.EditCollectListEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemMainListViewAdapter;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PageSize = 15;//每页请求的条数
    private NewsItemMainListViewAdapter adapter;
    /**
     * 1-based index of the page most recently requested. It is raised before a load-more request
     * and lowered again when that request fails, so a retry asks for the same page.
     */
    private int Page = 1;
    /**
     * True while the next successful page should replace the whole list (first load or refresh).
     * setListData clears it after that page so later pages are appended instead.
     */
    private boolean mFlagRefresh = true;
    private String id;

    SmartRefreshLayout swipe_layout;
    RecyclerView ptrlistview;
    LinearLayout delete_root;
    /**
     * Tab index passed through newInstance; 0 means load as soon as initData runs.
     */
    private int position;
    /**
     * Makes init() start the deferred first load only once per fragment instance.
     */
    private boolean firstloaded = false;

    @Override
    public void initView() {
        // The three @Subscribe methods below only receive events while this registration is in
        // place, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        id = getArguments().getString("id");
        position = getArguments().getInt("position");
        // The response is delivered on the main thread after this method returns, so the adapter
        // created below already exists when the callback uses it.
        if (position == 0) {
            getCollectionInfoFromServer();
        }
        // Starts with no data; rows arrive through setListData, or the empty view from the 209
        // branch.
        adapter = new NewsItemMainListViewAdapter(activity, null, false, false, false);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);//固定1列
        ptrlistview.setLayoutManager(layoutManager);
        ptrlistview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        swipe_layout.setOnRefreshListener(this);
        CircleHeader_yong circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setRefreshHeader(circleHeader_yong);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, ptrlistview);
    }

    /**
     * Passing values in the arguments Bundle keeps id and position available when the system
     * re-creates the fragment.
     */
    public static CollectionFragment newInstance(String chanelID, int position) {
        Bundle args = new Bundle();
        args.putString("id", chanelID);
        args.putInt("position", position);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point for tabs other than position 0, which skip loading in initData; repeated calls
     * do nothing.
     */
    public void init() {
        if (!firstloaded) {
            firstloaded = true;
            getCollectionInfoFromServer();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_collection;
    }


    /**
     * Requests the current Page for the signed-in user's uid, so spu.getUser() must not be null
     * here. The callback routes on entity.code: "200" rows go to setListData, and "209" counts as
     * no more data. Any other code, in load-more mode, rolls Page back. Example: a load-more for
     * page 3 that returns code "500" sets Page back to 2 and calls loadMoreFail, so the retry asks
     * for page 3 again.
     */
    private void getCollectionInfoFromServer() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", Page + "");
        map.put("pageSize", PageSize + "");
        map.put("uid", spu.getUser().getUid());

        Factory.provideHttpService().collection(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer().subscribeOn(Schedulers.io()).filter(o -> true)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
                    LogUtils.e("code--" + entity.code);
                    // swipe_layout can already be null if the views were unbound before the
                    // response arrived.
                    if (mFlagRefresh && swipe_layout != null) {
                        swipe_layout.finishRefresh();
                    }
                    if ("200".equals(entity.code)) {
                        setListData(entity.data.getList());
                    } else if ("209".equals(entity.code)) {
                        // The empty-state view is only built on a refresh; during load-more a
                        // "209" just ends paging and keeps the rows already shown.
                        if (mFlagRefresh) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
                            ImageView nodata_img = (ImageView) view.findViewById(R.id.nodata_img);
                            TextView nodata_tv = (TextView) view.findViewById(R.id.nodata_tv);
                            nodata_img.setImageResource(R.drawable.nocollect_bg_public);
                            nodata_tv.setText("暂时还没有收藏哦~");
                            adapter.setEmptyView(view);
                            // Clearing the data is what lets the adapter display the empty view
                            // set just above.
                            adapter.setNewData(null);
                        }
                        // Called in both modes so the adapter stops asking for further pages.
                        adapter.loadMoreEnd();
                    } else {
                        if (!mFlagRefresh) {
                            Page = Page - 1;
                            adapter.loadMoreFail();
                        }
                    }
                }, throwable -> {
                    // On a network error in refresh mode only the spinner is stopped and the old
                    // rows stay. In load-more mode Page is rolled back and the load-more footer
                    // switches to its failed state.
                    if (mFlagRefresh && swipe_layout != null) {
                        swipe_layout.finishRefresh();
                    } else {
                        if (!mFlagRefresh) {
                            Page = Page - 1;
                        }
                        adapter.loadMoreFail();
                    }
                    LogUtils.i("throwable--" + throwable.getMessage());
                });
    }


    /**
     * The first page after a refresh replaces the data and flips mFlagRefresh. Later pages are
     * appended, and loadMoreComplete lets the adapter request the next one.
     */
    public void setListData(List<NewsBean> list) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * Row taps stop any playing video and open the item. If the item's isLogin is "1" and nobody
     * is signed in, the login screen opens instead. Ticking the check view only flips the item's
     * ischecked flag, which the delete_ensure branch of doclick later scans.
     */
    private void mycollectionItemclick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean newsBean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
            case R.id.rl_root_id:
                VideoPlayerHelper.getInstance().stop();//点击视频的item停止当前播放
                String isLogin = newsBean.getIsLogin();

                if (isLogin != null) {
                    if (isLogin.equals("1")) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            ActMgr.pushActivity(activity, newsBean, "newsitem");
                        }
                    } else {
                        ActMgr.pushActivity(activity, newsBean, "newsitem");
                    }
                } else {
                    ActMgr.pushActivity(activity, newsBean, "newsitem");
                }
                break;
            case R.id.nwes_item_check:
                // getItem can return null, so the flag is only changed when an item exists at that
                // position.
                if (newsBean != null) {
                    newsBean.setIschecked(!newsBean.isIschecked());
                }

                break;
            default:
                break;
        }
    }


    /**
     * RecyclerView 的子条目(点击)
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mycollectionItemclick(adapter, view, position);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both values are reset before the request so its callback replaces the list instead of
        // appending to it.
        mFlagRefresh = true;
        Page = 1;
        // Releases the shared video player so a video in a row being replaced does not keep
        // playing.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        getCollectionInfoFromServer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing in onStop as well as onPause stops a video from playing on after the fragment
        // leaves the screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectCancelEvent event) {
        LogUtils.e("cancel collect event received");
        if (swipe_layout != null)
            swipe_layout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditCollectListEvent event) {
        // notifyDataSetChanged redraws every row so each one shows or hides its check view; the
        // delete bar follows the same flag.
        adapter.setShowedit(event.isIsedit());
        adapter.notifyDataSetChanged();
        if (event.isIsedit()) {
            delete_root.setVisibility(View.VISIBLE);
        } else {
            delete_root.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; both failure paths of getCollectionInfoFromServer undo this
        // increment.
        Page = Page + 1;
        getCollectionInfoFromServer();
    }

    /**
     * Runs for the delete_all and delete_ensure views, which the binding class wires here; both
     * actions ask for confirmation first.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.delete_all:
                new QMUIDialog.MessageDialogBuilder(activity)
                        .setMessage("确认全部删除吗？")
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // "-1" is sent as the typeid to cancel every collected item at
                                // once.
                                cancelCollect("-1");
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.delete_ensure:
                new QMUIDialog.MessageDialogBuilder(activity)
                        .setMessage("确认删除吗？")
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Joins the nid of every ticked item with a trailing comma; for
                                // example, ticked items with nids 12 and 40 give "12,40,". If
                                // nothing is ticked, a toast appears and the dialog stays open.
                                if (adapter != null && adapter.getData().size() > 0) {

                                    String delete_list = "";
                                    for (int i = 0; i < adapter.getData().size(); i++) {
                                        if (adapter.getData().get(i).isIschecked()) {
                                            delete_list = delete_list + adapter.getData().get(i).getNid() + ",";
                                        }
                                    }
                                    if (TextUtils.isEmpty(delete_list)) {
                                        TUtils.toast("未选择");
                                    } else {
                                        cancelCollect(delete_list);
                                        LogUtils.e("delete nids:" + delete_list);
                                        dialog.dismiss();
                                    }
                                }
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Sends the nids as typeid, and the uid when a user is signed in. On success it shows the
     * server's message, leaves edit mode and posts CancelCollectSuccessEvent, which this fragment
     * also receives to hide the delete bar. It then reloads page 1 in refresh mode. On failure
     * only a toast is shown, and the list and edit mode stay as they were.
     */
    private void cancelCollect(String nids) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("typeid", nids);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().cancelCollect(ParamUtils.getRequestParam(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    TUtils.toast(entity.message);
                    adapter.setShowedit(false);
                    CancelCollectSuccessEvent successEvent = new CancelCollectSuccessEvent();
                    EventBus.getDefault().post(successEvent);
                    mFlagRefresh = true;
                    Page = 1;
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    getCollectionInfoFromServer();
                }, throwable -> {
                    TUtils.toast("网络异常，请重试");
                    LogUtils.i("异常-->" + throwable.toString());
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelCollectSuccessEvent event) {
        delete_root.setVisibility(View.GONE);
        adapter.setShowedit(false);
        adapter.notifyDataSetChanged();
    }


}
