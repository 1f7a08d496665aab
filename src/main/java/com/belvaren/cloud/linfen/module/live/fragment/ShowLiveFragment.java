/*
 * Live section screen: a refreshable list with four fixed rows. initData fills the list with
 * placeholder entries of item types 0 to 3, and child clicks switch on each row's type to open a
 * "more" screen. Pull-to-refresh fetches nothing; it only redraws the same list and closes the
 * header.
 */
package com.belvaren.cloud.linfen.module.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.module.live.adapter.ShowLiveListAdapter;
import com.belvaren.cloud.linfen.module.live.bean.LiveMultiBean;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */
public class ShowLiveFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.swipe_news_id)
    SmartRefreshLayout swipeNewsId;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ShowLiveListAdapter mAdapter;

    /**
     * This list is the one handed to the adapter. Its four entries are added only in initData.
     */
    private List<LiveMultiBean> lives = new ArrayList<>();

    public static ShowLiveFragment newInstance() {
        return new ShowLiveFragment();
    }


    @Override
    public int setMyContentView() {
        return R.layout.fragment_show_live;
    }

    @Override
    public void initView() {
        // A custom circle header with its own background colour replaces the refresh layout's
        // default header.
        CircleHeader_yong header_yong = new CircleHeader_yong(activity);
        header_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));
        swipeNewsId.setRefreshHeader(header_yong);
        swipeNewsId.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new ShowLiveListAdapter();
        mRecyclerView.setAdapter(this.mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The item type doubles as the row's section key, and the payload is null for all four
        // rows. The click switch below depends on exactly these type values.
        lives.add(new LiveMultiBean(0, null));
        lives.add(new LiveMultiBean(1, null));
        lives.add(new LiveMultiBean(2, null));
        lives.add(new LiveMultiBean(3, null));
        mAdapter.setNewData(lives);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // No new data is requested; the same list is re-rendered and the refresh animation is
        // ended at once.
        mAdapter.notifyDataSetChanged();
        swipeNewsId.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, and every entry must be a LiveMultiBean or
        // the cast fails. For example, a click in the third row gives type 2, which opens LiveMore
        // with "-1".
        int type = ((LiveMultiBean) adapter.getData().get(position)).getItemType();
        switch (type) {
            case 0:
                // Types 0, 2 and 3 share one screen and differ only in the string argument ("0",
                // "-1", "1"); type 1 opens a different screen. A type outside 0 to 3 matches no
                // case and does nothing.
                PageCtrl.start2LiveMoreActivity(activity, "0");
                break;
            case 1:
                PageCtrl.start2ZhuboMoreActivity(activity);
                break;
            case 2:
                PageCtrl.start2LiveMoreActivity(activity, "-1");
                break;
            case 3:
                PageCtrl.start2LiveMoreActivity(activity, "1");
                break;
        }
    }
}
