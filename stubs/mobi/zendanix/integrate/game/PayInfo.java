package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's payment order. */
public class PayInfo {
	private int gameServerId;
	private String cpOrderId;
	private int totalFee;
	private int ratio;
	private boolean isChange;
	private String coinName;
	private String userId;
	private String callBackUrl;

	public void setGameServerId(int gameServerId) {
		this.gameServerId = gameServerId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setTotalFee(int totalFee) {
		this.totalFee = totalFee;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setIsChange(boolean isChange) {
		this.isChange = isChange;
	}

	public void setCoinName(String coinName) {
		this.coinName = coinName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCallBackUrl(String callBackUrl) {
		this.callBackUrl = callBackUrl;
	}

	@Override
	public String toString() {
		return "PayInfo{gameServerId=" + gameServerId + ", cpOrderId=" + cpOrderId
				+ ", totalFee=" + totalFee + ", ratio=" + ratio + ", isChange=" + isChange
				+ ", coinName=" + coinName + ", userId=" + userId
				+ ", callBackUrl=" + callBackUrl + "}";
	}
}
