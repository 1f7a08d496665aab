/*
 * Shows a service list in a RecyclerView, falling back to a tappable error panel when no active
 * network is reported or the request fails. initData and the panel's click both enter checkNet,
 * which opens a progress dialog and then either requests data or shows the panel. getData asks the
 * HTTP service on an IO thread, keeps only responses whose code is "200", and hands them on the
 * main thread to setData, which builds the adapter. The dialog is created lazily, reused across
 * calls, and dismissed on every path: no network, request error, completion and setData.
 */
package com.belvaren.cloud.linfen.module.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.CustomProgressDialog;
import com.belvaren.cloud.linfen.model.service.FuwuEntity;
import com.belvaren.cloud.linfen.module.service.adapter.ZhcityListAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhiHuiCityFragment extends BaseFragment {
    private RecyclerView fuwurv;
    private ZhcityListAdapter adapter;
    private RelativeLayout zhsz_error_rl;
    private CustomProgressDialog dialog;

    @Override
    public void showDialog() {
        // Created only on the first call, so each later retry shows the same dialog instance
        // instead of building a new one.
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(activity, false);
        }
        dialog.show();
    }

    @Override
    public void disMissDialog() {
        // Guarded so the several paths that close the dialog can call this even if it was never
        // created or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static ZhiHuiCityFragment newInstance() {
        return new ZhiHuiCityFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.zhsz_fragment;
    }

    @Override
    public void initView() {
        fuwurv = (RecyclerView) root.findViewById(R.id.zhsz_rv);
        zhsz_error_rl = (RelativeLayout) root.findViewById(R.id.zhsz_error_rl);
        fuwurv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        fuwurv.setLayoutManager(new LinearLayoutManager(activity));
        // Tapping the error panel reruns the whole network check, so a retry goes through the same
        // dialog and visibility switching as the first load.
        zhsz_error_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNet();
            }
        });
    }

    @Override
    public void initData() {
        checkNet();
    }
    /**
     * The branch depends only on whether an active network exists; a null result counts as
     * offline. With a network, the list is made visible before the request, so a later failure
     * must switch it back.
     */
    public void checkNet(){
        showDialog();
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            activeNetworkInfo.isAvailable();
            zhsz_error_rl.setVisibility(View.GONE);
            fuwurv.setVisibility(View.VISIBLE);
            getData();
        } else{
            disMissDialog();
            fuwurv.setVisibility(View.GONE);
            zhsz_error_rl.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        LogUtils.e("getFuwuList");
        HashMap<String, String> map = new HashMap<>();
        // The request carries an empty parameter map. The filter drops any response whose code is
        // not "200", for example "500", so setData is never called; the list keeps what it showed
        // and only the completion action closes the dialog.
        Factory.provideHttpService().getFuwuList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<FuwuEntity, Boolean>() {
                    @Override
                    public Boolean call(FuwuEntity entity) {
                        LogUtils.i("flash--200-->" + entity.code);
                        if ("200".equals(entity.code)) {
                            return true;
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FuwuEntity>() {
                    @Override
                    public void call(FuwuEntity entity) {
                        setData(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the screen ends in the same state as the offline branch:
                        // dialog closed, list hidden, error panel shown.
                        disMissDialog();
                        fuwurv.setVisibility(View.GONE);
                        zhsz_error_rl.setVisibility(View.VISIBLE);
                        LogUtils.i("flash--200-->失败" + throwable.toString());
                    }
                }, new Action0() {
                    // A filtered-out response never reaches setData, so the dialog is closed here too.
                    @Override
                    public void call() {
                        disMissDialog();
                    }
                });
    }

    private void setData(FuwuEntity entity) {
        // Null or empty data leaves the current adapter in place, or none on first load. Otherwise
        // a new adapter replaces the whole list each time.
        if (entity.data != null && entity.data.size() > 0) {
            adapter = new ZhcityListAdapter(entity.data,activity,false);
            fuwurv.setAdapter(adapter);
        }
        disMissDialog();
    }


}
