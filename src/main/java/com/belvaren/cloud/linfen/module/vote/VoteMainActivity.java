/*
 * Loads the vote list page by page from the shared HTTP service into a BaseQuickAdapter. The field
 * page is the shared cursor: pull-to-refresh resets it to 1, load-more increments it, and load()
 * reads it. load() treats page 1 as a refresh that replaces the list and any later page as an
 * append. load() uses adapter and swipeId, so initView must have run before initData or either
 * listener fires.
 */
package com.belvaren.cloud.linfen.module.vote;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.vote.VoteBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The list of votes, paged, with pull-to-refresh; a tap opens the vote's page.
 */
public class VoteMainActivity extends ToolBarActivity {
    private SmartRefreshLayout swipeId;
    private BaseQuickAdapter<VoteBean, BaseViewHolder> adapter;
    /**
     * 1-based number of the page to request next; load() also uses it to decide between replacing
     * and appending.
     */
    private int page = 1;

    @Override
    public int setMyContentView() {
        return R.layout.layout_wenjuan_list_activity;
    }

    @Override
    public void initView() {
        setToolBarVisiable(true);
        ((TextView) findViewById(R.id.title_toolbar)).setText("投票");
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_list_id);
        swipeId = (SmartRefreshLayout) findViewById(R.id.swipe_id);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<VoteBean, BaseViewHolder>(R.layout.item_wenjuan_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, VoteBean item) {
                // Writes an empty status on every bind, because votes have no answer status and
                // the shared item_wenjuan_list row would otherwise show its layout text.
                helper.setText(R.id.wenjuan_title, item.getTitle())
                        .setText(R.id.wenjuan_status, "")
                        .addOnClickListener(R.id.wenjuan_root);
            }
        };
        // Reached through the wenjuan_root registration in convert; position indexes the adapter's
        // data, and it opens that vote's url with its title.
        adapter.setOnItemChildClickListener((a, view, position) ->
                PageCtrl.startShopWebview(this, adapter.getItem(position).getUrl(), adapter.getItem(position).getTitle()));
        // The page is raised before loading; the error branch of load() lowers it again, so a
        // failed load-more retries the same page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            load();
        }, list);
        list.setAdapter(adapter);
        swipeId.setRefreshHeader(new ClassHeader_other(this));
        swipeId.setOnRefreshListener(layout -> {
            // Back to page 1, so load() replaces the whole list instead of appending.
            page = 1;
            load();
        });
    }

    @Override
    public void initData() {
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("siteid", "1");
        // uid is sent only when a user is signed in; anonymous requests omit it.
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        // Captured when the request starts, so a page change during an in-flight request does not
        // change how this answer is applied.
        final boolean refresh = page == 1;
        Factory.provideHttpService().getVoteList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (refresh && swipeId != null) swipeId.finishRefresh();
                    // Only a 200 answer with a non-empty page changes the list; a non-200 code or
                    // an empty page ends load-more instead.
                    if ("200".equals(entity.code) && entity.data != null && !entity.data.isEmpty()) {
                        if (refresh) adapter.setNewData(entity.data);
                        else adapter.addData(entity.data);
                        // Lets the adapter request the next page when the user scrolls to the end
                        // again.
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }, e -> {
                    LogUtils.e("getVoteList: " + e);
                    if (refresh && swipeId != null) swipeId.finishRefresh();
                    // Undoes the load-more increment: a failure on page 3 sets page back to 2, and
                    // the next load-more asks for 3 again.
                    if (!refresh && page > 1) page--;
                    adapter.loadMoreFail();
                });
    }
}
