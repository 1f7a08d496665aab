/*
 * Asks the server for update info with platform "1". The request runs on the io scheduler and the
 * reply comes back on the main thread. After a three-second wait, if the reply names a newer
 * build, it starts an apk download through DownloadManager. Request errors are only logged.
 */
package com.belvaren.cloud.linfen.update;

import android.app.Activity;

import com.azhon.appupdate.manager.DownloadManager;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppUpdateHelper {

    public static void checkAppUpdate(Activity activity) {


        // The catch covers only building and subscribing. Failures inside the asynchronous
        // callbacks never reach it.
        try {
            Map<String, String> param = new HashMap<>();
            param.put("platform", "1");
            Factory.provideHttpService().checkAppUpdate(ParamUtils.getRequestParam(param))
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {

                        // In RxJava 1, Observable.timer runs on the computation scheduler by
                        // default. The check and the DownloadManager setup therefore run there,
                        // not on the main thread.
                        Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe(aLong -> {

                            // Checks for an empty reply or a missing versionCode before any
                            // parsing. No download starts unless the server build is strictly
                            // newer than the installed one.
                            if (null != bean && !StringUtils.isEmpty(bean.versionCode) && bean.hasNewVersion(activity)) {

                                // The apk file is named after the app_name string resource.
                                // forcedUpgrade is true only when updateStatus is "2".
                                DownloadManager manager = new DownloadManager.Builder(activity)
                                        .apkUrl(bean.downloadUrl)
                                        .apkName(activity.getString(R.string.app_name) + ".apk")
                                        .smallIcon(R.mipmap.ic_launcher)
                                        .apkVersionCode(Integer.parseInt(bean.versionCode))
                                        .apkVersionName(bean.versionName)
                                        .apkSize("")
                                        .apkDescription(bean.modifyContent)
                                        .forcedUpgrade(bean.isForceUpdate())
                                        .jumpInstallPage(true)
                                        .showNotification(true)
                                        .build();

                                manager.download();
                            }

                        });

                    }, error -> {
                        LogUtils.e(error.getMessage());
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
