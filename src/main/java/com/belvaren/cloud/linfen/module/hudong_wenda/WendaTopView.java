/*
 * Builds a list header with a horizontal strip of DarenBean items, a link to more of them, a link
 * to the user's own question list and a latest/hottest toggle. The constructor inflates and wires
 * the views in initView before initData starts the asynchronous request, because the result
 * callback writes into the adapter created there. Item clicks and the two links start activities
 * on the given context. The toggle reports changes to the caller through HotorNewListener.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.hudong.DarenBean;
import com.belvaren.cloud.linfen.model.hudong.DarenListEntity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WendaTopView implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private View rootView;
    private Context context;
    private RecyclerView daren_list;
    private DarenListAdapter adapter;

    private TextView viewmore;
    private TextView viewnew;
    private TextView viewhot;
    private RelativeLayout goto_mywenba;
    private SPUtil spu;
    /**
     * Called on every toggle change with no null check, so a listener is required.
     */
    private HotorNewListener listener;

    /**
     * Tracks the selected tab, true for latest (the initial state) and false for hottest; onClick
     * uses it to ignore taps on the tab that is already selected.
     */
    private boolean isnew = true;

    /**
     * Callbacks for the toggle; each fires only when the selection actually changes, never for a
     * repeated tap on the current tab.
     */
    public interface HotorNewListener {
        void doclickhot();

        void doclicknew();
    }


    public WendaTopView(Context context, HotorNewListener listener) {
        this.context = context;
        spu = SPUtil.getInstance();
        this.listener = listener;
        // initView must come first, because it creates the adapter that the response callback from
        // initData fills.
        initView();
        initData();
    }

    public static WendaTopView instance(Context context,HotorNewListener listener) {
        return new WendaTopView(context,listener);
    }


    private void initData() {
        LogUtils.i("init", "getDarenList");
        Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        // Only the first page of ten is requested; nothing here asks for later pages.
        map.put("page", "1");
        map.put("pagesize", "10");
        Factory.provideHttpService().getDarenList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<DarenListEntity, Boolean>() {
                    @Override
                    public Boolean call(DarenListEntity darenListEntity) {
                        if ("200".equals(darenListEntity.code)) {
                            LogUtils.i("200--list>成功");
                            return true;
                        } else {
                            LogUtils.i("200--list>失败");
                            return true;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DarenListEntity>() {
                    @Override
                    public void call(DarenListEntity darenListEntity) {
                        // Non-200 replies leave the strip as it was, empty from creation, and
                        // errors are only logged.
                        if ("200".equals(darenListEntity.code)) {
                            adapter.setNewData(darenListEntity.data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.i("异常-->" + throwable.toString());
                    }
                });
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_wendatop, null);
        daren_list = rootView.findViewById(R.id.daren_top_list);
        viewmore = rootView.findViewById(R.id.viewmore_daren);

        viewnew = rootView.findViewById(R.id.new_tv);//最新
        viewhot = rootView.findViewById(R.id.hot_tv);//最热


        goto_mywenba = rootView.findViewById(R.id.goto_mywenba);//我的问吧

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        daren_list.setLayoutManager(manager);
        // Starts empty; initData fills it with setNewData.
        adapter = new DarenListAdapter(R.layout.layout_darenlist_item, null, true);

        daren_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        viewnew.setOnClickListener(this);
        viewhot.setOnClickListener(this);
        goto_mywenba.setOnClickListener(this);
        viewmore.setOnClickListener(this);
    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, DarenDetailActivity2.class);
        // The clicked DarenBean travels in the intent under the key "bean", so the detail activity
        // must read that key, and putExtra only accepts the bean if it is serializable or
        // parcelable.
        intent.putExtra("bean", (DarenBean) adapter.getData().get(position));
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.viewmore_daren:
                intent = new Intent(context, DarenListActivity.class);
                context.startActivity(intent);
                break;
            case R.id.goto_mywenba:
                // Viewing one's own questions needs a stored user; without one the login screen
                // opens instead.
                if (spu.getUser() == null) {
                    intent = new Intent(context, LoginActivityNew.class);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, WendaMyActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.new_tv:
                // Tapping the already-selected tab returns early, so the colors stay and the
                // listener is not called.
                if (isnew){
                    return;
                }
                isnew = true;
                // The selected tab takes the primary color and the other turns grey.
                viewnew.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewhot.setTextColor(Color.parseColor("#AAAAAA"));
               listener.doclicknew();
                break;
            case R.id.hot_tv:
                if(!isnew){
                    return;
                }
                // Mirrors the latest branch: isnew flips to false and the colors swap before the
                // listener is told.
                isnew = false;
                viewhot.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewnew.setTextColor(Color.parseColor("#AAAAAA"));
                listener.doclickhot();
                break;
        }
    }
}
