/*
 * Section adapter whose header rows show a title and whose content rows each hold a nested
 * RecyclerView listing that section's news through NewsZhuanTiAdapter. A child click in a nested
 * list checks the article's local deletion flag, then asks the server through newsIsExit.
 * showNewsLookResult then opens the article or marks it deleted. Requests and results are tied to
 * the nested adapter that was tapped, not to this outer one.
 */
package com.belvaren.cloud.linfen.module.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.NewsExitEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.usercenter.MineHistorySection;
import com.belvaren.cloud.linfen.module.news.adapter.NewsZhuanTiAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineZhuanTiAdapter extends BaseSectionQuickAdapter<MineHistorySection, BaseViewHolder> {

    private Activity mActivity;

    public MineZhuanTiAdapter(Activity activity) {
        // Arguments are the content layout, the header layout and no initial data.
        super(R.layout.item_news_history, R.layout.item_news_header, null);
        mActivity = activity;

    }

    @Override
    protected void convertHead(BaseViewHolder helper, MineHistorySection item) {
        // Header rows show only the section's header text.
        helper.setText(R.id.tv_item_history, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineHistorySection item) {
        RecyclerView recyclerHistoryItem = helper.getView(R.id.recyclerview_history_item);
        // A new inner adapter is created on every bind. The click handler, newsIsExit and
        // showNewsLookResult read items from the row's own adapter, the one that was tapped.
        NewsZhuanTiAdapter newsAdapter = new NewsZhuanTiAdapter(mActivity);
        recyclerHistoryItem.setAdapter(newsAdapter);
        // No view id is checked, so a click on any child registered by NewsZhuanTiAdapter leads to
        // the existence check.
        newsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsBean newsBean = newsAdapter.getItem(position);
            if (newsBean.getIs_exist() == 0) {
//            0 已删除，1 未删除
                TUtils.toast("文章已被删除");
            } else {
                newsIsExit(newsAdapter, newsBean, position);
            }
        });
        // item.t is the section's payload, and its news list fills the nested adapter.
        newsAdapter.setNewData(item.t.getNewslist());
    }

    /**
     * Failures are only logged, so a failed check leaves the tap without effect.
     */
    private void newsIsExit(NewsZhuanTiAdapter newsAdapter, NewsBean bean, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("nid", bean.getNid());
        Observable<NewsExitEntity> observable = Factory.provideHttpService().newsIsExit(ParamUtils.getRequestParam(map));
        observable.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> showNewsLookResult(newsAdapter, entity, position),
                        throwable -> {
                            LogUtils.i("throwable--" + throwable.getMessage());
                        });
    }

    private void showNewsLookResult(NewsZhuanTiAdapter newsAdapter, NewsExitEntity entity, int position) {
        // Only a "200" reply is handled. An existing article is opened from mActivity; otherwise
        // the item is marked deleted and its nested row redrawn, so later taps stop at the local
        // check.
        if ("200".equals(entity.code)) {
            NewsBean item = newsAdapter.getItem(position);
            //0 已删除，1 未删除
            if (entity.data.getIs_exist() == 1) {
                ActMgr.pushActivity(mActivity, item, "newsitem");
            } else {
                item.setIs_exist(0);
                newsAdapter.notifyItemChanged(position);
                TUtils.toast("文章已被删除");
            }
        }
    }
}
