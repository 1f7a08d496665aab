/*
 * Click handler for one calendar day shown by two TextViews. Once a date is set, tapping either
 * view does one of two things: it toasts that the day has no newspaper, or it posts a DateEvent
 * carrying that date on the default EventBus. Callers must call setTv1 and setTv2 before setDate,
 * because setDate attaches this listener to both views.
 */
package com.belvaren.cloud.linfen.model.newspager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvaren.cloud.linfen.utils.TUtils;

import org.greenrobot.eventbus.EventBus;

public class OneDay implements View.OnClickListener {
    private boolean flag = false;
    private Context context;

    public OneDay(Context context) {
        this.context = context;
    }

    public TextView getTv1() {
        return tv1;
    }

    public void setTv1(TextView tv1) {
        this.tv1 = tv1;
    }

    public TextView getTv2() {
        return tv2;
    }

    public void setTv2(TextView tv2) {
        this.tv2 = tv2;
    }

    private TextView tv1;
    private TextView tv2;

    public String getDate() {
        return date;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private String date;

    public void setDate(String date) {
        this.date = date;
        tv1.setOnClickListener(OneDay.this);
        tv2.setOnClickListener(OneDay.this);
    }


    @Override
    public void onClick(View v) {
        // flag stays false until setFlag(true), so a day never marked as having an issue only
        // shows the toast and posts nothing.
        if (!flag) {
            TUtils.toast(date + "没有报纸");
            return;
        }
        DateEvent dateEvent = new DateEvent();
        dateEvent.setDate(date);
        EventBus.getDefault().post(dateEvent);
        TUtils.toast("正在切换...");
    }
}
