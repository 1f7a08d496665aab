/*
 * Builds a 140dp-wide popup whose content is a white ListView of TextViews made in code, one per
 * MenuPopwindowBean. Clicks go to the listener given through setOnItemClick, which receives the
 * row's position in the list. The popup itself never dismisses on a click.
 */
package com.belvaren.cloud.linfen.custorm.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Drop-down menu: one row per entry, its icon left of its label.
 */
public class MenuPopwindow extends PopupWindow {
    private final ListView listView;

    public MenuPopwindow(final Activity activity, final List<MenuPopwindowBean> list) {
        super(activity);
        final float dp = activity.getResources().getDisplayMetrics().density;
        listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        // Resource id 0 is never inflated, because getView is overridden.
        listView.setAdapter(new ArrayAdapter<MenuPopwindowBean>(activity, 0, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row only when it is a TextView. Every property is set again
                // each time, so a reused row keeps no old text or icon.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
                MenuPopwindowBean bean = getItem(position);
                tv.setText(bean.getText());
                tv.setTextSize(15);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                // Places the icon on the left only; an icon id of 0 shows no drawable.
                tv.setCompoundDrawablesWithIntrinsicBounds(bean.getIcon(), 0, 0, 0);
                tv.setCompoundDrawablePadding((int) (8 * dp));
                tv.setPadding((int) (14 * dp), (int) (10 * dp), (int) (20 * dp), (int) (10 * dp));
                return tv;
            }
        });
        setContentView(listView);
        setWidth((int) (140 * dp));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, with a background set, lets a touch outside the popup
        // or Back close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
