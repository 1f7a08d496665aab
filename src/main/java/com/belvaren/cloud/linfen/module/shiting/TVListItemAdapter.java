/*
 * Shows news items either as plain titled rows or, in detail mode, as a three-column grid with
 * image, title and update time. Every bind registers pindao_root for child clicks, so taps reach
 * the adapter's item-child-click listener. Only the three-argument constructor can turn detail
 * mode on.
 */
package com.belvaren.cloud.linfen.module.shiting;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.NewsBean;

import java.util.List;

public class TVListItemAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
  /**
   * true = 详情界面的listview的adapter
   */
  private boolean isdetail = false;

  public TVListItemAdapter(int layoutResId, List<NewsBean> data, boolean isdetail) {
    super(layoutResId, data);
    this.isdetail = isdetail;
  }

  public TVListItemAdapter(List<NewsBean> data) {
    super(R.layout.layout_tv_list_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, NewsBean item) {
    helper.setText(R.id.tv_item_name, item.getTitle());
    helper.addOnClickListener(R.id.pindao_root);
    if (isdetail) {
      // The first image is loaded only when the list has at least one entry, with the same
      // placeholder used while loading and on error.
      if (item.getImgs() != null && item.getImgs().size() > 0) {
        Glide.with(mContext).load(item.getImgs().get(0))
          .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_169_hor).error(R.mipmap.ic_169_hor))
          .into((ImageView) helper.getView(R.id.news_pic));
      }
      helper.setText(R.id.time_tv, item.getUpdateTime());
      // Header rows are subtracted so the grid index starts at 0 at the first data item; for
      // example, with one header, layout position 4 gives index 3, and 3 % 3 = 0 puts it in the
      // left column.
      int position = helper.getLayoutPosition() - getHeaderLayoutCount();
      LinearLayout mItemLayout = helper.getView(R.id.pindao_root);
      /**
       * 每行3个内容
       */
      switch (position % 3) {
        case 0: //左侧
          mItemLayout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x27), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x3), mContext.getResources().getDimensionPixelSize(R.dimen.x27));
          break;
        case 1: //中间
          mItemLayout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x3), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x3), mContext.getResources().getDimensionPixelSize(R.dimen.x27));
          break;
        default: //右侧
          mItemLayout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x3), 0, mContext.getResources().getDimensionPixelSize(R.dimen.x27), mContext.getResources().getDimensionPixelSize(R.dimen.x27));
          break;
      }
    }

  }
}
