/*
 * Binds VpnServer rows into the picker's RecyclerView and lets LocationFilter narrow them. items
 * holds the full list and filteredItems the rows on screen; the count, binding and click positions
 * all use filteredItems, and the filter swaps that list and notifies the adapter. A row click
 * dismisses the owning dialog and then passes the row's position and server to the listener.
 */
package free.monish.uaevpn.unblockproxy.location;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import free.monish.uaevpn.unblockproxy.R;
import free.monish.uaevpn.unblockproxy.util.ContentLoader;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder>
  implements Filterable {

  private final ContentLoader loader;
  private final Context context;
  private final ItemClickListener listener;
  private final Dialog dialog;
  /**
   * Both lists start as the same list object; only a non-empty search gives filteredItems a
   * separate list.
   */
  List<VpnServer> items;
  List<VpnServer> filteredItems;

  public LocationAdapter(Context context, List<VpnServer> items, ItemClickListener listener,
      Dialog dialog) {
    this.context = context;
    this.items = items;
    this.filteredItems = items;
    this.listener = listener;
    this.dialog = dialog;
    this.loader = new ContentLoader(context);
  }

  @Override
  public int getItemCount() {
    return filteredItems.size();
  }

  @Override
  public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.loc_item, parent, false);
    return new LocationHolder(v);
  }

  @Override
  public Filter getFilter() {
    return new LocationFilter(this);
  }

  public interface ItemClickListener {

    void onItemClick(int index, VpnServer server);
  }

  class LocationHolder extends RecyclerView.ViewHolder {

    private TextView countryName;
    private ImageView flagView;

    LocationHolder(View v) {
      super(v);

      countryName = v.findViewById(R.id.country_name);

      flagView = v.findViewById(R.id.flag);
    }
  }

  @Override
  public void onBindViewHolder(LocationHolder holder, int position) {
    VpnServer server = filteredItems.get(holder.getAdapterPosition());

    holder.countryName.setText(server.getName());

    // load the flag drawable into the row's image view
    Glide.with(context)
      .load(server.getFlagResId())
      .into(holder.flagView);

    holder.itemView.setOnClickListener(
      v -> {
        dialog.dismiss();
        // The index is the row's position in filteredItems at click time, so after a search it can
        // differ from the server's index in items.
        listener.onItemClick(holder.getAdapterPosition(), server);
      });
  }
}
