// Stand-in for MobTech SMSSDK (Mob's own repository only): receives SMSSDK's results.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
