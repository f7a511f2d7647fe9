// Stand-in for SMSSDK (cn.smssdk, Mob SMS verification, not served by a registry); no SMS is sent.
package cn.smssdk;

/** 短信事件回调，由调用方继承并覆写 afterEvent。 */
public class EventHandler {
    public EventHandler() {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
