/*
 * Lists the friends that the logged-in user has invited, under a TopInvite header showing the
 * user's invitation code and invite counts. initView builds the adapter and header and sets the
 * header's logged-in or logged-out state. initData loads the list only when a user exists, and
 * pull-to-refresh reloads it after a two-second delay. One request fills both the header counts
 * and the list rows. mFlagRefresh decides whether a reply replaces the list and stops the refresh
 * animation, or appends rows and completes a load-more.
 */
package com.belvaren.cloud.linfen.module.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.ClassHeader_other;
import com.belvaren.cloud.linfen.model.usercenter.MyInviteBean;
import com.belvaren.cloud.linfen.model.usercenter.MyInviteEntity;
import com.belvaren.cloud.linfen.module.personal.TopInvite;
import com.belvaren.cloud.linfen.module.personal.adapter.MyInviteAdapter;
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

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InviteFragment extends BaseFragment implements OnRefreshListener {

    /**
     * A reply with fewer rows than this marks load-more as finished; for example, 2 rows lead to
     * loadMoreEnd(true).
     */
    private static final int PageSize = 3;
    /**
     * True means the next reply replaces the list and stops the refresh animation; false means it
     * is appended and load-more is completed.
     */
    private boolean mFlagRefresh = true;
    private int Page = 1;

    public static InviteFragment newInstance() {
        return new InviteFragment();

    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_invitepage;
    }

    @Override
    public void initView() {
        // Must run first, because it creates topInvite and the adapter used below.
        initadapter();
        if (spu.getUser() != null) {
            topInvite.showLoginStatus(spu.getUser().getInvitcode());
        } else {
            topInvite.showNoLoginStatus();
            // Toasts that the user is not logged in.
            Toast.makeText(activity, "未登录", Toast.LENGTH_SHORT).show();
        }
        // The header is added to the adapter after its state is set, so it scrolls with the list
        // rows.
        adapter.addHeaderView(topInvite.getView());
        mImmersionBar.statusBarDarkFont(false).init();
    }


    private void initadapter() {
        topInvite = TopInvite.instance(activity);
        list = new ArrayList<>();
        adapter = new MyInviteAdapter(list, activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        myinvitelistview.setLayoutManager(layoutManager);
        myinvitelistview.setAdapter(adapter);
        // A custom refresh header is used and the footer is cleared; this fragment is registered
        // so onRefresh runs on pull.
        swipe_layout.setRefreshHeader(new ClassHeader_other(activity));
         swipe_layout.setRefreshFooter( null);
        swipe_layout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        if (spu.getUser() != null) {
            getInviteList();
        } else {
            // With no user, load-more is ended so the list shows no further loading.
            adapter.loadMoreEnd();
        }

    }


    private void getInviteList() {
        if (spu.getUser() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", spu.getUser().getUid());
            map.put("siteid", "1");
            Factory.provideHttpService().myinvite(ParamUtils.getRequestParam(map))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .filter(new Func1<MyInviteEntity, Boolean>() {
                        @Override
                        public Boolean call(MyInviteEntity inviteEntity) {
                            return true;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<MyInviteEntity>() {
                        @Override
                        public void call(MyInviteEntity inviteEntity) {
                            LogUtils.e("code--" + inviteEntity.code);
                            // The refresh animation is stopped on the success path and again in
                            // the error handler, so it closes whatever the result.
                            if (mFlagRefresh) {
                                swipe_layout.finishRefresh();
                            }
                            if ("200".equals(inviteEntity.code)) {

                                // A null downnums shows a count of zero; otherwise the value is
                                // placed in the sentence, so "5" gives "我共邀请了5位好友".
                                if (inviteEntity.downnums == null) {
                                    topInvite.setDownLoadnum("我共邀请了0位好友");
                                } else {

                                    topInvite.setDownLoadnum("我共邀请了" + inviteEntity.downnums + "位好友");
                                }
                                topInvite.setinvitnum(inviteEntity.nums + "位好友成功注册");
                                if (mFlagRefresh) {
                                    // setNewData replaces the rows on refresh; addData appends
                                    // them otherwise and then signals that load-more is complete.
                                    adapter.setNewData(inviteEntity.inviteinfo);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.addData(inviteEntity.inviteinfo);
                                    adapter.notifyDataSetChanged();
                                    adapter.loadMoreComplete();
                                }
                                LogUtils.i("size-->"+adapter.getData().size());
                                // Compares only this reply's row count with PageSize, not the
                                // adapter's total.
                                if (inviteEntity.inviteinfo.size() < PageSize) {
                                    adapter.loadMoreEnd(true);
                                }
                                LogUtils.e("" + list.size());


                            } else if ("209".equals(inviteEntity.code)) {

                               topInvite.setinvitnum("0位好友成功注册");

                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (mFlagRefresh) {
                                swipe_layout.finishRefresh();
                            }
                            // Marks load-more as failed so the adapter can offer a retry; the list
                            // itself is unchanged.
                            adapter.loadMoreFail();
                            LogUtils.i("throwable--" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Backing list handed to the adapter when it is created; later replies reach the adapter
     * through setNewData or addData.
     */
    List<MyInviteBean> list;
    @BindView(R.id.myinvite_rv)
    RecyclerView myinvitelistview;
    MyInviteAdapter adapter;

    TopInvite topInvite;
    @BindView(R.id.myinvite_srl)
    SmartRefreshLayout swipe_layout;


    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // The reload is posted on the refresh layout with a 2000 ms delay. If no user is logged in
        // by then, the refresh animation is simply closed.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (spu.getUser() != null) {
                    // Resets to the first page and sets replace mode so the reply overwrites the
                    // current rows.
                    Page = 1;
                    mFlagRefresh = true;
                    getInviteList();
                } else {
                    refreshlayout.finishRefresh();
                }

            }
        }, 2000);
    }
}
