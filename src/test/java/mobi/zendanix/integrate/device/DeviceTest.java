/*
 * Checks the device helpers under Robolectric: ActivityLauncher.launchWithData must start the
 * type-1 web window for a result, pinned to the caller's own package, with the data and url
 * extras. RootChecker must report no root on the test machine.
 */
package mobi.zendanix.integrate.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

	@Test
	public void launchWithDataStartsTheSdkWindowForResult() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityLauncher.launchWithData(activity, "d", "http://u");
		// If nothing was started, this gives null and the next line fails the test instead of a
		// later assertion.
		ShadowActivity.IntentForResult started = shadowOf(activity)
				.getNextStartedActivityForResult();
		Intent intent = started.intent;
		assertEquals(IntentActions.getAction(1), intent.getAction());
		assertEquals(activity.getPackageName(), intent.getPackage());
		assertEquals("d", intent.getStringExtra("data"));
		assertEquals("http://u", intent.getStringExtra("url"));
		// The same request code 911 is what ZendanixChannelAPITest passes back through
		// onActivityResult.
		assertEquals(911, started.requestCode);
	}

	@Test
	public void rootCheckerFindsNoSuHere() {
		assertFalse(RootChecker.isRooted());
		assertEquals(2, RootChecker.getRootStatusCode());
	}
}
