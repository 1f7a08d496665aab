/*
 * Shows reading history as day groups, each row a label plus a nested vertical news list driven by
 * a new inner adapter on every bind. This adapter registers itself as the child-click listener of
 * each inner adapter, so check-box taps and item taps from any group land in onItemChildClick. The
 * edit flag is kept here and handed down on bind; setShowedit re-binds all groups so every inner
 * list picks it up.
 */
package com.belvaren.cloud.linfen.module.personal.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.HistoryDataEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemMainListViewAdapter;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.List;

public class HistoryDayAdapter extends BaseMultiItemQuickAdapter<HistoryDataEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {


    private Activity context;
    /**
     * Holds only the inner adapter from the most recent bind; onItemChildClick works with its
     * parameter instead.
     */
    private NewsItemMainListViewAdapter adapter;
    private boolean isedit = false;

    public HistoryDayAdapter(List<HistoryDataEntity> data, Activity context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HistoryDataEntity entity) {
        // Only type 0 is registered, so entities of any other type get no binding here.
        switch (helper.getItemViewType()) {
            case 0: {
                helper.setText(R.id.tv_item_history, entity.getFlag());
                RecyclerView rv = helper.getView(R.id.recyclerview_history_item);
                adapter = new NewsItemMainListViewAdapter(context, entity.getNewslist(), false, false, false);
                if (isedit) {
                    adapter.setShowedit(true);
                } else {
                    adapter.setShowedit(false);
                }

                adapter.setOnItemChildClickListener(this);
                rv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                rv.setAdapter(adapter);
                break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter here is the inner adapter that raised the click, so position indexes that
        // group's news list.
        final NewsBean newsBean = (NewsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.nwes_item_check:
                if (newsBean != null) {
                    // Flips the bean's selection flag; a null item is ignored.
                    newsBean.setIschecked(!newsBean.isIschecked());
                }
                break;
            case R.id.rl_root_id:
            case R.id.newsItem_root://详情
                VideoPlayerHelper.getInstance().stop();
                // An isLogin of "1" requires a signed-in user: with none, the login screen opens
                // and nothing is recorded. Null or any other value opens the item directly.
                if (newsBean.getIsLogin() != null) {
                    if (newsBean.getIsLogin()
                            .equals("1")) {
                        if (SPUtil.getInstance().getUser() == null) {
                            PageCtrl.start2LoginActivity(context);
                        } else {
                            // Saves a read record keyed by nid, refreshes the inner list so its
                            // rows rebind, then pushes the detail screen with the "newsitem" key.
                            NewBeanRead bean = new NewBeanRead();
                            bean.setNid(newsBean.getNid());
                            bean.save();
                            adapter.notifyDataSetChanged();
                            ActMgr.pushActivity(context, newsBean, "newsitem");
                        }
                    } else {
                        NewBeanRead bean = new NewBeanRead();
                        bean.setNid(newsBean.getNid());
                        bean.save();
                        adapter.notifyDataSetChanged();
                        ActMgr.pushActivity(context, newsBean, "newsitem");
                    }
                } else {
                    NewBeanRead bean = new NewBeanRead();
                    bean.setNid(newsBean.getNid());
                    bean.save();
                    adapter.notifyDataSetChanged();
                    ActMgr.pushActivity(context, newsBean, "newsitem");
                }
                break;
        }


    }


    /**
     * Re-binding every group creates fresh inner adapters that carry the new flag.
     */
    public void setShowedit(boolean showedit) {
        isedit = showedit;
        notifyDataSetChanged();
    }
}
