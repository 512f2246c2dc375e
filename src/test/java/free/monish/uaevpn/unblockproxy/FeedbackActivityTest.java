/*
 * Checks that the feedback screen's send button starts a mail intent carrying the typed text, and
 * that its toolbar's up button starts the home activity.
 */
package free.monish.uaevpn.unblockproxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

  @Test
  public void sendMailsTheTypedTextAndBackOpensHome() {
    FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
    ((EditText) activity.findViewById(R.id.feedback_text)).setText("Too slow");

    activity.findViewById(R.id.send).performClick();
    Intent mail = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:feedback@vpn-app.example", mail.getDataString());
    assertEquals("UAE VPN Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    // The text is read as a CharSequence and converted, so the check holds whether a String or
    // styled text was put in the extra.
    assertEquals("Too slow", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // The toolbar's navigation button is added as an ImageButton child, so every such child is
    // clicked rather than looked up by id.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertEquals(Activity_Nav.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
