/*
 * Builds a list of up to three sections through a chain of three requests, each started from the
 * previous one's success handler. The topics request adds item type 0, the stick=1 shows request
 * adds type 1, and the paged shows request adds type 2, all collected in spMultiItems, which goes
 * to the adapter only at the end of the chain. Pull-to-refresh reruns the whole chain. Tapping a
 * child view opens a screen chosen by item type, and the publish button requires a logged-in user.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.module.faxian.adapter.ShaizhaoMainAdapter;
import com.belvaren.cloud.linfen.module.faxian.bean.FeaturedPicBean;
import com.belvaren.cloud.linfen.module.faxian.bean.SPMultiItem;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.personal.acticity.UserPublishActivity;
import com.belvaren.cloud.linfen.module.tencentvideo.bean.VideoChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShaizhaoFragment extends NewsBaseFragment {

    @BindView(R.id.iv_fabu)
    ImageView ivPublish;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_newslist_id)
    RecyclerView mRecyclerView;
    private ShaizhaoMainAdapter mAdapter;   //子多布局

    /**
     * Filled from the arguments in initView, and stays -1 when the argument is absent.
     */
    private int position = -1;
    /**
     * Page number sent with the latest-shows request; starts at 1.
     */
    private int pageNum = 1;
    private final String POSITION = "position";
    /**
     * Stores the position under "position", the same key that initView reads through POSITION.
     */
    public static final ShaizhaoFragment newInstance(int position) {
        ShaizhaoFragment fragment = new ShaizhaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sections in the order their responses arrive: type 0, then 1, then 2.
     */
    private List<SPMultiItem> spMultiItems = new ArrayList<>();

    @Override
    public void initView() {
        position = getArguments().getInt(POSITION, position);
        mRefreshLayout.setRefreshHeader(new ClassHeader_other(activity));
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        // The adapter is created once and kept in mAdapter; each refresh only replaces its data.
        mRecyclerView.setAdapter(mAdapter = new ShaizhaoMainAdapter());
        mAdapter.setOnItemChildClickListener(monItemChildClickListener);
        ivPublish.setOnClickListener(view -> toImagePublish());
    }
    private void toImagePublish() {
        if (spu.getUser() == null) {
            TUtils.toast("请先登录");
            PageCtrl.start2LoginActivity(activity);
        } else {
            startActivity(new Intent(activity, UserPublishActivity.class));
        }
    }
    /**
     * Starts the chain. On error it only stops the refresh animation; the chain ends there and the
     * list keeps its previous data.
     */
    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(2));
        param.put("page", "1");
        param.put("offset", "20");
        Factory.provideHttpService()
                .getVideoTopics(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showVideoData(bean),
                        e -> {
                            mRefreshLayout.finishRefresh();
                        });
    }

    private void showVideoData(VideoChannelBean bean) {
        // A new list at the start of the chain lets each refresh rebuild all sections. The next
        // request runs even when the topic section is skipped.
        spMultiItems = new ArrayList<>();
        // The refresh indicator stops at the first response, before the other two sections arrive.
        mRefreshLayout.finishRefresh();
        // Section 0 is added only for code "200" with a non-null lists value; otherwise it is
        // skipped.
        if ("200".equals(bean.code)) {
            if (bean.data.getLists() != null) {
                spMultiItems.add(new SPMultiItem(0, "话题分类", bean.data));
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("offset", "20");
        // The stick=1 list feeds section 1, and uid is added only when logged in. An error here is
        // only logged and ends the chain without updating the adapter.
        params.put("stick", String.valueOf(1));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        Factory.provideHttpService().getShows(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean1 -> showFeaturedData(bean1),
                        e -> LogUtils.e("throwable--" + e.getMessage()));
    }

    /**
     * Section 1 is added only for code "200" with a non-null newList. The next request has no
     * stick and uses pageNum.
     */
    private void showFeaturedData(FeaturedPicBean bean) {
        if ("200".equals(bean.code)) {
            if (bean.data.getNewList() != null) {
                spMultiItems.add(new SPMultiItem(1, "精选推荐", bean.data));
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("offset", "20");
        params.put("page", String.valueOf(pageNum));
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getShows(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean1 -> showNewPicturesData(bean1),
                        e -> LogUtils.e("throwable--" + e.getMessage()));
    }

    /**
     * Code "209" shows the list built so far, that is sections 0 and 1 only. Code "200" adds
     * section 2 first, and any other code leaves the adapter on its old data. Example: topics
     * "200", stick list with another code, latest "200" gives items of types 0 and 2.
     */
    private void showNewPicturesData(FeaturedPicBean bean) {
        if ("209".equals(bean.code)) {
            mAdapter.setNewData(spMultiItems);
            return;
        }
        if ("200".equals(bean.code)) {
            spMultiItems.add(new SPMultiItem(2, "最新晒照", bean.data));
            // The adapter gets this same list object; the next refresh builds a new one.
            mAdapter.setNewData(spMultiItems);
        }
    }
    /**
     * Reruns the full three-request chain, which replaces spMultiItems.
     */
    private OnRefreshListener mOnRefreshListener = refreshLayout -> {
        initData();
    };
    /**
     * The lambda's position parameter is the adapter index and hides the field of the same name.
     * Type 0 opens TopicTypesActivity, type 1 opens NewPicMoreActivity with type "1", type 2 the
     * same screen with type "2", and any other type does nothing.
     */
    private BaseQuickAdapter.OnItemChildClickListener monItemChildClickListener = (adapter, view, position) ->
    {
        SPMultiItem item = mAdapter.getItem(position);//获取条目类型
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
                startActivity(new Intent(activity, TopicTypesActivity.class));
                break;
            case 1:
                startActivity(new Intent(activity, NewPicMoreActivity.class).putExtra("type", "1"));
                break;
            case 2:
                startActivity(new Intent(activity, NewPicMoreActivity.class).putExtra("type", "2"));
                break;
        }
    };

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }
}
