/*
 * Bridges JavaScript calls from an embedded web page to native app behaviour, with every call
 * sharing the context, handler and SPUtil instance fixed in the constructor. Most bridge methods
 * pack their arguments into a Bundle under fixed keys and post a Message to the Handler, whose
 * owner acts on the `what` code. Others start activities directly, read the stored user from
 * SPUtil, or return JSON strings built with Gson. Location is returned at once only when both
 * location permissions are already granted. Otherwise a consent dialog is shown on the UI thread
 * and an empty string is returned, so the page has to call again after the grant.
 */
package com.belvaren.cloud.linfen.module.news;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.LFenApp;
import com.belvaren.cloud.linfen.model.HeightForH5Bean;
import com.belvaren.cloud.linfen.model.UserBeanForH5;
import com.belvaren.cloud.linfen.module.MainActivity;
import com.belvaren.cloud.linfen.module.MainTabEvent;
import com.belvaren.cloud.linfen.module.news.activity.Album_Activity;
import com.belvaren.cloud.linfen.module.news.dialog.PermisionDialog;
import com.belvaren.cloud.linfen.module.personal.acticity.LoginActivityNew;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.GsonUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.SDFileHelper;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyH5Listener {
    private Context context;
    private Handler handler;
    private SPUtil spu;
    /**
     * The receiving Handler can tell messages apart only by `what`, so each value here must stay
     * distinct from the others and from the two literal codes in doShowDetail and
     * doShowDetailJson.
     */
    public static final int SENDCOMMENTFORLIVE=273; //直播评论
    public static final int OPENRELATELIVE=274; //给H5传链接
    public final static int RESIZEWEBVIEWHEIGHT = 275;//改变webview大小
    public final static int OPENSHARE = 276;     //分享文字或者图片过去
    public final static int OPENALBUM=277; //点击图片走相册
    public final static int OPENSPEACH=278; //语音播报
    public final static int CLOSEACTIVITY = 279;//隐藏掉自己
    public final static int START_DOWNLOADING_STATE = 282; //开始下载
    public final static int IDCARD_AUTHO = 281; //身份证认证
    public final static int OPENSHAREYUNSHI = 280;//打开第三方分享
    public final static int SAVE_GALLERY_SUCCESS = 288; //保存成功


    /**
     * The handler may be null, since several methods check for it before posting; getLonAndLat
     * casts ctx to Activity, so that path needs an Activity here.
     */
    public MyH5Listener(Context ctx, Handler handler){
        this.context=ctx;
        this.handler=handler;
        spu= SPUtil.getInstance();
    }

    /**
     * 返回用户是否认证了
     *
     */
    @JavascriptInterface
    public void getStatus(String status){
        if(TextUtils.isEmpty(status)){
            return;
        }
        // The payload is an outer IdCardBean whose getData() holds the inner bean with the flag
        // and userappid.
        IdCardBean idCardDate = GsonUtils.GsonToBean(status, IdCardBean.class);
        IdCardBean bean = idCardDate.getData();
        boolean flg = bean.isFlg();
        // Only a true flag produces a message, carrying userappid under "auth_result"; a false
        // flag sends nothing back.
        if(flg){
            //认证成功
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("auth_result", bean.getUserappid());
            msg.setData(bundle);
            msg.what = IDCARD_AUTHO;
            handler.sendMessage(msg);
        }
    }
    /**
     * @return userInfo
     */
    @JavascriptInterface
    public String getUserInfo(){
        // Both branches return the same JSON shape, but the logged-out branch also shows a toast
        // and opens the login screen as a side effect.
        if(spu.getUser()!=null){
            return loadUserInfo();
        }else{
            return unLoginGetUserInfo();
        }
    }

    @JavascriptInterface
    public String getLonAndLat() {
        // Collects only the permissions still missing, so the later request asks just for those;
        // an empty list means both fine and coarse are granted.
        List<String> permissions = new ArrayList<>();
        //获取权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissions.size() == 0) {
            return getLocationLL();
        } else {
            // The page calls in on its bridge thread, so the dialog is built on the UI thread.
            ((Activity) context).runOnUiThread(() -> {
                PermisionDialog dialog = new PermisionDialog(context, R.style.ChangeCitydialog);
                dialog.show();
                dialog.setContent("我们将获取和显示您的位置信息，为您提供基于定位的相关服务。如显示您所在区县和提供附近场所信息和导航路线。");
                dialog.setOnClickKnowListener(new PermisionDialog.OnClickKnowListener() {
                    @Override
                    public void onCancelClick() {
                        // Cancelling only closes the dialog; the page has already received the
                        // empty string and gets no further reply.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNextClick() {
                        //如果没有定位权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Request code 2 is what the hosting Activity will see in its
                            // permission-result callback; below API 23 no request is made, because
                            // permissions are granted at install time.
                            ActivityCompat.requestPermissions(
                                    ((Activity) context), permissions.toArray(new String[permissions.size()]), 2);
                            LogUtils.d("*************", "没有定位权限");
                        }
                    }
                });
            });
            // Returned straight away while the dialog is still pending, so the page must treat ""
            // as "no location yet" and call again later.
            return "";
        }
    }


    private String getLocationLL() {
        LogUtils.d("*************", "获取定位权限 - 开始");
        String s = "";
        Location location = getLastKnownLocation();
        if (location != null) {
            // Coordinates are written as quoted strings, so a fix at longitude 10.5 and latitude
            // 20.25 yields {"longitude": "10.5","latitude":"20.25"}.
            s = "{\"longitude\": \"" + location.getLongitude() + "\",\"latitude\":\"" + location.getLatitude() + "\"}";
        } else {
            LogUtils.d("*************", "获取定位权限 - 位置获取失败");
            // Without a fix the same keys come back with empty strings, keeping one shape for the
            // page to parse.
            s = "{\"longitude\": \"\",\"latitude\":\"\"}";
        }
        return s;
    }

    /**
     * 从所有可用的位置提供器中取精度最高的最后已知位置
     */
    private Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        // Passing true limits the search to enabled providers; if none are enabled the loop is
        // skipped and null is returned.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Returns null only when both fine and coarse are denied; either one alone lets the
            // lookup go ahead.
            if (ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy value is a tighter radius in metres, so with readings of 8 and 30
            // the 8-metre one is kept.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * @return userInfo without login
     */
    @JavascriptInterface
    public String getUserInfoWithOutLogin(){
        // Unlike getUserInfo, the logged-out branch here neither shows a toast nor opens the login
        // screen; it returns the device id with empty uid, nickname and avatar.
        if(spu.getUser()!=null){
            return loadUserInfo();
        }else{
            return loadDeviceID();
        }

    }

    /**
     * @return 已登录返回 uid,设备信息；未登录返回空串
     */
    @JavascriptInterface
    public String checkUserLogin(){
        LogUtils.i("JavascriptInterface-->getUid");
        if(spu.getUser()!=null){
            // The page gets uid and device info joined by a single comma, e.g. "123,<device
            // info>"; an empty string means nobody is logged in.
            return spu.getUser().getUid() + "," + DeviceUtils.getDeviceInfo(context);
        }else{
            return ("");
        }
    }

    @JavascriptInterface
    public void getTaskCenterInfo(){
        // The tab event is posted before MainActivity is started; MainTabEvent is built with 0.
        EventBus.getDefault().post(new MainTabEvent(0));
        //跳到home界面
        Intent i=new Intent(context,MainActivity.class);
        context.startActivity(i);
    }

    @JavascriptInterface
    public void doLogin(){
        // Does nothing while a user is stored, so repeated calls cannot stack login screens.
        if(spu.getUser()==null){
            Intent intent = new Intent(context,LoginActivityNew.class);
            context.startActivity(intent);
        }
    }


    /**
     * @return deviceID without login
     */
    private String loadDeviceID(){
        // No token is set on this path, so the serialized JSON has none, while loadUserInfo sets
        // one.
        UserBeanForH5 userBean=new UserBeanForH5();
        userBean.setUid("");
        userBean.setDevice(DeviceUtils.getMyUUID(context));
        userBean.setNickname("");
        userBean.setAvatar_path("");
        Gson gson=new Gson();
        return gson.toJson(userBean);
    }


    /**
     * @return userInfo
     */
    private String loadUserInfo(){
        UserBeanForH5 userBean=new UserBeanForH5();
        // Every field is read from spu.getUser(), which the callers have checked is non-null just
        // before.
        userBean.setUid(spu.getUser().getUid());
        userBean.setDevice(DeviceUtils.getMyUUID(context));
        userBean.setAvatar_path(spu.getUser().getAvatar_path());
        userBean.setNickname(spu.getUser().getNickname());
        userBean.setToken(spu.getUser().getToken());
        Gson gson=new Gson();
        return gson.toJson(userBean);
    }

    /**
     * 大厅数据页面在没有登录的情况下让去拼json
     * @return
     */
    private String unLoginGetUserInfo(){
        UserBeanForH5 userBean=new UserBeanForH5();
        userBean.setUid("");
        userBean.setDevice(DeviceUtils.getMyUUID(context));
        TUtils.toast("请先登录");
        Intent intent = new Intent(context,LoginActivityNew.class);
        context.startActivity(intent);
        Gson gson=new Gson();
        return gson.toJson(userBean);
    }



    /**
     * 发送直播评论
     */
    @JavascriptInterface
    public void sendcomment(String lid,String cid,String mid,String hint) {
        // With no handler the call is only logged and the page gets no response.
        if(handler!=null){
            Message msg=new Message();
            Bundle b=new Bundle();
            b.putString("lid",lid);
            b.putString("cid",cid);
            b.putString("mid",mid);
            b.putString("hint",hint);
            msg.setData(b);
            msg.what= SENDCOMMENTFORLIVE;
            handler.sendMessage(msg);
        }else{
            LogUtils.e("没有handler对象");
        }
    }
    //查看直播间相关链接
    @JavascriptInterface
    public void openRelateLive(String id,String url){
        if(handler!=null){
            Message msg=new Message();
            Bundle b=new Bundle();
            b.putString("id",id);
            b.putString("url",url);
            msg.setData(b);
            msg.what=OPENRELATELIVE;
            handler.sendMessage(msg);
        }else{
            LogUtils.e("没有handler对象");
        }
    }
    /**
     * 页面的松灵活变换大小
     * @param height
     */
    @JavascriptInterface
    public void resize(float height){
        if(handler!=null){
            Message msg=new Message();
            Bundle b=new Bundle();
            // Stored with putFloat, so the receiver must read it with getFloat under "height".
            b.putFloat("height",height);
            msg.setData(b);
            msg.what= RESIZEWEBVIEWHEIGHT;
            handler.sendMessage(msg);
        }else{
            LogUtils.e("没有handler对象");
        }
    }

    @JavascriptInterface
    public void shareTo(String share){
        if(handler!=null){
            Message msg=new Message();
            Bundle b=new Bundle();
            b.putString("share",share);
            msg.setData(b);
            msg.what= OPENSHARE;
            handler.sendMessage(msg);
        }else{
            LogUtils.e("没有handler对象");
        }
    }

    @JavascriptInterface
    public void shareThird(String share){
        if(handler!=null){
            Message msg=new Message();
            Bundle b=new Bundle();
            b.putString("share",share);
            msg.setData(b);
            // Same Bundle key as shareTo; only the `what` code tells the receiver which share path
            // to take.
            msg.what= OPENSHAREYUNSHI;
            handler.sendMessage(msg);
        }else{
            LogUtils.e("没有handler对象");
        }
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void closeH5(){
        // Posts CLOSEACTIVITY, the same code doClose sends.
        Message msg = new Message();
        msg.what = CLOSEACTIVITY;
        handler.sendMessage(msg);
    }

    /**
     * 下载图片
     * @param imgUrls 图片的base64数组
     */
    @JavascriptInterface
    public void downloImgs(String imgUrls){
        if(TextUtils.isEmpty(imgUrls)){
            return;
        }
        // The start message goes out before any image is decoded, so the receiver can show
        // progress first.
        Message msg = new Message();
        msg.what = START_DOWNLOADING_STATE;
        handler.sendMessage(msg);
        SDFileHelper helper = new SDFileHelper(context);
        // The argument is parsed as a JSON array of base64 strings; each entry is decoded and
        // saved one after another on the calling bridge thread.
        ArrayList<String> list = (ArrayList<String>) GsonUtils.fromJson(imgUrls,new TypeToken<List<String>>(){}.getType());
        if(list != null && !list.isEmpty()){
            for(int i = 0;i<list.size();i++){
                String s = list.get(i);
                helper.base64ToBitmap(context, s);
                //判断下载成功
                downLoadSuccess(i,list);
            }
        }
    }

    private void downLoadSuccess(int i,ArrayList<String> list){
        // Fires once, on the last index: with three images the success message is posted after the
        // item at index 2.
        if(i == list.size() - 1){
            //发送下载成功
            Message message = new Message();
            message.what = SAVE_GALLERY_SUCCESS;
            handler.sendMessage(message);
        }
    }

    /**
     * 打开图片相册，定位到当前点击的图片
     * @param nid
     */
    @JavascriptInterface
    public void openImages(String nid,String img){
        if(!TextUtils.isEmpty(nid) && !TextUtils.isEmpty(img)){
            int currIndex=0;
            ArrayList<String> imgs=new ArrayList<>();
            // img is a comma-separated list of image urls, and nid names the one the user tapped.
            String[] arr=img.split(",");
            for(int i=0;i<arr.length;i++){
                String temp=arr[i];
                imgs.add(temp);
                // Without a match the position stays 0; with duplicates the last match wins, so
                // "a,b,a" with nid "a" opens at 2.
                if(temp.equals(nid)){
                    currIndex=i;
                }
            }

            Intent intent = new Intent(context, Album_Activity.class);
            intent.putExtra("from","news");
            intent.putExtra("position",currIndex);
            // Album_Activity reads the list under the key "imags", the position under "position"
            // and the source under "from".
            intent.putStringArrayListExtra("imags",imgs);
            context.startActivity(intent);
        }
    }

    /**
     * 语音播报在另外一个界面播放
     */
    @JavascriptInterface
    public void playContent(){
        if(handler!=null){
            // Sends an empty message; the receiver has only the code OPENSPEACH to act on.
            handler.sendEmptyMessage(OPENSPEACH);
        }
    }
    @JavascriptInterface
    public void doShowDetail(String url){
        if(handler!=null){
            Message msg=new Message();
            Bundle b=new Bundle();
            b.putString("url",url);
            msg.setData(b);
            // This literal code is not one of the named constants above, and the receiver must
            // match this exact value.
            msg.what= 1193046;
            handler.sendMessage(msg);
        }
    }
    @JavascriptInterface
    public void doShowDetailJson(String json){
        if(handler!=null){
            Message msg=new Message();
            Bundle b=new Bundle();
            b.putString("json",json);
            msg.setData(b);
            msg.what= 1193047;
            handler.sendMessage(msg);
        }
    }
    @JavascriptInterface
    public void doClose(){
        if(handler!=null){
            // Sends the same CLOSEACTIVITY code as closeH5.
            handler.sendEmptyMessage(CLOSEACTIVITY);
        }
    }

    /**
     * @return versionName
     */
    @JavascriptInterface
    public String getVersionName(){
        // Reads the version through the application context from LFenApp rather than the context
        // passed to the constructor.
        return DeviceUtils.getVerName(LFenApp.getContext());
    }
    /**
     * @return AppHeightFor H5
     */
    @JavascriptInterface
    public String getAppHeight(){
        HeightForH5Bean bean=new HeightForH5Bean();
        // The bottom height is fixed at 0; only the top value, the status bar height from
        // DeviceUtils, varies by device.
        bean.setBottomHeight(0);
        bean.setTopHeight(DeviceUtils.getStatusBarHeight(context));
        Gson gson=new Gson();
        String resString=gson.toJson(bean);
        LogUtils.e("get app height:"+resString);
        return resString;
    }
}
