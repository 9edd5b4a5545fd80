/*
 * Drives ZendanixChannelAPI the way the channel framework would, under Robolectric. It checks two
 * things: the codes the plug-in reports through IDispatcherCb, and what it hands to GameMethod,
 * read back from messages logged under GameMethod.TAG. setUp fixes ANDROID_ID to d1, then runs
 * setChannelConfig, initCfg and init in that order, so config fields and SDK listeners exist
 * before any test call. Every callback is recorded in order, and tests read either the newest one
 * or clear the lists first to count only what follows.
 */
package prj.chameleon.zendanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import mobi.zendanix.integrate.game.method.GameMethod;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IDispatcherCb;

@RunWith(RobolectricTestRunner.class)
public class ZendanixChannelAPITest {

	/**
	 * cb appends to codes and results together, so the same index in both lists describes one
	 * callback.
	 */
	private final List<Integer> codes = new ArrayList<>();
	private final List<JSONObject> results = new ArrayList<>();
	private final IDispatcherCb cb = (code, json) -> {
		codes.add(code);
		results.add(json);
	};
	private Activity activity;
	private ZendanixChannelAPI api;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With ANDROID_ID d1, GameMethod.login answers with the account guest_d1, which the login
		// and charge tests expect as the uid.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "d1");
		api = started(true);
	}

	/** The host's part: channel id and config, initCfg, init. */
	private ZendanixChannelAPI started(boolean landscape) throws Exception {
		ZendanixChannelAPI plugin = new ZendanixChannelAPI();
		plugin.setChannelConfig("zendanix", new JSONObject().put("APP_NAME", "Game")
				.put("RATE", "10").put("PRODUCT_NAME", "Gold").put("landscape", landscape));
		plugin.initCfg();
		plugin.init(activity, false, cb);
		return plugin;
	}

	/**
	 * Joins every message logged under GameMethod.TAG, one per line, so a check ending in "\n"
	 * must match the end of a whole message.
	 */
	private String sdkLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameMethod.TAG)) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	/**
	 * Throws IndexOutOfBoundsException if no callback has come yet.
	 */
	private int lastCode() {
		return codes.get(codes.size() - 1);
	}

	/**
	 * The action value picks the role type; the upload test maps 1 to enterServer, 2 to createRole
	 * and 3 to levelUp. roleLevel and serverID are strings while vipLevel is an int, and the
	 * expected RoleInfo prints all three alike.
	 */
	private JSONObject role(int action) throws Exception {
		return new JSONObject().put("action", action).put("roleID", "r1").put("roleName", "Hero")
				.put("serverName", "S1").put("partyName", "P").put("vipLevel", 3)
				.put("roleLevel", "7").put("serverID", "5").put("role_create_time", 100L)
				.put("role_update_time", 200).put("balance", 50);
	}

	/**
	 * Fixes order o1, pointRatio 1 and sign false, so only serverID and amount vary. The expected
	 * PayInfo shows ratio=10, taken from RATE rather than this pointRatio, and amount 1999
	 * becoming totalFee=19, which is 1999 / 100 with the remainder dropped.
	 */
	private void charge(String serverID, int amount) {
		api.charge(activity, "o1", "r1", "Hero", serverID, "S1", "", 1, amount, false, "http://cb",
				cb);
	}

	@Test
	public void initCfgAndInitHandOrientationAndGameNameToTheSdk() throws Exception {
		assertEquals("Game", api.config.appName);
		assertEquals("10", api.config.rate);
		assertEquals("Gold", api.config.productName);
		assertTrue(api.config.landscape);
		assertEquals(0, lastCode());
		// The game name handed to the SDK is the app label from the package manager, not APP_NAME.
		String label = activity.getPackageManager()
				.getApplicationLabel(activity.getApplicationInfo()).toString();
		// landscape true must reach the SDK as orientation 2, and false (checked below) as 1.
		assertTrue(sdkLog().contains("setScreentOrient 2\n"));
		assertTrue(sdkLog().contains("setDebug false\n"));
		assertTrue(sdkLog().contains("setGameName " + label + "\n"));
		assertTrue(sdkLog().contains("onCreate"));
		// An init failure reported by the SDK must reach the host as code 4.
		api.onInitFailed(1, "x");
		assertEquals(4, lastCode());

		// Clearing first means the orientation-1 line can only come from this second start.
		ShadowLog.clear();
		started(false);
		assertTrue(sdkLog().contains("setScreentOrient 1\n"));
	}

	@Test
	public void loginAnswersTheGuestAccountAndChargeCarriesItAsUid() throws Exception {
		api.login(activity, cb, null);
		assertEquals(0, lastCode());
		JSONObject response = results.get(results.size() - 1);
		assertEquals("guest_d1", response.getString("uid"));
		// The session id is the literal sessionId, not a value from the SDK.
		assertEquals("sessionId", response.getString("sessionID"));
		assertEquals("zendanix", response.getString("channel"));

		charge("5", 1999);
		assertTrue(sdkLog().contains("userId=guest_d1"));
	}

	@Test
	public void loginFailureAndCancelAnswer4() {
		// A missing ANDROID_ID makes GameMethod.login report a failure, which must answer 4.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		api.login(activity, cb, null);
		assertEquals(4, lastCode());

		// Clearing the codes makes sure that cancel sends exactly one callback.
		codes.clear();
		api.onLoginCancel();
		assertEquals(List.of(4), codes);
	}

	@Test
	public void logoutAnswers22AndFailure23() {
		api.logout(activity, cb);
		assertEquals(22, lastCode());
		api.onLogoutFailed(1, "x");
		assertEquals(23, lastCode());
	}

	@Test
	public void sdkLogoutWithoutRequestTellsTheAccountListener() {
		boolean[] loggedOut = {false};
		api.login(activity, cb, () -> loggedOut[0] = true);
		// Clearing drops login's 0, so the empty check below shows that the SDK logout sends no
		// callback.
		codes.clear();
		api.onLogoutSuccess();
		assertTrue(loggedOut[0]);
		assertTrue(codes.isEmpty());
	}

	@Test
	public void chargeHandsThePayInfoAndUnpaidAnswers11() {
		api.login(activity, cb, null);
		// GameMethod.pay always answers onPayFailed, so charge must report 11.
		charge("5", 1999);
		assertTrue(sdkLog().contains("pay PayInfo{gameServerId=5, cpOrderId=o1, totalFee=19, "
				+ "ratio=10, isChange=true, coinName=Gold, userId=guest_d1, "
				+ "callBackUrl=http://cb}"));
		assertEquals(11, lastCode());
	}

	@Test
	public void buyIsAFixedAmount() {
		api.login(activity, cb, null);
		api.buy(activity, "o2", "r1", "Hero", "5", "S1", "", "Sword", 1, 600, "http://cb", cb);
		// buy differs from charge in isChange=false; its 600 becomes totalFee=6.
		assertTrue(sdkLog().contains("cpOrderId=o2, totalFee=6, ratio=10, isChange=false"));
		assertEquals(11, lastCode());
	}

	@Test
	public void payResultsReachTheChargeCallback() {
		api.login(activity, cb, null);
		charge("5", 100);
		// These SDK payment results arrive on the callback handed to charge: success gives 0,
		// cancel 12, and finished with code 0 gives 0.
		api.onPaySuccess();
		assertEquals(0, lastCode());
		api.onPayCancel();
		assertEquals(12, lastCode());
		api.onPayFinished(0, "");
		assertEquals(0, lastCode());
	}

	@Test
	public void nonNumericServerIdThrowsBeforePay() {
		api.login(activity, cb, null);
		// serverID must parse as an integer; "s1" throws NumberFormatException out of charge
		// before anything reaches GameMethod.pay.
		assertThrows(NumberFormatException.class, () -> charge("s1", 100));
		assertFalse(sdkLog().contains("pay "));
	}

	@Test
	public void exitAnswers25WithExitOrGoOn() throws Exception {
		// GameMethod.exit answers onExit, which must give 25 with content 32; a cancel gives 25
		// with content 33.
		api.exit(activity, cb);
		assertEquals(25, lastCode());
		assertEquals(32, results.get(results.size() - 1).getInt("content"));
		api.onCancel(0, "");
		assertEquals(33, results.get(results.size() - 1).getInt("content"));
	}

	@Test
	public void uploadUserDataSavesTheRoleByAction() throws Exception {
		api.uploadUserData(activity, role(1));
		assertTrue(sdkLog().contains("saveRoleInfo RoleInfo{roleType=enterServer, roleId=r1, "
				+ "roleName=Hero, area=S1, sociaty=P, vip=3, level=7, areaId=5, "
				+ "roleCreateTime=100, levelChangeTime=200, totalCoin=50}"));
		api.uploadUserData(activity, role(2));
		assertTrue(sdkLog().contains("roleType=createRole"));
		api.uploadUserData(activity, role(3));
		assertTrue(sdkLog().contains("roleType=levelUp"));
	}

	@Test
	public void uploadUserDataWithAMissingKeySavesNothing() throws Exception {
		JSONObject json = role(1);
		json.remove("balance");
		// With one key missing the call must still return without throwing, since the test would
		// otherwise fail, and no role is saved.
		api.uploadUserData(activity, json);
		assertFalse(sdkLog().contains("saveRoleInfo"));
	}

	@Test
	public void lifeCycleReachesTheSdkButNullDataDoesNot() {
		api.onStart(activity);
		api.onResume(activity, cb);
		api.onPause(activity);
		api.onStop(activity);
		api.onRestart(activity);
		api.onDestroy(activity);
		api.onActivityResult(activity, 911, 0, new Intent("done"));
		api.onNewIntent(activity, new Intent("next"));
		String log = sdkLog();
		// Each name is followed by a space because GameMethod logs the call name and then its
		// argument. onActivityResult must pass 911 and 0 through unchanged.
		for (String call : new String[] {"onStart", "onResume", "onPause", "onStop", "onRestart",
				"onDestroy", "onActivityResult 911 0", "onNewIntent"}) {
			assertTrue(call, log.contains(call + " "));
		}

		ShadowLog.clear();
		// A null Intent or Activity must stop the call before it reaches the SDK, so the log stays
		// empty.
		api.onActivityResult(activity, 911, 0, null);
		api.onNewIntent(activity, null);
		api.onStop(null);
		assertEquals("", sdkLog());
	}
}
