/*
 * Starts an activity inside this app for a result, passing a data string and a URL as extras, and
 * holds shared constants for request codes and a user info key.
 */
package mobi.zendanix.integrate.device;

import android.app.Activity;
import android.content.Intent;

/**
 * 启动管理
 */
public class ActivityLauncher {

    public static String lastData = "";
    /**
     * 请求码
     */
    public static final int REQUEST_CODE = 911;

    public static final int ALT_REQUEST_CODE = 511;

    /**
     * 启动一个新的窗口。
     *
     * @param context
     * @param data
     * @param url
     */
    public static void launchWithData(Activity context, String data, String url) {
        Intent intent = new Intent();
        intent.setAction(IntentActions.getAction(1));
        // Limiting the intent to this app's package means only a component of this app can answer
        // the action.
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data);
        intent.putExtra("url", url);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public final static String USER_INFO_KEY = "user_info_key";

}
