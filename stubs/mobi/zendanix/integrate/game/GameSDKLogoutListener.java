package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's logout listener. */
public interface GameSDKLogoutListener {
	void onLogoutSuccess();
	void onLogoutFailed(int code, String msg);
}
