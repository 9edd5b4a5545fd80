package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Stand-in for the game's channel framework, the host program that loads channel plug-ins: just
 * what a single-SDK plug-in uses.
 */
public class SingleSDKChannelAPI {

	public abstract static class SingleSDK {

		public static class Config {
			public String appName;
			public String rate;
			public String productName;
			public boolean landscape;
		}

		public final Config config = new Config();
		public UserInfo userInfo;
		public IAccountActionListener accountActionListener;
		public String mGameChannelId;
		private JSONObject configJson = new JSONObject();

		/** The host hands the plug-in its channel id and config before initCfg(). */
		public void setChannelConfig(String gameChannelId, JSONObject configJson) {
			this.mGameChannelId = gameChannelId;
			this.configJson = configJson;
		}

		public JSONObject getConfigJson() {
			return configJson;
		}

		public void initCfg() {
			config.landscape = configJson.optBoolean("landscape");
		}

		public void login(Activity activity, IDispatcherCb cb,
				IAccountActionListener accountActionListener) {
			this.accountActionListener = accountActionListener;
		}

		public void uploadUserData(Activity activity, JSONObject json) {
		}

		public void onActivityResult(Activity activity, int requestCode,
				int resultCode, Intent data) {
		}

		public void onNewIntent(Activity activity, Intent intent) {
		}

		public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

		public abstract void logout(Activity activity, IDispatcherCb cb);

		public abstract void charge(Activity activity, String orderID, String roleID,
				String roleName, String serverID, String serverName, String mm_id,
				int pointRatio, int amount, boolean sign, String extrasParams,
				IDispatcherCb cb);

		public abstract void buy(Activity activity, String orderID, String roleID,
				String roleName, String serverID, String serverName, String mm_id,
				String itemName, int pointRatio, int amount,
				String extrasParams, IDispatcherCb cb);

		public abstract void exit(Activity activity, IDispatcherCb cb);

		public abstract void onCreate(Activity activity);

		public abstract void onStart(Activity activity);

		public abstract void onStop(Activity activity);

		public abstract void onDestroy(Activity activity);

		public abstract void onResume(Activity activity, IDispatcherCb cb);

		public abstract void onPause(Activity activity);

		public abstract void onRestart(Activity activity);
	}
}
