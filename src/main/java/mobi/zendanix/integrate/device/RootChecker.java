/*
 * Reports whether the device looks rooted by checking for an su binary in a fixed list of system
 * directories. The answer is cached in a static field, so the file checks run at most once per
 * process and later calls return the cached result.
 */
package mobi.zendanix.integrate.device;

import java.io.File;

public class RootChecker {
	private static int rootState = RootChecker.STATE_UNKNOWN;
	private static final int STATE_UNKNOWN = -1;
	private static final int STATE_NOT_ROOTED = 0;
	private static final int STATE_ROOTED = 1;

	public static boolean isRooted() {
		if (rootState == STATE_ROOTED)
			return true;

		if (rootState == STATE_NOT_ROOTED)
			return false;

		String kSuSearchPaths[] = { "/system/bin/", "/system/xbin/",
				"/system/sbin/", "/sbin/", "/vendor/bin/" };
		try {
			for (int i = 0; i < kSuSearchPaths.length; i++) {
				File su = new File(kSuSearchPaths[i] + "su");
				if (su != null && su.exists()) {
					rootState = STATE_ROOTED;
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			rootState = STATE_NOT_ROOTED;
			return false;
		}

		rootState = STATE_NOT_ROOTED;
		return false;
	}

	// 1 when rooted, 2 otherwise
	public static int getRootStatusCode() {
		// STATE_NOT_ROOTED is 0, so the non-rooted branch gives 0 + 2 = 2.
		return isRooted() ? STATE_ROOTED : STATE_NOT_ROOTED + 2;
	}
}
