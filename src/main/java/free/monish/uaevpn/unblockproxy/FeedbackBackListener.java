/*
 * Click handler that forwards a toolbar navigation tap to FeedbackActivity.openNavActivity.
 */
package free.monish.uaevpn.unblockproxy;

import android.view.View;

class FeedbackBackListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackBackListener(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNavActivity();
    }
}
