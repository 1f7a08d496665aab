/*
 * Builds a horizontal strip of function shortcuts and sends each tap to its screen. The
 * constructor must run initView before initData, because initData attaches the adapter to the
 * RecyclerView that initView finds. initData turns the parallel names and imgs arrays into
 * FunctionMenu items. onItemChildClick switches on the tapped item's name to choose the
 * destination. Some entries first check SPUtil for a logged-in user and send the user to login
 * otherwise.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.FunctionMenu;
import com.belvaren.cloud.linfen.module.FunctionMenuAdapter;
import com.belvaren.cloud.linfen.module.baoliao.BaoliaoActivity;
import com.belvaren.cloud.linfen.module.hudong_wenda.Hudong_Wenda_Activity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.service.activity.BanshiActivityMain;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class TopViewMain implements BaseQuickAdapter.OnItemChildClickListener {
    public static TopViewMain instance(Activity mActivity) {
        return new TopViewMain(mActivity);
    }

    private List<FunctionMenu> list;
    private Activity mActivity;
    private View rootView;
    private RecyclerView function_list;
    /**
     * These labels double as routing keys in onItemChildClick, so renaming one needs the matching
     * case changed too, or taps on it do nothing.
     */
    private String[] names = new String[]{"办事", "民生", "报料", "活动", "互动", "投票", "问卷"};
    /**
     * Parallel to names: imgs[i] is the icon for names[i]. It must be at least as long as names,
     * since the loop reads imgs at each index of names.
     */
    private int[] imgs = new int[]{R.drawable.function_banshi, R.drawable.function_minsheng, R.drawable.function_baoliao, R.drawable.function_huodong, R.drawable.function_hudong, R.drawable.function_toupiao, R.drawable.function_wenjuan};
    private FunctionMenuAdapter adapter;

    public TopViewMain(Activity mActivity) {
        this.mActivity = mActivity;
        initView(mActivity);
        initData();
    }

    private void initData() {
        // Created with no data and filled by setNewData once the list is built.
        adapter = new FunctionMenuAdapter(R.layout.layout_item_functionmenu, null);
        adapter.setOnItemChildClickListener(this);
        function_list.setAdapter(adapter);
        list = new ArrayList<>();
        // Seven entries in array order: position 0 is "办事" and position 6 is "问卷".
        for (int i = 0; i < names.length; i++) {
            FunctionMenu model = new FunctionMenu();
            model.setName(names[i]);
            model.setPic(imgs[i]);
            list.add(model);
        }
        adapter.setNewData(list);
    }

    public View getView() {
        return rootView;
    }

    private void initView(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_main, null);
        function_list = rootView.findViewById(R.id.function_list);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Horizontal orientation lays the entries out in a single row that scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        function_list.setLayoutManager(manager);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.function_root:
                // Finds the entry by adapter position but routes on its name, so reordering the
                // arrays does not change where each entry leads.
                String sname = ((FunctionMenu) adapter.getData().get(position)).getName();
                switch (sname) {
                    case "办事": {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, BanshiActivityMain.class);
                        // "办事" and "民生" open the same activity and differ only in the isbanshi
                        // extra, true here and false below.
                        intent.putExtra("isbanshi", true);
                        mActivity.startActivity(intent);
                    }
                    break;
                    case "民生": {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, BanshiActivityMain.class);
                        intent.putExtra("isbanshi", false);
                        mActivity.startActivity(intent);
                    }
                    break;
                    case "报料": {
                        Intent intent = new Intent();
                        // A logged-in user gets BaoliaoActivity. Otherwise the same intent targets
                        // LoginActivityNew directly, not through PageCtrl.
                        if (SPUtil.getInstance().getUser() != null) {
                            intent.setClass(mActivity, BaoliaoActivity.class);
                        } else {
                            intent.setClass(mActivity, LoginActivityNew.class);
                        }
                        mActivity.startActivity(intent);
                    }
                    break;
                    case "活动":
                        PageCtrl.start2HuodongActivity(mActivity);
                        break;
                    case "互动": {
                        // The user is checked at tap time, so logging in later takes effect
                        // without rebuilding the list.
                        if (SPUtil.getInstance().getUser() == null) {
                            PageCtrl.start2LoginActivity(mActivity);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mActivity, Hudong_Wenda_Activity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                    break;
                    case "投票":
                        PageCtrl.start2VoteActivity(mActivity);
                        break;
                    case "问卷":
                        PageCtrl.start2WenjuanActivity(mActivity);
                        break;
                }
                break;
        }
    }
}
