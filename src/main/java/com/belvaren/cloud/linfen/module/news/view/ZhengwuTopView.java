/*
 * Builds a header with three tappable blocks and forwards each tap to a RefreshListener as a fixed
 * category id string. The view registers itself as the click handler for all three blocks, so
 * onClick dispatches on the clicked view's id. setRefreshListener must be called before the user
 * taps, because onClick uses the listener without checking for null.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.utils.SPUtil;

public class ZhengwuTopView implements OnClickListener {
	private View rootView;
	private RelativeLayout rl_id_1;private RelativeLayout rl_id_2;private RelativeLayout rl_id_3;
	private Activity mActivity;
	protected SPUtil spu = SPUtil.getInstance();
	RefreshListener listener;
	
	public static ZhengwuTopView instance(Activity activity) {
		return new ZhengwuTopView(activity);
	}

	public ZhengwuTopView(Activity activity) {
		mActivity = activity;
		initView(activity);
	}
	
	public void setRefreshListener(RefreshListener listener){
		this.listener = listener;
	}
	
	public View getView() {
		return rootView;
	}

	private void initView(Activity activity) {
		rootView = LayoutInflater.from(activity).inflate(R.layout.header_zhengwu, null);
		
		rl_id_1 = (RelativeLayout)rootView.findViewById(R.id.rl_id_1);
		rl_id_2 = (RelativeLayout)rootView.findViewById(R.id.rl_id_2);
		rl_id_3 = (RelativeLayout)rootView.findViewById(R.id.rl_id_3);
		
		rl_id_1.setOnClickListener(this);
		rl_id_2.setOnClickListener(this);
		rl_id_3.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// A click from any other view id falls through the switch and does nothing.
		switch(v.getId()){
		case R.id.rl_id_1:
			listener.refreshData("605");
			break;
		case R.id.rl_id_2:
			listener.refreshData("606");
			break;
		case R.id.rl_id_3:
			listener.refreshData("607");
			break;
		}
	}
	
	public interface RefreshListener{
		void refreshData(String categoryId);
	}
}
