/*
 * Runs a two-step password recovery screen: the user first requests an SMS code for a phone number
 * and submits it through SMSSDK, then enters a new password that is sent to the server. SMSSDK
 * results are turned into message codes and handled by handler, which drives the resend countdown
 * and switches layouts. The isflag field records which step is showing, so the same toolbar button
 * first submits the code and later submits the password. Four text fields each have a clear button
 * whose visibility follows the field's text and focus.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivityWhite;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.custorm.CustomProgressDialog;
import com.belvaren.cloud.linfen.model.usercenter.EmptyEntity;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.AESUtil;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgetPWActivity extends ToolBarActivityWhite
	implements View.OnFocusChangeListener{
	
	private static final String TAG = "ForgetPWActivity";
	/**
	 * Flags saying whether each clear button should show: index 0 phone, 1 code, 2 first password,
	 * 3 second password.
	 */
	int type;
	TextView title_stilte_layout;				//标题
	EditText phone_et_findpw_fragment;			//手机号输入框
	EditText code_et_findpw_fragment;			//验证码输入框
	volatile
	TextView tv_findpw_fragment;				//获取验证码
	LinearLayout fpb_ll_veify;					//验证布局
	LinearLayout reset_ll_findpw;				//找回密码布局
	EditText pw_1_findpw;						//密码
	EditText pw_2_findpw;						//确认密码
	TextView right_stitle_layout;				//下一步
	
	CircleImageView closed01;
	CircleImageView closed02;
	CircleImageView closed03;
	CircleImageView closed04;
	
	/**
	 * Index 0 is the phone field, 1 the code field, 2 the first password and 3 the second
	 * password; the watchers in initView set these values and onFocusChange reads them.
	 */
	boolean[] ishow = {false,false,false,false};
	
	private Timer timer;
	/**
	 * Seconds left on the resend countdown; resetTimer sets it back to 60.
	 */
	private int t =60;
	private String code;
	
	/**
	 * False while the code step shows and true once verifyCorrect has switched to the password
	 * step.
	 */
	private boolean isflag = false;
	/**
	 * Set by getCode and reused when the code is submitted, so submission checks the number that
	 * the code was requested for.
	 */
	private String phoneNumber;
	private CustomProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expects the view fields to be set when super.onCreate returns, since init and the next
		// lines use them.
		init();
		right_stitle_layout.setVisibility(View.VISIBLE);
		right_stitle_layout.setText("下一步");
	}
	private void init() {
		title_stilte_layout.setText("找回密码");
		// SMSSDK results are only posted to handler as message codes, so all view changes happen
		// in handleMessage: 445 and 446 for requesting a code, 444 and 555 for checking it.
		SMSSDK.registerEventHandler(new EventHandler(){@Override
		public void afterEvent(int event, int result, Object data) {
			if(event==SMSSDK.EVENT_GET_VERIFICATION_CODE){
				if (result == SMSSDK.RESULT_COMPLETE) {
					handler.sendEmptyMessage(445);
				}else if(result == SMSSDK.RESULT_ERROR){
					//验证码获取失败
					handler.sendEmptyMessage(446);
				}
			}else if(event==SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
				if (result == SMSSDK.RESULT_COMPLETE) {
					handler.sendEmptyMessage(444);
				}else if(result == SMSSDK.RESULT_ERROR){
					handler.sendEmptyMessage(555);
				}
			}
		}});
	}
	/**
	 * Hides the verification layout, shows the reset layout and sets isflag, so the next toolbar
	 * click goes to Verify's password branch.
	 */
	private void verifyCorrect() {
		right_stitle_layout.setText("完成");
		isflag = true;
		fpb_ll_veify.setVisibility(View.GONE);
		reset_ll_findpw.setVisibility(View.VISIBLE);
	}
	
	
	
	/**
	 * Locks the phone field and the resend button for the countdown, and cancels any earlier timer
	 * first so two timers never tick together.
	 */
	private void startTime() {
		phone_et_findpw_fragment.setEnabled(false);
		tv_findpw_fragment.setClickable(false);
		if (timer!=null) {
			timer.cancel();
		}
		tv_findpw_fragment.setTextColor(getResources().getColor(R.color.color_bdbdbd));
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(333);
			}
		};
		// A zero delay makes the first tick show the full count at once; after that it posts code
		// 333 every second.
		timer.schedule(task, 0,1000);
	}
	@SuppressLint("HandlerLeak")
	private Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 333:
				try {
					// Trace: the first tick shows 60 and t becomes 59. The tick that shows 0 drops
					// t to -1 and calls resetTimer. That is 61 ticks, about one minute.
					tv_findpw_fragment.setText(t+"秒后重发");
					t--;
					if (t<0) {
						resetTimer();
					}
					disMissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 444:
				verifyCorrect();
				TUtils.toast("验证成功");
				break;
			case 445:
				TUtils.toast("验证码获取成功");
				startTime();
				break;
			// Resetting here clears the lock that getCode set, so the user can request a code
			// again after a failure.
			case 446:
				TUtils.toast("验证码获取失败");
				resetTimer();
				break;
			case 555:
				TUtils.toast("验证码错误");
				// Clears the wrong code and unlocks the resend button so a new code can be
				// requested.
				code_et_findpw_fragment.setText("");
				resetTimer();
				break;
			}
		};
	};
	/**
	 * Undoes startTime: stops ticks, re-enables the phone field and resend button, and restores t
	 * to 60 for the next countdown.
	 */
	private void resetTimer() {
		disMissDialog();
		if (timer!=null) {
			timer.cancel();
		}
		tv_findpw_fragment.setText("重新获取");
		tv_findpw_fragment.setClickable(true);
		tv_findpw_fragment.setTextColor(getResources().getColor(R.color.color_df3031));
		phone_et_findpw_fragment.setEnabled(true);
		t =60;
	}
	
	public void Closed(View v){
		switch (v.getId()) {
		case R.id.closed01:
			phone_et_findpw_fragment.setText("");
			closed01.setVisibility(View.GONE);
			break;
		case R.id.closed02:
			code_et_findpw_fragment.setText("");
			closed02.setVisibility(View.GONE);
			break;
		case R.id.closed03:
			pw_1_findpw.setText("");
			closed03.setVisibility(View.GONE);
			break;
		case R.id.closed04:
			pw_2_findpw.setText("");
			closed04.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Checks for an empty or non-11-character number before requesting a code with country code
	 * "86". The button stays unclickable until handler receives 445 (countdown) or 446 (reset).
	 */
	public void getCode(View v){
		phoneNumber = phone_et_findpw_fragment.getText().toString().trim();
		if (phoneNumber==null||"".equals(phoneNumber)) {
			TUtils.toast("请输入手机号！");
			return;
		}
		if (phoneNumber.length()!=11) {
			TUtils.toast("手机号位数不对!");
			return;
		}
		
		tv_findpw_fragment.setClickable(false);
		SMSSDK.getVerificationCode("86", phoneNumber);
	}
	/**
	 * On the first step, empty codes are rejected and the rest wait for SMSSDK's 444 or 555 reply.
	 * On the second step the trimmed password must be 6 to 12 characters and match the
	 * confirmation; "abc12" (5 characters) fails as too short.
	 */
	public void Verify(View v){
		if (!isflag) {
			String code =code_et_findpw_fragment.getText().toString().trim();
			if (code==null||"".equals(code)) {
				TUtils.toast("请输入验证码！");
				return;
			}
			SMSSDK.submitVerificationCode("86", phoneNumber, code);
			showDialog();
		}else{
			// Reads the phone field again; it was disabled during the countdown and re-enabled by
			// resetTimer, so it may now differ from the number that was verified.
			phoneNumber =phone_et_findpw_fragment.getText().toString().trim();
			String pw1 =pw_1_findpw.getText().toString().trim();
			String pw2 =pw_2_findpw.getText().toString().trim();
			if (pw1==null||"".equals(pw1)) {
				TUtils.toast("请输入密码");
				return;
			}
			if (pw1.length()<6) {
				TUtils.toast("密码不能太短");
				return;
			}
			if (pw1.length()>12) {
				TUtils.toast("密码不能太长");
				return;
			}
			if (pw2==null||"".equals(pw2)) {
				TUtils.toast("请输入确认密码");
				return;
			}
			// A mismatch clears both password fields so the user types them again.
			if (!pw1.equals(pw2)) {
				TUtils.toast("俩次密码不一致！");
				pw_1_findpw.setText("");
				pw_2_findpw.setText("");
				return;
			}
			showDialog();
			findPwd(phoneNumber,pw2);
		}
	}
	@Override
	public void initView() {
		// Each watcher shows or hides its clear button as the text becomes non-empty or empty, and
		// stores the state in ishow for onFocusChange.
		phone_et_findpw_fragment.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {	
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()<=0) {
					closed01.setVisibility(View.GONE);
					ishow[0]=false;
				}else{
					closed01.setVisibility(View.VISIBLE);
					ishow[0]=true;
				}
			}
		});
		code_et_findpw_fragment.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {	
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()<=0) {
					closed02.setVisibility(View.GONE);
					ishow[1]=false;
				}else{
					closed02.setVisibility(View.VISIBLE);
					ishow[1]=true;
				}
			}
		});
		pw_1_findpw.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()<=0) {
					closed03.setVisibility(View.GONE);
					ishow[2]=false;
				}else{
					closed03.setVisibility(View.VISIBLE);
					ishow[2]=true;
				}
			}
		});
		pw_2_findpw.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()<=0) {
					closed04.setVisibility(View.GONE);
					ishow[3]=false;
				}else{
					closed04.setVisibility(View.VISIBLE);
					ishow[3]=true;
				}
			}
		});
	}
	/**
	 * Sends the mobile number and the AES-encrypted password through ParamUtils. If encryption
	 * throws, the request still goes out without a password entry.
	 */
	private void findPwd(final String usermobile, String pw1) {
		Map<String, String> params = new HashMap<>();
		params.put("mobile", usermobile);
		try {
			// the password is sent AES-encrypted
			params.put("password", AESUtil.encrypt("AES_KEY_16_BYTES", pw1).trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The network call runs on an io thread and its results are delivered on the main thread,
		// so the callbacks can touch views and the dialog.
		Factory.provideHttpService()
		.changePassWord(ParamUtils.getRequestParam(params))
		.onBackpressureBuffer()
		.subscribeOn(Schedulers.io())
		.filter(new Func1<EmptyEntity, Boolean>() {
			@Override
			public Boolean call(EmptyEntity t) {
				return true;
			}
		})
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(entity -> {
			disMissDialog();
			LogUtils.e("code--"+entity.code);
			TUtils.toast(entity.message);
			activity.finish();
		}, throwable -> {
			Log.e(TAG, "throwable: " + throwable.getMessage());
			disMissDialog();
			TUtils.toast("修改密码失败，请稍后重试");
		});
	}
	
	/**
	 * Cancelling the timer stops further 333 ticks after the screen is gone.
	 * unregisterAllEventHandler removes every SMSSDK handler, not only the one registered in init.
	 */
	@Override
	public void onDestroy() {
		if (timer!=null) {
			timer.cancel();
		}
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}
	@Override
	public void initData() {
		code_et_findpw_fragment.setOnFocusChangeListener(this);
		phone_et_findpw_fragment.setOnFocusChangeListener(this);
	}
	@Override
	public int setMyContentView() {
		return R.layout.activity_forget_pw;
	}
	/**
	 * A focused field shows its clear button only if ishow says it holds text, and a field that
	 * loses focus always hides it.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.code_et_findpw_fragment:
			if (hasFocus) {
				if (ishow[1]) {
					closed02.setVisibility(View.VISIBLE);
				}
			}else{
				if(closed02!=null){
					closed02.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.phone_et_findpw_fragment:
			if (hasFocus) {
				if (ishow[0]) {
					closed01.setVisibility(View.VISIBLE);
				}
			}else{
				if(closed01!=null){
					closed01.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.pw_1_findpw:
			if (hasFocus) {
				if (ishow[2]) {
					closed03.setVisibility(View.VISIBLE);
				}
			}else{
				if(closed03!=null){
					closed03.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.pw_2_findpw:
			if (hasFocus) {
				if (ishow[3]) {
					closed04.setVisibility(View.VISIBLE);
				}
			}else{
				if(closed04!=null){
					closed04.setVisibility(View.GONE);
				}
			}
			break;
		}
	}
	
}
