/*
 * Topic page screen: shows a topic's columns in a pull-to-refresh RecyclerView, with a header from
 * YueyangZhuantiTop, and lets a logged-in user toggle the topic as a favourite. onCreate sets up
 * the toolbar, the favourite button and the refresh header, then init reads the nid extra, records
 * a visit, installs the adapter, checks the favourite state and loads the columns. Every
 * successful getColumns call replaces the adapter data and listdata, but the header is built only
 * on the first one. Taps on header labels arrive as ZhuantiLabelClickEvent and scroll the list to
 * that column. Network calls subscribe on the io scheduler and deliver their results on the main
 * thread.
 */
package com.belvaren.cloud.linfen.module.zhuantiyueyang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.ZhuantiLabelClickEvent;
import com.belvaren.cloud.linfen.model.news.SubjectItemColumnsBean;
import com.belvaren.cloud.linfen.model.usercenter.LevelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe:专题页
 */
public class ZhuantiActivity_Yueyang extends ToolBarActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_id)
    RecyclerView rvId;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_newdetail_collection)
    LinearLayout llNewdetailCollection;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.jifenrl)
    RelativeLayout jifenrl;
    @BindView(R.id.jifentv)
    TextView jifentv;
    /**
     * Holds the same column list as the adapter, so that positions from onItemChildClick can be
     * resolved to a column name and cid.
     */
    List<SubjectItemColumnsBean> listdata;
    private String nid;
    private String tid;
    private CircleHeader_yong circleHeader_yong;
    private ZhuantiOutListAdapter outadapter;
    private int page=1;
    private int pageSize=15;
    private boolean mFlagRefresh=true;
    /**
     * Set after the first successful load so that a pull-to-refresh does not add a second header.
     */
    private boolean toppartadded=false;

    @Override
    public int setMyContentView() {
        return R.layout.activity_zhuanti_yueyang;
    }
    private   int controlsx=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listdata=new ArrayList<>();
        setToolBarVisiable(true);
        tv_title.setText("专题");
        ll_back.setOnClickListener(v -> onBackPressed());
        llNewdetailCollection.setVisibility(View.VISIBLE);
        // Toggling a favourite needs a logged-in user; guests are sent to the login screen
        // instead.
        llNewdetailCollection.setOnClickListener(v -> {
            if (spu.getUser() != null) {
                addCollection();
            } else {
                PageCtrl.start2LoginActivity(activity);
            }
        });
        // The refresh header has to exist before init, because init installs it on the refresh
        // layout.
        circleHeader_yong=new CircleHeader_yong(activity);
        circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        init();
    }

    public void init() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvId.setLayoutManager(manager);
        smartrefresh.setRefreshHeader(circleHeader_yong);
        smartrefresh.setOnRefreshListener(this);
        // nid identifies the topic; it is sent as sid when loading columns, as typeid in the
        // favourite calls, and as the id in the visit report.
        nid=getIntent().getStringExtra("nid");
        tid=getIntent().getStringExtra("tid");
        addVisits();

        // The adapter starts with no data; getColumns fills it once the response arrives.
        outadapter=new ZhuantiOutListAdapter(activity,null);
        outadapter.setOnItemChildClickListener(this);
        rvId.setAdapter(outadapter);
        //判断是否收藏
        isCollection();
        //获取栏目数据
        getColumns();
    }

    public void getColumns() {
        HashMap<String, String> params=new HashMap<>();
        params.put("sid",nid);
        params.put("siteid","1");
        Factory.provideHttpService().newsSubjectColumn(params)
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    // Only responses with code 200 pass this filter, so the subscriber below runs
                    // only for successful responses.
                    return "200".equals(entity.code);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    smartrefresh.finishRefresh();
                    if ("200".equals(entity.code)) {
                        //初始化专题头部
                        if (!toppartadded) {
                            // The header is filled from the same response as the list, using the
                            // topic photo, title, description and columns.
                            YueyangZhuantiTop instance = YueyangZhuantiTop.instance(activity);
                            instance.setImgurl(entity.data.getPhoto());
                            instance.setName(entity.data.getTitle());
                            instance.setContent(entity.data.getSubjContent());
                            instance.setListData(entity.data.getColumns());
                            instance.init();
                            // Adding the header puts it at adapter position 0, which shifts every
                            // column down by one; onEventMainThread relies on this offset.
                            outadapter.addHeaderView(instance.getView());
                            toppartadded = true;
                        }
                       // listdata and the adapter receive the same list, so click positions index
                       // both of them the same way.
                       listdata=entity.data.getColumns();
                        outadapter.setNewData(entity.data.getColumns());
                        outadapter.notifyDataSetChanged();
                    }
                }, e -> {
                    // A failed request only stops the refresh animation and logs the error; the
                    // list keeps its current contents.
                    smartrefresh.finishRefresh();
                    LogUtils.i("getColumns-->faild-->" + e);
                });
    }

    private void addCollection() {
        HashMap<String, String> params=new HashMap<>();
        params.put("typeid",nid);
        params.put("uid",spu.getUser().getUid());
        // The request asks the server to toggle the favourite; the returned status decides which
        // icon and toast are shown.
        params.put("type","4");
        params.put("siteid","1");
        Factory.provideHttpService().newsAddCollection(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        // Status 1 means the topic is now a favourite; any other status is treated
                        // as removed and shows the plain icon.
                        if ("1".equals(entity.data.getStatus())) {
                            TUtils.toast("收藏成功");
                            // When the server grants growth points, they are shown for about one
                            // second, for example a num of 5 shows "+5" above "成长值".
                            if (entity.data.getNum() != 0) {
                                //显示修改后的成长值
                                jifentv.setText("+" + entity.data.getNum() + "\n成长值");
                                jifenrl.setVisibility(View.VISIBLE);
                                TimerTask timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The Timer runs its task on a background thread, so
                                        // hiding the badge is posted back to the view's thread.
                                        jifenrl.post(() -> jifenrl.setVisibility(View.GONE));
                                    }
                                };
                                Timer timer = new Timer();
                                timer.schedule(timerTask, 1000);
                            } else {
                                jifenrl.setVisibility(View.GONE);
                            }
                            //调用等级接口，修改等级信息
                            initlevel();
                            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                        } else {
                            imgCollection.setImageResource(R.drawable.tabbar_collect);
                            TUtils.toast("收藏取消");
                        }
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, throwable -> {

                });

    }

    //刷新等级
    private void initlevel() {
        // Reloads the user's level after a favourite is added, stores it on the cached user as
        // "Lv" plus the level number, and broadcasts the user action so that other screens can
        // refresh the level and points.
        String uid = spu.getUser().getUid();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("siteid", "1");
        Factory.provideHttpService().MyLevel(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(newsUserEntity -> {
                    // This filter passes every response, so error codes reach the subscriber and
                    // are shown as a toast.
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsUserEntity -> {
                    LogUtils.e("code--" + newsUserEntity.code);
                    if ("200".equals(newsUserEntity.code)) {
                        LevelBean newsUser = newsUserEntity.data;
                        spu.getUser().setUlevel("Lv" + newsUser.getUserinfo().getLevel());
                        //发送广播刷新等级与积分
                        Intent intent = new Intent();
                        intent.setAction("com.belvaren.cms.user");
                        activity.sendBroadcast(intent);
                    } else {
                        TUtils.toast(newsUserEntity.message);
                    }
                }, throwable -> {
                    LogUtils.e("throwable------" + throwable.getMessage());
                });
    }

    /**
     * Guests skip the check and keep the default icon; for a logged-in user, a status of 1 lights
     * the icon and any other status leaves the icon as it is.
     */
    private void isCollection() {
        HashMap<String, String> params = new HashMap<>();
        if (spu.getUser() == null) {
            return;
        }
        params.put("typeid",nid);
        params.put("uid",spu.getUser().getUid());
        params.put("siteid","1");
        Factory.provideHttpService().newsIsCollection(ParamUtils.getRequestParam(params))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
                    LogUtils.i("200-->" + entity.code);
                    if ("200".equals(entity.code)) {
                        LogUtils.i("200收藏-->成功");
                        return true;
                    } else {
                        LogUtils.i("200失败");
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("200".equals(entity.code)) {
                        if ("1".equals(entity.data.getStatus())) {
                            imgCollection.setImageResource(R.drawable.tabbar_collect_light);
                        }
                    } else {
                        TUtils.toast(entity.message);
                    }
                }, throwable -> {

                });
    }

    /**
     * The reload waits 2000 ms after the pull before calling getColumns; because toppartadded
     * stays true, the header keeps its first contents and only the list is replaced.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //下拉刷新
        refreshlayout.getLayout().postDelayed(() -> {
            mFlagRefresh = true;
            controlsx=0;
            getColumns();
        }, 2000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the "more" button of a column is handled; it opens ZhuantiDetailActivity with that
        // column's name and cid, looked up in listdata by position.
        switch (view.getId()) {
            case R.id.zhuanti_out_morerl:
                Intent intent=new Intent();
                intent.putExtra("name",listdata.get(position).getCname());
                intent.putExtra("cid",listdata.get(position).getCid());
                intent.setClass(this,ZhuantiDetailActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ZhuantiLabelClickEvent event){
            LogUtils.e("smooth scroll to position:"+event.getLabelposition()+"name:"+event.getLabelname());
         // The +1 skips the header at adapter position 0; for example, label index 2 scrolls to
         // adapter position 3, the third column, and the offset of 0 puts it at the top edge.
         int  itemplace=event.getLabelposition()+1;
        LinearLayoutManager linearLayoutManager= (LinearLayoutManager) rvId.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(itemplace,0);
        linearLayoutManager.setStackFromEnd(false);
    }
    /**
     * Reports a view of this topic by passing its nid to APPStatusUtils.
     */
    public void addVisits() {
        APPStatusUtils.addView_APP(nid);
    }
}
