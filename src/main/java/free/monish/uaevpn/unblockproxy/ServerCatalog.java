/*
 * Supplies the fixed server list shown by the picker and a helper that picks one config file name
 * from a server's array. buildServers returns a new list on each call, so a caller may hold or
 * filter it without affecting later calls. Activity_Nav calls buildServers to fill the adapter and
 * pickRandom on the chosen server's files to label serverButton.
 */
package free.monish.uaevpn.unblockproxy;

import free.monish.uaevpn.unblockproxy.location.VpnServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ServerCatalog {

  /**
   * nextInt(length) gives an index from 0 to length minus 1, so any element can be returned; an
   * empty array makes nextInt throw IllegalArgumentException. With one-element arrays, as every
   * entry below has, the result is always that element.
   */
  public static String pickRandom(String[] stringArray) {
    int randNum = new Random().nextInt(stringArray.length);
    return stringArray[randNum];
  }

  /**
   * Entries keep insertion order, which is the order the picker shows; names repeat, so searching
   * for Du Video matches three rows.
   */
  public static List<VpnServer> buildServers() {
    List<VpnServer> serverList = new ArrayList<>();

    serverList.add(
        new VpnServer("Etislat Voice Call", new String[]{"Sydney2.ovpn"}, R.drawable.ic_australia,
            false));
    serverList.add(
        new VpnServer("Etislat Video Call", new String[]{"Canada2.ovpn"}, R.drawable.ic_canada,
            false));
    serverList.add(
        new VpnServer("Du Voice Call", new String[]{"Sydney2.ovpn"}, R.drawable.ic_united_kingdom,
            false));
    serverList.add(
        new VpnServer("Du Video Call", new String[]{"Canada2.ovpn"}, R.drawable.ic_france, false));
    serverList.add(new VpnServer("Du Video Call", new String[]{"germany_fast.ovpn"},
        R.drawable.ic_france, false));
    serverList.add(new VpnServer("Du Video Call", new String[]{"germany_fast.ovpn"},
        R.drawable.ic_france, false));
    serverList.add(new VpnServer("Five Video Call", new String[]{"Sydney2.ovpn"},
        R.drawable.ic_united_states_of_america, false));
    serverList.add(new VpnServer("Five Voice Call", new String[]{"Canada2.ovpn"},
        R.drawable.ic_united_states_of_america, false));
    serverList.add(new VpnServer("Wi-Fi Social Media", new String[]{"Sydney2.ovpn"},
        R.drawable.ic_netherland, false));
    serverList.add(new VpnServer("Unblock Website", new String[]{"germany_fast.ovpn"},
        R.drawable.ic_germany, false));
    serverList.add(new VpnServer("IMO Voice Call", new String[]{"germany_fast.ovpn"},
        R.drawable.ic_india, false));
    serverList.add(new VpnServer("Messenger Call", new String[]{"Ireland2.ovpn"},
        R.drawable.ic_ireland, false));
    serverList.add(new VpnServer("Whatsapp Video Call", new String[]{"Korea2.ovpn"},
        R.drawable.ic_japan, false));
    serverList.add(new VpnServer("Whatsapp Voice Call", new String[]{"Korea2.ovpn"},
        R.drawable.ic_singapore, false));
    serverList.add(new VpnServer("Arab Emirates", new String[]{"Korea2.ovpn"},
        R.drawable.ic_south_korea, false));

    return serverList;
  }

}
