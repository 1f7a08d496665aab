/*
 * Shows a paged, pull-to-refresh list of questionnaires loaded from the HTTP service, and opens a
 * detail screen for any entry not yet answered. initData and onRefresh start a first-page load
 * while mFlagRefresh is true; onLoadMoreRequested raises page and loads the next page once a
 * successful first page has cleared that flag. getWenjuanListData builds the request, sorts
 * responses by code on the io thread, and hands successful pages to the main thread, where they
 * either replace or extend the adapter data. page, mFlagRefresh and adapter are shared by these
 * callbacks, so a failed load-more lowers page again.
 */
package com.belvaren.cloud.linfen.module.wenjuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.SuperEntity;
import com.belvaren.cloud.linfen.model.wenjuan.WenjuanListBean;
import com.belvaren.cloud.linfen.model.wenjuan.WenjuanListEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WenjuanMainActivity extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.recycler_list_id)
    RecyclerView recyclerListId;
    @BindView(R.id.swipe_id)
    SmartRefreshLayout swipeId;

    private List<WenjuanListBean> listdata;

    private WenJuanListAdapter adapter;
    /**
     * Page numbers start at 1. onRefresh resets this to 1, onLoadMoreRequested raises it before
     * the request, and a failed load-more lowers it, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Sent as "pagesize" and also used to decide whether a first page was the last one.
     */
    private int pageSize = 15;
    /**
     * True means the pending response replaces the list. It turns false only after a successful
     * first-page response, so later loads append.
     */
    private boolean mFlagRefresh = true;

    @Override
    public int setMyContentView() {
        return R.layout.layout_wenjuan_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        title_toolbar.setText("问卷");
    }

    @Override
    public void initView() {
        super.initView();
        // Pull gestures reach onRefresh because this activity is the refresh listener.
        swipeId.setRefreshHeader(new ClassHeader_other(activity));
        swipeId.setOnRefreshListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerListId.setLayoutManager(llm);
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        mFlagRefresh = true;
        showDialog();
        getWenjuanListData();
    }

    /**
     * The request carries a fixed siteid of "1", the device UUID, page and pagesize, and adds uid
     * only when spu holds a logged-in user. The map goes through ParamUtils.getRequestParam before
     * the call.
     */
    private void getWenjuanListData() {
        LogUtils.i("init", "get wenjuan list");
        Map<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("device", DeviceUtils.getMyUUID(activity));
        params.put("page", "" + page);
        params.put("pagesize", "" + pageSize);
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService().getWenjuanList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<SuperEntity, Boolean>() {
                    @Override
                    public Boolean call(SuperEntity superEntity) {
                        LogUtils.i("get wenjuan list code:" + superEntity.code);
                        if ("200".equals(superEntity.code)) {
                            return true;
                        } else if ("209".equals(superEntity.code)) {
                            if (swipeId != null) {
                                swipeId.post(new Runnable() {
                                    public void run() {
                                        if (mFlagRefresh) {
                                            swipeId.finishRefresh();
                                        } else if (adapter != null) {
                                            adapter.loadMoreEnd();
                                        }
                                    }
                                });
                            }
                            return false;
                        } else {
                            if (swipeId != null) {
                                swipeId.post(new Runnable() {
                                    public void run() {
                                        if (mFlagRefresh) {
                                            swipeId.finishRefresh();
                                        } else if (adapter != null) {
                                            // Undoes the raise made by onLoadMoreRequested. For
                                            // example, if the request for page 3 fails, page drops
                                            // back to 2, and the next load-more asks for 3 again.
                                            page--;
                                            adapter.loadMoreFail();
                                        }
                                    }
                                });
                            }
                            return false;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WenjuanListEntity>() {
                               @Override
                               public void call(WenjuanListEntity wenjuanListEntity) {
                                   if (mFlagRefresh) {
                                       // The refresh branch swaps in the whole page and clears the
                                       // flag, so later responses take the append branch.
                                       adapter.setNewData(wenjuanListEntity.data);
                                       mFlagRefresh = false;
                                       if (swipeId != null) {
                                           swipeId.finishRefresh();
                                       }
                                       // With pageSize 15, a first page of 9 items calls
                                       // loadMoreEnd and stops further loads, while a full page of
                                       // 15 calls loadMoreComplete and allows another request.
                                       if (wenjuanListEntity.data.size() < pageSize) {
                                           adapter.loadMoreEnd(false);
                                       } else {
                                           adapter.loadMoreComplete();
                                       }
                                   } else {
                                       // Appended pages are not size-checked. Here the end of the
                                       // list comes only from a "209" code, which the filter
                                       // handles.
                                       adapter.addData(wenjuanListEntity.data);
                                       adapter.loadMoreComplete();
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Transport or parse errors are split in the same way as non-200
                                // codes: the refresh is ended, or page is lowered and load-more is
                                // failed.
                                if (mFlagRefresh) {
                                    if (swipeId != null) {
                                        swipeId.finishRefresh();
                                    }
                                } else {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                                LogUtils.i("get wenjuan list throwable:" + throwable.toString());
                            }
                        });
    }


    private void initAdapter() {
        listdata = new ArrayList<>();
        // Starts with no data; the first response fills it through setNewData. Load-more is tied
        // to recyclerListId so scrolling to the end calls onLoadMoreRequested.
        adapter = new WenJuanListAdapter(null);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerListId);
        recyclerListId.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Setting the flag and resetting page before the request makes the response replace the
        // list from page 1.
        mFlagRefresh = true;
        page = 1;
        getWenjuanListData();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Reads the bean from the adapter that raised the click, by its position.
        WenjuanListBean bean = (WenjuanListBean) adapter.getData().get(position);
        // An entry whose ans_status is "已答题" only shows a toast. Any other status opens
        // WenjuanDetailActivity with the bean under the extra key "bean".
        if ("已答题".equals(bean.getAns_status())) {
            TUtils.toast("您已参与过此次问卷调查！");
        } else {
            Intent i = new Intent(activity, WenjuanDetailActivity.class);
            i.putExtra("bean", (WenjuanListBean) adapter.getData().get(position));
            startActivity(i);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so getWenjuanListData sends the new page number.
        page++;
        getWenjuanListData();
    }
}
