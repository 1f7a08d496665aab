/*
 * Shows paged news search results in a vertical list. A search starts when refreshData is called
 * with query text: it resets to page 1 in refresh mode and requests that page. Scrolling to the
 * end of the list triggers onLoadMoreRequested, which fetches the next page for the stored query
 * in append mode. Both paths go through getSearchData, whose reply lands in setListData. The
 * shared fields page, mFlagRefresh and con decide which page is sent and whether results replace
 * or extend the list. Any video player is released when the fragment stops, pauses or becomes
 * hidden.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.listener.RefreshDataListener;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchNewsFragment extends BaseFragment implements RefreshDataListener, BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set by SearchNewsFragment_ViewBinding from the inflated layout; initView and initAdapter
     * need it to be non-null.
     */
    RecyclerView rcSearchnewsId;
    private NewsItemListViewAdapterNew adapter;
    /**
     * True while a fresh search is running and false during load-more; setListData and the error
     * handler branch on it.
     */
    private boolean mFlagRefresh = true;
    /**
     * Sent to the server as PageSize and also used to detect the last page: a reply with fewer
     * than 15 items ends load-more.
     */
    private  static  final int  pageSize = 15;
    private  int page = 1;
    /**
     * Query of the latest refreshData call, reused by onLoadMoreRequested for every later page.
     */
    private String con = "";

    public SearchNewsFragment() {
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_searchnews_layout;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcSearchnewsId.setLayoutManager(layoutManager);
        initAdapter();
    }

    private void initAdapter() {
        // Starts with no data; rows arrive only through setListData.
        adapter = new NewsItemListViewAdapterNew(activity,null,false);

        adapter.setOnItemChildClickListener(this);

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this,rcSearchnewsId);

        rcSearchnewsId.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a click on the newsItem_root child opens the bean; other child views are ignored.
        NewsBean bean = (NewsBean) adapter.getItem(position);

        if (view.getId() == R.id.newsItem_root){
            ActMgr.pushActivity(activity,bean,"newsitem");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mFlagRefresh = false;
        // Advanced before the request is sent; the error handler steps it back so that a failed
        // page is asked for again under the same number.
        page ++;
        showDialog();
        getSearchData(con);
    }

    private  void  getSearchData(String content){
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("content", content);
        map.put("Page", page+"");
        map.put("PageSize", pageSize+"");
        // Page and PageSize go as decimal strings, for example "2" and "15" on the first
        // load-more.
        Factory.provideHttpService().newsSearch(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsListEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsListEntity newsListEntity) {

                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsListEntity>() {
                    @Override
                    public void call(NewsListEntity newsListEntity) {
                        disMissDialog();
                        // Any code other than "200" is treated like an empty page: in refresh mode
                        // the list is cleared, and in both modes load-more is ended.
                        if ("200".equals(newsListEntity.code)){
                            //成功
                            setListData(newsListEntity.data);

                        } else {

                            setListData(null);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                       //失败
                        disMissDialog();
                        // Only load-more increments page, so only then is it undone; for example,
                        // a failed page 3 sets page back to 2, and the next load-more asks for 3
                        // again.
                        if (!mFlagRefresh) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }


    /**
     * In refresh mode the rows are replaced outright; in load-more mode a non-null page is
     * appended and the load-more footer is marked complete. A null page or one shorter than 15
     * items, for example 7, then calls loadMoreEnd so no further pages are requested. A page of
     * exactly 15 keeps load-more open, so the following request may return an empty page.
     */
    public void setListData(List<NewsBean> listData) {
        if (mFlagRefresh) {
            adapter.setNewData(listData);
            adapter.notifyDataSetChanged();
        }else {
            if (listData != null) {
                adapter.addData(listData);
            }
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();

        }

        LogUtils.i("size-->" + adapter.getData().size());
        if (listData == null || listData.size() < pageSize) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void refreshData(String content) {
        // Refresh mode and page 1 must be set before the request, because getSearchData reads page
        // while building its parameters.
        mFlagRefresh = true;
        page = 1;
        getSearchData(content);
        // Stored after the request starts. That request uses its own argument, so con only affects
        // later load-more pages.
        con  = content;

    }


    @Override
    public void onStop() {
        super.onStop();
        // 很重要 记得再停止这个界面的时候 把视屏切换回来
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 很重要 记得再停止这个界面的时候 把视屏切换回来
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the player only when the fragment becomes invisible; becoming visible leaves it
        // alone.
        if (!isVisibleToUser){
            // 很重要 记得再停止这个界面的时候 把视屏切换回来
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

}
