package mobi.zendanix.integrate.game.method;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import mobi.zendanix.integrate.game.GameSDKExitListener;
import mobi.zendanix.integrate.game.GameSDKInitListener;
import mobi.zendanix.integrate.game.GameSDKLoginListener;
import mobi.zendanix.integrate.game.GameSDKLogoutListener;
import mobi.zendanix.integrate.game.GameSDKPaymentListener;
import mobi.zendanix.integrate.game.PayInfo;
import mobi.zendanix.integrate.game.RoleInfo;
import mobi.zendanix.integrate.game.UserInfo;

/**
 * Stand-in for the Zendanix sign-in and billing SDK: keeps what it is handed, logs each call
 * under {@link #TAG}, and answers at once. Login gives a guest account named from the device's
 * ANDROID_ID; a payment always answers unpaid; exit answers as if the player confirms.
 */
public class GameMethod {
	public static final String TAG = "ZendanixSDK";

	private static final GameMethod INSTANCE = new GameMethod();
	private static int screenOrient;
	private static boolean debug;

	private String gameName;
	private GameSDKInitListener initListener;
	private GameSDKLoginListener loginListener;
	private GameSDKLogoutListener logoutListener;
	private GameSDKPaymentListener paymentListener;
	private GameSDKExitListener exitListener;

	public static GameMethod getInstance() {
		return INSTANCE;
	}

	public static void setScreentOrient(int orient) {
		screenOrient = orient;
		Log.d(TAG, "setScreentOrient " + orient);
	}

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
		Log.d(TAG, "setDebug " + isDebug);
	}

	public void setGameName(String name) {
		gameName = name;
		Log.d(TAG, "setGameName " + name);
	}

	public void setGameSDKInitListener(GameSDKInitListener listener) {
		initListener = listener;
	}

	public void setGameSDKLoginListener(GameSDKLoginListener listener) {
		loginListener = listener;
	}

	public void setGameSDKLogoutListener(GameSDKLogoutListener listener) {
		logoutListener = listener;
	}

	public void setGameSDKPaymentListener(GameSDKPaymentListener listener) {
		paymentListener = listener;
	}

	public void setGameSDKExitListener(GameSDKExitListener listener) {
		exitListener = listener;
	}

	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate orient=" + screenOrient + " debug=" + debug + " game=" + gameName);
		initListener.onInitSuccess();
	}

	public void login(Activity activity) {
		String androidId = Settings.Secure.getString(activity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		Log.d(TAG, "login ANDROID_ID=" + androidId);
		if (androidId == null || androidId.isEmpty()) {
			loginListener.onLoginFailed(-1, "no device id");
		} else {
			loginListener.onLoginSuccess(new UserInfo("guest_" + androidId));
		}
	}

	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		logoutListener.onLogoutSuccess();
	}

	public void pay(Activity activity, PayInfo payInfo) {
		Log.d(TAG, "pay " + payInfo);
		paymentListener.onPayFailed(-1, "unpaid");
	}

	public void exit(Activity activity) {
		Log.d(TAG, "exit");
		exitListener.onExit(0, "exit");
	}

	public void saveRoleInfo(Activity activity, RoleInfo roleInfo) {
		Log.d(TAG, "saveRoleInfo " + roleInfo);
	}

	public void onStart(Activity activity) {
		Log.d(TAG, "onStart " + activity);
	}

	public void onStop(Activity activity) {
		Log.d(TAG, "onStop " + activity);
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy " + activity);
	}

	public void onResume(Activity activity) {
		Log.d(TAG, "onResume " + activity);
	}

	public void onPause(Activity activity) {
		Log.d(TAG, "onPause " + activity);
	}

	public void onRestart(Activity activity) {
		Log.d(TAG, "onRestart " + activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}
}
