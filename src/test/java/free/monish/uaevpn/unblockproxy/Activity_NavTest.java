/*
 * Robolectric tests that drive the navigation activity through its drawer, dialogs and server
 * picker as a user would. Each test gets a fresh activity from setUp. tap fires a drawer item,
 * lets the drawer close and returns the intent the item started. press clicks a button on the
 * newest dialog and checks that it closed. await polls for work that finishes later.
 */
package free.monish.uaevpn.unblockproxy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Activity_NavTest {

  private Activity_Nav activity;
  private DrawerLayout drawer;

  @Before
  public void setUp() {
    // setupActivity takes the activity through create, start and resume, so its views exist before
    // each test.
    activity = Robolectric.setupActivity(Activity_Nav.class);
    drawer = activity.findViewById(R.id.drawer_layout);
  }

  /**
   * Taps a drawer item as a user does and checks that the drawer closed after it. The drawer
   * slides only as frames are drawn, so a few are drawn here.
   */
  private Intent tap(int itemId) {
    // false skips the opening animation, so the drawer is already fully open when the item fires.
    drawer.openDrawer(GravityCompat.START, false);
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(itemId, 0);
    Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    // Ten rounds of 100 ms give the close animation about a second of looper time.
    for (int i = 0; i < 10; i++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
      drawer.getRootView().draw(canvas);
    }
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    // getNextStartedActivity removes the intent it returns, so each call yields the start that
    // followed the previous call, or null when nothing was started.
    return shadowOf(activity).getNextStartedActivity();
  }

  /** Runs the main looper until the condition holds; image loads and row layout finish later. */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    // Up to 500 rounds, each sleeping 10 ms of real time for other threads and running 20 ms of
    // looper time, give about five seconds before the check below fails.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    assertTrue(condition.getAsBoolean());
  }

  private void press(int which) {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(which).performClick();
    // Lets any work queued by the click run before the dialog is checked.
    shadowOf(getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void drawerItemsOpenTheirPages() {
    assertEquals("https://vpn-app.example/privacy-policy.html",
        tap(R.id.privacypolicy_nav).getDataString());
    assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
        tap(R.id.moreapp_nav).getDataString());

    Intent chooser = tap(R.id.shareapp_nav);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
        .contains("https://play.google.com/store/apps/details?id=APP_ID"));

    Intent feedback = tap(R.id.feedback_nav);
    assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
    assertTrue((feedback.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void aboutAndRateDialogs() {
    tap(R.id.aboutus_nav);
    press(DialogInterface.BUTTON_POSITIVE);
    tap(R.id.aboutus_nav);
    press(DialogInterface.BUTTON_NEGATIVE);

    tap(R.id.rateapp_nav);
    press(DialogInterface.BUTTON_NEGATIVE);
    // Rate's negative button starts no activity; only the positive one opens the store.
    assertNull(shadowOf(activity).getNextStartedActivity());
    tap(R.id.rateapp_nav);
    press(DialogInterface.BUTTON_POSITIVE);
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=APP_ID", store.getDataString());
  }

  @Test
  public void serverPickerFiltersAndNamesTheChosenServer() throws Exception {
    Button serverButton = activity.findViewById(R.id.server_button);
    serverButton.performClick();
    shadowOf(getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    RecyclerView list = dialog.findViewById(R.id.server_list);
    EditText search = dialog.findViewById(R.id.search);
    assertEquals(15, list.getAdapter().getItemCount());
    // Rows exist only after layout, and the flag image arrives later, so the first row is waited
    // for rather than read at once.
    await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.flag)).getDrawable() != null);
    assertEquals("Etislat Voice Call",
        ((TextView) list.getChildAt(0).findViewById(R.id.country_name)).getText().toString());

    // On a device performFiltering runs on a worker thread: it must leave the shown rows alone.
    Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
    // performFiltering is protected in Filter, so reflection makes it callable from the test.
    performFiltering.setAccessible(true);
    performFiltering.invoke(((Filterable) list.getAdapter()).getFilter(), "du");
    assertEquals(15, list.getAdapter().getItemCount());

    search.setText("du");
    // Filter results are published later, so the count is awaited; "du" leaves 4 of the 15 rows.
    await(() -> list.getAdapter().getItemCount() == 4);
    search.setText("");
    await(() -> list.getAdapter().getItemCount() == 15);
    search.setText("DU VIDEO");
    // Upper case still matches 3 rows, so the match ignores case; waiting on the child count makes
    // row 0 a filtered row before it is clicked.
    await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

    // Choosing a row closes the picker and puts the chosen server's text on the button.
    list.getChildAt(0).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("Du Video Call - Canada2.ovpn", serverButton.getText().toString());
  }
}
