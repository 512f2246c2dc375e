/*
 * Shows a progress bar that a thread started in onCreate advances before opening the main screen.
 */
package free.monish.uaevpn.unblockproxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

public class SplashScreenActivity extends Activity {


  private ProgressBar progressBar;

  final void runProgress() {

    // Six steps on that thread: after each 800 ms pause progress is set to 0, 10, up to 50, about
    // 4.8 seconds in all; an interrupted sleep is printed and the loop goes on.
    for (int i = 0; i < 60; i = i + 10) {
      try {
        Thread.sleep(800);

        progressBar.setProgress(i);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  final void openNavActivity() {
    startActivity(new Intent(SplashScreenActivity.this, Activity_Nav.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.splash);
    progressBar = findViewById(R.id.splash_screen_progress_bar);
    new Thread(new SplashRunnable(this)).start();

  }


}
