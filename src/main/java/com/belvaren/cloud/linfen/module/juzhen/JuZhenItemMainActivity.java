/*
 * Shows the child items of one parent id passed in the intent, fetched from the getJuzhenItemList
 * endpoint. onCreate reads the jzid and title extras, sets up the back button and the retry panel,
 * then calls checkNet. checkNet shows a progress dialog, then either calls getData or shows the
 * error panel. getData passes its reply to setData, which installs a new adapter on a 200 reply.
 * Every path ends by dismissing the dialog.
 */
package com.belvaren.cloud.linfen.module.juzhen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CustomProgressDialog;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenEntityWithChild;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBeanWithChild;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JuZhenItemMainActivity extends ToolBarActivity {

    @BindView(R.id.zhsz_rv)
    RecyclerView fuwurv;
    @BindView(R.id.zhsz_error_rl)
    RelativeLayout zhsz_error_rl;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.title_toolbar)
    TextView tv_title;

    /**
     * Created on the first showDialog call and reused by later calls.
     */
    private CustomProgressDialog dialog;
    /**
     * The parent id from the jzid extra, sent as fid; it is null if the intent lacks that extra.
     */
    private String jzid;
    private JuzhenItemMainAdapter adapter;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarVisiable(true);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both extras are read each time the activity is created; a missing title leaves the
        // toolbar text empty.
        jzid = getIntent().getStringExtra("jzid");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        LogUtils.e("jzid:" + jzid);
        LogUtils.e("title:" + title);
        fuwurv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        fuwurv.setLayoutManager(new LinearLayoutManager(activity));
        // Tapping the error panel reruns the whole network check, so a retry shows the dialog
        // again.
        zhsz_error_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNet();
            }
        });
        checkNet();
    }


    public void checkNet() {
        showDialog();
        // getActiveNetworkInfo returns null when no network is active, and that is the only case
        // treated as offline here.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            mNetworkInfo.isAvailable();
            zhsz_error_rl.setVisibility(View.GONE);
            fuwurv.setVisibility(View.VISIBLE);
            getData();
        } else {
            disMissDialog();
            fuwurv.setVisibility(View.GONE);
            zhsz_error_rl.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        LogUtils.e("get2juzhenList");
        Map<String, String> params = new HashMap<>();
        params.put("fid", jzid);
        params.put("siteid", "1");
        // The request runs on io. The filter only logs the code and lets every reply through, so
        // setData receives failure codes as well as successes.
        Factory.provideHttpService().getJuzhenItemList(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<JuZhenEntityWithChild, Boolean>() {
                    @Override
                    public Boolean call(JuZhenEntityWithChild entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        }
                        LogUtils.i("200--list>失败");

                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JuZhenEntityWithChild>() {
                               @Override
                               public void call(JuZhenEntityWithChild entity) {
                                   setData(entity);
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // On an error the dialog closes and the error panel, which
                                   // retries when tapped, replaces the list.
                                   LogUtils.i("flash--200-->失败" + throwable.toString());
                                   disMissDialog();
                                   fuwurv.setVisibility(View.GONE);
                                   zhsz_error_rl.setVisibility(View.VISIBLE);
                               }
                           }
                );
    }

    private void setData(JuZhenEntityWithChild entity) {
        // A 200 reply builds a new adapter for the returned list and replaces any earlier one. For
        // 209 ("no data") and for any other code, which shows the server's message, the list keeps
        // what it showed before.
        switch (entity.code) {
            case "200":
                List<JuZhenItemBeanWithChild> list = entity.data;
                adapter = new JuzhenItemMainAdapter(list, activity, true);
                fuwurv.setAdapter(adapter);
                break;
            case "209":
                TUtils.toast("数据为空");
                LogUtils.e("无数据");
                break;
            default:
                TUtils.toast(entity.message);
                break;
        }
        // Dismissed after every code, so the dialog from showDialog does not stay open once a
        // reply is handled.
        disMissDialog();
    }


    @Override
    public int setMyContentView() {
        return R.layout.zhsz_fragment;
    }

    @Override
    public void showDialog() {
        // Creating the dialog lazily means repeated retries reuse one dialog instead of stacking
        // new ones.
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(activity, false);
        }
        dialog.show();

    }

    @Override
    public void disMissDialog() {
        // The null and isShowing checks let this be called before any dialog exists or after it
        // has closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void initView() {

    }
}
