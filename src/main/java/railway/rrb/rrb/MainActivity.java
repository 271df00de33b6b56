/*
 * Builds the home screen: a vertical RecyclerView whose AlbumsAdapter gets 21 albums in a fixed
 * order. Names come from a local array and thumbnails cycle through the grid_image resource array.
 * tabname is read by the same positions, so changing the order of names means changing tabname
 * with it.
 */
package railway.rrb.rrb;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list. AlbumsAdapter picks each card's target by its position, so the albums keep the
 * order it expects: headers at 0, 7 and 14.
 */
public class MainActivity extends AppCompatActivity {

    /** The table each card of positions 1-6 and 8-12 opens; header positions have none. */
    public static String[] tabname = {"", "STOMACH", "NACK", "ORAL", "INJURY", "EYES", "EAR",
            "", "FEVER", "HEART", "BILE", "NERVES", "KIDNEY"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AlbumsAdapter(this, getAlbums()));
    }

    private List<Album> getAlbums() {
        String[] names = {"Home Remedies", "Stomach", "Neck", "Oral", "Injury", "Eyes", "Ear",
                "More Remedies", "Fever", "Heart", "Bile", "Nerves", "Kidney", "Jyotish Categories",
                "Dosha", "Mangal Dosha", "Astro Shop", "Rahu Kaal Dosha", "Kaal Sarp Dosha",
                "Sarv Dosha", "Gemstones"};
        TypedArray thumbnails = getResources().obtainTypedArray(R.array.grid_image);
        List<Album> albums = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // The modulo cycles the thumbnails: with 12 images, album 13, Jyotish Categories,
            // takes index 1 again. An entry that is not a resource gives -1, and an empty array
            // would divide by zero.
            albums.add(new Album(names[i], thumbnails.getResourceId(i % thumbnails.length(), -1)));
        }
        // Recycled only after the loop, since a recycled TypedArray can no longer be read.
        thumbnails.recycle();
        return albums;
    }
}
