// Stand-in for the addapp pickers (AndroidPicker fork, not on Maven Central): a one-wheel picker over a
// list. The app only builds and configures it (it is never shown), so it keeps the items, the
// selection, the title and the listener; the look-and-feel setters have nothing to style.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.List;

import cn.addapp.pickers.listeners.OnSingleWheelListener;

public class SinglePicker<T> {
    protected final Activity activity;
    protected final List<T> items;
    protected int selectedIndex;
    protected CharSequence title;
    protected OnSingleWheelListener listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        this.listener = listener;
    }

    /**
     * These setters ignore their arguments, unlike the library's picker, which uses them to loop
     * the wheel and to style its lines, text and buttons when shown.
     */
    public void setCanLoop(boolean b) {}

    public void setLineVisible(boolean b) {}

    public void setShadowVisible(boolean b) {}

    public void setWheelModeEnable(boolean b) {}

    public void setWeightEnable(boolean b) {}

    public void setWeightWidth(float w) {}

    public void setTopHeight(int h) {}

    public void setTopLineHeight(int h) {}

    public void setTopLineColor(int c) {}

    public void setTitleTextColor(int c) {}

    public void setTitleTextSize(int s) {}

    public void setCancelTextColor(int c) {}

    public void setCancelTextSize(int s) {}

    public void setSubmitTextColor(int c) {}

    public void setSubmitTextSize(int s) {}

    public void setTextSize(int s) {}

    public void setSelectedTextColor(int c) {}

    public void setUnSelectedTextColor(int c) {}
}
