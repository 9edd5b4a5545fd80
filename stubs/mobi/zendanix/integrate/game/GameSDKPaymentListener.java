package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's payment listener. */
public interface GameSDKPaymentListener {
	void onPaySuccess();
	void onPayFailed(int code, String msg);
	void onPayCancel();
	void onPayFinished(int code, String msg);
}
