/*
 * Shows a three-column grid of accounts for the column id passed in the "tid" intent extra, with a
 * title and header image chosen by that id. initView sets up the refresh header and grid layout,
 * and initData then reads tid, builds the adapter with its header and calls getList. getList
 * fetches the column list on an IO thread and applies it to the adapter on the main thread.
 * Tapping a cell opens either a web view or NewsItemActivity. tid is state shared by getList and
 * the click handler, so initData must set it before either one runs.
 */
package com.belvaren.cloud.linfen.module.zhengwu_taiyuan;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.module.news.activity.NewsItemActivity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微博 微信
 * 1126 微信公众号
 * 1128 微博
 */
public class WeixinActivity extends ToolBarActivity_primarytop implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_newslist_id)
    RecyclerView recyclerNewslistId;
    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;

    private WXListAdapter adapter;

    /**
     * Column id from the intent. It is null when the extra is absent, and then the title is empty
     * and no header image is set.
     */
    private String tid;
    private CircleHeader_yong circleHeader_yong;

    @Override
    public int setMyContentView() {
        return R.layout.news_prlistview_new;
    }

    @Override
    public void initView() {
        super.initView();
        circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(circleHeader_yong);
        swipeNewsId.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerNewslistId.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initData() {
        super.initData();
        // The comparisons below put the constant first, so a null tid falls through to the else
        // branches instead of throwing.
        tid = getIntent().getStringExtra("tid");

        if ("1126".equals(tid)) {
            setTvTitle("微信公众号");
        } else if ("1128".equals(tid)) {
            setTvTitle("微博");
        } else {
            setTvTitle("");
        }

        // The adapter starts with no rows. Rows appear only when getList's response is applied.
        adapter = new WXListAdapter(null);
        recyclerNewslistId.setAdapter(adapter);
        // The header is inflated with no parent. For any tid other than the two known ids, the
        // image view keeps whatever the layout defines.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_top_weixin, null);
        ImageView imageView = view.findViewById(R.id.top_pic);
        if ("1126".equals(tid)) {
            imageView.setImageResource(R.drawable.wx_top_pic);
        } else if ("1128".equals(tid)) {
            imageView.setImageResource(R.drawable.wb_top_pic);
        }
        adapter.addHeaderView(view);
        adapter.setOnItemChildClickListener(this);
        getList();
    }

    private void getList() {
        Map map = new HashMap();
        map.put("tid", tid);

        Factory.provideHttpService_Java()
                .newsColumnsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            // Rows are replaced only on code "200" with a non-empty list. An empty
                            // or failed response leaves the current rows as they are, and errors
                            // are only logged.
                            if ("200".equals(entity.code) && entity.getData() != null && entity.getData().size() > 0) {
                                adapter.setNewData(entity.getData());
                            }
                        }
                        , e -> {
                            LogUtils.i("异常-->" + e.toString());
                        }
                );
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh ends at once without calling getList, so pulling down does not fetch new
        // data.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChildsBean childsBean = (ChildsBean) adapter.getData().get(position);
        // Only Weibo items whose type is "2" go to the web view. Every other tap, including any
        // tap when tid is neither id, opens NewsItemActivity with the bean.
        if (childsBean == null)
            return;
        // Weibo items of type "2" open their link in a web view
        if ("1128".equals(tid) && "2".equals(childsBean.getType())) {
            PageCtrl.start2WebviewActivity(activity, childsBean.getLink(), childsBean.getCnname());
        } else {
            Intent intent = new Intent(activity, NewsItemActivity.class);
            // The whole bean travels as the "bean" extra, so ChildsBean must be a type that
            // putExtra accepts.
            intent.putExtra("bean", (ChildsBean) adapter.getData().get(position));
            startActivity(intent);
        }
    }
}
