/*
 * Lists service entries of one of two kinds, chosen by the boolean intent extra "isbanshi", which
 * sets both the title and the "fid" request parameter. initView sets up the status bar, the list
 * and the pull-to-refresh header, and starts the adapter with no data. initData sends the request,
 * and each pull-to-refresh repeats it. A "200" response replaces the adapter's data; any other
 * code shows the server's message. The three view fields are filled by
 * BanshiActivityMain_ViewBinding, and a tap on an item's "view more" child opens NewsListActivity
 * for that item.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.service.ServerItemBean;
import com.belvaren.cloud.linfen.model.service.ServerListEntity;
import com.belvaren.cloud.linfen.module.service.adapter.BanshiListAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ActionbarUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BanshiActivityMain extends ToolBarActivity implements OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Overwritten in initView from the intent; initData reads it, so the request's fid reflects
     * that value only once initView has run.
     */
    private boolean isbanshi = true;
    TextView top_title;
    SmartRefreshLayout swipe_id;
    RecyclerView wenba_list;
    private BanshiListAdapter adapter;

    @Override
    public int setMyContentView() {

        return R.layout.layout_banshilist_main;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        mImmersionBar.statusBarDarkFont(false).init();
        ActionbarUtils.setMeizuStatusBarDarkIcon(activity, false);
        ActionbarUtils.setMiuiStatusBarDarkMode(activity, false);
        // A missing extra falls back to true, giving the title "办事" and fid "1"; false gives "民生"
        // and fid "2".
        isbanshi = getIntent().getBooleanExtra("isbanshi", true);
        if (isbanshi) {
            top_title.setText("办事");
        } else {
            top_title.setText("民生");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        wenba_list.setLayoutManager(linearLayoutManager);
        CircleHeader_yong circleHeader_yong = new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        // The adapter starts empty so the list is attached before any response; setData later
        // fills it through setNewData.
        adapter=new BanshiListAdapter(null);
        wenba_list.setAdapter(adapter);
        swipe_id.setRefreshHeader(circleHeader_yong);
        swipe_id.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        LogUtils.e("getFuwuList");
        Map<String, String> map = new HashMap<>();
        // siteid is always "1"; only fid varies with the screen kind.
        map.put("siteid", "1");
        if (isbanshi) {
            map.put("fid", "1");
        } else {
            map.put("fid", "2");
        }
        // The filter lets every response through, so the code check is done in the subscriber,
        // where a non-"200" reply can still show its message.
        Factory.provideHttpService().getServerList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<ServerListEntity, Boolean>() {
                    @Override
                    public Boolean call(ServerListEntity entity) {
                        LogUtils.i("fuwulist--200-->" + entity.code);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ServerListEntity>() {
                    @Override
                    public void call(ServerListEntity entity) {
                        // The refresh indicator is stopped on both success and error so a
                        // pull-to-refresh never stays spinning.
                        if (swipe_id!=null){
                            swipe_id.finishRefresh();
                        }
                        // A non-"200" reply leaves the current list untouched and only shows the
                        // server's message as a toast.
                        if ("200".equals(entity.code)) {
                            setData(entity);
                        }else{
                            TUtils.toast(entity.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the list is left unchanged and nothing is shown to the user;
                        // the throwable is only logged.
                        if (swipe_id!=null) {
                            swipe_id.finishRefresh();
                        }
                        disMissDialog();
                        LogUtils.i("fuwulist--200-->失败" + throwable.toString());
                    }
                });
    }
    private void setData(ServerListEntity entity) {
        // Null or empty data keeps the previous list instead of clearing it.
        if (entity.data != null && entity.data.size() > 0) {
            adapter.setNewData(entity.data);
        }
        disMissDialog();
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh repeats the full request with the same isbanshi value chosen at start.
        initData();
    }

    /**
     * Wired by the view binding to the backiv click; other ids are ignored.
     */
    public void doclick(View v) {
        if (v.getId() == R.id.backiv) {
            onBackPressed();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the viewmore_news child is handled. position indexes the adapter's data list, whose
        // entries are cast to ServerItemBean to supply the "tid" and "title" extras.
        if (view.getId() == R.id.viewmore_news) {
            Intent intent = new Intent(activity, NewsListActivity.class);
            intent.putExtra("tid",
                    ((ServerItemBean) adapter.getData().get(position)).getTid());
            intent.putExtra("title",
                    ((ServerItemBean) adapter.getData().get(position)).getName());
            startActivity(intent);
            }
    }
}
