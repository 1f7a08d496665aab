/*
 * Shows a paged, pull-to-refresh list of news items for tid 986 in a RecyclerView. A load, first
 * or refreshed, fetches page 1 through getFirstServerList and keeps it in firstlist. It then
 * fetches page 2 through getServerList and shows both pages together, and reaching the end of the
 * list fetches and appends the next page. The fields page, mFlagRefresh and firstrequested carry
 * state between these calls, so onRefresh resets all three before starting over.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HuiguFragmentSJZFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView id_stickynavlayout_innerscrollview;
    private HuigulistAdapter adapter;

    SmartRefreshLayout swipeNewsId;

    /**
     * Set only when page 1 came back with items; it tells setListData to put firstlist in front of
     * page 2, and onRefresh clears it.
     */
    private boolean firstrequested = false;
    private List<NewsBean> firstlist = new ArrayList<>();
    private boolean headeradded = false;
    private CircleHeader_yong circleHeader_yong;

    public static HuiguFragmentSJZFragment newInstance() {
        return new HuiguFragmentSJZFragment();
    }

    @Override
    public void initView() {
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        adapter = new HuigulistAdapter(null);
        adapter.setOnLoadMoreListener(this, id_stickynavlayout_innerscrollview);
        adapter.setOnItemChildClickListener(this);
        id_stickynavlayout_innerscrollview.setAdapter(adapter);
        getFirstServerList();
    }

    /**
     * page is the number sent in the next request; it is raised before each request and lowered
     * when a load-more request fails, so a retry asks for the same page. mFlagRefresh stays true
     * from the start of a load until its first page is shown, choosing replace over append.
     */
    private int page = 1;
    private boolean mFlagRefresh = true;
    public void getServerList() {
        Map<String, String> p = new HashMap<>();
        p.put("tid", "986");
        p.put("reqPagenum", page + "");
        if (spu.getUser() != null) {
            p.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(p))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                               @Override
                               public void call(NewsListEntity newsListEntity) {
                                   // The binding nulls swipeNewsId on unbind, and a response can
                                   // arrive after that, hence the check.
                                   if (mFlagRefresh && swipeNewsId != null) {
                                       swipeNewsId.finishRefresh();
                                   }
                                   if ("200".equals(newsListEntity.code)) {
                                       List<NewsBean> droplist = newsListEntity.data;
                                       setListData(droplist);
                                   } else if ("209".equals(newsListEntity.code)) {
                                       // During a load, a 209 code shows page 1 alone if it had
                                       // items. The copy keeps the next refresh's
                                       // firstlist.clear() from emptying the adapter's data. In
                                       // every 209 case load-more is ended.
                                       if (mFlagRefresh && firstlist != null&&firstlist.size()>0) {
                                           adapter.setNewData(new ArrayList<>(firstlist));
                                       }
                                       adapter.loadMoreEnd();
                                   } else {
                                       // Only load-more requests undo their increment; during a
                                       // load page is left as it is.
                                       if (!mFlagRefresh) {
                                           page--;
                                       }
                                       adapter.loadMoreFail();
                                   }
                               }
                           }, new Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                           if (mFlagRefresh && swipeNewsId != null) {
                               swipeNewsId.finishRefresh();
                           }
                           if (!mFlagRefresh) {
                               page--;
                           }
                           LogUtils.i("异常-->" + throwable.toString());
                           adapter.loadMoreFail();
                       }
                   }
                );
    }

    private void setListData(List<NewsBean> droplist) {
        if (mFlagRefresh) {
            if (firstrequested) {
                // Page 1 goes in front of page 2. With 10 items on each, the adapter gets 20, page
                // 1 first. This changes the response's own list rather than a copy.
                droplist.addAll(0, firstlist);
                adapter.setNewData(droplist);
            } else {
                adapter.setNewData(droplist);
            }
            // From here results are appended until onRefresh sets the flag again.
            mFlagRefresh = false;
        } else {
            adapter.addData(droplist);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + (adapter.getData().size()));
    }

    public void getFirstServerList() {
        // Cleared first so that, when page 1 fails, the 209 path in getServerList finds no items
        // from an earlier load.
        firstlist.clear();
        Map<String, String> p = new HashMap<>();
        p.put("tid", "986");
        p.put("reqPagenum", page + "");
        if (spu.getUser() != null) {
            p.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService_Java()
                .newslist(ParamUtils.getRequestParam(p))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity newsListEntity) {
                        if ("200".equals(newsListEntity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        }
                        LogUtils.i("200--list>失败");
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                               @Override
                               public void call(NewsListEntity newsListEntity) {
                                   //解析
                                   if ("200".equals(newsListEntity.code) && newsListEntity.data != null && newsListEntity.data.size() > 0) {
                                       List<NewsBean> droplist = newsListEntity.data;
                                       firstlist = droplist;
                                       firstrequested = true;
                                   }
                                   // page moves on to 2 whatever page 1 returned, so getServerList
                                   // asks for the second page.
                                   page++;
                                   getServerList();
                               }
                           }, new Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                           // On an error getServerList is not called and page is not raised, so a
                           // refresh starts again from page 1.
                           if (mFlagRefresh && swipeNewsId != null) {
                               swipeNewsId.finishRefresh();
                           }
                           LogUtils.i("异常-->" + throwable.toString());
                           adapter.loadMoreFail();
                       }
                   }
                );
    }


    @Override
    public void onLoadMoreRequested() {
        // Lowered again in getServerList's failure paths while mFlagRefresh is false.
        page++;
        getServerList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // All three fields return to their start values so the two-step load runs as it does on
        // first open.
        page = 1;
        mFlagRefresh = true;
        firstrequested = false;
        getFirstServerList();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_live_fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.live_item_root){
            ActMgr.pushActivity(activity, (NewsBean) adapter.getData().get(position),"live");
        }
    }
}
