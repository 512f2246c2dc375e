/*
 * Subclass of k whose onCreate only calls the superclass version.
 */
package free.monish.uaevpn.unblockproxy;

import de.blinkt.openvpn.core.k;

public class App_MainActivity extends k {

  @Override
  public void onCreate() {

    super.onCreate();
  }
}
