/*
 * Holds a server's display name, its config file names and a flag drawable id, set once in the
 * constructor and read through getters.
 */
package free.monish.uaevpn.unblockproxy.location;

public class VpnServer {

  private String name;
  private String[] files;
  private int flagResId;

  public VpnServer(String name, String[] files, int flagResId, boolean premium) {
    this.name = name;
    this.files = files;
    this.flagResId = flagResId;
  }

  public int getFlagResId() {
    return flagResId;
  }

  public String getName() {
    return name;
  }

  public String[] getFiles() {
    return files;
  }

}
