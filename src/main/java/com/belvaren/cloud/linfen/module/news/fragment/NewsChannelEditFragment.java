/*
 * Lets the user choose and order news channels. One grid holds the chosen channels in sortOrder
 * order and another holds the rest, both loaded from the LitePal table by ischoice. A long press
 * or the complete button puts both adapters into edit mode, where taps move channels between the
 * grids and rewrite ischoice at once; outside edit mode, tapping a chosen channel selects it and
 * closes the screen. csl tracks the resulting position, and onDestroy writes every sortOrder and
 * posts csl with the chosen list on EventBus.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.editcolumn.DragGridView;
import com.belvaren.cloud.linfen.model.event.ChannelSortedList;
import com.belvaren.cloud.linfen.model.event.HideChannelEditEvent;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.module.news.adapter.DragAdapter;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class NewsChannelEditFragment extends BaseFragment {

    /**
     * These views are assigned by NewsChannelEditFragment_ViewBinding and set back to null on
     * unbind.
     */
    LinearLayout channel_root;

    DragGridView choiseSv;

    GridView nochoiseSv1;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    private DragAdapter selectAdapter;
    private DragAdapter unSelectAdapter0;
    private List<NewsChannelBean> selectList = new ArrayList<>();
    private List<NewsChannelBean> unSelectList0 = new ArrayList<>();
    /**
     * Carries the current position and the chosen list; it is updated while editing and posted
     * once in onDestroy.
     */
    private ChannelSortedList csl = new ChannelSortedList();

    TextView tvMyCompleteId;
    ImageView imgMyCloseId;

    public static NewsChannelEditFragment getInstance(int position) {
        NewsChannelEditFragment fragment = new NewsChannelEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.fragment_channeledit;
    }

    @Override
    public void initView() {
        // Layout failures here are only logged, so the screen still opens without the extra top
        // padding.
        try {
            int heightTop = getResources().getDimensionPixelSize(R.dimen.x88);
            ViewPaddingTopUtil.setViewPaddingTop(activity, channel_root, heightTop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index of the current channel in selectList; it starts from the argument and is shifted as
     * chosen channels are removed.
     */
    private int position = -1;

    @Override
    public void initData() {

        position = getArguments().getInt("position");
        csl.setCurretPosition(position);
        // ischoice holds "1" or "0" as text, the same values the click handlers write back; both
        // lists arrive ordered by sortOrder.
        selectList = DataSupport.where("ischoice=?", "1").order("sortOrder").find(NewsChannelBean.class);
        LogUtils.i("selectList-->" + selectList.size());
        unSelectList0 = DataSupport.where("ischoice=?", "0").order("sortOrder").find(NewsChannelBean.class);
        LogUtils.i("unSelectList0-->" + unSelectList0.size());
        setUpView();
    }

    private void setUpView() {
        // CREATE THE ADAPTERS FOR THE SELECTED AND UNSELECTED CHANNELS
        unSelectAdapter0 = new DragAdapter(activity, unSelectList0, 1);
        selectAdapter = new DragAdapter(activity, selectList, 0, position);

        choiseSv.setAdapter(selectAdapter);
        // NOCHOICE_SV HAS ITS OWN ADAPTER AS WELL
        nochoiseSv1.setAdapter(unSelectAdapter0);

        // The first long press puts both grids into edit mode. Every long press is consumed.
        choiseSv.setOnItemLongClickListener((parent, view, position, id) -> {
            if (selectAdapter.isEdit()) {
                return true;
            }
            selectAdapter.setEdit(true);
            unSelectAdapter0.setEdit(true);
            tvMyCompleteId.setText("完成");
            selectAdapter.notifyDataSetChanged();
            unSelectAdapter0.notifyDataSetChanged();
            return true;
        });

        // IN EDIT MODE MOVE THE CLICKED CHANNEL TO THE UNSELECTED LIST (THE FIRST THREE
        // ARE FIXED), OTHERWISE SWITCH TO THE CLICKED CHANNEL
        choiseSv.setOnItemClickListener((parent, view, position, id) -> {
            if (selectAdapter.isEdit()) {
                if (position == 0 || position == 1 || position == 2) {
                    return;
                }
                NewsChannelBean category = selectList.get(position);
                LogUtils.i("category-->" + category.getCnname());
                selectList.remove(position);
                // Keeps position on the same channel: removing an earlier item shifts it down, so
                // current 5 becomes 4 after item 3 is removed. Removing the current item falls
                // back to 0, which always exists because indices 0–2 cannot be removed.
                if (position < NewsChannelEditFragment.this.position) {
                    NewsChannelEditFragment.this.position--;
                } else if (position == NewsChannelEditFragment.this.position) {
                    NewsChannelEditFragment.this.position = 0;
                }
                csl.setCurretPosition(NewsChannelEditFragment.this.position);
                selectAdapter.notifyDataSetChanged();
                unSelectList0.add(0, category);
                unSelectAdapter0.notifyDataSetChanged();

                ContentValues values = new ContentValues();
                values.put("ischoice", "0");
                // Only ischoice is written here; sortOrder for every channel is rewritten in
                // onDestroy.
                DataSupport.updateAll(NewsChannelBean.class, values, "tid=?", category.getTid());
            } else {
                // Outside edit mode the tapped index becomes the reported position, and the screen
                // closes through the activity's back handling.
                csl.setCurretPosition(position);
                getActivity().onBackPressed();
            }
        });

        nochoiseSv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Taps on this grid only act in edit mode, and the channel is appended at the end
                // of the chosen list.
                if (selectAdapter.isEdit()) {
                    NewsChannelBean category = unSelectAdapter0.getAdapterData()
                            .get(position);
                    unSelectList0.remove(position);
                    unSelectAdapter0.notifyDataSetChanged();

                    selectList.add(category);
                    selectAdapter.notifyDataSetChanged();
                    ContentValues values = new ContentValues();
                    values.put("ischoice", "1");
                    DataSupport.updateAll(NewsChannelBean.class, values, "tid=?", category.getTid());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Toggles edit mode in both directions; the long press can only enter it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_complete_id:
                if (selectAdapter.isEdit()) {
                    tvMyCompleteId.setText("编辑");
                    selectAdapter.setEdit(false);
                    unSelectAdapter0.setEdit(false);
                } else {
                    tvMyCompleteId.setText("完成");
                    selectAdapter.setEdit(true);
                    unSelectAdapter0.setEdit(true);
                }
                selectAdapter.notifyDataSetChanged();
                unSelectAdapter0.notifyDataSetChanged();
                break;
            case R.id.img_my_close_id:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Chosen channels get sortOrder 0, 1, 2… in the order the adapter holds them. Unselected ones
     * get the text "1000" followed by their index, so index 2 writes "10002".
     */
    @Override
    public void onDestroy() {
        List<NewsChannelBean> adapterData = selectAdapter.getAdapterData();
        for (int i = 0; i < adapterData.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("sortOrder", i);
            DataSupport.updateAll(NewsChannelBean.class, values, "tid=?", adapterData.get(i).getTid());
        }
        csl.setSaveTitleList(selectList);

        List<NewsChannelBean> adapterData1 = unSelectAdapter0.getAdapterData();
        for (int i = 0; i < adapterData1.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("sortOrder", "1000" + i);
            DataSupport.updateAll(NewsChannelBean.class, values, "tid=?", adapterData1.get(i).getTid());
        }
        EventBus.getDefault().post(csl);
        super.onDestroy();
    }

    /**
     * Closes the screen through the activity's back handling whenever a HideChannelEditEvent
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HideChannelEditEvent messageEvent) {
        LogUtils.e("received event");
        getActivity().onBackPressed();
    }
}
