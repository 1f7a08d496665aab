/*
 * Renders each channel group as a name plus a horizontal list of its child items. Each bind
 * creates a new TVTypeListItemAdapter for the row and registers this adapter as its child-click
 * listener. A tap on a child then opens the TV detail page with the tapped ChildsBean and the
 * isbroadcast flag.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewsChannelBean;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.List;

public class TVListAdapter extends BaseQuickAdapter<NewsChannelBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
  /**
   * Stays false when the one-argument constructor is used.
   */
  private boolean isbroadcast = false;

  public TVListAdapter(List<NewsChannelBean> data) {
    super(R.layout.layout_tv_item, data);
  }

  public TVListAdapter(List<NewsChannelBean> data, boolean isbroadcast) {
    super(R.layout.layout_tv_item, data);
    this.isbroadcast = isbroadcast;
  }

  @Override
  protected void convert(BaseViewHolder helper, NewsChannelBean item) {
    helper.setText(R.id.tv_item_name, item.getCnname());
    TVTypeListItemAdapter tvTypeListItemAdapter = new TVTypeListItemAdapter(item.getChilds());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    RecyclerView recyclerView = helper.getView(R.id.tv_list_item_recyclerview);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(tvTypeListItemAdapter);
    tvTypeListItemAdapter.setOnItemChildClickListener(this);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    ChildsBean childsBean = (ChildsBean) adapter.getData().get(position);
    PageCtrl.start2TVDetailActivity(mContext, childsBean, isbroadcast);
  }
}
