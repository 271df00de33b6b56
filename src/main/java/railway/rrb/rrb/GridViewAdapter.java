/*
 * Binds ImageItem tiles to a grid, filling one layout per item; the layout passed in must hold
 * views with ids image and text, or findViewById gives null.
 */
package railway.rrb.rrb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows each ImageItem in the given tile layout: the image over its title. */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {
    private int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Reuses a recycled row as is; only a null one is inflated, with attachToRoot false so the
        // grid adds the view itself.
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        ImageItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.image)).setImageBitmap(item.getImage());
        ((TextView) row.findViewById(R.id.text)).setText(item.getTitle());
        return row;
    }
}
