/*
 * Shows a vertical list of service entries that are fetched from the HTTP service. initView sets
 * up the back button, the layout manager, an empty list and the adapter that wraps that same list.
 * initData then calls getFuWuList, which appends the response data on the main thread and
 * refreshes the adapter. ll_back and fuwurecycleview must be assigned before initView runs,
 * because it uses both directly.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.MToolBarActivity;
import com.belvaren.cloud.linfen.model.news.FuWuMainBean;
import com.belvaren.cloud.linfen.model.news.FuWuMainEntity;
import com.belvaren.cloud.linfen.module.news.adapter.FuwuMainAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FuWuMainActivity extends MToolBarActivity {
    RecyclerView fuwurecycleview;
    LinearLayout ll_back;
    private FuwuMainAdapter adapter;
    private List<FuWuMainBean> list;

    @Override
    public void initView() {
        super.initView();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fuwurecycleview.setLayoutManager(manager);
        // The adapter holds this same list object, so getFuWuList can add to it and only needs
        // notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new FuwuMainAdapter(list, this);
        fuwurecycleview.setAdapter(adapter);

    }

    private void getFuWuList() {
        Map<String, String> map = new HashMap<>();
        // The request parameters are fixed: id and siteid are both "1" on every call.
        map.put("id", "1");
        map.put("siteid", "1");
        // The request runs on the io scheduler and the result arrives on the Android main thread,
        // where the adapter may be updated.
        Factory.provideHttpService().areamainFuWuList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FuWuMainEntity>() {
                               @Override
                               public void call(FuWuMainEntity fuWuMainEntity) {
                                   LogUtils.i("notLike-->" + fuWuMainEntity.code);
                                   // Results are appended; nothing in this class clears the list
                                   // first.
                                   list.addAll(fuWuMainEntity.data);
                                   adapter.notifyDataSetChanged();

                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // Failures are only logged, and the list keeps whatever it
                                   // already held.
                                   LogUtils.i("异常-->" + throwable.toString());
                               }
                           }
                );
    }

    @Override
    public void initData() {
        super.initData();
        // getFuWuList uses list and adapter, which are assigned in initView.
        getFuWuList();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fuwu_main;
    }
}
