/*
 * Shows a pull-to-refresh vertical list of channel entries loaded from the HTTP service, with an
 * avatar button that follows the login state. initView sets up the list, adapter and refresh
 * header. initData then requests the list on an IO thread and hands the result to the adapter on
 * the main thread. Because those callbacks use the refresh layout and adapter, initView has to
 * have run first. A pull reruns initData, and a broadcast receiver, registered once and removed in
 * onDestroyView, swaps the avatar between the user's picture and the placeholder.
 */
package com.belvaren.cloud.linfen.module.xianrongmei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelEntityForXRM;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The refresh layout calls onRefresh on a pull. The adapter calls onItemChildClick only for child
 * views that XRMListAdapter registers.
 */
public class XRMFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.main_newspaper_iv)
    ImageView main_newspaper_iv;

    @BindView(R.id.home_my)
    CircleImageView home_my;
    @BindView(R.id.xrm_smartrefresh)
    SmartRefreshLayout xrm_smartrefresh;

    @BindView(R.id.xrm_list)
    RecyclerView xrm_list;

    /**
     * Created empty in initView; each successful load replaces its whole data set.
     */
    private XRMListAdapter adapter;
    /**
     * Null means no receiver is registered: initData registers one only when null, and
     * onDestroyView unregisters it and sets it back to null.
     */
    private LoginQuitBR br_login;

    public static XRMFragment newInstance() {
        return new XRMFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_xianrongmei_fragment;
    }

    @Override
    public void initView() {

        // Without a stored user, the avatar view keeps what the layout gives it.
        if(spu.getUser()!=null){
            // The placeholder shows while the avatar loads; dontAnimate skips the fade from
            // placeholder to image.
            Glide.with(activity).load(spu.getUser().getAvatar_path()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.home_mynew)).into(home_my);
        }

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        xrm_list.setLayoutManager(llm);
        xrm_smartrefresh.setOnRefreshListener(this);
        // Null data gives an empty list until the first load calls setNewData.
        adapter = new XRMListAdapter(null);
        xrm_list.setAdapter(adapter);

        CircleHeader_yong header = new CircleHeader_yong(activity);
        header.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        xrm_smartrefresh.setRefreshHeader(header);
        // Only taps on views passed to addOnClickListener in XRMListAdapter.convert reach
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // initData also runs on every refresh; register the receiver only once
        if (br_login == null) {
            br_login = new LoginQuitBR();
            IntentFilter itFilter = new IntentFilter();
            itFilter.addAction("com.belvaren.cms.quit.login");
            itFilter.addAction("com.belvaren.cms.quit");
            itFilter.addAction("com.belvaren.cms.user");
            activity.registerReceiver(br_login, itFilter);
        }

        LogUtils.i("init", "getXRMList");
        // The raw parameters are wrapped by ParamUtils.getRequestParam before the call.
        Map<String, String> map = new HashMap<>();
        map.put("siteid", "1");
        map.put("flag", "1");
        map.put("tid", "4");

        // observeOn the main thread lets the filter and both callbacks touch views directly.
        Factory.provideHttpService().getXrmList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<NewsChannelEntityForXRM, Boolean>() {
                    @Override
                    public Boolean call(NewsChannelEntityForXRM xrm) {
                        LogUtils.e("code--" + xrm.code);
                        // A response whose code is not "200" ends the refresh and is dropped here.
                        // Neither the success nor the error callback then runs for that load.
                        if (!"200".equals(xrm.code)) {
                            xrm_smartrefresh.finishRefresh();
                        }
                        return "200".equals(xrm.code);
                    }
                })
                .subscribe(new Action1<NewsChannelEntityForXRM>() {
                    @Override
                    public void call(NewsChannelEntityForXRM xrm) {
                        // Ends the header animation; on the first load, with no pull in progress,
                        // it only ends an idle refresh.
                        xrm_smartrefresh.finishRefresh();
                        // Replaces the list rather than appending, so every load shows only the
                        // latest response.
                        adapter.setNewData(xrm.data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.i("throwable-->" + throwable.toString());
                        // On failure the previously shown items stay in the list.
                        xrm_smartrefresh.finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the list; the receiver is not registered again because br_login is already set.
        initData();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.xrm_item_root:
                Intent intent = new Intent(activity, XRMDetailActivity.class);
                // position indexes the adapter's current data; the cast is needed because the
                // listener receives an untyped BaseQuickAdapter.
                intent.putExtra("bean", ((NewsChannelBean) (adapter.getData().get(position))));
                startActivity(intent);
                break;
        }
    }

    /**
     * Shared handler for both header icons, dispatched by view id.
     */
    @OnClick({R.id.home_my, R.id.main_newspaper_iv})
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.home_my:
                PageCtrl.start2HomeMyActivity(activity);
                break;
            case R.id.main_newspaper_iv:
                PageCtrl.start2NewsPaperNewActivity(activity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference lets the next initData register a fresh receiver if the view is
        // created again.
        activity.unregisterReceiver(br_login);
        br_login = null;
        super.onDestroyView();
    }


    /**
     * Maps the three filtered actions: the user action reloads the avatar, and both quit actions
     * reset it to the placeholder.
     */
    public class LoginQuitBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only actions added to the IntentFilter in initData reach here, so action is one of
            // the three strings.
            if (action.equals("com.belvaren.cms.user")) {
                setLogin();
            } else if (action.equals("com.belvaren.cms.quit")) {
                setQuit();
            } else if (action.equals("com.belvaren.cms.quit.login")) {
                setQuit();
            }
        }

    }


    /**
     * home_my is null once the view binding has been cleared, so a late broadcast does nothing.
     */
    private void setQuit() {
        if (home_my != null) {
            home_my.setImageResource(R.drawable.home_mynew);
        }
    }

    /**
     * Reloads the avatar from the current user; with no user or no view it leaves the avatar
     * unchanged rather than resetting it.
     */
    private void setLogin() {
        if (spu.getUser() != null) {
            if (home_my != null) {
                Glide.with(activity).load(spu.getUser().getAvatar_path()).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.home_mynew)).into(home_my);
            }
        }
    }


}
