/*
 * Shows one tab of subscription accounts for a single sub-category, created through newInstance
 * with the tab position and a DyhSonType in its arguments. Loading is lazy: the tab at position 0
 * fetches in initData, other tabs fetch the first time init runs, and inited keeps that first
 * request from happening twice. getDYHList pages with page and pageSize, and setList replaces or
 * appends rows depending on mFlagRefresh. Tapping a row opens DYHDetailActivity with "beanid". The
 * follow button posts a sticky DingYueEvent after success, and onEventMainThread, registered from
 * onCreate to onDestroy, updates every matching row whether the event came from this tab or from
 * the detail screen.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueEvent;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DingYueHaoBean;
import com.belvaren.cloud.linfen.module.zhoukouhao.model.DyhFatherType;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DYHListFragment extends NewsBaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.wenba_list)
    RecyclerView wenba_list;
    @BindView(R.id.swipe_id)
    SmartRefreshLayout swipe_id;

    private MoreDYHListAdapter adapter;
    /**
     * Tab index from the arguments; only index 0 loads in initData.
     */
    private int position;
    /**
     * Its id is sent as "cateid"; without it initView sets nothing up.
     */
    private DyhFatherType.DyhSonType sontype;
    private String mTitle;


    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    private CircleHeader_yong circleHeader_yong;

    /**
     * The arguments Bundle keeps both values, and initView reads them back.
     */
    public static DYHListFragment newInstance(int position, DyhFatherType.DyhSonType bean) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putSerializable("bean", bean);
        DYHListFragment frg = new DYHListFragment();
        frg.setArguments(b);
        return frg;
    }

    @Override
    public void initView() {
        position = getArguments().getInt("position");
        sontype = (DyhFatherType.DyhSonType) getArguments().get("bean");
        // With no sub-type the list, header and adapter are never configured, and adapter stays
        // null.
        if (sontype == null) return;
        LinearLayoutManager layoutManager_n = new LinearLayoutManager(activity);
        layoutManager_n.setOrientation(LinearLayoutManager.VERTICAL);
        wenba_list.setLayoutManager(layoutManager_n);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_id.setRefreshHeader(circleHeader_yong);

        swipe_id.setOnRefreshListener(this);
        adapter = new MoreDYHListAdapter(R.layout.layout_dyh_item_new, null, 1);
        adapter.setOnLoadMoreListener(this, wenba_list);
        wenba_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private boolean mFlagRefresh = true;
    private int page = 1;
    private int pageSize = 15;
    /**
     * Set by whichever of initData or init requests the first page first, so the other one skips
     * it.
     */
    private boolean inited = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so follow events from the detail screen
        // also reach this tab while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        if (position == 0) {
            inited = true;
            getDYHList();
        }
    }

    @Override
    public void init() {
        super.init();
        if (!inited) {
            getDYHList();
            inited = true;
        }
    }

    private void getDYHList() {
        LogUtils.i("init", "getDYHList");
        Map<String, String> map = new HashMap<>();
        map.put("cateid", sontype.getId());
        // "isflash" is always sent as "0" from this screen.
        map.put("isflash", "0");
        map.put("page", page + "");
        map.put("pagesize", pageSize + "");
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }

        Factory.provideHttpService().getDYHList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            disMissDialog();
            if (mFlagRefresh) {
                if (null != swipe_id) swipe_id.finishRefresh();
            }
            // Any code other than "200" ends paging. On a refresh it also swaps in an empty-state
            // view with a no-data message and clears the rows.
            if ("200".equals(entity.code)) {
                setList(entity.data);
            } else {
                if (mFlagRefresh) {
                    View empty;
                    empty = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
                    ImageView nodataImg = (ImageView) empty.findViewById(R.id.nodata_img);
                    TextView nodataTv = (TextView) empty.findViewById(R.id.nodata_tv);
                    nodataImg.setImageResource(R.drawable.nocollect_bg_public);
                    nodataTv.setText("暂时还没有数据哦~");
                    adapter.setEmptyView(empty);
                    adapter.setNewData(null);
                }
                adapter.loadMoreEnd();
            }
        }, e -> {
            // A failed call always stops the spinner and steps page back so a retry asks again for
            // the same page. For example, if page 3 fails, page becomes 2, and the next load-more
            // raises it to 3 again. Page 1 is never decremented.
            if (null != swipe_id) swipe_id.finishRefresh();
            if (page > 1) page--;
            adapter.loadMoreFail();
        });
    }

    /**
     * loadMoreComplete runs after both replace and append, so load-more is re-enabled even after a
     * refresh.
     */
    private void setList(List<DingYueHaoBean> list) {
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_dyh;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mFlagRefresh = true;
        page = 1;
        getDYHList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.dyh_root:
                Intent intent = new Intent();
                // DYHDetailActivity reads this "beanid" extra in initData.
                intent.putExtra("beanid", ((DingYueHaoBean) adapter.getData().get(position)).getId());
                intent.setClass(activity, DYHDetailActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.dybu:
                // A row whose isFocus is "1" is unfollowed; any other value triggers a follow.
                if ("1".equals(((DingYueHaoBean) adapter.getData().get(position)).getIsFocus())) {
//                   取消订阅
                    docancelfocus(((DingYueHaoBean) adapter.getData().get(position)).getId());
                } else {
//                关注
                    dofocus(((DingYueHaoBean) adapter.getData().get(position)).getId());
                }
                break;
        }
    }

    /**
     * Runs on the main thread and checks every row, so duplicates of the same account id are all
     * set to "1" or "0". Only the changed rows are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DingYueEvent event) {
        if (adapter != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getId() != null && adapter.getData().get(i).getId().equals(event.getDid())) {
                    if (event.isDingyue()) {
                        adapter.getData().get(i).setIsFocus("1");
                    } else {
                        adapter.getData().get(i).setIsFocus("0");
                    }
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * No login check is made here; uid is sent only when a user exists.
     */
    private void docancelfocus(String id) {
        LogUtils.i("init", "cancelFocus");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().doCancelFocusDYH(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            TUtils.toast(entity.message);
            if ("200".equals(entity.code)) {
                DingYueEvent dingYueEvent = new DingYueEvent();
                dingYueEvent.setDid(id);
                dingYueEvent.setDingyue(false);
                // A sticky post also reaches subscribers that register later, and this registered
                // fragment receives it too, which updates its own row.
                EventBus.getDefault().postSticky(dingYueEvent);
            }
        }, e -> LogUtils.i("异常-->" + e.toString()));
    }

    /**
     * Unlike the detail screen's follow call, this request sends no device id.
     */
    private void dofocus(String id) {
        LogUtils.i("init", "focus");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().doFocusDYH(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            TUtils.toast(entity.message);
            if ("200".equals(entity.code)) {
                DingYueEvent dingYueEvent = new DingYueEvent();
                dingYueEvent.setDid(id);
                dingYueEvent.setDingyue(true);
                EventBus.getDefault().postSticky(dingYueEvent);
            }
        }, e -> LogUtils.i("异常-->" + e.toString()));
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, so no further events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page and fetches; setList appends the result once the first page has
        // cleared mFlagRefresh.
        page++;
        getDYHList();
    }
}
