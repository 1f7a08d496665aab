/*
 * Shows the news list for one high-rise entry passed in the intent, with that entry's header view
 * above a paged list. initView reads the bean and sets up the adapter, the header and the
 * load-more listener; initData then calls getServerList. Each response goes through setListData,
 * which replaces or appends depending on mFlagRefresh. When mFlagRefresh is set, results also
 * replace the locally stored NewsBean rows, and those rows are shown if a later request fails. The
 * video player is released whenever the screen pauses or stops.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivityWhite;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.news.HighRiseBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.view.TopViewHighrise;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//高层详情
public class HighriseDetialActivity extends ToolBarActivityWhite implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView recyclerId;
    SmartRefreshLayout refresh;
    private NewsItemListViewAdapterNew adapter;

    /**
     * Defaults to false, so the first page requested from initData takes the append path;
     * appending to empty data gives the same list. onLoadMoreRequested also sets it to false.
     */
    private boolean mFlagRefresh;
    private int page = 1;
    /**
     * Sent as PageSize, and compared in setListData against the returned count to detect the last
     * page.
     */
    private static final int pageSize = 15;
    private TopViewHighrise topViewHighrise;
    private HighRiseBean bean;

    @Override
    public void initView() {
        // The bean comes from the "bean" Serializable extra. getServerList reads its cid, so the
        // launching code must supply it.
        bean= (HighRiseBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerId.setLayoutManager(manager);
        // Created with null data; rows arrive through setListData.
        adapter = new NewsItemListViewAdapterNew(activity, null, false);
        recyclerId.setAdapter(adapter);

        //下拉刷新
        refresh.setRefreshHeader(new ClassHeader_other(activity));
        topViewHighrise = TopViewHighrise.instance(this);
        topViewHighrise.setData(bean);
        adapter.addHeaderView(topViewHighrise.getView());
        adapter.setOnItemChildClickListener(this);
        // Passing recyclerId lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(this, recyclerId);
    }


    @Override
    public void initData() {
        getServerList();
    }


    /**
     * 获取高层新闻列表
     */
    public void getServerList() {
        LogUtils.i("getserverlist-->"+bean.getCid());

        Map<String, String> map = new HashMap<>();

        // cid selects which entry's news is requested. page is read at call time, so
        // onLoadMoreRequested must change it before calling getServerList.
        map.put("cid", bean.getCid());
        map.put("Page", page + "");
        map.put("PageSize", pageSize + "");
        map.put("siteid", "1");
        Factory.provideHttpService().highrisenewslist(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity result) {
                        if ("200".equals(result.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                               @Override
                               public void call(NewsListEntity result) {
                                   // The dialog and the refresh indicator are closed before the
                                   // code check, so they close on both success and a server error.
                                   disMissDialog();
                                   if (mFlagRefresh) {
                                       refresh.finishRefresh();
                                   }
                                   if ("200".equals(result.code)) {
                                       setListData(result.data);
                                       // 如果是刷新，保存到数据库
                                       if (mFlagRefresh) {
                                           LogUtils.i("200-->saveAll");
                                           // Stored rows are deleted before saving, so the local
                                           // copy holds exactly the latest refreshed results.
                                           DataSupport.deleteAll(NewsBean.class);
                                           DataSupport.saveAll(result.data);
                                       }
                                   } else if (!mFlagRefresh) {
                                       // A non-200 answer to a load more undoes the page++ from
                                       // onLoadMoreRequested. For example, if page 2 fails, page
                                       // goes back to 1 and the retry asks for page 2 again.
                                       page--;
                                       adapter.loadMoreFail();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   if (mFlagRefresh) {
                                       refresh.finishRefresh();
                                       // On a failed refresh, the last saved NewsBean rows are
                                       // shown in place of fresh data.
                                       List<NewsBean> newsList = DataSupport.findAll(NewsBean.class);
                                       setListData(newsList);
                                   }
                                   LogUtils.i("异常-->" + throwable.toString());
                                   // This uses the same rollback as above. Because mFlagRefresh
                                   // starts false, a failure of the first request moves page from
                                   // 1 to 0, and the next load more asks for page 1 again.
                                   if (!mFlagRefresh) {
                                       page--;
                                   }
                                   adapter.loadMoreFail();
                               }
                           }
                );
    }


    public void setListData(List<NewsBean> newsList) {
        // Refresh mode replaces the data. Otherwise the rows are appended and loadMoreComplete
        // lets the adapter request another page.
        if (mFlagRefresh) {

            adapter.setNewData(newsList);
            adapter.notifyDataSetChanged();
        } else {

            adapter.addData(newsList);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());

        // A page shorter than pageSize means there is no more data: 15 items keeps load more open,
        // while 9 items ends it. The true argument also hides the end-of-list footer.
        if(newsList.size()<pageSize){
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on newsItem_root are handled, passing the NewsBean to ActMgr with the tag
        // "newsitem".
        NewsBean bean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.newsItem_root:
                ActMgr.pushActivity(activity, bean, "newsitem");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Clears refresh mode and advances page before fetching, so the response is appended and a
        // failure can step page back.
        mFlagRefresh = false;
        page++;
        getServerList();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Releasing in onPause already stops video as soon as the screen loses focus; onStop
        // releases again.
        NiceVideoPlayerManager.instance()
                .releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance()
                .releaseNiceVideoPlayer();
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_highrisedetail;
    }
}
