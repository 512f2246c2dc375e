/*
 * Runs the main screen: a toolbar with a drawer toggle, a navigation drawer whose items open
 * dialogs, links, a share chooser or the feedback screen, and a button that opens a searchable
 * server picker. onCreate must run first, since it assigns drawerLayout, toolbar and serverButton,
 * which createDrawerToggle, handleNavItem and showServerPicker read. A chosen server comes back
 * through the LocationAdapter callback and only changes serverButton's label.
 */
package free.monish.uaevpn.unblockproxy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import free.monish.uaevpn.unblockproxy.location.LocationAdapter;

public class Activity_Nav extends AppCompatActivity {

  private DrawerLayout drawerLayout;

  private ActionBarDrawerToggle drawerToggle;

  private Toolbar toolbar;

  /**
   * Assigned in onCreate before its click listener is attached, so showServerPicker and the picker
   * callback find it set.
   */
  private Button serverButton;

  /**
   * Lists every server in a dialog. Typed text narrows the rows; the chosen row's name and one of
   * its config files are shown on serverButton.
   */
  private void showServerPicker() {
    // A fresh dialog and adapter are built on each click, so the search box and the list start
    // unfiltered every time.
    Dialog dialog = new Dialog(Activity_Nav.this);
    dialog.setContentView(R.layout.server_picker);

    // The callback runs after the adapter has dismissed the dialog; picking Messenger Call, whose
    // only file is Ireland2.ovpn, sets the label to Messenger Call - Ireland2.ovpn.
    LocationAdapter adapter = new LocationAdapter(this, ServerCatalog.buildServers(),
        (index, server) -> serverButton.setText(
            server.getName() + " - " + ServerCatalog.pickRandom(server.getFiles())),
        dialog);
    RecyclerView serverList = dialog.findViewById(R.id.server_list);
    serverList.setAdapter(adapter);

    EditText search = dialog.findViewById(R.id.search);
    search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke refilters the full catalog rather than the last result, so deleting text
        // widens the list again and an empty box shows every server.
        adapter.getFilter().filter(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    dialog.show();
  }

  /**
   * Builds a two-button prompt: Yes is handled by RateAppListener given this activity, and Later
   * only dismisses.
   */
  private void showRateDialog() {

    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Nav.this);

    builder.setTitle("Rate Us");
    builder.setMessage("Please take a moment to Rate our Application");
    builder.setPositiveButton("Yes", new RateAppListener(this));
    builder.setNegativeButton("Later",
        (dialog, id) -> {
          dialog.dismiss();
        });
    rateDialog = builder.create();
    rateDialog.show();
  }

  /**
   * Reads drawerLayout and toolbar, so it must be called after onCreate has assigned both, as
   * onCreate does.
   */
  private ActionBarDrawerToggle createDrawerToggle() {
    return new ActionBarDrawerToggle(this, drawerLayout, toolbar,
        R.string.drawer_open,
        R.string.drawer_close);
  }

  private AlertDialog rateDialog, aboutDialog;

  /**
   * Dispatches a drawer item by id to one action, then closes the drawer whatever was chosen,
   * including ids no case matches.
   */
  public void handleNavItem(MenuItem menuItem) {
    Intent intent;
    switch (menuItem.getItemId()) {
      case R.id.aboutus_nav:
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Nav.this);

        builder.setTitle("About Us");
        builder.setMessage("Free VPN & Speed VPN Proxy");
        builder.setPositiveButton("Ok", (dialog, id) -> {
          dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialog, id) -> {
          dialog.dismiss();
        });
        aboutDialog = builder.create();
        aboutDialog.show();

        break;
      case R.id.privacypolicy_nav:
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://vpn-app.example/privacy-policy.html"));
        startActivity(intent);
        break;
      case R.id.shareapp_nav:
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareBody =
            "UAE VPN - Free & Unlimited VPN for Android, with the Best VPN service and Fastest speed. \n\n"
                + "https://play.google.com/store/apps/details?id=APP_ID"
                + "\n";
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The subject carries the store link as well, for share targets that show a subject line.
        intent.putExtra(Intent.EXTRA_SUBJECT,
            "https://play.google.com/store/apps/details?id=APP_ID");
        intent = Intent.createChooser(intent, "Share using");
        startActivity(intent);
        break;
      case R.id.rateapp_nav:
        showRateDialog();
        break;
      case R.id.moreapp_nav:
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        startActivity(intent);
        break;
      case R.id.feedback_nav:

        intent = new Intent(Activity_Nav.this, FeedbackActivity.class);
        // CLEAR_TOP reuses a FeedbackActivity already in this task and closes the activities above
        // it, rather than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        break;
      default:
    }
    drawerLayout.closeDrawers();
  }

  @SuppressLint("SourceLockedOrientationActivity")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    setContentView(R.layout.activity_navigation);

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    drawerLayout = findViewById(R.id.drawer_layout);
    drawerToggle = createDrawerToggle();
    drawerToggle.setDrawerIndicatorEnabled(true);
    // syncState sets the indicator to match the drawer's current state; the listener added next
    // keeps it in step as the drawer opens and closes.
    drawerToggle.syncState();

    drawerLayout.addDrawerListener(drawerToggle);

    NavigationView navigationView = findViewById(R.id.nav_view);

    // Show the icons in their own colours instead of tinting them
    navigationView.setItemIconTintList(null);

    // Returning true marks the tapped item as selected in the drawer.
    navigationView.setNavigationItemSelectedListener(
        menuItem -> {
          handleNavItem(menuItem);
          return true;
        });

    serverButton = findViewById(R.id.server_button);
    serverButton.setOnClickListener(v -> showServerPicker());
  }

  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onResume() {
    super.onResume();
  }


}
