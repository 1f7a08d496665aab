/*
 * Fragment that loads the top-level items and shows them as a single group in
 * JuzhenItemMainAdapter, or an error panel when offline or when the request fails. initView wires
 * the RecyclerView and calls checkNet, and tapping the error panel calls checkNet again to retry.
 * checkNet shows the progress dialog, then either requests data or shows the error panel. On
 * success getData goes through setData, which dismisses the dialog whatever the code; the error
 * path dismisses it itself.
 */
package com.belvaren.cloud.linfen.module.juzhen;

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
import com.belvaren.cloud.linfen.model.juzhen.JuZhenEntity;
import com.belvaren.cloud.linfen.model.juzhen.JuZhenItemBeanWithChild;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JuzhenMainFragment extends BaseFragment {

    private RecyclerView fuwurv;
    private RelativeLayout zhsz_error_rl;
    private JuzhenItemMainAdapter adapter;

    private CustomProgressDialog dialog;

    /**
     * The dialog is created on first use and reused by later calls.
     */
    @Override
    public void showDialog() {
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(activity, false);
        }
        dialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so every path can call
     * it unconditionally.
     */
    @Override
    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static JuzhenMainFragment newInstance() {
        return new JuzhenMainFragment();
    }

    @Override
    public void initView() {
        fuwurv = (RecyclerView) root.findViewById(R.id.zhsz_rv);
        zhsz_error_rl = (RelativeLayout) root.findViewById(R.id.zhsz_error_rl);
        // Turns off the overscroll effect at the ends of the list.
        fuwurv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager fuwumanager = new LinearLayoutManager(activity);
        fuwurv.setLayoutManager(fuwumanager);
        checkNet();
        zhsz_error_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkNet();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Treats the device as online when an active network exists (info is not null). The dialog
     * shown here is dismissed either in the offline branch or when the request finishes.
     */
    public void checkNet() {
        showDialog();
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            info.isAvailable();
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
        LogUtils.e("getJuzhenMainList");
        Map<String, String> map = new HashMap<>();
        // Only the site id is sent.
        map.put("siteid", "1");

        Factory.provideHttpService().getJuzhenMainList(
                (ParamUtils.getRequestParam(map)))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<JuZhenEntity, Boolean>() {
                    @Override
                    public Boolean call(JuZhenEntity entity) {
                        if ("200".equals(entity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JuZhenEntity>() {
                               @Override
                               public void call(JuZhenEntity juZhenEntity) {
                                   setData(juZhenEntity);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtils.i("flash--200-->失败" + throwable.toString());
                                // On failure the list is hidden and the error panel shown, so a
                                // tap on the panel retries through checkNet.
                                disMissDialog();
                                fuwurv.setVisibility(View.GONE);
                                zhsz_error_rl.setVisibility(View.VISIBLE);
                            }
                        });
    }

    /**
     * On "200" the entity's items become the children of one group named "矩阵". On "209" an
     * empty-data toast is shown. Any other code toasts the server's message. Except on "200", the
     * list keeps whatever adapter it already had.
     */
    private void setData(JuZhenEntity juZhenEntity) {
        switch (juZhenEntity.code) {
            case "200":
                List<JuZhenItemBeanWithChild> list = new ArrayList<>();
                JuZhenItemBeanWithChild juzhenGroup = new JuZhenItemBeanWithChild();
                juzhenGroup.setChild(juZhenEntity.data);
                juzhenGroup.setName("矩阵");

                list.add(juzhenGroup);

                // A new adapter is installed on each successful load. false selects square icons
                // (PictureAdapterForJuzhen) and the type-based routing with a list screen.
                // activity is passed because clicks cast the context to Activity.
                adapter = new JuzhenItemMainAdapter(list, activity, false);
                fuwurv.setAdapter(adapter);
                break;
            case "209":
                TUtils.toast("数据为空");
                LogUtils.e("无数据");
                break;
            default:
                TUtils.toast(juZhenEntity.message);
                break;
        }
        // Runs after every code.
        disMissDialog();
    }

    @Override
    public int setMyContentView() {
        return R.layout.zhsz_fragment;
    }

}
