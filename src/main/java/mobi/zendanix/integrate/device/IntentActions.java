/*
 * Maps an SDK window type to its Intent action string; only TYPE_WEB_WITH_DATA (1) has one, and
 * every other type gives null.
 */
package mobi.zendanix.integrate.device;

/**
 * SDK 窗口类型对应的 Intent action
 */
public class IntentActions {

    /**
     * 带数据打开网址的窗口
     */
    public static final int TYPE_WEB_WITH_DATA = 1;

    public static final String ACTION_WEB_WITH_DATA = "mobi.zendanix.integrate.device.action.WEB_WITH_DATA";

    public static String getAction(int type) {
        return type == TYPE_WEB_WITH_DATA ? ACTION_WEB_WITH_DATA : null;
    }
}
