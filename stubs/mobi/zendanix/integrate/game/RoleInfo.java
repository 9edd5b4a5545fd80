package mobi.zendanix.integrate.game;

/** Stand-in for the Zendanix sign-in and billing SDK's role report. */
public class RoleInfo {
	private String roleType;
	private String roleId;
	private String roleName;
	private String area;
	private String sociaty;
	private String vip;
	private String level;
	private String areaId;
	private long roleCreateTime;
	private int levelChangeTime;
	private int totalCoin;

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setLevelChangeTime(int levelChangeTime) {
		this.levelChangeTime = levelChangeTime;
	}

	public void setTotalCoin(int totalCoin) {
		this.totalCoin = totalCoin;
	}

	@Override
	public String toString() {
		return "RoleInfo{roleType=" + roleType + ", roleId=" + roleId + ", roleName=" + roleName
				+ ", area=" + area + ", sociaty=" + sociaty + ", vip=" + vip + ", level=" + level
				+ ", areaId=" + areaId + ", roleCreateTime=" + roleCreateTime
				+ ", levelChangeTime=" + levelChangeTime + ", totalCoin=" + totalCoin + "}";
	}
}
