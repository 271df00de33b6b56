/*
 * Opens the bundled database, then turns each row from getRows into a map under
 * CustomizedListView's KEY_TITLE and KEY_ARTIST and hands the list to LazyAdapter. getRows is the
 * one step subclasses replace, so MainListviewcat reuses this screen with another query.
 */
package railway.rrb.rrb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the rows of the table named by the "tablename" extra, under the "title" extra.
 */
public class MainListview extends AppCompatActivity {
    ListView list;
    LazyAdapter adapter;
    SqlLiteDbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        // Uses the theme's action bar; a theme without one makes getSupportActionBar return null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        dbHelper = new SqlLiteDbHelper(this);
        // Copies the asset when this screen is the first to read the database.
        dbHelper.openDataBase().close();

        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (LalRowsData row : getRows(getIntent().getStringExtra("tablename"))) {
            HashMap<String, String> map = new HashMap<>();
            map.put(CustomizedListView.KEY_TITLE, row.getTitle());
            map.put(CustomizedListView.KEY_ARTIST, row.getDescription());
            rows.add(map);
        }
        adapter = new LazyAdapter(this, rows);
        list.setAdapter(adapter);
    }

    /**
     * Package-private so MainListviewcat can override it; onCreate calls it only after dbHelper is
     * set.
     */
    ArrayList<LalRowsData> getRows(String tablename) {
        return dbHelper.getAllRows(tablename);
    }
}
