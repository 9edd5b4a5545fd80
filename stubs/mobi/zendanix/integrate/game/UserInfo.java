package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's logged-in account. */
public class UserInfo {
	private final String loginAccount;

	public UserInfo(String loginAccount) {
		this.loginAccount = loginAccount;
	}

	public String getLoginAccount() {
		return loginAccount;
	}
}
