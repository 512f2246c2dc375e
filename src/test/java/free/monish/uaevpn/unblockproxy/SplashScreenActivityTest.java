/*
 * Checks that the manifest makes App_MainActivity the Application and the splash the launch
 * target. It then checks that the splash shows its progress bar, starts the home activity and
 * finishes.
 */
package free.monish.uaevpn.unblockproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and follows it to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

  @Test
  public void launcherShowsProgressThenHandsOverToHome() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof App_MainActivity);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

    SplashScreenActivity splash =
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
    ProgressBar progress = splash.findViewById(R.id.splash_screen_progress_bar);
    assertTrue(progress.isShown());

    Intent next = null;
    // Real sleeps give the splash time to hand over, since the main looper is not idled here: up
    // to 100 rounds of 100 ms, about ten seconds.
    for (int i = 0; i < 100 && next == null; i++) {
      Thread.sleep(100);
      next = shadowOf(splash).getNextStartedActivity();
    }
    assertEquals(Activity_Nav.class.getName(), next.getComponent().getClassName());
    // A further short wait comes before finishing is checked, because the finish is only asserted
    // after the start.
    Thread.sleep(100);
    assertTrue(splash.isFinishing());
    // The bar is left at 50 once the handover has happened.
    assertEquals(50, progress.getProgress());
    // The forwarded intent must start Activity_Nav with a support action bar in place.
    assertNotNull(Robolectric.buildActivity(Activity_Nav.class, next).setup().get()
        .getSupportActionBar());
  }
}
