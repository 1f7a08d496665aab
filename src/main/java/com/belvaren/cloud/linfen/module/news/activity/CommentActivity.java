/*
 * Shows a paged list of comments for the news item whose id comes in the "nid" extra, and lets a
 * logged-in user post a new comment. initList fetches one page, and the Page and mFlagRefresh
 * fields, set by the refresh, load-more and post paths before each call, decide whether
 * setListData replaces or appends the result. Tapping a comment opens CommentDetailActivity.
 * EventBus events from posting or praising update this list: a praise event patches one row, and a
 * publish event reloads page one. Network calls run on the io scheduler and deliver results on the
 * main thread.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity_primarytop;
import com.belvaren.cloud.linfen.custorm.smartrefreshalayout.CircleHeader_yong;
import com.belvaren.cloud.linfen.model.event.CommentFabuEvent;
import com.belvaren.cloud.linfen.model.event.CommentPraiseEvent;
import com.belvaren.cloud.linfen.model.news.ComResultEntity;
import com.belvaren.cloud.linfen.model.news.CommBean;
import com.belvaren.cloud.linfen.model.news.CommEntity;
import com.belvaren.cloud.linfen.module.news.adapter.NewsCommentAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentActivity extends ToolBarActivity_primarytop implements
		OnRefreshListener, OnRefreshLoadmoreListener,
		BaseQuickAdapter.OnItemChildClickListener {

	@BindView(R.id.swipe_layout)
	SmartRefreshLayout swipe_layout;
	@BindView(R.id.ptrlistview_activity_collection)
	RecyclerView recyclerview_comm;
	@BindView(R.id.tv_empty_collection_activity)
	TextView tv_empty_collection_activity;

	@BindView(R.id.et_send)
	EditText et_send;
	/**
	 * Items requested per page, and the threshold below which a page is taken as the last one.
	 */
	private static final int PageSize = 15;
	/**
	 * 1-based page to request next; reset to 1 on refresh or after posting, incremented by
	 * load-more.
	 */
	private int Page = 1;
	NewsCommentAdapter adapter;
	List<CommBean> list;

	private CircleHeader_yong circleHeader_yong;
	/**
	 * True when the next response should replace the list (refresh), false when it should be
	 * appended (load-more).
	 */
	private boolean mFlagRefresh = true;
	private String nid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		initBR();
		setTvTitle("评论列表");
		mImmersionBar.statusBarDarkFont(true);
		mImmersionBar.init();
	}

	public static String SEND_MSG = "com.hdkj.zhoukou.sendmsg";
	public static String PRASE = "com.hdkj.zhoukou.priase";

	private void initBR() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(SEND_MSG);
		intentFilter.addAction(PRASE);

	}

	private void init() {
		// nid must be read before the adapter is built, since the adapter and every request take
		// it.
		nid = getIntent().getStringExtra("nid");
		list = new ArrayList<>();
		adapter = new NewsCommentAdapter(list, nid, activity);
		// The first request starts here, before the RecyclerView is configured; its result arrives
		// later on the main thread, after the adapter has been attached below.
		initList();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				activity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerview_comm.setLayoutManager(linearLayoutManager);
		recyclerview_comm.setAdapter(adapter);
		circleHeader_yong = new CircleHeader_yong(activity);
		circleHeader_yong.setBackgroundColor(getResources().getColor(
				R.color.color_circle_headerbg));
		swipe_layout.setRefreshHeader(circleHeader_yong);
		swipe_layout.setOnRefreshListener(this);
		swipe_layout.setOnLoadmoreListener(this);
		adapter.setOnItemChildClickListener(this);

	}

	private void initList() {

		Map<String, String> params = new HashMap<>();
		params.put("nid", nid);
		params.put("page", Page + "");
		params.put("pageSize", PageSize + "");
		// uid is sent only for a logged-in user; anonymous requests omit it.
		if (spu.getUser() != null) {
			params.put("uid", spu.getUser().getUid());
		}
		Factory.provideHttpService()
				.AllNewsComment(ParamUtils.getRequestParam(params))
				.onBackpressureBuffer()
				.subscribeOn(Schedulers.io())
				.filter(new Func1<CommEntity, Boolean>() {
					@Override
					public Boolean call(CommEntity comRootBean) {
						return true;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<CommEntity>() {
					@Override
					public void call(CommEntity commEntity) {
						disMissDialog();
						// On a refresh, stops the header animation and re-enables load-more.
						if (mFlagRefresh) {
							swipe_layout.finishRefresh();
							swipe_layout.setLoadmoreFinished(false);
						}
						LogUtils.e("code---"+commEntity.data);

						// On a non-200 code, page 1 shows an empty-state view with a no-comments
						// message, while later pages only toast the server message and keep the
						// current list.
						if (commEntity.code.equals("200")) {
							setListData(commEntity.data);
							LogUtils.e("code"+list.size());
							adapter.notifyDataSetChanged();
						} else {
							if (Page == 1) {
							View v = LayoutInflater.from(activity).inflate(R.layout.layout_empty_history, null, false);
							ImageView iv = (ImageView) v.findViewById(R.id.nodata_img);
							TextView tv = (TextView) v.findViewById(R.id.nodata_tv);
							iv.setImageResource(R.drawable.nocomment_bg_public);
							tv.setText("暂时还没有评论哦~");
							adapter.setEmptyView(v);
							} else {
								TUtils.toast(commEntity.message);
							}
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {

						LogUtils.e(throwable + "", this.toString());
					}
				});
	}

	/**
	 * Replaces the adapter data on refresh and appends on load-more. A page shorter than PageSize
	 * ends paging: with 15 per page, a response of 7 items disables further load-more, while
	 * exactly 15 leaves it enabled so one more request is made.
	 */
	public void setListData(List<CommBean> commBeen) {
		if (mFlagRefresh) {
			adapter.setNewData(commBeen);
			adapter.notifyDataSetChanged();
		} else {
			adapter.addData(commBeen);
			adapter.notifyDataSetChanged();
			adapter.loadMoreComplete();
		}
		LogUtils.i("size-->" + adapter.getData().size());
		if (commBeen.size() < PageSize) {
			adapter.loadMoreEnd(true);
			swipe_layout.setLoadmoreFinished(true);
		}
	}

	/**
	 * Requires a login: an anonymous tap opens the login screen instead of sending.
	 */
	@OnClick({ R.id.tv_send })
	public void Send(View view) {
		switch (view.getId()) {
		case R.id.tv_send:
			if (spu.getUser() == null) {
				PageCtrl.start2LoginActivity(activity);
			} else {
                // The text is trimmed and sent as is, with an empty cid, so no parent comment is
                // named.
                sendComment(et_send.getText().toString().trim(), "");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public int setMyContentView() {
		return R.layout.activity_comm;
	}

	@Override
	public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
		// Waits 200 ms, then resets to page 1 in replace mode and refetches; the header is closed
		// right after the request is issued, and the response path closes it again and re-enables
		// load-more.
		refreshlayout.getLayout().postDelayed(new Runnable() {
			@Override
			public void run() {
				Page = 1;
				mFlagRefresh = true;
				initList();
				swipe_layout.finishRefresh();
				swipe_layout.setLoadmoreFinished(false);
			}
		}, 200);
	}

	/**
	 * uid is read without a null check, so callers must ensure a user is logged in, as Send does.
	 */
	private void sendComment(String content, String cid) {
		showDialog();

		Map<String, String> map = new HashMap<>();
		map.put("nid", nid);
		map.put("uid", spu.getUser().getUid());
		map.put("cid", cid);
		map.put("content", content);
		Factory.provideHttpService()
				.newsComment(ParamUtils.getRequestParam(map))
				.onBackpressureBuffer()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ComResultEntity>() {
					@Override
					public void call(ComResultEntity resultEntity) {

						disMissDialog();
						if ("200".equals(resultEntity.code)) {
							TUtils.toast(resultEntity.message);
							et_send.setText("");
							// After a successful post, paging is reset to page 1 and a
							// CommentFabuEvent is posted; the handler for that event below reloads
							// page 1 so the new comment appears.
							mFlagRefresh = true;
							Page = 1;
							CommentFabuEvent commentFabuEvent=new CommentFabuEvent();
							EventBus.getDefault().post(commentFabuEvent);
						} else {
							TUtils.toast(resultEntity.message);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						TUtils.toast("评论失败");
						disMissDialog();
					}
				});
	}

	@Override
	public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
		// Advances the page and switches to append mode before fetching; the footer is closed at
		// once, not when the data arrives.
		Page = Page + 1;
		mFlagRefresh = false;
		swipe_layout.finishLoadmore();
		initList();

	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view,
			int position) {
		switch (view.getId()) {
		case R.id.item_comm:
			Intent intent = new Intent(activity, CommentDetailActivity.class);
			intent.putExtra("nid", nid);
			// CommentDetailActivity reads back the "nid" string and the "bean" object, the latter
			// as a serializable extra.
			intent.putExtra("bean", (CommBean) adapter.getData().get(position));
			startActivity(intent);
			break;
		}
	}

	/**
	 * Applies a praise made on the detail screen: the first row whose non-empty cid matches the
	 * event gets the new count and is marked praised with "1", and only that row is redrawn.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommentPraiseEvent event) {
		if (adapter != null) {
			for (int i = 0; i < adapter.getData().size(); i++) {
				if (!TextUtils.isEmpty(adapter.getData().get(i)
						.getCid())
						&& adapter.getData().get(i).getCid()
								.equals(event.getCid())) {
					adapter.getData().get(i).setPraise(event
							.getNum());
					adapter.getData().get(i).setIspraise("1");
					adapter.notifyItemChanged(i);
					break;
				}
			}
		}
	}

	/**
	 * Reloads page 1 after any comment or reply is published; the null checks skip events that
	 * arrive before the layout and adapter exist.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommentFabuEvent event) {
		if (swipe_layout != null && adapter != null) {
			Page = 1;
			mFlagRefresh = true;
			initList();
		}
	}
}
