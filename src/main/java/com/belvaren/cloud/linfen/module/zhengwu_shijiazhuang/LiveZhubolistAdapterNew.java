/*
 * Renders one live category per row: its name, a "more" button, and a nested two-column grid of
 * that category's items. Clicks on "more" go to the listener set by the owner of this adapter.
 * This adapter also listens for child clicks inside each nested grid and opens the live detail
 * screen for the clicked item.
 */
package com.belvaren.cloud.linfen.module.zhengwu_shijiazhuang;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveItemBean_TY;
import com.belvaren.cloud.linfen.module.zhibo.model.LiveTypeListBean_TY;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

public class LiveZhubolistAdapterNew extends BaseQuickAdapter<LiveTypeListBean_TY, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    public LiveZhubolistAdapterNew(@Nullable List<LiveTypeListBean_TY> data) {
        super(R.layout.layout_live_zhubo_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTypeListBean_TY item) {
        helper.setText(R.id.type_name, item.getType_name());
        // The click is only registered here; the listener set by the fragment handles it.
        helper.addOnClickListener(R.id.view_more);

        // A new two-column layout manager is set on every bind, including for recycled rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        RecyclerView live_list = helper.getView(R.id.live_list);
        live_list.setLayoutManager(gridLayoutManager);

        if (item.getLists() != null && item.getLists().size() > 0) {
            // Each bind builds a fresh item adapter over the row's list and routes its child
            // clicks back to this adapter's onItemChildClick.
            LiveZhubolistItemAdapterNew liveItemAdapter = new LiveZhubolistItemAdapterNew(item.getLists());
            liveItemAdapter.setOnItemChildClickListener(this);
            live_list.setAdapter(liveItemAdapter);
        } else {
            // Clearing the adapter stops a recycled row from showing the previous category's items
            // when this one has none.
            live_list.setAdapter(null);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter here is the nested item adapter, so its data holds LiveItemBean_TY and
        // position indexes that list.
        LiveItemBean_TY items = (LiveItemBean_TY) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.live_item_root:
                PageCtrl.start2LiveDetailActivity_TY(mContext, items.getUrl(), items.getCover(), items.getDesc(), items.getId(), items.getTitle(), items.getShare_url());
                break;
        }
    }
}
