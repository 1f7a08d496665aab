/*
 * Shows one page of 20 questions from getWQuestions in a vertical list, sending order "0" for
 * position 0 and "1" otherwise. The first load comes either from initData for position 0 or from
 * the first init() call, which WenbaFragment makes while its pager scrolls. inited ensures that
 * only one request is made.
 */
package com.belvaren.cloud.linfen.module.faxian;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.faxian.adapter.WenbaListAdapter;
import com.belvaren.cloud.linfen.module.faxian.bean.WQuestionBean;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WenbaLastestFragment extends NewsBaseFragment {

    RecyclerView mRecyclerView;

    private boolean inited = false;
    private int position = -1;
    private WenbaListAdapter mAdapter;

    public static final WenbaLastestFragment newInstance(int position) {
        WenbaLastestFragment fragment = new WenbaLastestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Bundle.getInt returns 0 when the key is missing, so such a fragment behaves as position
        // 0.
        position = getArguments().getInt("position");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter = new WenbaListAdapter());
    }

    @Override
    public void initData() {
        if (position == 0) {
            inited = true;
            getData();
        }
    }

    @Override
    public void init() {
        super.init();
        // The parent pager can call init() on each scroll frame; this guard turns those calls into
        // a single load.
        if (inited) return;
        inited = true;
        getData();
    }


    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "1");
        param.put("offset", "20");
        param.put("order", position == 0 ? "0" : "1");
        // uid is sent only when spu holds a user; otherwise the request goes without it.
        if (null != spu.getUser()) {
            param.put("uid", spu.getUser().getUid());
        }
        Factory.provideHttpService()
                .getWQuestions(ParamUtils.getRequestParam(param))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .filter(bean -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> showNewQuestData(bean),
                        e -> LogUtils.e("throwable--" + e.getMessage())
                );
    }

    private void showNewQuestData(WQuestionBean bean) {
        // Non-200 codes, 209 included, leave the list as it was.
        if ("209".equals(bean.code)) return;
        if ("200".equals(bean.code)) {
            mAdapter.setNewData(bean.data.getLists());
        }
    }

    @Override
    public int setMyContentView() {
        return R.layout.wenba_item_fragment;
    }
}
