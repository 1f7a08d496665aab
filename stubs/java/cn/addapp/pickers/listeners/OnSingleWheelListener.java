// Stand-in for the addapp pickers (AndroidPicker fork, not on Maven Central): wheel selection callback.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
