package prj.chameleon.channelapi;

/** Stand-in for the channel framework's logged-in user. */
public class UserInfo {
	public String uid;
	public String name;
	public String sessionID;
}
