/*
 * Binds each ServerItemBean section to a titled block whose nested RecyclerView is filled from the
 * network, choosing the content by the item's type. Type "1" shows a four-column grid of service
 * entries fetched by the item's id and opens a tapped entry's link in a web page. Type "3" shows
 * up to three news titles fetched by the item's tid, and opens a tapped story after marking it
 * read. Other types only set the title. Each bind builds a fresh inner adapter and fires its own
 * requests, whose results arrive on the main thread and are pushed into that adapter with
 * setNewData.
 */
package com.belvaren.cloud.linfen.module.service.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsListEntity;
import com.belvaren.cloud.linfen.model.service.ServerItemBean;
import com.belvaren.cloud.linfen.model.service.ServerListEntity;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.module.service.activity.FuwuWebviewActivity;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//子适配器
public class BanshiListAdapter extends BaseQuickAdapter<ServerItemBean, BaseViewHolder> {

    /**
     * The layout_banshi_outlist_item layout must hold the zhsztv1 title, the banshi_outlist
     * RecyclerView and the viewmore_news button.
     */
    public BanshiListAdapter(List<ServerItemBean> data) {
        super(R.layout.layout_banshi_outlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServerItemBean item) {
        helper.setText(R.id.zhsztv1, item.getName());

        // One nested list view serves both types; its layout manager and adapter are replaced on
        // each bind.
        RecyclerView recyclerView = helper.getView(R.id.banshi_outlist);
        if ("1".equals(item.getType())) {
            // setGone with false hides the view-more button, since the service grid offers no
            // further page.
            helper.setGone(R.id.viewmore_news, false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Starts with null data and isnews false, so each cell shows a logo and a name once
            // the request below supplies the entries.
            final BanshiListInnerAdapter adapter = new BanshiListInnerAdapter(R.layout.zhsz_item, null, false);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // This adapter parameter is the inner grid adapter that raised the click, so
                    // the position indexes the fetched service list.
                    String link = ((ServerItemBean) adapter.getItem(position)).getLink();
                    Intent intent = new Intent(mContext, FuwuWebviewActivity.class);
                    intent.putExtra("url", link);
                    intent.putExtra("title", ((ServerItemBean) adapter.getItem(position)).getName());
                    mContext.startActivity(intent);
                }
            });
            LogUtils.e("getFuwuList");
            // The service list is requested for site "1" under this section's id as the parent.
            Map<String, String> params = new HashMap<>();
            params.put("siteid", "1");
            params.put("fid", item.getId());
            Factory.provideHttpService()//创建接口
                    .getServerList(params)//获取接口方法
                    .subscribeOn(Schedulers.io())//指定请求在io线程
                    .filter(new Func1<ServerListEntity, Boolean>() {
                        @Override
                        public Boolean call(ServerListEntity entity) {
                            // Only responses whose code is "200" reach the subscriber; any other
                            // response is dropped and the grid stays empty.
                            LogUtils.i("flash--200-->" + entity.code);
                            //过滤掉不是200的情况
                            return "200".equals(entity.code);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())//指定切换到主线程
                    .subscribe(
                            new Action1<ServerListEntity>() {
                                @Override
                                public void call(ServerListEntity response) {
                                    adapter.setNewData(response.data);
                                }
                            },
                            new Action1<Throwable>() {
                                // Failures are only logged, and the grid stays empty.
                                @Override
                                public void call(Throwable throwable) {
                                    //处理异常
                                    LogUtils.i("flash--200-->失败" + throwable.toString());
                                }
                            });
        } else if ("3".equals(item.getType())) {
            // News sections show the view-more button, and its clicks are reported through this
            // outer adapter's item-child click listener.
            helper.setGone(R.id.viewmore_news, true);
            helper.addOnClickListener(R.id.viewmore_news);

            RecyclerView recyclerView1 = helper.getView(R.id.banshi_outlist);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView1.setLayoutManager(linearLayoutManager);
            // Starts empty and is filled with at most three NewsBean rows by the requests below.
            final JustTitleNewsListAdapter adapter = new JustTitleNewsListAdapter(null);
            recyclerView1.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked story comes from the inner adapter passed to the callback.
                    NewsBean newsbean = (NewsBean) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.zhengce_item_root:
                            // The shared video player is stopped before any page is opened.
                            VideoPlayerHelper.getInstance().stop();
                            // A story flagged isLogin "1" needs a signed-in user: without one,
                            // only the login page opens and the story is not marked read. A null
                            // flag or any other value opens the story directly.
                            if (newsbean.getIsLogin() != null) {
                                if (newsbean.getIsLogin().equals("1")) {
                                    if (SPUtil.getInstance().getUser() == null) {
                                        Intent intent = new Intent(mContext, LoginActivityNew.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        // Saves a NewBeanRead row with the story's nid to record
                                        // it as read, redraws the inner list, then opens the story
                                        // through ActMgr with the "newsitem" key.
                                        NewBeanRead nr = new NewBeanRead();
                                        nr.setNid(newsbean.getNid());
                                        nr.save();
                                        adapter.notifyDataSetChanged();
                                        ActMgr.pushActivity(mContext, newsbean, "newsitem");
                                    }
                                } else {
                                    NewBeanRead nr = new NewBeanRead();
                                    nr.setNid(newsbean.getNid());
                                    nr.save();
                                    adapter.notifyDataSetChanged();
                                    ActMgr.pushActivity(mContext, newsbean, "newsitem");
                                }
                            } else {
                                NewBeanRead nr = new NewBeanRead();
                                nr.setNid(newsbean.getNid());
                                nr.save();
                                adapter.notifyDataSetChanged();
                                ActMgr.pushActivity(mContext, newsbean, "newsitem");
                            }
                            break;
                    }
                }
            });
            LogUtils.i("init", "getNewslist");
            // Asks for page 1 of the news list for site "1" and this section's tid; the device
            // UUID is always sent, the user id only when someone is signed in.
            Map<String, String> params1 = new HashMap<>();
            params1.put("siteId", "1");
            params1.put("tid", item.getTid());
            params1.put("reqPagenum", "1");
            params1.put("device", DeviceUtils.getMyUUID(mContext));
            if (SPUtil.getInstance().getUser() != null) {
                params1.put("uid", SPUtil.getInstance().getUser().getUid());
            }
            LogUtils.i("device-->" + DeviceUtils.getMyUUID(mContext));
            // Uses the provideHttpService_Java service, with the map passed through
            // ParamUtils.getRequestParam before sending.
            Factory.provideHttpService_Java()//创建接口
                    .newslist(ParamUtils.getRequestParam(params1))//获取接口方法
                    .subscribeOn(Schedulers.io())//指定请求在io线程
                    .filter(new Func1<NewsListEntity, Boolean>() {
                        @Override
                        public Boolean call(NewsListEntity entity) {
                            // Both branches return true, so this filter only logs; the "200" check
                            // that decides whether the data is used sits in the subscriber.
                            if ("200".equals(entity.code)) {
                                LogUtils.i("200--list>" + "成功");
                                return true;
                            } else {
                                LogUtils.i("200--list>" + "失败");
                                return true;
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())//指定切换到主线程
                    .subscribe(
                            new Action1<NewsListEntity>() {
                                @Override
                                public void call(NewsListEntity response) {
                                    // A page 1 answer with a code other than "200" sets nothing,
                                    // so the list stays empty.
                                    if ("200".equals(response.code)) {
                                        // With more than three stories, page 1 alone fills the
                                        // list. With three or fewer, or null data, page 2 is
                                        // fetched to top it up. Exactly three also takes this
                                        // path, and page 2 then adds nothing because 3 - 3 = 0.
                                        if (response.data == null || response.data.size() <= 3) {
                                            // Page 1's list, possibly null, kept final so the
                                            // nested page-2 callback can put it first.
                                            final List<NewsBean> frist = response.data;
                                            // Shadows the outer map and repeats its parameters,
                                            // except that reqPagenum is "2".
                                            Map<String, String> params1 = new HashMap<>();
                                            params1.put("siteId", "1");
                                            params1.put("tid", item.getTid());
                                            params1.put("reqPagenum", "2");
                                            params1.put("device", DeviceUtils.getMyUUID(mContext));
                                            if (SPUtil.getInstance().getUser() != null) {
                                                params1.put("uid", SPUtil.getInstance().getUser().getUid());
                                            }
                                            LogUtils.i("device-->" + DeviceUtils.getMyUUID(mContext));
                                            // The page-2 request goes through the same service,
                                            // logging filter and thread switch as page 1.
                                            Factory.provideHttpService_Java()//创建接口
                                                    .newslist(ParamUtils.getRequestParam(params1))//获取接口方法
                                                    .subscribeOn(Schedulers.io())//指定请求在io线程
                                                    .filter(new Func1<NewsListEntity, Boolean>() {
                                                        @Override
                                                        public Boolean call(NewsListEntity entity) {
                                                            if ("200".equals(entity.code)) {
                                                                LogUtils.i("200--list>" + "成功");
                                                                return true;
                                                            } else {
                                                                LogUtils.i("200--list>" + "失败");
                                                                return true;
                                                            }
                                                        }
                                                    })
                                                    .observeOn(AndroidSchedulers.mainThread())//指定切换到主线程
                                                    .subscribe(
                                                            new Action1<NewsListEntity>() {
                                                                @Override
                                                                public void call(NewsListEntity response) {
                                                                    // Data is set only when page 2 answers "200";
                                                                    // otherwise, or on error, the list stays empty even
                                                                    // if page 1 had stories.
                                                                    if ("200".equals(response.code)) {
                                                                        int fristsize = frist == null ? 0 : frist.size();
                                                                        // 第一页的条目在前，第二页补足到3条
                                                                        List<NewsBean> second = new ArrayList<>();
                                                                        if (frist != null) {
                                                                            second.addAll(frist);
                                                                        }
                                                                        if (response.data != null) {
                                                                            // Page 2 fills only the remaining slots. With one
                                                                            // story on page 1 and five on page 2, fristsize is
                                                                            // 1, the loop stops at i = 2, and the list holds 1 +
                                                                            // 2 = 3 stories.
                                                                            for (int i = 0; i < response.data.size() && i < (3 - fristsize); i++) {
                                                                                second.add(response.data.get(i));
                                                                            }
                                                                        }
                                                                        // Replaces the inner list with page 1's stories
                                                                        // followed by the page-2 additions.
                                                                        adapter.setNewData(second);
                                                                    }
                                                                }
                                                            },
                                                            new Action1<Throwable>() {
                                                                @Override
                                                                public void call(Throwable throwable) {
                                                                    //处理异常
                                                                    LogUtils.e(throwable.toString());
                                                                }
                                                            });
                                        } else {
                                            // Page 1 had at least four stories here, so indexes 0
                                            // to 2 are in range and only the first three are
                                            // shown.
                                            List<NewsBean> first = new ArrayList<>();
                                            for (int i = 0; i < 3; i++) {
                                                first.add(response.data.get(i));
                                            }
                                            adapter.setNewData(first);
                                        }
                                    }
                                }
                            },
                            new Action1<Throwable>() {
                                // Errors on page 1 are only logged, and no page-2 request is made.
                                @Override
                                public void call(Throwable throwable) {
                                    //处理异常
                                    LogUtils.e(throwable.toString());
                                }
                            });


        }


    }

}
