package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's init listener. */
public interface GameSDKInitListener {
	void onInitSuccess();
	void onInitFailed(int code, String msg);
}
