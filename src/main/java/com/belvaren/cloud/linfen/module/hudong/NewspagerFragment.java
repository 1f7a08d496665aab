/*
 * Shows newspaper entries in a two-column grid that does not scroll on its own. Entries are loaded
 * from the server when data is initialised and again on each tap of the refresh view. getNewsPager
 * is the single load path: successful responses replace the adapter data, and others are dropped.
 * Tapping an entry opens it by its URL, and flag decides whether a load reports success with a
 * toast.
 */
package com.belvaren.cloud.linfen.module.hudong;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.newspager.NewsPagerEntity;
import com.belvaren.cloud.linfen.model.newspager.NewspagerBean;
import com.belvaren.cloud.linfen.module.hudong.adapter.NewspagerRecycleAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 报刊
 */
public class NewspagerFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    @BindView(R.id.recycler_id)
    RecyclerView recyclerId;
    @BindView(R.id.refresh_id)
    TextView refresh_id;

    private NewspagerRecycleAdapter adapter;
    /**
     * Set by the refresh tap and never reset, so after the first manual refresh every successful
     * load shows the toast.
     */
    private boolean flag = false;

    public static NewspagerFragment newInstance() {
        return new NewspagerFragment();
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_szb;
    }

    @Override
    public void initView() {
        // Starts empty; rows appear only after a successful load.
        adapter = new NewspagerRecycleAdapter(null);
        MyGridLayoutManager manager = new MyGridLayoutManager(activity, 2);
        manager.setScrollEnabled(false);
        recyclerId.setLayoutManager(manager);
        recyclerId.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        refresh_id.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getNewsPager();
    }

    private void getNewsPager() {
        Map<String, String> map = new HashMap<>();
        // The site id is fixed to 1.
        map.put("siteid", "1");
        Factory.provideHttpService().getPagerList(map)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<NewsPagerEntity, Boolean>() {
                    @Override
                    public Boolean call(NewsPagerEntity newsPagerEntity) {
                        LogUtils.i("flash--200-->" + newsPagerEntity.code);
                        // Responses whose code is not the string 200 stop here, so nothing reaches
                        // the subscriber and the list keeps its old rows.
                        return "200".equals(newsPagerEntity.code);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsPagerEntity>() {
                    @Override
                    public void call(NewsPagerEntity entity) {
                        if (flag) {
                            TUtils.toast("刷新成功");
                        }
                        // setNewData replaces the whole list rather than appending to it.
                        adapter.setNewData(entity.data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; neither the list nor the user sees any change.
                        LogUtils.i("flash--200-->失败" + throwable.toString());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter shadows the adapter field. The item is cast to NewspagerBean, so the
        // adapter must hold only that type.
        NewspagerBean pagerBean = (NewspagerBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_newspager_id:
                PageCtrl.start2NewsPagerActivity(activity, pagerBean.getUrl());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only refresh_id registers this listener, so any click here is a refresh.
        flag = true;
        getNewsPager();
    }
}
