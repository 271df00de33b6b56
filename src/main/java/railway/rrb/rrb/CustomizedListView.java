/*
 * Lists categories read through SqlLiteDbHelper and opens MainListview for the tapped row. After
 * onCreate prepares the database, AddTask loads the Category rows when it is constructed and turns
 * each one into a string map in the background. Back on the UI thread, it wraps the maps in a
 * LazyAdapter that is set on the ListView. A banner ad loads alongside the list. Back press and
 * the rate dialog share the PREFERENCE isFirstRun flag with CategoryActivity, so the dialog keeps
 * appearing in either activity until one of them clears it.
 */
package railway.rrb.rrb;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class CustomizedListView extends AppCompatActivity {
    static final String URL = "http://203.0.113.10/data/catalog.xml";
    // map keys
    static final String KEY_SONG = "jyotish";
    static final String KEY_ID = "id";
    static final String KEY_TITLE = "name";
    static final String KEY_ARTIST = "description";
    static final String KEY_Table = "tablename";
    static final String KEY_DURATION = "status";
    static final String KEY_THUMB_URL = "thumb_url";
    ListView list;
    LazyAdapter adapter;
    Boolean isFirstRun;
    SqlLiteDbHelper dbHelper;
    public static Boolean firsttime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorylistview);
        list = findViewById(R.id.list);
        dbHelper=new SqlLiteDbHelper(this);

        // The database has to be copied in from the assets before AddTask is constructed. AddTask's
        // field initializer calls getAllContacts() right away on the UI thread.
        dbHelper.openDataBase().close();

        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The flag is read once per activity instance, as in CategoryActivity; a missing key
        // counts as true.
        isFirstRun = prefs.getBoolean("isFirstRun", true);

        new AddTask().execute();

        // Adding AdMob
        // Look up the AdView as a resource and load a request.
        AdView adView = this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .setRequestAgent("banner")
                .build();

        adView.loadAd(request);

        // The list has no adapter until onPostExecute runs, so no row can be tapped before the
        // adapter field is assigned.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tablename extra is read through adapter.getArtist and the title through
                // getTitle, both for the tapped position.
                String tablename = adapter.getArtist(position).toString();
                String title = adapter.getTitle(position).toString();
                Log.e("table name", tablename);
                Log.e("title", title);
                Intent in = new Intent();
                in.setClass(CustomizedListView.this,
                        MainListview.class);
                in.putExtra("position", position);
                in.putExtra("title", title);
                in.putExtra("tablename", tablename);
                startActivity(in);
            }
        });
    }


    /**
     * Returns false when getActiveNetworkInfo returns null, meaning there is no default network,
     * and true otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null;
    }

    public class PositionComparator implements Comparator<HashMap<String, String>> {
        @Override
        public int compare(HashMap<String, String> left, HashMap<String, String> right) {
            right.get(KEY_DURATION).equals("Online");
            return 1;
        }
    }

    class AddTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {

        /**
         * Created against the activity when the task is constructed; onPreExecute shows it and
         * onPostExecute dismisses it.
         */
        ProgressDialog dialog = new ProgressDialog(CustomizedListView.this);
        ArrayList <HashMap<String, String>> menuItems = new ArrayList<>();
        ArrayList<Category> category = dbHelper.getAllContacts();


        @Override
        protected void onPreExecute() {
            dialog.setMessage("LOADING...");
            dialog.setIndeterminate(true);
            // Not cancelable, so back press can't dismiss it while the rows are being built.
            dialog.setCancelable(false);
            dialog.show();



        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
            // This step works only on the category list loaded at construction, so it does no
            // database access. An empty list produces an empty adapter.
            ArrayList<HashMap<String,String>> songsListData = new ArrayList<HashMap<String, String>>();

            for(int i=0;i<category.size();i++){

                HashMap<String, String> map = new HashMap<String, String>();
                // adding each category to HashMap key => value
                map.put(KEY_ID, String.valueOf(category.get(i).getID()));
                map.put(KEY_TITLE, category.get(i).getTitle());
                map.put(KEY_ARTIST, String.valueOf(category.get(i).getsubtitle()));
                map.put(KEY_Table, category.get(i).getTab());
                songsListData.add(map);
            }
            return songsListData;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
            // The dialog is dismissed before the adapter is built. The adapter assigned here is
            // the field that the row-click listener reads.
            dialog.dismiss();
            // Adding result to ListView
            adapter = new LazyAdapter(CustomizedListView.this, result);
            list.setAdapter(adapter);

        }
    }

    @Override
    public void onBackPressed() {

        // Same flag and dialog flow as CategoryActivity: true by default, and cleared only by the
        // dialog's ok button.
        if (isFirstRun) {
            open();
        } else {
            finish();
        }

    }

    public void open() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate App");
        String appname = getResources().getString(R.string.app_name);
        builder.setMessage("If you enjoy using "+appname+", please take a moment to rate it. Thanks for your support!");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences.Editor editor1 = getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit();
                // commit persists false before the activity finishes, so neither activity shows
                // the dialog again.
                editor1.putBoolean("isFirstRun", false).commit();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(browserIntent);
                finish();

            }
        });

        // Leaves the flag set, so the dialog reappears on the next back press.
        builder.setNegativeButton("Remind me later", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens a store search for the publisher's apps and consumes the tap; any other item goes
        // to the superclass.
        if (id == R.id.menu_rate) {
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
            startActivity(myAppLinkToMarket);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
