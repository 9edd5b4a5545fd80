package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's login listener. */
public interface GameSDKLoginListener {
	void onLoginSuccess(UserInfo userInfo);
	void onLoginFailed(int code, String msg);
	void onLoginCancel();
}
