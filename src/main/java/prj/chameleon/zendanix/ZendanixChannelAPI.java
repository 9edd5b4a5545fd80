/*
 * Adapts the game SDK reached through the GameMethod singleton to the channel dispatcher
 * interface. init registers this object as the SDK's init, login, logout, payment and exit
 * listener. Each request method then stores its dispatcher callback and calls the SDK, and the SDK
 * later calls one of the listener methods, which reports a numeric result code through that stored
 * callback. A successful login fills the inherited userInfo, whose uid the payment methods send.
 * The lifecycle methods pass activity events on to the SDK.
 */
package prj.chameleon.zendanix;

import android.app.Activity;
import android.content.Intent;

import com.ijunhai.sdk.common.util.ApkInfo;
import com.ijunhai.sdk.common.util.Log;

import mobi.zendanix.integrate.game.GameSDKExitListener;
import mobi.zendanix.integrate.game.GameSDKInitListener;
import mobi.zendanix.integrate.game.GameSDKLoginListener;
import mobi.zendanix.integrate.game.GameSDKLogoutListener;
import mobi.zendanix.integrate.game.GameSDKPaymentListener;
import mobi.zendanix.integrate.game.PayInfo;
import mobi.zendanix.integrate.game.RoleInfo;
import mobi.zendanix.integrate.game.UserInfo;
import mobi.zendanix.integrate.game.method.GameMethod;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.JsonMaker;
import prj.chameleon.channelapi.SingleSDKChannelAPI;

/**
 * Forwards Zendanix SDK callbacks to the dispatcher callbacks. Each callback field keeps the
 * latest request's callback, and each handler does nothing if its callback is still null.
 */
