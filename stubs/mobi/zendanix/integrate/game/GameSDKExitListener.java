package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's exit listener. */
public interface GameSDKExitListener {
	void onExit(int msgId, String msg);
	void onCancel(int msgId, String msg);
}
