package free.monish.uaevpn.unblockproxy.location;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the adapter's list by name substring; publishResults sets the adapter's filteredItems.
 * Filter runs performFiltering on a worker thread and publishResults on the UI thread.
 */
class LocationFilter extends Filter {
    final LocationAdapter adapter;

    LocationFilter(LocationAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<VpnServer> filteredList;
        if (charString.isEmpty()) {
            // An empty query restores the full list; this is the same list object, not a copy.
            filteredList = adapter.items;
        } else {
            filteredList = new ArrayList<>();
            for (VpnServer row : adapter.items) {

                // case-insensitive match on the server name
                if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast requires the list to be an ArrayList, which buildServers provides.
        adapter.filteredItems = (ArrayList<VpnServer>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