public class ZendanixChannelAPI extends SingleSDKChannelAPI.SingleSDK implements GameSDKExitListener,
		GameSDKInitListener, GameSDKLoginListener, GameSDKLogoutListener,
		GameSDKPaymentListener {

	private IDispatcherCb initCb;
	private IDispatcherCb loginCb;
	private IDispatcherCb payCb;
	private IDispatcherCb exitCb;
    private IDispatcherCb logoutCb;

	/**
	 * optString gives an empty string for a missing key; RATE must hold a decimal integer because
	 * charge and buy parse it with Integer.valueOf.
	 */
	@Override
	public void initCfg() {
		super.initCfg();
		JSONObject configJSon = this.getConfigJson();
		this.config.appName = configJSon.optString("APP_NAME");
		this.config.rate = configJSon.optString("RATE");
		this.config.productName = configJSon.optString("PRODUCT_NAME");
	}

	@Override
	public void init(Activity activity, boolean isDebug, IDispatcherCb cb) {
		Log.d("zendanix init");

		initCb = cb;
		// orientation passed to the SDK: 2 = landscape, 1 = portrait
		Log.d("landscape is "
				+ (config.landscape ? 2 : 1));
		GameMethod
				.setScreentOrient(config.landscape ? 2 : 1);
		GameMethod.getInstance().setGameName(ApkInfo.getApkName(activity));
		GameMethod.setDebug(isDebug);

		// Listeners are registered before onCreate, so any callback the SDK raises while creating
		// is delivered to this object.
		GameMethod.getInstance().setGameSDKInitListener(this);
		GameMethod.getInstance().setGameSDKLoginListener(this);
		GameMethod.getInstance().setGameSDKLogoutListener(this);
		GameMethod.getInstance().setGameSDKPaymentListener(this);
		GameMethod.getInstance().setGameSDKExitListener(this);
		GameMethod.getInstance().onCreate(activity);
	}

	@Override
	public void login(Activity activity, IDispatcherCb cb,
			IAccountActionListener accountActionListener) {
		Log.d("zendanix login");
		loginCb = cb;
		// loginCb is set before the SDK login starts, so the login result handlers can find it.
		super.login(activity, cb, accountActionListener);
		GameMethod.getInstance().login(activity);
	}

	@Override
	public void logout(Activity activity, IDispatcherCb cb) {
		Log.d("zendanix logout");
        logoutCb = cb;
		// The SDK answers through onLogoutSuccess or onLogoutFailed, which report 22 or 23 to
		// logoutCb.
		GameMethod.getInstance().logout(activity);
	}

	@Override
	public void charge(Activity activity, String orderID, String roleID,
			String roleName, String serverID, String serverName, String mm_id,
			int pointRatio, int amount, boolean sign, String extrasParams,
			IDispatcherCb cb) {
		Log.d("zendanix charge");
		payCb = cb;

		PayInfo zendanixPayInfo = new PayInfo();
		// Integer.valueOf throws NumberFormatException if serverID is not a decimal integer, and
		// pay is then never called.
		zendanixPayInfo.setGameServerId(Integer.valueOf(serverID));
		zendanixPayInfo.setCpOrderId(orderID);
		// Integer division by 100, so an amount of 1050 becomes 10 and any remainder below 100 is
		// dropped.
		zendanixPayInfo.setTotalFee(amount / 100);
		// 自定义支付比例
		zendanixPayInfo.setRatio(Integer.valueOf(this.config.rate));
		// 金额可变
		zendanixPayInfo.setIsChange(true);
		zendanixPayInfo.setCoinName(this.config.productName);
		// uid is the login account stored by onLoginSuccess; extrasParams goes to the SDK as the
		// callback URL.
		zendanixPayInfo.setUserId(this.userInfo.uid);
		zendanixPayInfo.setCallBackUrl(extrasParams);
		GameMethod.getInstance().pay(activity, zendanixPayInfo);
	}

	/**
	 * Builds the same PayInfo as charge, differing only in setIsChange(false).
	 */
	@Override
	public void buy(Activity activity, String orderID, String roleID,
			String roleName, String serverID, String serverName, String mm_id,
			String itemName, int pointRatio, int amount,
			String extrasParams,  IDispatcherCb cb) {
		Log.d("zendanix buy");
		payCb = cb;

		PayInfo zendanixPayInfo = new PayInfo();
		zendanixPayInfo.setGameServerId(Integer.valueOf(serverID));
		zendanixPayInfo.setCpOrderId(orderID);
		zendanixPayInfo.setTotalFee(amount / 100);
		// 自定义支付比例
		zendanixPayInfo.setRatio(Integer.valueOf(this.config.rate));
		// 金额不可变
		zendanixPayInfo.setIsChange(false);
		zendanixPayInfo.setCoinName(this.config.productName);
		zendanixPayInfo.setUserId(this.userInfo.uid);
		zendanixPayInfo.setCallBackUrl(extrasParams);
		GameMethod.getInstance().pay(activity, zendanixPayInfo);
	}

	@Override
	public void exit(Activity activity, IDispatcherCb cb) {
		Log.d("zendanix exit");
		exitCb = cb;
		// The SDK answers through onExit or onCancel, and both report code 25 to exitCb.
		GameMethod.getInstance().exit(activity);
	}

	@Override
	public void uploadUserData(Activity context, JSONObject json) {
		super.uploadUserData(context, json);
		try {
			// getInt and getString throw JSONException for a missing key; the catch below swallows
			// it, so saveRoleInfo is skipped. An action outside 1 to 3 leaves the role type unset.
			int action = json.getInt("action");
			Log.d("action = " + action);
			RoleInfo roleInfo = new RoleInfo();
			if (action == 1) {
				roleInfo.setRoleType("enterServer");
			} else if (action == 2) {
				roleInfo.setRoleType("createRole");
			} else if (action == 3) {
				roleInfo.setRoleType("levelUp");
			}
			roleInfo.setRoleId(json.getString("roleID"));
			roleInfo.setRoleName(json.getString("roleName"));
			roleInfo.setArea(json.getString("serverName"));
			roleInfo.setSociaty(json.getString("partyName"));
			roleInfo.setVip(json.getInt("vipLevel") + "");
			roleInfo.setLevel(json.getString("roleLevel"));
			roleInfo.setAreaId(json.getString("serverID"));
			// optLong and optInt return 0 when the times are absent, so these two fields never
			// abort the upload.
			roleInfo.setRoleCreateTime(json.optLong("role_create_time"));
			roleInfo.setLevelChangeTime(json.optInt("role_update_time"));
			roleInfo.setTotalCoin(json.getInt("balance"));

			GameMethod.getInstance().saveRoleInfo(context, roleInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Left empty because init already calls the SDK's onCreate.
	 */
	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onInitSuccess() {
		Log.d("zendanix onInitSuccess......");
		if (initCb != null) {
			// 0 marks success; onInitFailed reports 4 instead and ignores the SDK's code and
			// message.
			initCb.onFinished(0, null);
		}
	}

	@Override
	public void onInitFailed(int i, String s) {
		Log.d("zendanix onInitFailed......");
		if (initCb != null) {
			initCb.onFinished(4, null);
		}
	}

	@Override
	public void onLoginFailed(int i, String s) {
		if (loginCb != null) {
			Log.d("zendanix onLoginFailed,i = " + i + ",s = " + s);
			// Failure and cancellation both report 4, so the dispatcher cannot tell them apart.
			loginCb.onFinished(4, null);
		}
	}

	@Override
	public void onLoginSuccess(UserInfo zendanixUserInfo) {
		if (loginCb != null) {
			Log.d("zendanix onLoginSuccess");
			// A fresh UserInfo replaces any earlier one. name is empty and sessionID is the fixed
			// text sessionId, so only uid carries the account.
			this.userInfo = new prj.chameleon.channelapi.UserInfo();
			this.userInfo.uid = zendanixUserInfo.getLoginAccount();
			this.userInfo.name = "";
			this.userInfo.sessionID = "sessionId";
			JSONObject jsonObject = JsonMaker.makeLoginResponse(
					this.userInfo.uid, this.userInfo.name,
					this.userInfo.sessionID, this.mGameChannelId, false, "");
			loginCb.onFinished(0, jsonObject);
			Log.d("userinfo = " + this.userInfo);
		}
	}

	@Override
	public void onLoginCancel() {
		if (loginCb != null) {
			Log.d("zendanix onLoginCancel");
			loginCb.onFinished(4, null);
		}
	}

	@Override
	public void onLogoutSuccess() {
		Log.d("zendanix onLogoutSuccess");
        if (logoutCb != null) {
            // Until logout has been called here, logoutCb is null, and the inherited
            // accountActionListener is told instead. Once it is set, logoutCb stays set, so later
            // logouts also report 22 to it.
            logoutCb.onFinished(22, null);
        }else if(accountActionListener != null) {
            accountActionListener.onAccountLogout();
            }
	}

	@Override
	public void onLogoutFailed(int i, String s) {
		Log.d("zendanix onLogoutFailed,i = " + i + ",s = " + s);
		if (logoutCb != null) {
            logoutCb.onFinished(23, null);
        }
	}

	@Override
	public void onPaySuccess() {
		Log.d("zendanix onPaySuccess");
		if (payCb != null) {
			payCb.onFinished(0, null);
		}
	}

	@Override
	public void onPayFailed(int i, String s) {
		Log.d("zendanix onPayFailed,i = " + i + ",s = " + s);
		if (payCb != null) {
			// Pay outcomes map to 0 for success or finished, 11 for failure and 12 for cancel.
			payCb.onFinished(11, null);
		}
	}

	@Override
	public void onPayCancel() {
		Log.d("zendanix onPayCancel");
		if (payCb != null) {
			payCb.onFinished(12, null);
		}
	}

	@Override
	public void onPayFinished(int i, String s) {
		Log.d("zendanix onPayFinished");
		if (payCb != null) {
			// Reports the same 0 as onPaySuccess, whatever code and message arrive.
			payCb.onFinished(0, null);
		}
	}

	@Override
	public void onStart(Activity activity) {
		GameMethod.getInstance().onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		// A null activity is only logged and is not passed to the SDK.
		if (activity == null) {
			Log.d("zendanix onStop");
		} else {
			GameMethod.getInstance().onStop(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.d("zendanix onDestroy");
		GameMethod.getInstance().onDestroy(activity);
	}

	@Override
	public void onResume(Activity activity, IDispatcherCb cb) {
		Log.d("zendanix onResume");
		GameMethod.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		Log.d("zendanix onPause");
		GameMethod.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		Log.d("zendanix onRestart");
		GameMethod.getInstance().onRestart(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
		// The result is forwarded only when both the activity and the intent are non-null, so
		// results that return without data never reach the SDK.
		if (activity == null) {
			Log.d("zendanix onActivityResult activity is null");
		} else if (data == null) {
			Log.d("zendanix onActivityResult intent is null");
		} else {
			GameMethod.getInstance().onActivityResult(activity, requestCode,
					resultCode, data);
		}
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		super.onNewIntent(activity, intent);
		if (activity == null) {
			Log.d("zendanix onNewIntent activity is null");
		} else if (intent == null) {
			Log.d("zendanix onNewIntent intent is null");
		} else {
			Log.d("zendanix onNewIntent, activity = " + activity);
			Log.d("zendanix onNewIntent, intent = " + intent);
			GameMethod.getInstance().onNewIntent(activity, intent);
		}
	}

	@Override
	public void onExit(int msgId, String msg) {
		Log.d("zendanix onExit");
		// Confirming exit sends 25 with content 32, while onCancel sends 25 with content 33, so
		// the dispatcher tells them apart by content.
		if (exitCb != null) {
			JSONObject cbJSon = new JSONObject();
			try {
				cbJSon.put("msg", "退出游戏");
				cbJSon.put("content", 32);
				cbJSon.put("extra", "");
				exitCb.onFinished(25, cbJSon);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("zendanix exit, error: " + e.getMessage());
			}
		}
	}

	@Override
	public void onCancel(int msgId, String msg) {
		Log.d("zendanix onCancel");
		if (exitCb != null) {
			JSONObject cbJSon = new JSONObject();
			try {
				cbJSon.put("msg", "继续游戏");
				cbJSon.put("content", 33);
				cbJSon.put("extra", "");
				exitCb.onFinished(25, cbJSon);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("zendanix exit, error: " + e.getMessage());
			}
		}
	}
}
