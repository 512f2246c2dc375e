/*
 * Dialog button handler that ignores which dialog and button fired it and always starts a view
 * intent for the store page, using the activity given to its constructor.
 */
package free.monish.uaevpn.unblockproxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {
    final Activity_Nav activity;

    RateAppListener(Activity_Nav activity){
        this.activity = activity;
    }

    /**
     * Opens the app's store page, the same link that the share text carries.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=APP_ID")));
    }
}
