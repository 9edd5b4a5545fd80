package prj.chameleon.channelapi;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the channel framework's response builder. */
public class JsonMaker {

	public static JSONObject makeLoginResponse(String uid, String name, String sessionID,
			String channel, boolean isNewUser, String others) {
		try {
			return new JSONObject().put("uid", uid).put("name", name)
					.put("sessionID", sessionID).put("channel", channel)
					.put("isNewUser", isNewUser).put("others", others);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
