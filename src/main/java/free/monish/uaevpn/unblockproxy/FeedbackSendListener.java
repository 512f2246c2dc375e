/*
 * When the send button is tapped, opens an email draft holding the typed feedback, with a fixed
 * subject and a fixed recipient.
 */
package free.monish.uaevpn.unblockproxy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

class FeedbackSendListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final EditText feedbackText;

    FeedbackSendListener(FeedbackActivity activity, EditText editText){
        this.activity = activity;
        this.feedbackText = editText;
    }

    @Override
    public void onClick(View v) {

        // SENDTO together with the mailto data set below limits the choice to apps that handle
        // mailto links.
        Intent i = new Intent(Intent.ACTION_SENDTO);

        i.putExtra(Intent.EXTRA_SUBJECT, "UAE VPN Feedback");
        // The box's current text is read at tap time, so whatever was typed before tapping is
        // sent.
        i.putExtra(Intent.EXTRA_TEXT, feedbackText.getText());

        i.setData(Uri.parse("mailto:feedback@vpn-app.example"));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        this.activity.startActivity(i);
    }
}
