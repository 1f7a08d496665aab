/*
 * Lays out service sections, each a titled block with a nested grid of ServiceSecBean entries:
 * type 1 uses two columns, type 2 uses three columns with dividers. The outer adapter also listens
 * for taps in every nested grid. It sends them to the grade-query page or to a web page for the
 * entry's url.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.MyDividerItemDecoration;
import com.belvaren.cloud.linfen.model.service.ServiceBean;
import com.belvaren.cloud.linfen.model.service.ServiceSecBean;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

/**
 * 主适配器
 */
public class ServiceAdapter extends BaseMultiItemQuickAdapter<ServiceBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Replaced on every bind, so it holds only the adapter of the most recently bound section.
     */
    ServiceRVAdapter adapter;

    public ServiceAdapter(List<ServiceBean> data) {
        super(data);
        // Both types share one layout and differ only in the column count and dividers set in
        // convert.
        addItemType(1, R.layout.item_service_1);
        addItemType(2, R.layout.item_service_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceBean item) {
        // A new inner adapter is built on each bind, with this outer adapter as its click
        // listener.
        adapter = new ServiceRVAdapter(item.getList());
        adapter.setOnItemChildClickListener(ServiceAdapter.this);

        RecyclerView recyclerView = helper.getView(R.id.recyclerview_item_life);
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title_life, item.getTitle());
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                recyclerView.setAdapter(adapter);
                break;
            case 2:
                helper.setText(R.id.tv_title_life, item.getTitle());
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(adapter);
                //添加分割线
                if (recyclerView.getTag(R.id.recyclerview_item_life) == null) {
                    // The tag marks a view that already has its two dividers, so a recycled view
                    // bound again does not stack more decorations.
                    recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, 1));
                    recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, 0));
                    recyclerView.setTag(R.id.recyclerview_item_life, Boolean.TRUE);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is the nested ServiceRVAdapter that was tapped, not the field.
        ServiceSecBean item = (ServiceSecBean) adapter.getItem(position);
        LogUtils.e("体育成绩查询" + position + item.getType());
        // Titles containing "体育" open the grade-query page, and all others open a web view with
        // the entry's url and title. mContext must be an Activity for the cast.
        if (item.getTitle().contains("体育")) {
            PageCtrl.start2ChaxunChengjiActivity((Activity) mContext);
        } else {
            String url = item.getUrl();
            PageCtrl.start2WebviewActivity((Activity) mContext, item.getUrl(), item.getTitle());
        }
    }
}
