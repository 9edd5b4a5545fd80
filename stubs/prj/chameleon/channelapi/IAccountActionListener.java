package prj.chameleon.channelapi;

/** Stand-in for the channel framework's account listener. */
public interface IAccountActionListener {
	void onAccountLogout();
}
