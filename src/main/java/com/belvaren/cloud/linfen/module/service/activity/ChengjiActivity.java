/*
 * Shows the ChengjiBean passed in the intent extra "bean" as a vertical list of label and value
 * rows. initData pairs each label in strs with the matching getter, in order, to build twelve
 * ChengjiItemBean rows, then initAdapter attaches a linear layout manager and a
 * ChengjiRecycleAdapter over that list. recycler_id is filled by ChengjiActivity_ViewBinding.
 */
package com.belvaren.cloud.linfen.module.service.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.zhengwu.ChengjiBean;
import com.belvaren.cloud.linfen.model.zhengwu.ChengjiItemBean;
import com.belvaren.cloud.linfen.module.zhengwu.adapter.ChengjiRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChengjiActivity extends ToolBarActivity {

    RecyclerView recycler_id;
    private List<ChengjiItemBean> list;
    /**
     * Position matters: label i is paired with the i-th row added in initData, so reordering or
     * inserting here shifts every following label onto the wrong value. All twelve indices, 0 to
     * 11, are used.
     */
    private String[] strs={"姓名:","性别:","学校名称:","1000米分数:","800米分数:","跳绳分数:","篮球运动分数:","足球运动分数:","毽球分数:","排球分数:","总得分:","运动与健康状况等级:"};
    @Override
    public int setMyContentView() {
        return R.layout.activity_chengjidetail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setToolBarVisiable(true);
        // The extra must be present; every getter below is called on it directly.
        ChengjiBean chengjiBean = (ChengjiBean) getIntent().getSerializableExtra("bean");
        list=new ArrayList<>();
        list.add(new ChengjiItemBean(strs[0],chengjiBean.getName()));
        list.add(new ChengjiItemBean(strs[1],chengjiBean.getSex()));
        list.add(new ChengjiItemBean(strs[2],chengjiBean.getSchool()));
        list.add(new ChengjiItemBean(strs[3],chengjiBean.getFaction1000()));
        list.add(new ChengjiItemBean(strs[4],chengjiBean.getFaction800()));
        list.add(new ChengjiItemBean(strs[5],chengjiBean.getJumpFaction()));
        list.add(new ChengjiItemBean(strs[6],chengjiBean.getBasketballFaction()));

        list.add(new ChengjiItemBean(strs[7],chengjiBean.getFootballFaction()));
        list.add(new ChengjiItemBean(strs[8],chengjiBean.getRyukyuFaction()));
        list.add(new ChengjiItemBean(strs[9],chengjiBean.getVolleyballFaction()));
        list.add(new ChengjiItemBean(strs[10],chengjiBean.getTotalFaction()));
        list.add(new ChengjiItemBean(strs[11],chengjiBean.getRating()));
        initAdapter();
    }

    /**
     * Called only after the list is complete, so the adapter receives all twelve rows at once.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_id.setLayoutManager(linearLayoutManager);
        ChengjiRecycleAdapter chengjiRecycleAdapter = new ChengjiRecycleAdapter(list);
        recycler_id.setAdapter(chengjiRecycleAdapter);
    }
}
