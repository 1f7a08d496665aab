/*
 * Builds the header for a video detail screen: it inflates a layout, loads the cover image and
 * title from the given item, and decides on each tap of the cover whether to play the video at
 * once or first show a mobile-data prompt. That choice reads two stored values from SPUtil, the
 * current network type and a flag, plus the isneed argument passed at construction. The
 * constructor registers a connectivity receiver on the activity, and stopVideo stops the shared
 * player and unregisters that same receiver, so each instance should get exactly one stopVideo
 * call. praiseContent posts a praise request for the item and sets isPraise when the server
 * answers with code "200".
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.video.VideoItemBean;
import com.belvaren.cloud.linfen.module.video.utils.VideoPlayerHelper;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.services.NetWorkChangeReceiver;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoHeadView implements OnClickListener{
	public static VideoHeadView instance(Activity activity,VideoItemBean items,String tid,boolean isneed){
		return new VideoHeadView(activity, items,tid,isneed);
	}
	
	/**
	 * Kept as fields so stopVideo can unregister the same receiver instance that initNetWork
	 * registered.
	 */
	private NetWorkChangeReceiver  netWorkChangeReceiver;     private IntentFilter         intentFilter; 
	
	
	private boolean isneed;
	private Activity mActivity;
	private View root;
	private RelativeLayout rl_toppic_id;
	private ImageView img_toppic_id;
	private TextView tv_title_id;
	private TextView tv_vnum_id;
	private VideoItemBean mbean;
	private SPUtil spu;
	private String tid;
	private boolean isPraise = false;
	private boolean isDownPraise = false;  private ImageView iv_start;  private TextView tv_start;  private TextView tv_message;
	private LocalBroadcastManager manager;
	
	
	private void initNetWork(){
		 
		intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        
        netWorkChangeReceiver = new NetWorkChangeReceiver();

      // Registered on the activity, not a local broadcast manager, so system connectivity
      // broadcasts reach it until stopVideo runs.
      mActivity.registerReceiver(netWorkChangeReceiver, intentFilter);
	}
	
	public View getView(){
		return root;
	}
	
	public VideoHeadView(Activity mActivity,VideoItemBean items,String tid,boolean isneed) {
		this.mActivity = mActivity;
		// initView runs before spu is assigned; the click handlers it installs read spu only when
		// tapped, by which time the constructor has set it.
		initView(items);
		spu = SPUtil.getInstance();
		this.tid = tid;
		this.isneed = isneed;
		
		initNetWork();
	}
	
	private void initView(final VideoItemBean bean) {
		mbean = bean;
		root = mActivity.getLayoutInflater().inflate(R.layout.view_videodetail_head, null);
		rl_toppic_id = (RelativeLayout)root.findViewById(R.id.rl_toppic_id);
		img_toppic_id = (ImageView)root.findViewById(R.id.img_toppic_id);
		
		iv_start  = (ImageView)root.findViewById(R.id.iv_start);  tv_start = (TextView) root.findViewById(R.id.tv_start); tv_message = (TextView) root.findViewById(R.id.tv_message);
		
		tv_title_id  =(TextView) root.findViewById(R.id.tv_title_id);
		 tv_vnum_id =(TextView) root.findViewById(R.id.tv_vnum_id);
		Glide.with(mActivity)
		.load(bean.getMainpic())
		 .apply(
				 new RequestOptions().placeholder(R.mipmap.ic_169_hor)
				).into(img_toppic_id);
		
		
		rl_toppic_id.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// On "wifi" the video plays at once. On "mobile" the stored flag picks the path:
				// "1" always shows the data-charge prompt, "0" shows it only when isneed is true
				// and otherwise plays. Any other status or flag value leaves the view unchanged.
				if (spu.getWifiStatus().equals("wifi")) {
					VideoPlayerHelper.getInstance().play(rl_toppic_id, bean.getVideourl(), 0);  
				} else if (spu.getWifiStatus().equals("mobile")) {
					if (spu.getWifi().equals("1")) {
						
					
						tv_message.setText("正在使用非wifi网络,播放将产生流量费用"); iv_start.setVisibility(View.GONE);
						tv_start.setVisibility(View.VISIBLE);
					} else if (spu.getWifi().equals("0")) {
						if (isneed) {
							
							rl_toppic_id.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
							tv_message.setText("正在使用非wifi网络,播放将产生流量费用"); iv_start.setVisibility(View.GONE);
							tv_start.setVisibility(View.VISIBLE);
						} else if (!isneed) {
							tv_start.setVisibility(View.GONE);
							tv_message.setVisibility(View.GONE);
							VideoPlayerHelper.getInstance().play(rl_toppic_id, bean.getVideourl(), 0);   
						}
					} 
				}
			}
		});
		
		
		
		tv_start.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The toast appears on every tap, even when the stored flag is neither "1" nor "0"
				// and nothing plays.
				TUtils.toast("当前使用移动网络");
				if (spu.getWifi().equals("1")) {
					VideoPlayerHelper.getInstance().play(rl_toppic_id, bean.getVideourl(), 0);   tv_start.setVisibility(View.GONE);
					tv_message.setVisibility(View.GONE);
				} else if (spu.getWifi().equals("0")) {
					VideoPlayerHelper.getInstance().play(rl_toppic_id, bean.getVideourl(), 0);  tv_start.setVisibility(View.GONE);
					// Only the "0" path clears the stored notify setting after the user confirms
					// playback on mobile data.
					tv_message.setVisibility(View.GONE);spu.setIsNeedNotity(false);
				}
			}
		});
		
		tv_title_id.setText(bean.getTitle());
		
	}
	

	
	@Override
	public void onClick(View v) {
	}
	
	private void praiseContent(){
		Map<String,String> params = new HashMap<String, String>();
		// uid is sent only when a user is stored; nid is always the item's video id.
		if (spu.getUser() != null) {
			params.put("uid", spu.getUser().getUid());
		}
		params.put("nid", mbean.getVid());
		
		Factory.provideHttpService()
		.praiseContent(ParamUtils.getRequestParam(params))
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Action1<BaseEntity>() {

			@Override
			public void call(BaseEntity entity) {
				if ("200".equals(entity.code)) {
					isPraise = true;
				}
			}
		}, new Action1<Throwable>() {

			@Override
			public void call(Throwable e) {
			}
		});
	}
	
public void stopVideo(){
	VideoPlayerHelper.getInstance().stop();
	// A second call would try to unregister a receiver that is no longer registered, which Android
	// rejects with an IllegalArgumentException.
	mActivity.unregisterReceiver(netWorkChangeReceiver);
}


}
