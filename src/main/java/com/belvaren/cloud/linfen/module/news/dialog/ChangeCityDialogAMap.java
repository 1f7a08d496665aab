/*
 * Dialog at the bottom of the screen that lets the user pick a city, either from a list loaded
 * over the network or from the device's current location. init builds the view, starts the list
 * request and sizes the window. getCityList fills the adapter, and a tapped row is reported
 * through OnChangeCityListener. The location button asks for coarse location permission, then
 * starts a one-shot AMap fix. MyLocationListener matches that fix's district against the adapter's
 * rows. Both paths share the adapter data, the SPUtil store and the listener.
 */
package com.belvaren.cloud.linfen.module.news.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.news.ChildsBean;
import com.belvaren.cloud.linfen.module.news.adapter.ChangeCityAdapter;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeCityDialogAMap extends Dialog implements View.OnClickListener {

    private View view;

    private TextView location_bu;

    private Activity activity;

    /**
     * Receives the chosen city's display name and tid, whether it comes from a row tap or from a
     * location fix.
     */
    public interface OnChangeCityListener {
        void onClick(String name, String tid);
    }

    private ChangeCityAdapter adapter;

    /**
     * The context must be an Activity, because it is cast for the window service, layout
     * inflation, permissions and the settings intent.
     */
    public ChangeCityDialogAMap(Context context) {
        super(context);
        this.activity = (Activity) context;
        spu = SPUtil.getInstance();
    }

    public ChangeCityDialogAMap(Context context, int themeResId) {
        super(context, themeResId);
        this.activity = (Activity) context;
        spu = SPUtil.getInstance();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Row taps and location results call this without a check, so setOnChangeCityListener must run
     * before either can happen.
     */
    private OnChangeCityListener listener;
    private SPUtil spu;

    private TextView current_location;

    /**
     * Reads the screen size first so the window can later be set to full width and half height.
     */
    private void init() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        LogUtils.i("width-->" + width);
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_changecity, null);
        current_location = view.findViewById(R.id.current_location_tv);
        location_bu = view.findViewById(R.id.location_bu);
        location_bu.setOnClickListener(v -> {
            // RxPermissions emits whether the permission is granted. On refusal the user is
            // offered the app's system settings page; a location fix is only requested once the
            // permission is granted.
            rx.Observable<Boolean> granted = RxPermissions.getInstance(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION);
            granted.subscribe(b -> {
                if (!b) {//没权限
                    new AlertDialog.Builder(activity)
                            .setTitle("应用缺少位置权限,请授权")
                            .setPositiveButton("去设置", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                } else {//权限通过,直接启动相应方法
                    getLocation();
                }
            });
        });
        // Shows the district saved by an earlier location fix, if there is one.
        if (!TextUtils.isEmpty(spu.getCurrentLocation())) {
            current_location.setText(spu.getCurrentLocation());
        }
        setContentView(view);
        RecyclerView recy_id = view.findViewById(R.id.recy_id);
        recy_id.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; getCityList fills it asynchronously.
        adapter = new ChangeCityAdapter(null);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            // Reads the name and tid from the tapped ChildsBean and forwards them unchanged.
            String title = ((ChildsBean) adapter1.getItem(position)).getCnname();
            String tid = ((ChildsBean) adapter1.getItem(position)).getTid();
            listener.onClick(title, tid);
        });
        recy_id.setAdapter(adapter);
        // The request is asynchronous, so the list may still be empty when the dialog first
        // appears.
        getCityList();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        /*
         * 将对话框的大小按屏幕大小的百分比设置
         */
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Example: on a 1080×1920 display the dialog is 1080 wide and 960 high.
        lp.width = width; // 宽度
        lp.height = (int) (height * 0.5); // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Requests the column list for tid 1090 on site 1, identified by the device UUID. ParamUtils
     * builds the final request parameters from this map.
     */
    private void getCityList() {
        Map<String, String> map = new HashMap<>();
        map.put("tid", "1090");
        map.put("siteid", "1");
        map.put("device", DeviceUtils.getMyUUID(activity));
        Factory.provideHttpService_Java()
                .newsColumnsList(ParamUtils.getRequestParam(map))
                .subscribeOn(Schedulers.io())//子线程访问网络
                .filter(listBean -> {
                            // Both branches return true, so this step only logs the outcome; the
                            // response code is checked again in the subscriber.
                            if ("200".equals(listBean.code)) {
                                LogUtils.i("200--list>成功");
                                return true;
                            } else {
                                LogUtils.i("200--list>失败");
                                return true;
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBean -> {
                    // A non-200 response leaves the list unchanged, and errors are only logged.
                    if ("200".equals(listBean.code)) {
                        // Prepends a fixed 太原市 entry with tid 991, the same tid used as the
                        // fallback when a location matches no row. The entry is added only when
                        // the server list is non-null.
                        if (listBean.getData() != null) {
                            ChildsBean bean = new ChildsBean();
                            bean.setTid("991");
                            bean.setCnname("太原市");
                            listBean.getData().add(0, bean);
                        }
                        // setNewData replaces the adapter's whole list with this one, prepended
                        // entry included.
                        adapter.setNewData(listBean.getData());

                    }
                }, throwable -> {
                    LogUtils.i("异常-->" + throwable.toString());
                });
    }

    public void setOnChangeCityListener(OnChangeCityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void changeName(String name) {
    }

    /**
     * Replaced on every getLocation call. It stays null when the client constructor throws.
     */
    public AMapLocationClient mLocationClient = null;

    private ChangeCityDialogAMap.MyLocationListener myListener;

    /**
     * 获取当前位置
     */
    public void getLocation() {
        LogUtils.i("位置-->");
        myListener = new ChangeCityDialogAMap.MyLocationListener();
        // Client creation can throw; the exception is printed, and the null check below then
        // returns without locating.
        try {
            mLocationClient = new AMapLocationClient(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient == null) {
            return;
        }
        mLocationClient.setLocationListener(myListener);
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Requests one high-accuracy fix with address lookup enabled, which is what fills in the
        // district the listener reads. setOnceLocationLatest asks for the latest fix.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);//设置是否只定位一次,默认为false
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);//设置是否返回地址信息
        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Matches a district to a row by dropping the last character of each row's name and testing
     * whether the district contains the rest. Example: the row 太原市 becomes 太原, so any district
     * containing 太原 returns tid 991. Rows are checked in order and the first match wins. Returns
     * null when nothing matches, including when the list has not loaded yet.
     */
    private String getTidbyLocation(String district) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            String cnname = adapter.getData().get(i).getCnname();
            cnname = cnname.substring(0, cnname.length() - 1);
            if (district.contains(cnname)) {
                return adapter.getData().get(i).getTid();
            }
        }
        return null;
    }

    /**
     * Non-static inner class, so it reads the dialog's spu, current_location and listener
     * directly.
     */
    public class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // Null or failed fixes are ignored, with nothing shown to the user.
            if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }

            String address = location.getAddress();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();//区
            String street = location.getStreet();
            // Stores the district so the next dialog shows it on open, then maps the district to a
            // tid.
            spu.setCurrentLocation(district);
            current_location.setText(district);
            String tid = getTidbyLocation(district);
            // An unmatched district falls back to tid 991, and that same value is both stored and
            // passed to the listener.
            spu.setCurrentLocationTid(TextUtils.isEmpty(tid) ? "991" : tid);
            listener.onClick(district, TextUtils.isEmpty(tid) ? "991" : tid);

        }

    }
}
