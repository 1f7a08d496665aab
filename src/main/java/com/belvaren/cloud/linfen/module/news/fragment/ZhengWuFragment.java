/*
 * Shows the child columns of one news channel as a three-column grid with pull-to-refresh.
 * newInstance stores the channel bean in the fragment arguments, and initData reads it back and
 * calls initList. initList requests the channel's columns by their tid and hands the reply to
 * setListData. setListData ends a running refresh and builds a fresh adapter each time. Tapping a
 * grid cell asks the hosting MainActivity to show that column, and pull-to-refresh repeats
 * initList.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.ChildsEntity;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.ZhengwuOutAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhengWuFragment extends NewsBaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    /**
     * Only stored and returned through setTitle and getTitle; nothing here displays it.
     */
    private String mTitle;
    /**
     * Starts true and is only ever set to true in this class, so setListData always tries to
     * finish the refresh header.
     */
    private boolean mFlagRefresh = true;
    private ZhengwuOutAdapter adapter;
    /**
     * Channel read from the arguments; its tid picks the columns the server returns. initData must
     * set it before initList runs.
     */
    private NewsChannelBean  bean;

    private CircleHeader_yong circleHeader_yong;
    RecyclerView recyclerView;
    SmartRefreshLayout swipe_layout;

    public static final ZhengWuFragment newInstance(NewsChannelBean bean) {
        ZhengWuFragment f = new ZhengWuFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle, which Android restores when it recreates the fragment.
        bundle.putSerializable("bean",bean);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void initData() {
        // Requires creation through newInstance, because otherwise getArguments() is null.
        bean = (NewsChannelBean) getArguments().get("bean");
        initList();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_zheng_wu;
    }

    @Override
    public void init() {
        // Three cells per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(manager);
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipe_layout.setRefreshHeader(circleHeader_yong);
        // A pull-down calls onRefresh on this fragment.
        swipe_layout.setOnRefreshListener(this);

    }

    private void initList() {
        Map<String, String> map = new HashMap<>();

        map.put("tid", bean.getTid());
        map.put("siteId", "1");
        // The device identifier is sent with every column request.
        map.put("device", DeviceUtils.getMyUUID(activity));

        Factory.provideHttpService_Java().newsColumnsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ChildsEntity, Boolean>() {
                    @Override
                    public Boolean call(ChildsEntity childsEntity) {
                        // Only logs the outcome. Returning true passes every reply, including
                        // non-200 ones, on to setListData.
                        if ("200".equals(childsEntity.code)) {
                            LogUtils.i("200--list>成功");
                        } else {
                            LogUtils.i("200--list>失败");
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChildsEntity>() {
                    @Override
                    public void call(ChildsEntity entity) {
                        // A reply's data goes to the adapter as is, whatever its code.
                        setListData(entity.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the adapter and list stay as they were.
                        LogUtils.i("异常-->" + throwable.toString());
                    }
                });
    }

    private void setListData(List<ChildsBean> listData) {
        if (mFlagRefresh) {
            // A reply can arrive after unbind has set the views to null, hence the null checks
            // here and below.
            if (swipe_layout != null){
                swipe_layout.finishRefresh();
            }
        }
        // Each reply gets a new adapter, which replaces the whole grid rather than updating it.
        adapter = new ZhengwuOutAdapter(listData);
        adapter.setOnItemChildClickListener(this);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChildsBean itemBean = (ChildsBean) adapter.getItem(position);
        if (view.getId() == R.id.item_root) {
            LogUtils.e("item name--"+itemBean.getCnname());
            // Only a MainActivity host can open the column; under any other host the tap only logs
            // the name.
            if (getActivity() instanceof MainActivity){
                ((MainActivity)getActivity()).addZhengwuItemFragment(itemBean);
            }
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh repeats the full first load for the same channel.
        mFlagRefresh = true;

        initList();
    }
}
