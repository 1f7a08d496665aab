/*
 * Small device helpers: hiding the keyboard, reading the status bar height, checking whether a
 * package is installed, and opening other apps. The Alipay and WeChat mini-program launchers both
 * report a service use through APPStatusUtils.addFuwu_APP with the menu item's id after trying to
 * open the target.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppUtil {

    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An Activity provides a window token to hide the keyboard from. Any other Context can
        // only toggle the input method, which can also show the keyboard if it was hidden.
        if (context instanceof Activity) {
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取手机顶部状态栏的高度
     */
    public static int statusHeight(Activity activity) {

        // Stays -1 when the platform has no status_bar_height dimension, because getIdentifier
        // returns 0 for a missing name.
        int statusHeight = -1;

        int resourceId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    public static void launchApp(Context context, String androidPckName, String iosSchema, String url) {

        // Does nothing when the package is not installed.
        if (isAppInstalled(context, androidPckName)) {

            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(androidPckName));
        }
    }

    public static void launchAlipay(Context context, MenuBean itemsBean) {

        String alipaySchema = itemsBean.getAli_url();

        // If Alipay is installed, the item's ali_url is opened with a VIEW intent. Otherwise a
        // short toast says Alipay is missing.
        if (isAppInstalled(context, "com.eg.android.AlipayGphone")) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(alipaySchema)));
        } else {
            Toast.makeText(context, "未安装支付宝", Toast.LENGTH_SHORT).show();

        }

        // The service count is sent even when Alipay is not installed.
        APPStatusUtils.addFuwu_APP(itemsBean.getId());
    }

    public static void launchWXApp(Context context, MenuBean itemsBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        // Builds a WeChat OpenSDK request that opens the item's mini program in its release build
        // at the given path.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = itemsBean.getWx_userName(); // 填小程序原始id
        req.path = itemsBean.getWx_path(); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

        APPStatusUtils.addFuwu_APP(itemsBean.getId());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package. That is the only
            // path to false, and any other outcome means the package is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
