/*
 * Runs a news search screen: saved search history from LitePal is listed first, and an entered
 * query is sent to newsSearch with its results shown in a paged list. A fresh search can start
 * from the IME search action, the Enter key, the search button, the cancel text or a history row;
 * each sets mFlagRefresh and resets page to 1 before getSearchData. onLoadMoreRequested clears
 * mFlagRefresh and advances page. mFlagRefresh decides whether results replace or extend the list
 * and how a reply without code "200" is shown. Emptying the text box brings the history list back,
 * and inline video playback stops on pause, on stop, and when the playing row scrolls off.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.SearchHisBean;
import com.belvaren.cloud.linfen.module.news.adapter.HistoryAdapter;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends ToolBarActivity_primarytop implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private NewsItemListViewAdapterNew adapter;
    /**
     * 1-based page sent to newsSearch; reset to 1 for each fresh search, raised on load-more and
     * lowered again when a load-more fails.
     */
    private int page = 1;
    LinearLayout top_root_ll;
    LinearLayout searchLl;
    EditText searchEdittextId;
    TextView tvCancelId;
    RecyclerView recyHistoryId;
    LinearLayout llHistoryId;
    ImageView imgClearId;
    RecyclerView recyclerNewslistId;
    AppBarLayout top_view;
    TextView search_none_tv;

    private LoadingDialog loadingDialog;
    /**
     * Fixed page size sent as pageSize with every search request.
     */
    private static final int pageSize = 15;
    private boolean isRefresh = false;
    /**
     * True for a fresh search and false while a load-more request is in flight; set by every entry
     * point before getSearchData runs.
     */
    private boolean mFlagRefresh = true;
    private com.belvaren.cloud.linfen.module.news.adapter.HistoryAdapter historyAdapter;


    @Override
    public int setMyContentView() {
        return R.layout.activity_search;
    }


    @Override
    public void initView() {
        // The shared top bar is hidden, and padding is applied to top_root_ll instead.
        top_view.setVisibility(View.GONE);
        ViewPaddingTopUtil.setViewPaddingTop(activity, top_root_ll);
        LinearLayoutManager historyManager = new LinearLayoutManager(activity);
        historyManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHistoryId.setLayoutManager(historyManager);

        LinearLayoutManager newsManager = new LinearLayoutManager(activity);
        newsManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNewslistId.setLayoutManager(newsManager);
        recyclerNewslistId.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd player = view.findViewById(R.id.news_item_videoplayer);
                // A row holding the player that is currently playing stops all playback when it
                // detaches; rows without a player are ignored.
                if (player != null && Jzvd.CURRENT_JZVD != null && player.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        // Results stay hidden until setListData runs, so the history list is what shows first.
        recyclerNewslistId.setVisibility(View.GONE);
        historyAdapter = new HistoryAdapter(null);
        recyHistoryId.setAdapter(historyAdapter);
        // History row taps go to this activity's onItemChildClick, which runs the tapped query.
        historyAdapter.setOnItemChildClickListener(this);
        adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsBean newsBean = (NewsBean) adapter.getItem(position);
            if (view.getId() == R.id.newsItem_root) {
                ActMgr.pushActivity(activity, newsBean, "newsitem");
            }

        });
        // The adapter calls onLoadMoreRequested when its footer comes into view.
        adapter.setOnLoadMoreListener(this, recyclerNewslistId);
        recyclerNewslistId.setAdapter(adapter);

        loadingDialog = new LoadingDialog(this);
    }


    @Override
    public void initData() {
        // Fills the history list from the database before any listener is attached.
        udaptRecodeListView();
        searchEdittextId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Unlike the Enter-key path, this saves the text to history without checking for
                // empty text; getSearchData then shows a toast and sends nothing when the text is
                // empty.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    mFlagRefresh = true;
                    page = 1;
                    new SearchHisBean(searchEdittextId.getText().toString()).save();
                    getSearchData(searchEdittextId.getText().toString());
                    return true;
                }
                return false;
            }
        });

        searchEdittextId.setOnKeyListener((v, keyCode, event) -> {

            // Enter is consumed on key-down even when the text is empty; only non-empty text is
            // saved and searched.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                if (!StringUtils.isEmpty(searchEdittextId.getText().toString())) {
                    mFlagRefresh = true;
                    page = 1;
                    new SearchHisBean(searchEdittextId.getText().toString()).save();
                    getSearchData(searchEdittextId.getText().toString());
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                search_none_tv.setVisibility(View.GONE);
            }
            return false;
        });
        searchEdittextId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box becomes empty, the history list is shown again and reloaded from
                // the database.
                if (editable.length() == 0) {
                    recyHistoryId.setVisibility(View.VISIBLE);
                    udaptRecodeListView();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates SearchActivity_ViewBinding, which fills the view fields and
        // sends clicks to onViewClicked.
        ButterKnife.bind(this);


    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A history row fills the box, puts the cursor at the end and runs a fresh search without
        // saving another history entry.
        String data = historyAdapter.getItem(position).getContent();

        searchEdittextId.setText(data);
        searchEdittextId.setSelection(data.length());
        mFlagRefresh = true;
        page = 1;
        getSearchData(data);
    }

    /**
     * 搜索框-回车搜索
     */
    private void getSearchData(String data) {

        // The empty-text guard every entry point relies on, since some of them do not check first.
        if (TextUtils.isEmpty(data)) {
            TUtils.toast("搜索内容不能为空");
            return;
        }

        // The loading dialog shows for load-more requests as well as for fresh searches.
        loadingDialog.setMessage("搜索中");
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("content", data);

        params.put("page", page + "");
        params.put("pageSize", pageSize + "");

        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }

        Factory.provideHttpService().newsSearch(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listEntity -> {
                            loadingDialog.dismiss();
                            // "200" shows the results. For any other code, a fresh search shows
                            // the no-results label and a toast and empties the list, while a
                            // load-more marks paging as ended.
                            if ("200".equals(listEntity.code)) {
                                search_none_tv.setVisibility(View.GONE);
                                setListData(listEntity.data);
                            } else {
                                if (mFlagRefresh) {
                                    search_none_tv.setVisibility(View.VISIBLE);
                                    TUtils.toast("无内容");
                                    setListData(null);
                                } else {
                                    adapter.loadMoreEnd(true);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }, e -> {
                            // On error the dialog closes and the footer shows its failure state.
                            // A failed load-more steps page back so a retry asks for the same page.
                            loadingDialog.dismiss();
                            if (!mFlagRefresh) {
                                page--;
                            }
                            adapter.loadMoreFail();
                        }
                );
    }


    /**
     * Switches from history to results. Null becomes an empty list, so a fresh search with nothing
     * to show clears the old results; during load-more the page is appended instead.
     */
    public void setListData(List<NewsBean> datas) {

        llHistoryId.setVisibility(View.GONE);
        recyclerNewslistId.setVisibility(View.VISIBLE);
        recyHistoryId.setVisibility(View.GONE);
        if (null == datas) {
            datas = new ArrayList<>();
        }
        if (mFlagRefresh) {
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
        }

        adapter.loadMoreComplete();
    }


    /**
     * Receives clicks from the four views bound in SearchActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // The search button checks for empty text before saving to history or hiding the
            // keyboard.
            case R.id.search_ll:
                String content = searchEdittextId.getText().toString();
                if (content == null || "".equals(content)) {
                    TUtils.toast("请输入内容");
                    return;
                }
                new SearchHisBean(content).save();

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdittextId.getWindowToken(), 0);
                mFlagRefresh = true;
                page = 1;
                getSearchData(content);
                break;
            // The cancel text also runs a search: it saves the current text to history even when
            // empty and relies on getSearchData to reject it.
            case R.id.tv_cancel_id:
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(searchEdittextId.getWindowToken(), 0);
                }

                new SearchHisBean(searchEdittextId.getText().toString()).save();
                mFlagRefresh = true;
                page = 1;
                getSearchData(searchEdittextId.getText().toString());
                break;
            case R.id.img_clear_id:
                llHistoryId.setVisibility(View.GONE);
                // Deletes every stored SearchHisBean row and empties the adapter, so the history
                // cannot come back on the next reload.
                DataSupport.deleteAll(SearchHisBean.class);
                historyAdapter.setNewData(null);
                break;

            case R.id.back_root_ll:
                onBackPressed();
                break;


        }
    }

    /**
     * 更新数据
     */
    private void udaptRecodeListView() {
        // Clears the adapter first so that the rows added below replace the old list instead of
        // being appended to it.
        historyAdapter.setNewData(null);
        List<SearchHisBean> find = DataSupport.findAll(SearchHisBean.class);

        LogUtils.i("list-->" + find.size());
        if (null != find && find.size() > 0) {
            // Rows are reversed before display, so the last row findAll returns appears at the
            // top.
            Collections.reverse(find);
        }
        LogUtils.i("收藏数据--->" + null);
        // With no stored history, both the history list and its header are hidden.
        if (null != find && find.size() > 0) {
            recyHistoryId.setVisibility(View.VISIBLE);
            LogUtils.i("收藏数据--->" + find.get(0).getContent());
            llHistoryId.setVisibility(View.VISIBLE);
            historyAdapter.addData(find);
            historyAdapter.notifyDataSetChanged();
        } else {
            recyHistoryId.setVisibility(View.GONE);
            llHistoryId.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the next reply as an append, then requests the following page with the text now in
        // the box.
        mFlagRefresh = false;
        page++;
        getSearchData(searchEdittextId.getText().toString());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops inline playback once the screen is no longer visible.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen loses focus, before onStop runs.
        Jzvd.releaseAllVideos();
    }
}
