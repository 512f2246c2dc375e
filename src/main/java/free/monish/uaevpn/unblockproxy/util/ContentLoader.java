/*
 * Keeps the Context passed at construction in a private final field that nothing here reads.
 */
package free.monish.uaevpn.unblockproxy.util;

import android.content.Context;

/**
 * Held by LocationAdapter for the context it loads content with.
 */
public class ContentLoader {

  private final Context context;

  public ContentLoader(Context context) {
    this.context = context;
  }
}
