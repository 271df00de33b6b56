/*
 * Adapts the maps MainListview builds to list_row views. getTitle and getArtist read one map by
 * position, and getView fills both text views through them, so what callers read always matches
 * the screen.
 */
package railway.rrb.rrb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** Shows each map as a list_row: its KEY_TITLE value over its KEY_ARTIST value. */
public class LazyAdapter extends ArrayAdapter<HashMap<String, String>> {

    public LazyAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        super(activity, R.layout.list_row, data);
    }

    public String getTitle(int position) {
        // A map without the key gives null here, which TextView.setText shows as empty text.
        return getItem(position).get(CustomizedListView.KEY_TITLE);
    }

    public String getArtist(int position) {
        return getItem(position).get(CustomizedListView.KEY_ARTIST);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when no recycled row is passed, attaching nothing to the parent.
        if (vi == null)
            vi = LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        ((TextView) vi.findViewById(R.id.title)).setText(getTitle(position));
        ((TextView) vi.findViewById(R.id.artist)).setText(getArtist(position));
        return vi;
    }
}
