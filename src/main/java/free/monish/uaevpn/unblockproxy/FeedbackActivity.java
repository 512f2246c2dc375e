/*
 * Shows the feedback form: the send button hands the text box to FeedbackSendListener, and the
 * toolbar's navigation button returns to Activity_Nav through FeedbackBackListener.
 */
package free.monish.uaevpn.unblockproxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

public class FeedbackActivity extends Activity {

  /**
   * Starts Activity_Nav without finishing this activity, so it stays on the back stack.
   */
  final void openNavActivity() {
    startActivity(new Intent(FeedbackActivity.this, Activity_Nav.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feedback);
    setTitle(R.string.feedback);

    Toolbar toolbar = findViewById(R.id.toolbar);

    Button button = findViewById(R.id.send);

    EditText feedbackText = findViewById(R.id.feedback_text);

    button.setOnClickListener(new FeedbackSendListener(this, feedbackText));

    toolbar.setNavigationOnClickListener(new FeedbackBackListener(this));
  }
}
