/*
 * Builds a video header that shows the item's news page in a Tencent X5 WebView with JavaScript
 * and DOM storage enabled. The instance itself is exposed to page scripts under the name
 * "MediaList", so the page can call shareTo. shareTo turns a share target name into a numeric
 * message code and posts it to the Handler given by the caller, which decides what sharing to
 * perform.
 */
package com.belvaren.cloud.linfen.module.news.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.video.VideoItemBean;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class VideoHeadView_H5 {
	public static VideoHeadView_H5 instance(Activity activity,VideoItemBean items,String tid,boolean isneed,
			Handler handler){
		return new VideoHeadView_H5(activity, items,tid,isneed,handler);
	}
	private Activity mActivity;
	private View root;
	private VideoItemBean mbean;
	private Handler handler;
	WebView mWebView;
	public View getView(){
		return root;
	}
	
	public VideoHeadView_H5(Activity mActivity,VideoItemBean items,String tid,boolean isneed,
			Handler handler) {
		this.mActivity = mActivity;
		this.handler = handler;
		initView(items);
	}
		private void initView(VideoItemBean mbean) {
			this.mbean = mbean;
			
			root = mActivity.getLayoutInflater().inflate(R.layout.header_video_new, null);
			mWebView = (WebView)root.findViewById(R.id.newspaper_main_webview);
			WebSettings settings = mWebView.getSettings();
			settings.setSavePassword(false);
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			// Pages are always fetched from the network rather than from cache.
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setAppCacheEnabled(true);
			mWebView.setVerticalScrollBarEnabled(false);//取消滚动条
			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView webView, String s) {

					super.onPageFinished(webView, s);
				}
			});
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.addJavascriptInterface(VideoHeadView_H5.this,"MediaList");//为webview添加javascript接口,第一个参数就是继承这个接口的类的对象实例,第二个参数是别名
			// The page loads only after the JavaScript interface is attached, so scripts can reach
			// "MediaList" as soon as they run.
			mWebView.loadUrl(mbean.getNewsurl());
		}
    @JavascriptInterface//重点!!!该注解必须有

    public void shareTo(final String target) {
        LogUtils.i("JavascriptInterface-->666");
        // An unknown or null target leaves the code at 0; comparing on the string constant keeps a
        // null target from throwing.
        int tg = 0;
        if("Moment".equals(target)){
            tg = 800;}
        else if("Wechat".equals(target)){
            tg = 801;}
        else if("Weibo".equals(target)){
            tg = 802;}
        else if("QQ".equals(target)){
            tg = 803;}
        // Posting through the Handler moves the event onto that Handler's thread instead of
        // handling it on the thread the script call arrives on.
        handler.sendEmptyMessage(tg);

    }
}
