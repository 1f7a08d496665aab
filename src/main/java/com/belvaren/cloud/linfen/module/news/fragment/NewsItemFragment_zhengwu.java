/*
 * Shows one news channel's articles in a pull-to-refresh RecyclerView, with an optional carousel
 * header of flash items at the top. A refresh fetches two pages back to back: getFirstServerList
 * keeps the first page in firstlist, then getServerList loads the next page and setListData puts
 * the first page in front of it. Later scroll-to-end calls append one page each. The shared fields
 * page, mFlagRefresh and firstrequested decide whether a response replaces or extends the list, so
 * every refresh entry point resets them before it starts. Praise events from the event bus update
 * counts in place, and video playback is released on pause, stop, hide and refresh.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ActMgr;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.custorm.swiperefreshhelper.SwipeRefreshHelper_index;
import com.belvaren.cloud.linfen.model.event.PraiseEvent;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.model.news.NewBeanRead;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.news.NewsFlashEntity;
import com.belvaren.cloud.linfen.module.news.NewsBaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.NewsItemListViewAdapterNew;
import com.belvaren.cloud.linfen.module.news.utils.FitPopupUtil;
import com.belvaren.cloud.linfen.module.news.view.TopViewPagerView;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.net.MyCallback;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 模块描述：NewsItemFragment_zhengwu 类 (用于展现新闻频道内容)
// 回调方法 : 1. init() 作为懒加载时的初始化使用
// 2. setIsNeedRefresh() 标记需要在 initData() 时刷新
// page 页码, newsContent 新闻列表
public class NewsItemFragment_zhengwu extends NewsBaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set by the generated view binding from the inflated layout, together with swipeNewsId,
     * zhengwu_item_name and zhengwu_back_ll.
     */
    RecyclerView recyclerNewslistId;
	SmartRefreshLayout swipeNewsId;
	/**
	 * True while no carousel header is attached; getFlash uses it to choose between adding a new
	 * header and refreshing the existing one.
	 */
	private Boolean isFirstLoadFlash = true;
	private TopViewPagerView topViewPagerView;
	// 栏目参数
	private int position = -1;
	/**
	 * Number of the page most recently requested; a refresh resets it to 1 and each page request
	 * increments it first.
	 */
	private int page = 1;
	/**
	 * Count of header rows ahead of the data rows (0 or 1), added to a data index to get the
	 * adapter position.
	 */
	private int topnum = 0 ;
	private ChildsBean channelbean;
	/**
	 * Set through setIsNeedRefresh so that initData loads this channel even when its position is
	 * not 0.
	 */
	private boolean isNeedRefresh = false;
	/**
	 * Marks that a first load has been scheduled, so init does not schedule a second one.
	 */
	private boolean isRefresh = false;
	private boolean isvideo = false;

	// 数据参数
	private List<NewsBean> newsContent;
	private String mTitle;
	/**
	 * True when the pending response should replace the list (refresh), false when it should be
	 * appended (load more).
	 */
	private boolean mFlagRefresh;
	private NewsItemListViewAdapterNew adapter;
	private CircleHeader_yong circleHeader_yong;
	SwipeRefreshHelper_index helper_1;
	TextView zhengwu_item_name;
	LinearLayout zhengwu_back_ll;

	/**
	 * The arguments are read back in initView; "isvideo" is not stored, so getBoolean there yields
	 * false.
	 */
	public static final NewsItemFragment_zhengwu newInstance(int position, ChildsBean channelcontent) {
		NewsItemFragment_zhengwu fragment = new NewsItemFragment_zhengwu();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putSerializable("bean", channelcontent);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Same as the two-argument factory, but also stores the video flag read by initView.
	 */
	public static final NewsItemFragment_zhengwu newInstance(int position, ChildsBean channelcontent, boolean isvideo) {
		NewsItemFragment_zhengwu fragment = new NewsItemFragment_zhengwu();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isvideo", isvideo);
		bundle.putInt("position", position);
		bundle.putSerializable("bean", channelcontent);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Checks every row, because more than one row may share the nid. The adapter position adds
	 * topnum to skip the header: with the carousel attached (topnum 1), data index 3 is redrawn at
	 * adapter row 4.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PraiseEvent event) {
		String nid = event.getNid();
		String s = event.getPraisecount();
		LogUtils.e("event.getNid:" + nid + "event.getPraisecount:" + s);
		LogUtils.e("topnum:" + topnum);
		LogUtils.e("adapter.getData.size:" + adapter.getData().size());
		for (int i = 0; i < adapter.getData().size(); i++) {
			if (adapter.getData().get(i).getNid().equals(nid)) {
				adapter.getData().get(i).setPraisecount(s);
				adapter.notifyItemChanged(topnum + i);
				LogUtils.e("notifyitem:" + (topnum + i));
			}
		}
	}

	@Override
	public List<NewsBean> getNewsContent() {
		return newsContent;
	}

	/**
	 * Holds the first page of a refresh until the second page arrives and is merged in front of
	 * it.
	 */
	private List<NewsBean> firstlist = new ArrayList<>();

	@Override
	public int setMyContentView() {
		return R.layout.news_prlistview_zhengwu;
	}

	/**
	 * Reads the arguments and configures the bound views, so the binding must already have set
	 * those fields.
	 */
	@Override
	public void initView() {
		topnum = 0;
		isvideo = getArguments().getBoolean("isvideo");
		channelbean = (ChildsBean) getArguments().getSerializable("bean");
		position = getArguments().getInt("position");
		zhengwu_item_name.setText(channelbean.getCnname());
		helper_1 = new SwipeRefreshHelper_index(activity);

		LinearLayoutManager manager = new LinearLayoutManager(activity);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerNewslistId.setLayoutManager(manager);
		initAdapter();
		//获取圆形头部
		circleHeader_yong = new CircleHeader_yong(activity);
		circleHeader_yong.setBackgroundColor(getResources().getColor(R.color.color_circle_headerbg));

		swipeNewsId.setRefreshHeader(circleHeader_yong);
		swipeNewsId.setOnRefreshListener(this);
		//注册eventbus
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		zhengwu_back_ll.setOnClickListener(view -> {
			getActivity().onBackPressed();
		});
	}

	/**
	 * The adapter starts with no data; the load-more listener is tied to the RecyclerView so
	 * scrolling to its end calls onLoadMoreRequested.
	 */
	private void initAdapter() {
		if (isvideo) {
			adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
		} else {
			adapter = new NewsItemListViewAdapterNew(activity, null, false, false, false);
		}
		adapter.setOnItemChildClickListener(this);
		adapter.setOnLoadMoreListener(this, recyclerNewslistId);
		recyclerNewslistId.setAdapter(adapter);
	}

	@Override
	public void initData() {
		newsContent = new ArrayList<>();
		isFirstLoadFlash = true;
		if (position == 0 || isNeedRefresh) {
			swipeNewsId.postDelayed(() -> {
				mFlagRefresh = true;
				firstrequested = false;
				getFirstServerList();

			}, 800);
			// Set at scheduling time, not in the delayed task, so an init call during the delay
			// does not start a second load.
			isRefresh = true;
			isNeedRefresh = false;
		}
	}

	/**
	 * 懒加载处理 - 刷新列表
	 */
	@Override
	public void init() {
		if (!isRefresh && recyclerNewslistId != null) {
			swipeNewsId.postDelayed(() -> {
			mFlagRefresh = true;
			firstrequested = false;
			getFirstServerList();

			}, 100);
			isRefresh = true;
			isNeedRefresh = false;
		}
	}

	@Override
	public void setIsNeedRefresh() {
		isNeedRefresh = true;
	}

	// 设置Title
	@Override
	public void setTitle(String title) {
		mTitle = title;
	}

	@Override
	public String getTitle() {
		return mTitle;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		NewsBean article = (NewsBean) adapter.getItem(position);

		int id = view.getId();
		if (id == R.id.lose_interest_id) {
			FitPopupUtil fitPopupUtil = new FitPopupUtil(activity, article.getNid());
			fitPopupUtil.setOnClickListener(tagId -> {
				// The position captured at click time is the index that notLikeNews later removes.
				notLikeNews(article.getNid(), tagId, position);
			});
			fitPopupUtil.getData(view);

		} else if (id == R.id.newsItem_root || id == R.id.rl_root_id) {
			VideoPlayerHelper.getInstance().stop();

			// An article flagged "1" needs a logged-in user: without one, only the login screen
			// opens and no read record is saved. Every other path saves the read record, redraws
			// the list and opens the article.
			if (article.getIsLogin() != null) {
				if (article.getIsLogin().equals("1")) {
					if (spu.getUser() == null) {
						PageCtrl.start2LoginActivity(activity); // 登陆
					} else {
						NewBeanRead newBeanRead = new NewBeanRead();
						newBeanRead.setNid(article.getNid());
						newBeanRead.save();
						adapter.notifyDataSetChanged();
						ActMgr.pushActivity(activity, article, "newsitem");
					}

				} else {
					NewBeanRead newBeanRead = new NewBeanRead();
					newBeanRead.setNid(article.getNid());
					newBeanRead.save();
					adapter.notifyDataSetChanged();
					ActMgr.pushActivity(activity, article, "newsitem");
				}

			} else {
				NewBeanRead newBeanRead = new NewBeanRead();
				newBeanRead.setNid(article.getNid());
				newBeanRead.save();
				adapter.notifyDataSetChanged();
				ActMgr.pushActivity(activity, article, "newsitem");
			}
		}
	}

	/**
	 * [设置不感兴趣]
	 *
	 * @param nid
	 * @param tagId
	 */
	private void notLikeNews(String nid, String tagId, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("nid", nid);
		map.put("device", DeviceUtils.getMyUUID(activity));
		map.put("tagid", tagId);
		if (spu.getUser() != null) {
			map.put("uid", spu.getUser().getUid());
		}
		map.put("siteid", "1");
		Factory.provideHttpService().newsLoseInterest(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(baseResult -> {
					LogUtils.i("notLike-->" + baseResult.code);
					// Removes by the index from the click, so the row at that index goes.
					adapter.remove(position);
				}, throwable -> {
					LogUtils.i("异常-->" + throwable.toString());
				});
	}


	@Override
	public void onLoadMoreRequested() {
		if (null != swipeNewsId) {
			swipeNewsId.finishRefresh();
		}
		mFlagRefresh = false;
		page++;
		getServerList();
	}

	private boolean firstrequested = false;
	/**
	 * First half of a refresh. A "200" response with data fills firstlist and sets firstrequested.
	 * Whatever the code, page is advanced and getServerList fetches the following page, so a
	 * refresh reads pages 1 and 2. On an error the dialog and refresh animation stop, load-more is
	 * marked failed, and no second request is made.
	 */
	public void getFirstServerList() {
		firstlist = new ArrayList<>();
		LogUtils.i("init", "getNewslist");
		Map<String, String> map = new HashMap<>();
		map.put("siteId", "1");
		map.put("tid", channelbean.getTid());
		map.put("reqPagenum", page + "");
		map.put("device", DeviceUtils.getMyUUID(activity));
		if (spu.getUser() != null) {
			map.put("uid", spu.getUser().getUid());
			LogUtils.i("uid-->" + spu.getUser().getUid());
		}
		Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
				.subscribeOn(Schedulers.io())
				.filter(newsListEntityBaseResult -> {
					if ("200".equals(newsListEntityBaseResult.code)) {
						LogUtils.i("200--list>成功");
						return true;
					} else {
						LogUtils.i("200--list>失败");
						return true;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
					// newsContent is emptied only on a "200" response; with another code it keeps
					// its earlier items.
					if ("200".equals(entity.code)) {
						newsContent.clear();
						if (entity.data != null && entity.data.size() > 0) {
							firstlist = entity.data;
							firstrequested = true;
						}
					}
					// Runs for every non-error response, so the second request happens even when
					// the first page was empty.
					page++;
					getServerList();
				}, throwable -> {
					disMissDialog_index();
					if (this.mFlagRefresh && null != swipeNewsId) {
						swipeNewsId.finishRefresh();
					}
					LogUtils.i("异常-->" + throwable.toString());
					adapter.loadMoreFail();
				});
	}

	/**
	 * Serves both the second page of a refresh and each load-more page, with mFlagRefresh telling
	 * them apart.
	 */
	public void getServerList() {
		LogUtils.i("init", "getNewslist");
		Map<String, String> map = new HashMap<>();
		map.put("siteId", "1");
		map.put("tid", channelbean.getTid());
		map.put("reqPagenum", page + "");
		map.put("device", DeviceUtils.getMyUUID(activity));
		if (spu.getUser() != null) {
			map.put("uid", spu.getUser().getUid());
			LogUtils.i("uid-->" + spu.getUser().getUid());
		}
		Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
				.subscribeOn(Schedulers.io())
				.filter(newsListEntityBaseResult -> {
					if ("200".equals(newsListEntityBaseResult.code)) {
						LogUtils.i("200--list>成功");
						return true;
					} else {
						LogUtils.i("200--list>失败");
						return true;
					}
				})
				.observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
					disMissDialog_index();
					// Only a refresh reloads the flash carousel and stops the refresh header.
					if (mFlagRefresh && null != swipeNewsId) {
						getFlash();
						swipeNewsId.finishRefresh();
					}
					if ("200".equals(entity.code)) {
						setListData(entity.data);
						if (mFlagRefresh) {
							LogUtils.i("200-->" + "saveAll");
						}
					} else if ("209".equals(entity.code)) {
						if (mFlagRefresh) {
							if (firstlist != null && firstlist.size() > 0) {
								adapter.setNewData(firstlist);
							}
						}
						adapter.loadMoreEnd();
					} else {
						adapter.loadMoreFail();
					}
				}, throwable -> {
					if (this.mFlagRefresh && null != swipeNewsId) {
						swipeNewsId.finishRefresh();
					}
					LogUtils.i("异常-->" + throwable.toString());
					adapter.loadMoreFail();
				});
	}

	/**
	 * On a refresh, firstlist is inserted into the received list itself, so 10 first-page items
	 * plus 10 new ones give 20 rows. A refresh without a first page replaces the rows with
	 * newslist alone. Otherwise the items are appended and load-more is marked complete.
	 */
	public void setListData(List<NewsBean> newslist) {
		if (mFlagRefresh) {
			// firstrequested is true only when the first-page request returned "200" with at least
			// one item.
			if (firstrequested) {
				newslist.addAll(0, firstlist);
				adapter.setNewData(newslist);
			} else {
				newsContent.clear();
				adapter.setNewData(newslist);
			}
		} else {
			adapter.addData(newslist);
			adapter.loadMoreComplete();
		}
		// newsContent collects every item shown since the last refresh; getNewsContent returns it.
		for (NewsBean be : newslist) {
			newsContent.add(be);
		}

		LogUtils.i("size-->" + adapter.getData().size());

	}

	@Override
	public void Setnotifichanged() {
		LogUtils.i("Setnotifichanged-->");
		mFlagRefresh = true;
		page = 1;
		firstrequested = false;
		getFirstServerList();
	}

	/**
	 * Uses a separate callback-style service whose raw response is parsed with Gson into
	 * NewsFlashEntity.
	 */
	private void getFlash() {
		LogUtils.i("init", "tid:+" + channelbean.getTid() + "getflash");
		Map<String, String> map = new HashMap<>();
		map.put("siteId", "1");
		map.put("tid", channelbean.getTid());
		map.put("device", DeviceUtils.getMyUUID(activity));
		Factory.provideHttpServiceNew().newsFlashlist(ParamUtils.getRequestParam(map))
				.enqueue(new MyCallback() {
					@Override
					public void RequestSucceed(String responsestr) {
						NewsFlashEntity response = new Gson().fromJson(responsestr, NewsFlashEntity.class);
						if (response == null || response.data == null) {
							LogUtils.e("null response data");
							return;
						}
						LogUtils.e("flash.size():" + response.data.size());
						// On the first non-empty result it creates the header view, sets topnum to
						// 1 and scrolls to the top so the header is visible. Later results update
						// it, or remove every header when empty.
						if (isFirstLoadFlash == true) {
							if (response.data != null && response.data.size() > 0) {
								LogUtils.i("flash--200-->成功-first");
								isFirstLoadFlash = false;
								topViewPagerView = TopViewPagerView.Instance(activity);
								adapter.addHeaderView(topViewPagerView.getView());
								// Data rows now start at adapter position 1, which the praise
								// handler relies on.
								topnum = 1;
								topViewPagerView.reFreshFlashData(response.data);
								if (recyclerNewslistId != null) {
									recyclerNewslistId.scrollToPosition(0);
								}
							}
						} else {
							if (response.data != null && response.data.size() > 0) {
								topViewPagerView.reFreshFlashData(response.data);
							} else {
								isFirstLoadFlash = true;
								adapter.removeAllHeaderView();
							}
						}
					}

					@Override
					public void RequestFailed(String code, String message) {
						// A "209" failure removes an attached carousel and clears the attached
						// state so a later result can add it again.
						if ("209".equals(code)) {
							if (isFirstLoadFlash == false) {
								LogUtils.e("无数据");
								if (adapter != null && topViewPagerView != null && topViewPagerView.getView() != null) {
									isFirstLoadFlash = true;
									adapter.removeHeaderView(topViewPagerView.getView());
								}
							}
						}
						LogUtils.e("code:" + code + ",message:" + message);
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.e("NewsItemFragment onDestroy");
		EventBus.getDefault().unregister(this);
		helper_1.animationDrawable.stop();
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		refreshlayout.getLayout().postDelayed(() -> {
			page = 1;
			mFlagRefresh = true;
			firstrequested = false;
			showDialog_index();
			NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
			getFirstServerList();
		}, 200);
	}

	@Override
	public void onStop() {
		super.onStop();
		NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
	}

	@Override
	public void onPause() {
		super.onPause();
		NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
	}

	/**
	 * Releases the video player whenever the fragment stops being visible, such as when the user
	 * swipes to another channel.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser) {
			NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
		}
	}
}
