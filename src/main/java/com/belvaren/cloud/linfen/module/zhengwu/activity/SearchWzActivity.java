/*
 * Runs a paged keyword search over 问政 items and shows the results in a RecyclerView through
 * AllZwAdapter. The text watcher keeps title in step with the search box. A search can start from
 * the IME search action, the Enter key or the search button, and each of these goes through
 * search(). search() resets paging and calls initList(), which requests one page from
 * wenzhengSeach on an IO thread and handles the reply on the main thread. On success,
 * setListData() either replaces or appends rows depending on mFlagRefresh. The adapter's load-more
 * callback advances Page and calls initList() again, so Page, mFlagRefresh and title are shared by
 * every request.
 */
package com.belvaren.cloud.linfen.module.zhengwu.activity;

import android.content.Context;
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuBean;
import com.belvaren.cloud.linfen.model.news.akszheng.AllZhengWuEntity;
import com.belvaren.cloud.linfen.module.news.adapter.AllZwAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchWzActivity extends ToolBarActivity_primarytop implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.search_edittext_id)
    EditText et_seach;
    @BindView(R.id.recycler_id)
    RecyclerView recycler_id;
    @BindView(R.id.search_none_tv)
    TextView search_none_tv;
    private AllZwAdapter adapter;
    /**
     * Page is 1-based and is sent as the "page" parameter. Load-more increments it before
     * requesting, and it is decremented again when a later page fails, so a retry asks for the
     * same page.
     */
    private int Page = 1;
    private int PageSize = 15;
    /**
     * mFlagRefresh is true until the first page succeeds. While it is true, a successful page
     * replaces the adapter data and an empty "209" reply shows the no-result text. While it is
     * false, pages are appended and failures roll Page back.
     */
    private boolean mFlagRefresh = true;
    private List<AllZhengWuBean> list;
    /**
     * title is written only by the text watcher, so it holds the search box text as of the last
     * edit.
     */
    private String title; //搜索条件

    @Override
    public void initData() {
        super.initData();
        setTvTitle("问政搜索");
        list = new ArrayList<>();
        adapter = new AllZwAdapter(list);
        // Registering with recycler_id lets the adapter call onLoadMoreRequested() when the list
        // is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recycler_id);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_id.setLayoutManager(manager);
        recycler_id.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        initEdit();
    }

    private void initEdit() {
        et_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action starts a search even when the box is empty; only the
                // Enter-key path below checks for text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }

                    search(v);
                    return true;
                }
                return false;

            }
        });
        et_seach.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter is handled on ACTION_DOWN only and always consumed, so the key never
                // inserts a newline.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能

                    //隐藏软键盘
                    InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                view.getApplicationWindowToken(), 0);
                    }
                    if (!StringUtils.isEmpty(et_seach.getText().toString())) {
                        search(view);
                    }
                    return true;
                }
                //删除
                if (i==KeyEvent.KEYCODE_DEL&&keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                    // A delete key press hides the no-result text while the user edits the query.
                    search_none_tv.setVisibility(View.GONE);
                }
                return false;
            }
        });
        et_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                title = et_seach.getText().toString();
                // Clearing the box empties both the backing list and the adapter, so stale results
                // disappear without a request.
                if (TextUtils.isEmpty(title)){
                    list.clear();
                    adapter.setNewData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.tv_search_id})
    public void search(View view) {
        list.clear();

        // Resetting Page to 1 and mFlagRefresh to true together makes the next successful reply
        // replace the list instead of appending to it.
        Page = 1;
        mFlagRefresh = true;
        adapter.setNewData(null);
        initList();

    }

    private void initList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + Page);
        params.put("pageSize", "" + PageSize);
        params.put("siteid", "1");

        params.put("title", title);
        LogUtils.i("code---"+title);
        // uid is sent only when a user is stored; otherwise the request has no uid key.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }


        Factory.provideHttpService4().wenzhengSeach(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AllZhengWuEntity>() {
                    @Override
                    public void call(AllZhengWuEntity allZhengWuEntity) {
                        disMissDialog();

                        LogUtils.e("code--"+allZhengWuEntity.code);
                        if ("200".equals(allZhengWuEntity.code)) {
                            search_none_tv.setVisibility(View.GONE);
                             setListData(allZhengWuEntity.data);
                        } else if ("209".equals(allZhengWuEntity.code)) {
                            if (mFlagRefresh){
                                search_none_tv.setVisibility(View.VISIBLE);

                            }
                            adapter.loadMoreEnd();
                        } else {
                            // When a later page fails, Page goes back one step. For example, if
                            // loading page 3 fails, Page returns to 2, so the next load-more
                            // requests page 3 again. A failure on the first page leaves Page at 1.
                            if (!mFlagRefresh) {
                                Page--;
                            }
                            adapter.loadMoreFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!mFlagRefresh) {
                            Page--;
                        }
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                        LogUtils.i("throwable--" + throwable.getMessage());
                    }
                });


    }

    public void setListData(List<AllZhengWuBean> list) {
        // The first page clears mFlagRefresh here, so every later successful reply in the same
        // search is appended.
        if (mFlagRefresh) {
            mFlagRefresh = false;
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        LogUtils.i("size-->" + adapter.getData().size());
        // A page shorter than PageSize is taken as the last one. For example, 12 rows with
        // PageSize 15 gives 12 < 15, so load-more ends.
        if (list.size() < PageSize) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.activity_search_wz;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter passed to the callback, and its news URL opens in the
        // web view page.
        AllZhengWuBean bean = (AllZhengWuBean) adapter.getItem(position);
        PageCtrl.start2NWebViewActivity(activity, bean.getNewsurl(), null, null);
    }

    @Override
    public void onLoadMoreRequested() {
        Page++;
        initList();

    }
}
