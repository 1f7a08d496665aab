/*
 * Base activity that registers every subclass instance on the default EventBus in onCreate and
 * unregisters it in onDestroy. It also keeps the activity as a Context field for subclasses. The
 * empty DayNightEvent handler means the class always has at least one @Subscribe method.
 */
package com.belvaren.cloud.linfen.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvaren.cloud.linfen.model.event.DayNightEvent;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Root of the ToolBar activities. Registers the activity on EventBus (no screen registers itself,
 * yet their @Subscribe handlers and the ToolBar bases' unregister in onDestroy expect it).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // EventBus throws when the same subscriber is registered twice, so the check keeps a
        // subclass's own register call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DayNightEvent event) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        // The check avoids an error if the activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
