/*
 * Builds a government-services home screen from one service-catalogue request and one
 * advertisement request. initView tints the top-bar icons, shows the stored city and registers
 * with EventBus. initData starts both requests, and setFuwuData splits the catalogue by group id
 * into a top image banner ("11") and three icon grids ("10", "9", "8"). Each grid is capped at a
 * fixed count, with a "more" link that carries the full list. Grid taps arrive at onItemChildClick
 * and toolbar or shortcut taps at doclick. Picking a city stores it, updates the label and posts a
 * ChangeCityEventZixun that this fragment also receives, while onDestroyView unregisters and
 * cancels the ad request.
 */
package com.belvaren.cloud.linfen.module.zhengwu_taiyuan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.model.event.ChangeCityEventZixun;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.service.FuwuItem;
import com.belvaren.cloud.linfen.model.service.FuwuListItem;
import com.belvaren.cloud.linfen.module.news.dialog.ChangeCityDialogAMap;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.ClickUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.ViewPaddingTopUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Implements OnItemChildClickListener so that all three grid adapters report item taps to the
 * single onItemChildClick below.
 */
public class ZhengwuMainFragmentTY extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
	
	/**
	 * The view fields are package-private and carry no annotations, because
	 * ZhengwuMainFragmentTY_ViewBinding assigns them directly and sets them back to null in
	 * unbind.
	 */
	LinearLayout main_top_bar;
	
	ImageView top_logo;
	
	ImageView search_iv;
	
	ImageView location;
	
	TextView location_tv;
	
	XBanner zhengwu_banner;
	
	RecyclerView zhengwu_list;

    RecyclerView fuwu_list;

    RecyclerView minsheng_list;
    
    ImageView  zhengwu_center_pic;
    
    TextView   viewmore_zhengwu;
    
    TextView   viewmore_fuwu;
    
    TextView   viewmore_banshi;
    
    /**
     * Kept so that onDestroyView can cancel an ad request still in flight before its callback
     * touches views that have been released.
     */
    private Subscription adSubscription;
    
	
	@Override
	public void initView() {
	    // A failure to pad the top bar is only printed, so the rest of the view setup still runs.
	    try {
		    ViewPaddingTopUtil.setViewPaddingTop(activity, main_top_bar);
        } catch (Exception e) {
            e.printStackTrace();
            
        }

        // Paired with the unregister in onDestroyView, and required for onEventMainThread to
        // receive city-change events.
        EventBus.getDefault().register(this);

        top_logo.setColorFilter(Color.parseColor("#FD2A3C"));
        search_iv.setColorFilter(Color.parseColor("#AAAAAA"));
        location.setColorFilter(Color.parseColor("#444444"));


        //初始化定位城市
        location_tv.setText(TextUtils.isEmpty(spu.getCurrentLocationTid()) ? "太原市" : (spu.getCurrentLocation()));
        
	}
	
	@Override
	public void initData() {
	    initBanner();
	   
	    //请求数据
	    getZhengwuListData();
	    
	    //请求广告
	    getAdData();
	}
	
	
	/**
	 * Requests page 1 of news list tid "1103" and uses only the first image of the first entry as
	 * the centre picture. A response without code "200", with no data or with no images changes
	 * nothing, and errors are only logged.
	 */
	private void getAdData() {
	    LogUtils.i("init", "getNewslist");
	    Map<String, String> map = new HashMap<>();
	    map.put("tid", "1103");
	    map.put("reqPagenum", "" + 1);
	    // The uid is added only when a user is logged in, so anonymous requests send just tid and
	    // reqPagenum.
	    if (spu.getUser() != null) {
	        map.put("uid", spu.getUser().getUid());
	        LogUtils.i("uid-->" + spu.getUser().getUid());
	    }
	    
	    // The request runs on the IO scheduler and the result is delivered on the main thread,
	    // because the subscriber loads into an ImageView and sets a click listener.
	    adSubscription = Factory.provideHttpService_Java().newslist(ParamUtils.getRequestParam(map))
	            .subscribeOn(Schedulers.io())
	            .observeOn(AndroidSchedulers.mainThread())
	            .subscribe(entity -> {
	                        if ("200".equals(entity.code)) {
	                            if (entity.data != null && entity.data.size() > 0) {
	                                NewsBean newsBean = entity.data.get(0);
	                                if (newsBean != null && newsBean.getImgs() != null && newsBean.getImgs().size() > 0) {
	                                    Glide.with(activity)
	                                            .load(entity.data.get(0).getImgs().get(0))
	                                            .apply(new RequestOptions().dontAnimate()
	                                                    .placeholder(R.mipmap.ic_169_hor)
	                                                    .error(R.mipmap.ic_169_hor)
	                                            )
	                                            .into(zhengwu_center_pic);
	    
	                                    // The picture becomes clickable only when the entry has a
	                                    // non-empty newsurl, and it then opens that URL in the web
	                                    // view page.
	                                    if (!TextUtils.isEmpty(newsBean.getNewsurl())) {
	                                        zhengwu_center_pic.setOnClickListener(v -> {
	                                            PageCtrl.start2WebviewActivity(activity, newsBean.getNewsurl(), "");
	                                        });
	                                    }
	                                }
	                            }
	                        }
	                    },
	                    e -> {
	                        LogUtils.i("广告获取异常-->" + e.toString());
	                    });
	}
	
	/**
	 * Uses five columns and shows at most ten items, which is two full rows. For example, with 13
	 * items the grid shows items 0 to 9, and "more" opens the full list of 13 under group "9".
	 * With ten or fewer, the whole list is shown and "more" is hidden.
	 */
	private void initMinshengList(List<FuwuItem> list) {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        minsheng_list.setLayoutManager(layoutManager);

	    ZhengwuListAdapter zwAdapter;
	    if (list != null && list.size() > 10) {
	        viewmore_banshi.setVisibility(View.VISIBLE);
	        // subList(0, 10) is a view backed by list, so the adapter and the "more" page read the
	        // same underlying elements.
	        zwAdapter = new ZhengwuListAdapter(R.layout.layout_minsheng_list_item, list.subList(0, 10), "9");
	        viewmore_banshi.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                LogUtils.e("办事更多：" + list.size());
	                PageCtrl.start2FuwuMoreActivity(activity, "民生办事", "9", list);
	            }
	        });
	    } else {
	        viewmore_banshi.setVisibility(View.GONE);
	        zwAdapter = new ZhengwuListAdapter(R.layout.layout_minsheng_list_item, list, "9");
	    }

        minsheng_list.setAdapter(zwAdapter);
        zwAdapter.setOnItemChildClickListener(this);
	    
    }
	
	/**
	 * Uses four columns and shows at most eight items, which is two rows of four. With 12 items,
	 * eight are shown and "more" passes all 12 under group "8".
	 */
	private void initFuwuList(List<FuwuItem> list) {
	
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        fuwu_list.setLayoutManager(layoutManager);

	    ZhengwuListAdapter zwAdapter;
	    if (list != null && list.size() > 8) {
	        viewmore_fuwu.setVisibility(View.VISIBLE);
	        zwAdapter = new ZhengwuListAdapter(R.layout.layout_fuwu_list_item, list.subList(0, 8), "8");
	        viewmore_fuwu.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                LogUtils.e("服务更多：" + list.size());
	                PageCtrl.start2FuwuMoreActivity(activity, "常用服务", "8", list);
	            }
	        });
	    } else {
	        viewmore_fuwu.setVisibility(View.GONE);
	        zwAdapter = new ZhengwuListAdapter(R.layout.layout_fuwu_list_item, list, "8");
	        viewmore_fuwu.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                LogUtils.e("服务更多：" + list.size());
	                PageCtrl.start2FuwuMoreActivity(activity, "常用服务", "8", list);
	            }
	        });
	    }
	    //绑定数据
        fuwu_list.setAdapter(zwAdapter);
        zwAdapter.setOnItemChildClickListener(this);
	
	}
	
	/**
	 * Uses five columns and a cap of ten, like the minsheng grid, and reuses the minsheng item
	 * layout while passing group "10" to the adapter.
	 */
	private void initZhengwuList(List<FuwuItem> list) {

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        zhengwu_list.setLayoutManager(layoutManager);

	    ZhengwuListAdapter zwAdapter;
	    if (list != null && list.size() > 10) {
	        viewmore_zhengwu.setVisibility(View.VISIBLE);
	        zwAdapter = new ZhengwuListAdapter(R.layout.layout_minsheng_list_item, list.subList(0,10), "10");
	        viewmore_zhengwu.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                PageCtrl.start2FuwuMoreActivity(activity, "政务", "10", list);
	            }
	        });
        } else {
	        viewmore_zhengwu.setVisibility(View.GONE);
	        zwAdapter = new ZhengwuListAdapter(R.layout.layout_minsheng_list_item, list, "10");
        }
        
        //绑定数据
        zhengwu_list.setAdapter(zwAdapter);
        zwAdapter.setOnItemChildClickListener(this);
    }
	
	/**
	 * Fetches the whole catalogue with an empty parameter map. Responses without code "200" are
	 * dropped by the filter, so the subscriber only ever sees successful responses, and a response
	 * with empty data is ignored.
	 */
	private void getZhengwuListData() {
	    LogUtils.e("getFuwuList");
	    
        Map<String, String> para = new HashMap<>();
	    
	    Factory.provideHttpService()
                .getFuwuList(ParamUtils.getRequestParam(para))
                .subscribeOn(Schedulers.io())
                .filter(entity -> {
	                LogUtils.i("flash--200-->" + entity.code);
                    return "200".equals(entity.code);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
	                        if(entity !=null && entity.data !=null && entity.data.size()>0){
	                            setFuwuData(entity.data);
	                        }
	                    },
	                    (Throwable e) -> {
	                        // An error closes any progress dialog and is logged, and the sections
	                        // keep whatever they showed before.
	                        disMissDialog();
	                        LogUtils.i("flash--200-->" + "失败" + e.toString());
	                    });
    }
	
	/**
	 * Routes each catalogue group to its section by id. Ids other than "11", "10", "9" and "8" are
	 * ignored, and groups with no children leave their section untouched. A null entry ends the
	 * loop, so no groups after it are applied.
	 */
	private void setFuwuData(List<FuwuListItem> data) {
	    for (int index = 0; index < data.size(); index++) {
	        FuwuListItem item = data.get(index);
	        if(item==null){
	            break;
            }

	        switch (item.getId()) {
	            case "11":
	                if (item.getChildren() != null && item.getChildren().size() > 0) {
	                    //顶部滚动广告
	                    initTopBannerAD(item.getChildren());
	                }
	                break;
	            case "10":
	                if (item.getChildren() != null && item.getChildren().size() > 0) {
	                    //政务
                        initZhengwuList(item.getChildren());
                    }
	                break;
	            case "9":
	                if (item.getChildren() != null && item.getChildren().size() > 0) {
	                    //民生办事
	                    initMinshengList(item.getChildren());
                    }
	                break;
	            case "8":
	                if (item.getChildren() != null && item.getChildren().size() > 0) {
	                    //常用服务
	                    initFuwuList(item.getChildren());
                    }
	                break;
            }
        }
	
    }
	
	/**
	 * Builds one banner model per child, in the same order as children, so the position the banner
	 * reports on a tap indexes straight back into children. For example, a tap on position 2 opens
	 * children.get(2).getLink().
	 */
	private void initTopBannerAD(List<FuwuItem> children) {
	    
	    List<MyXbannerBean> data_list = new ArrayList<>();
	    for (int i = 0; i < children.size(); i++) {
	        MyXbannerBean xBannerBean = new MyXbannerBean();
	        
	        xBannerBean.setBannerurl(children.get(i).getPic());
	        data_list.add(xBannerBean);
        }
	
        zhengwu_banner.setBannerData(R.layout.layout_banner_zhengwu_itemview, data_list);
        // Each page inflates layout_banner_zhengwu_itemview and loads the child's pic into its
        // banner_img, with a placeholder shown while the image loads.
        zhengwu_banner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.banner_img);
            
            Glide.with(activity).load(((MyXbannerBean) model).getXBannerUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                    .into(imageView);
        });
        
	    zhengwu_banner.setOnItemClickListener((banner, model, view, position) -> {
            // Children that are null or have no link only log a message, so their banner pages are
            // not clickable targets.
            if(children.get(position) == null || TextUtils.isEmpty(children.get(position).getLink())){
                LogUtils.e("不支持跳转");
                return;
            }
            
            //Banner被点击，做相应动作
            PageCtrl.start2WebviewActivity(activity,
                    children.get(position).getLink(), children.get(position).getName());
	    });
    }
	
	
	private void initBanner() {
	
    }
	
	
	/**
	 * Attaches an empty Bundle, so the fragment reads no arguments.
	 */
	public static ZhengwuMainFragmentTY newInstance() {
        Bundle args = new Bundle();
	    ZhengwuMainFragmentTY fragment = new ZhengwuMainFragmentTY();
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public int setMyContentView() {
		return R.layout.layout_zhengwu_main_ty;
	}

    /**
     * Called by the view binding for eight views. ClickUtil's double-click check drops a repeated
     * tap before any routing happens. Wenzheng, huodong and baoliao open the login page instead
     * when no user is stored.
     */
    public void doclick(View v) {
        if (ClickUtil.isDoubleClick(activity, v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.zhengwu_weixin:
                //微信
                PageCtrl.start2WeixinActivity(activity, "1126");
                break;
            case R.id.zhengwu_weibo:
                //政务微博
                PageCtrl.start2WeixinActivity(activity, "1128");
                break;
            case R.id.zhengwu_yqrm:
                PageCtrl.start2WebviewActivity(activity,
                        "https://media-h5.example/index.html?companyId=YOUR_COMPANY_ID&productId=YOUR_PRODUCT_ID",
                        "阳曲融媒");
                break;
            case R.id.zhengwu_wenzheng:
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    //问政平台
                    PageCtrl.start2WenZhengActivity(activity);
                }
                break;
            case R.id.zhengwu_huodong:
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    //网络活动
                    PageCtrl.start2HuodongActivity(activity);
                }
                break;
            case R.id.zhengwu_baoliao:
                if (spu.getUser() == null) {
                    PageCtrl.start2LoginActivity(activity);
                } else {
                    PageCtrl.start2BaoliaoActivity(activity, 0);
                }
                break;
            case R.id.news_search:
                PageCtrl.start2SearchActivity(activity);
                break;
            // location_root is the whole city area of the top bar, so tapping either the icon or
            // the label opens the picker.
            case R.id.location_root:
                //定位城市
                showCityDialog();
                break;
        }
    }

    /**
     * 城市列表弹窗
     */
    private void showCityDialog()  {
        // A new dialog is created for each tap, and the callback below captures it so that it can
        // dismiss that same instance.
        ChangeCityDialogAMap changeCityDialog = new ChangeCityDialogAMap(activity, R.style.ChangeCitydialog);
        changeCityDialog.show();
        // Stores both the name and the tid, so initView on a later visit shows this city, because
        // a non-empty tid selects the stored name over the default. The posted event also reaches
        // onEventMainThread here, which sets the same text again.
        changeCityDialog.setOnChangeCityListener((name, tid) -> {
            LogUtils.i(name);
            spu.setCurrentLocation(name);
            spu.setCurrentLocationTid(tid);
            location_tv.setText(name);
            changeCityDialog.dismiss();

            //发送通知
            ChangeCityEventZixun eventZixun = new ChangeCityEventZixun();
            eventZixun.setName(name);
            eventZixun.setTid(tid);
            EventBus.getDefault().post(eventZixun);
        });
    }


    /**
     * Only taps on fuwu_item_root are handled. Position is checked against the adapter's own data,
     * which is the capped sublist being shown, so it indexes the visible item and not the full
     * list. Null items are skipped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fuwu_item_root:
                if (adapter != null && adapter.getData().size() > position) {
                    FuwuItem item = ((FuwuItem) adapter.getData().get(position));
                    if (item == null) {
                        return;
                    }
                    PageCtrl.start2WebviewActivity(activity, item.getLink(), item.getName());
                }
                break;
        }
    }

    /**
     * Runs on the main thread and keeps the label in step with city changes posted anywhere in the
     * app, including this fragment's own dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCityEventZixun event) {
        location_tv.setText(event.getName());
    }
    
    @Override
    public void onDestroyView() {
        // Unregistering here stops events being delivered to a fragment whose views are being
        // released. The ad subscription is cancelled for the same reason, before super tears the
        // view down.
        EventBus.getDefault().unregister(this);
        if (adSubscription != null && !adSubscription.isUnsubscribed()) {
            adSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
