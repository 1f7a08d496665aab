/*
 * Lists JifenRoleBean entries fetched from the server. init sets up a vertical list with an empty
 * adapter, and initList then requests the entries with the stored user's uid and siteid "1". A
 * "200" reply replaces the adapter data, any other code shows the server message, and an error is
 * only logged.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.model.jifen.JifenRoleBean;
import com.belvaren.cloud.linfen.module.personal.adapter.LevelAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LevelActivity extends ToolBarActivity_primarytop {

    RecyclerView recyclerView;
    LevelAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTvTitle("积分兑换规则");
    }

    private void init() {
        // Created with null data, so the list stays empty until setListData supplies entries.
        adapter = new LevelAdapter(null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        initList();

    }

    private void initList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", spu.getUser().getUid());
        map.put("siteid", "1");
        Factory.provideHttpService().jigenRoles(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    LogUtils.e("code--" + datas.code);
                    if ("200".equals(datas.code)) {
                        setListData(datas.data);
                    } else {
                        TUtils.toast(datas.message);
                    }
                }, throwable -> {
                    LogUtils.e("throwable------" + throwable.getMessage());
                });
    }

    public void setListData(List<JifenRoleBean> lists) {
        // Each successful reply replaces the whole adapter data rather than adding to it.
        adapter.setNewData(lists);
    }


    @Override
    public int setMyContentView() {
        return R.layout.activity_level;
    }

}
