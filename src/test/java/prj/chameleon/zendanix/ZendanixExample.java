/*
 * Walks one session through ZendanixChannelAPI in the order a host uses it: config, initCfg and
 * init, lifecycle start, login, a charge, a buy, a role report, pause and stop, logout, then exit.
 * Afterwards it prints the root status and launches one SDK window. Because ShadowLog is streamed
 * to standard output, GameMethod's log lines interleave with the callback lines and read as one
 * ordered transcript.
 */
package prj.chameleon.zendanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import mobi.zendanix.integrate.device.ActivityLauncher;
import mobi.zendanix.integrate.device.RootChecker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IDispatcherCb;

/**
 * The start: plays the game's channel framework, the host that loads the plug-in, and prints
 * what each call answers. Run with {@code mvn -B test -Dtest=ZendanixExample}; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ZendanixExample {

	@Test
	public void run() throws Exception {
		// Set before any call, so every message logged from here on is echoed.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A non-empty ANDROID_ID lets login succeed with the guest_ account instead of answering
		// 4.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID,
				"5f3a9c");
		IDispatcherCb cb = (code, json) -> System.out.println("callback " + code + " " + json);

		ZendanixChannelAPI api = new ZendanixChannelAPI();
		api.setChannelConfig("zendanix", new JSONObject().put("APP_NAME", "Example Game")
				.put("RATE", "10").put("PRODUCT_NAME", "Gold").put("landscape", true));
		api.initCfg();
		api.init(activity, false, cb);
		api.onStart(activity);
		api.onResume(activity, cb);
		api.login(activity, cb, () -> System.out.println("account logged out"));
		// Server id "3" parses as an integer, so charge reaches pay; by the test's expectations,
		// 1999 becomes totalFee 19.
		api.charge(activity, "order-1", "r1", "Hero", "3", "Server 3", "", 10, 1999, false,
				"http://localhost/pay", cb);
		api.buy(activity, "order-2", "r1", "Hero", "3", "Server 3", "", "Sword", 10, 600,
				"http://localhost/pay", cb);
		// Action 1 is reported to the SDK as enterServer.
		api.uploadUserData(activity, new JSONObject().put("action", 1).put("roleID", "r1")
				.put("roleName", "Hero").put("serverName", "Server 3").put("partyName", "Guild")
				.put("vipLevel", 2).put("roleLevel", "12").put("serverID", "3")
				.put("role_create_time", 1765000000L).put("role_update_time", 1765000600)
				.put("balance", 300));
		api.onPause(activity);
		api.onStop(activity);
		api.logout(activity, cb);
		api.exit(activity, cb);

		System.out.println("root status " + RootChecker.getRootStatusCode());
		// The data string is passed on as the window's data extra, next to the url extra.
		ActivityLauncher.launchWithData(activity, "{\"token\":\"t\"}", "http://localhost/window");
		Intent started = shadowOf(activity).getNextStartedActivity();
		System.out.println("started " + started + " extras " + started.getExtras());
	}
}
