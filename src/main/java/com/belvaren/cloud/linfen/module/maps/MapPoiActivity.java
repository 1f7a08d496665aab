/*
 * Makes one high-accuracy location request. When the fix arrives, it marks the fix on the map and
 * fills a single-choice list with up to three distinct, non-empty names taken from it. The list is
 * backed directly by the names field, so onLocated edits that field in place and then notifies the
 * adapter. The map view follows the activity's lifecycle: created in initView, resumed and paused
 * with the activity, and destroyed together with the location client. OnClick builds the result
 * from the checked name and the stored fix.
 */
package com.belvaren.cloud.linfen.module.maps;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place: locates the device, shows it on the map and lists the place names found there.
 * OK returns the chosen one to the caller ("name", "address", "latitude", "longitude").
 */
public class MapPoiActivity extends ToolBarActivity {
    ListView listView;
    TextView tv_cancel;
    AppBarLayout top_view;
    LinearLayout root;
    MapView mapView;

    private AMapLocationClient locationClient;
    /**
     * Holds the last successful fix. It stays null until one arrives, and OnClick treats null as
     * nothing chosen.
     */
    private AMapLocation location;
    /**
     * Shared with the ArrayAdapter set up in initView, so the list must be changed in place and
     * never replaced.
     */
    private final List<String> names = new ArrayList<>();

    @Override
    public int setMyContentView() {
        return R.layout.activity_map_poi;
    }

    @Override
    public void initView() {
        setToolBarVisiable(false);
        // The map view needs onCreate before any getMap call; null means no saved map state is
        // restored.
        mapView.onCreate(null);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
    }

    @Override
    public void initData() {
        // If the client can't be built, the error is logged and no location is ever requested, so
        // the list stays empty.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            LogUtils.e("location: " + e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Asks for a single fix, so one start yields one result callback rather than a stream of
        // updates.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocated);
        locationClient.startLocation();
    }

    private void onLocated(AMapLocation loc) {
        // A null fix or a non-zero error code counts as failure: a toast is shown, and the
        // previous map and list are left as they were.
        if (loc == null || loc.getErrorCode() != 0) {
            TUtils.toast("定位失败");
            return;
        }
        location = loc;
        LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        // Clearing the map first leaves only this fix's marker.
        mapView.getMap().clear();
        mapView.getMap().addMarker(new MarkerOptions().position(latLng));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        names.clear();
        // Candidates are taken in the order POI name, AOI name, address, skipping empty ones and
        // duplicates. For example, POI "A", AOI "A" and address "B" give the list [A, B].
        for (String name : new String[]{loc.getPoiName(), loc.getAoiName(), loc.getAddress()}) {
            if (!TextUtils.isEmpty(name) && !names.contains(name)) names.add(name);
        }
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
        // Checks the first entry in advance, so OK works without a tap.
        if (!names.isEmpty()) listView.setItemChecked(0, true);
    }

    /**
     * Any view wired to this handler closes the screen. Only tv_ok sets a result first, so the
     * other views leave the caller with the default RESULT_CANCELED.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            int checked = listView.getCheckedItemPosition();
            // OK is refused without a fix or a checked row in range, and in that case the screen
            // stays open.
            if (location == null || checked < 0 || checked >= names.size()) {
                TUtils.toast("请选择位置");
                return;
            }
            Intent data = new Intent();
            data.putExtra("name", names.get(checked));
            // The address and coordinates always come from the fix, whichever name was picked.
            data.putExtra("address", location.getAddress());
            data.putExtra("latitude", location.getLatitude());
            data.putExtra("longitude", location.getLongitude());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and released before the map view is destroyed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
