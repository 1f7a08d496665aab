/*
 * Shows a paged, pull-to-refresh list of the current user's collected news items (requests send
 * type "4") with an edit mode for removing them. getServerList fetches one page, and mFlagRefresh
 * decides whether the result replaces the list (first load, pull-to-refresh, after a delete) or is
 * appended (load-more); a failed load-more rolls page back. EventBus handlers keep rows in sync:
 * praise counts, follow state of an item's publisher, edit-mode toggling, and a refresh after a
 * collection is cancelled. The view fields are injected by the companion binding class, and
 * initView dereferences them, so they must already be bound. Video players are released whenever
 * the fragment is paused, stopped, hidden or refreshed.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.CancelCollectSuccessEvent;
import com.belvaren.cloud.linfen.model.event.CollectCancelEvent;
import com.belvaren.cloud.linfen.model.event.EditCollectListEvent;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemMainListViewAdapter;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueEvent;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DialogUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectNewsItemFragmentDYH extends NewsBaseFragment implements OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ViewPager.OnPageChangeListener {
    /**
     * Injected by CollectNewsItemFragmentDYH_ViewBinding together with swipeNewsId and
     * delete_root; set back to null by its unbind.
     */
    RecyclerView recyclerNewslistId;
    SmartRefreshLayout swipeNewsId;
    LinearLayout delete_root;
    private NewsItemMainListViewAdapter adapter;
    /**
     * True while the pending request should replace the list; false for load-more appends.
     * setListData clears it only after a successful replacing load, so after a 209 or failed
     * refresh it stays true until the next load-more.
     */
    private boolean mFlagRefresh;
    private String mTitle;
    /**
     * Tab index read from the arguments in initView; index 0 loads at once in initData, other tabs
     * wait for init or setIsNeedRefresh.
     */
    private int position = -1;
    /**
     * One-based page sent to the server: reset to 1 on refresh and after deleting, incremented by
     * load-more and decremented again when that load-more fails.
     */
    private int page = 1;
    /**
     * Set by setIsNeedRefresh so the next initData loads even when position isn't 0; cleared once
     * a load is scheduled.
     */
    private boolean isNeedRefresh = false;
    /**
     * Records that a first load has been scheduled, so init won't schedule a second one.
     */
    private boolean isRefresh = false;

    @Override
    public int setMyContentView() {
        return R.layout.news_list_collect_dyh;
    }

    /**
     * Stores the tab index in the arguments bundle, which initView reads back; creating the
     * fragment without this factory leaves getArguments() null.
     */
    public static final CollectNewsItemFragmentDYH newInstance(int position) {
        CollectNewsItemFragmentDYH f = new CollectNewsItemFragmentDYH();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        position = getArguments().getInt("position");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(manager);
        initAdapter();
        CircleHeader_yong header_yong = new CircleHeader_yong(activity);
        header_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(header_yong);
        swipeNewsId.setOnRefreshListener(this);

    }

    private void initAdapter() {
        // The adapter starts with no data; the first successful getServerList fills it through
        // setListData.
        adapter = new NewsItemMainListViewAdapter(activity, null, false, false, true);

        adapter.setOnItemChildClickListener(this);
        // Binding load-more to the recycler makes scrolling near the end call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Tab 0 loads immediately; any other tab loads here only after setIsNeedRefresh. The
        // request runs 100 ms later on the refresh layout's queue, and mFlagRefresh is set inside
        // the runnable so the result replaces the list.
        if (position == 0 || isNeedRefresh) {
            swipeNewsId.postDelayed(() -> {
                mFlagRefresh = true;
                getServerList();
            }, 100);
            isRefresh = true;
            isNeedRefresh = false;
        }
    }

    @Override
    public void init() {
        // Loads only when no first load was scheduled yet and the views are bound; a null recycler
        // (before binding or after unbind) makes this a no-op.
        if (!isRefresh && recyclerNewslistId != null) {
            swipeNewsId.postDelayed(() -> {
                mFlagRefresh = true;
                getServerList();
            }, 100);
            isRefresh = true;
            isNeedRefresh = false;

        }
    }

    @Override
    public void setIsNeedRefresh() {
        isNeedRefresh = true;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent event) {
        String nid = event.getNid();
        String praisecount = event.getPraisecount();
        LogUtils.e("event.getNid:" + nid + "event.getPraisecount:" + praisecount);
        LogUtils.e("adapter.getData.size:" + adapter.getData().size());
        // Every loaded row whose nid matches gets the new count and is redrawn, not just the first
        // match.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getNid().equals(nid)) {
                adapter.getData().get(i).setPraisecount(praisecount);
                adapter.notifyItemChanged(i);
                LogUtils.e("notifyitem:" + i);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final NewsBean item = (NewsBean) adapter.getItem(position);
        if (null == item) {
            return;
        }
        switch (view.getId()) {
            case R.id.dybu:
                // The follow button acts only when the row carries cele_info; its current isFocus
                // decides which state dofocus reports afterwards.
                if (item.getCele_info() != null) {
                    dofocus(item.getCele_info().getIsFocus(), item.getCele_info().getId());
                }
                break;
            case R.id.newsItem_root:
                // Rows with isLogin "1" need a signed-in user and open the login screen otherwise;
                // an empty or any other value opens the item directly.
                if (!TextUtils.isEmpty(item.getIsLogin())) {
                    if ("1".equals(item.getIsLogin())) {
                        if (spu.getUser() == null) {
                            PageCtrl.start2LoginActivity(activity);
                        } else {
                            ActMgr.pushActivityForDYH(activity, item);
                        }
                    } else {
                        ActMgr.pushActivityForDYH(activity, item);
                    }
                } else {
                    ActMgr.pushActivityForDYH(activity, item);
                }
                break;
            case R.id.news_list_item_more:
                LogUtils.e("list_item_more_clicked");
                DialogUtils.CreateNewsMoreDialog(activity, item, new DialogUtils.DeletenewsListener() {
                    @Override
                    public void deletesuccess() {
                        // Removes the row at the index captured when it was tapped, once the
                        // dialog reports the deletion succeeded.
                        adapter.remove(position);
                    }
                });
                break;
            case R.id.nwes_item_check:
                if (item != null) {
                    // The checked flag is what doclick's delete_ensure action later collects; this
                    // case falls through to default, which only breaks.
                    item.setIschecked(!item.isIschecked());
                }
            default:
                break;
        }
    }

    /**
     * Sends a follow toggle for the publisher id. On code "200" it posts a DingYueEvent with the
     * flipped state: isFocus "1" gives false, any other value gives true. This fragment receives
     * that event too and updates every row of the same publisher. The server message is toasted
     * for any response; errors are only logged.
     */
    private void dofocus(String isFocus, final String id) {
        LogUtils.i("init", "focus");
        final Map map = new HashMap();
        map.put("id", id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().doFocusDYH(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((entity) -> {
                            TUtils.toast(entity.message);
                            if ("200".equals(entity.code)) {
                                DingYueEvent dingYueEvent = new DingYueEvent();
                                dingYueEvent.setDid(id);
                                if ("1".equals(isFocus)) {

                                    dingYueEvent.setDingyue(false);
                                } else {
                                    dingYueEvent.setDingyue(true);
                                }
                                EventBus.getDefault().post(dingYueEvent);
                            }
                        },
                        e -> {

                            LogUtils.i("异常-->" + e.toString());
                        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends any pull-to-refresh animation, then marks the load as an append and advances the
        // page: after page 1 this requests page 2.
        if (swipeNewsId != null)
            swipeNewsId.finishRefresh();
        mFlagRefresh = false;
        page++;
        getServerList();

    }

    /**
     * 请求数据
     */
    public void getServerList() {
        // Sends page, offset "15", type "4" and, when signed in, uid. Code 200 with a non-empty
        // list goes to setListData; 209 ends load-more and, on a replacing load, swaps in an
        // empty-state view and an empty list; anything else fails load-more.
        LogUtils.i("init", "getmycollectnewsdyh");
        final Map map = new HashMap();
        map.put("page", page + "");
        map.put("offset", "15");
        map.put("type", "4");
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        Factory.provideHttpService().getDYHCollectNewsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((entity) -> {
                            // Only replacing loads finish the refresh animation; load-more already
                            // finished it in onLoadMoreRequested.
                            if (mFlagRefresh) {
                                swipeNewsId.finishRefresh();
                            }

                            // A 200 with a missing or empty list falls to the last branch, so it
                            // counts as a failed load rather than the end of the list.
                            if ("200".equals(entity.code) && null != entity.data && entity.data.getList() != null
                                    && entity.data.getList().size() > 0) {
                                setListData(entity.data.getList());
                            } else if ("209".equals(entity.code)) {
                                if (mFlagRefresh) {
                                    final View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
                                    final ImageView imageView = view.findViewById(R.id.nodata_img);
                                    final TextView textView = view.findViewById(R.id.nodata_tv);

                                    imageView.setImageResource(R.drawable.nocollect_bg_public);
                                    textView.setText("暂时还没有收藏哦~");
                                    adapter.setEmptyView(view);
                                    adapter.setNewData(new ArrayList());
                                }
                                adapter.loadMoreEnd();
                            } else {
                                // Only a load-more page is rolled back: page 3 failing returns
                                // page to 2, so the next scroll retries page 3; a refresh keeps
                                // page 1.
                                if (!mFlagRefresh && page > 1) {
                                    page--;
                                }
                                adapter.loadMoreFail();
                            }
                        },
                        e -> {

                            // The error path mirrors the failure branch: end the refresh
                            // animation, roll back a load-more page and mark load-more failed.
                            if (mFlagRefresh) {
                                if (swipeNewsId != null) {
                                    swipeNewsId.finishRefresh();
                                }
                            }
                            LogUtils.i("异常-->" + e.toString());
                            if (!mFlagRefresh && page > 1) {
                                page--;
                            }
                            adapter.loadMoreFail();
                        });

    }

    public void setListData(List<NewsBean> list) {
        // A replacing load swaps in the list and clears the flag so later pages append; an append
        // also re-enables load-more.
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("NewsItemFragmentMain", "ondestroy");
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // After 100 ms it resets to page 1, marks the load as replacing, shows the base-class
        // dialog, releases any playing video and reloads.
        refreshlayout.getLayout().postDelayed(() -> {
            page = 1;
            mFlagRefresh = true;
            LogUtils.i("refresh-->1");
            showDialog_index();
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            getServerList();
        }, 100);
    }


    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//fragment是否显示可以用此方法
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding releases the player; becoming visible does nothing here.
        if (!isVisibleToUser) {  //相当于fragment的onPause
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DingYueEvent event) {
        if (adapter != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                NewsBean bean = adapter.getData().get(i);
                // Events with an empty did are ignored; otherwise every row whose cele_info id
                // matches gets isFocus "1" or "0" and is redrawn.
                if (!TextUtils.isEmpty(event.getDid())) {
                    if (bean != null && bean.getCele_info() != null && event.getDid().equals(bean.getCele_info().getId())) {
                        if (event.isDingyue()) {
                            bean.getCele_info().setIsFocus("1");
                        } else {
                            bean.getCele_info().setIsFocus("0");
                        }
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectCancelEvent event) {
        LogUtils.e("cancel collect event received");
        if (swipeNewsId != null) {
            // autoRefresh runs the listener set in initView, so this reloads page 1 through
            // onRefresh.
            swipeNewsId.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditCollectListEvent event) {
        // Edit mode changes every row, so the whole list is redrawn; delete_root is shown only
        // while editing.
        adapter.setShowedit(event.isIsedit());
        adapter.notifyDataSetChanged();
        if (event.isIsedit()) {
            delete_root.setVisibility(View.VISIBLE);
        } else {
            delete_root.setVisibility(View.GONE);
        }
    }

    /**
     * Wired by the binding class to delete_all and delete_ensure; both actions go through a
     * confirmation dialog before cancelCollect.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.delete_all:
                new QMUIDialog.MessageDialogBuilder(activity).setMessage("确认全部删除吗？")
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // delete_all passes "-1" as the id list instead of collecting
                                // checked rows.
                                cancelCollect("-1");
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.delete_ensure:
                new QMUIDialog.MessageDialogBuilder(activity).setMessage("确认删除吗？")
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                if (adapter != null && adapter.getData().size() > 0) {
                                    // Builds a comma-terminated id list from checked rows: nids
                                    // "12" and "34" give "12,34,". With nothing checked a toast
                                    // shows and the dialog stays open; with an empty list it also
                                    // stays open.
                                    String nids = "";
                                    for (int j = 0; j < adapter.getData().size(); j++) {
                                        if (adapter.getData().get(j).isIschecked()) {
                                            nids = nids + adapter.getData().get(j).getNid() + ",";
                                        }
                                    }
                                    if (TextUtils.isEmpty(nids)) {
                                        TUtils.toast("未选择");
                                        return;
                                    }
                                    cancelCollect(nids);
                                    LogUtils.e("delete nids:" + nids);
                                    dialog.dismiss();
                                }


                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();

                break;
        }
    }

    /**
     * Any response, whatever its code, toasts the message, leaves edit mode, posts
     * CancelCollectSuccessEvent (handled in this fragment to hide the delete bar) and reloads page
     * 1 as a replacing load. On error only a toast and log happen, and edit mode stays on.
     */
    private void cancelCollect(String nids) {
        Map map = new HashMap();
        map.put("type", "4");
        map.put("tid", nids);
        if (spu.getUser() != null)
            map.put("uid", spu.getUser().getUid());
        Factory.provideHttpService().cancelJHXTCollect(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((entity) -> {
                    TUtils.toast(entity.message);
                    adapter.setShowedit(false);
                    EventBus.getDefault().post(new CancelCollectSuccessEvent());
                    page = 1;
                    mFlagRefresh = true;
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    getServerList();
                }, e -> {
                    TUtils.toast("网络异常，请重试");
                    LogUtils.i("异常-->" + e.toString());
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelCollectSuccessEvent event) {
        // Reached both from this fragment's own cancelCollect and from other subscribers' posts;
        // it hides the delete bar, leaves edit mode and redraws every row.
        delete_root.setVisibility(View.GONE);
        adapter.setShowedit(false);
        adapter.notifyDataSetChanged();
    }
}
