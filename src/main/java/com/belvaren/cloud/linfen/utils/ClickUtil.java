/*
 * Suppresses repeated clicks by storing, per activity and view id, the time of the last click.
 * isDoubleClick compares now with that time and then stores now. removeClickView drops an
 * activity's record, which otherwise stays in the static map.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：防止控件重复触发点击事件
 */
public class ClickUtil {

    /**
     * Each SparseArray maps a view id to its last click time in milliseconds.
     */
    private static Map<Activity, SparseArray<Long>> viewIdMap = new HashMap<>();

    public static boolean isDoubleClick(Activity context, View view) {
        return isDoubleClick(context, 1000L, view);
    }

    public static boolean isDoubleClick(Activity context, long intervalMillis, View view) {

        // The first click seen for an activity is never reported as a double click.
        if (!viewIdMap.containsKey(context)) {
            SparseArray<Long> viewIds = new SparseArray<>();
            viewIds.put(view.getId(), System.currentTimeMillis());
            viewIdMap.put(context, viewIds);
            return false;
        } else {
            SparseArray<Long> viewIds = viewIdMap.get(context);
            return Flowable.just(viewIds).subscribeOn(Schedulers.newThread())
                    .map(ids -> String.valueOf(viewIds.get(view.getId())))
                    .to(flowable -> {
                        String timeStamp = flowable.blockingFirst();
                        // A missing id comes back from String.valueOf as the text null and counts
                        // as a first click.
                        if (timeStamp.equals("null")) {
                            viewIds.put(view.getId(), System.currentTimeMillis());
                            return false;
                        } else {
                            long now = System.currentTimeMillis();
                            long diff = now - Long.parseLong(timeStamp);
                            // With 1000 ms, clicks at 0, 500 and 1400 give false, true, true,
                            // because every click, blocked or not, resets the stored time.
                            if (diff < intervalMillis) {
                                viewIds.put(view.getId(), now);
                                return true;
                            } else {
                                viewIds.put(view.getId(), now);
                                return false;
                            }
                        }
                    });
        }
    }

    public static void removeClickView(Activity context) {
        if (viewIdMap.containsKey(context)) {
            viewIdMap.remove(context);
        }
    }

}
