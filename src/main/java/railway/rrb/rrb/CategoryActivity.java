/*
 * Shows a grid of category images with Hindi subtitles and opens MainListview for the tapped cell,
 * passing its position, its subtitle and a table name taken from file_name at the same index. The
 * grid data is built once in onCreate by pairing the grid_image resource array with sub_title by
 * index. On back press, a rate-the-app dialog appears while the isFirstRun flag in the PREFERENCE
 * shared preferences is still true. Accepting clears the flag and opens the store page; declining
 * leaves the flag set.
 */
package railway.rrb.rrb;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {
    private GridView gridView;
    private GridViewAdapter gridAdapter;
    Boolean isFirstRun;
    /**
     * Both file_name and sub_title hold 12 entries and are indexed by grid position, so any grid
     * position above 11 would go out of range.
     */
    private String[] file_name = {"one","two","three","four","five","six","seven","eight","nine","ten",
    "eleven","twelve"};
    String[] sub_title={
            "बूझो तो जानो पहेलियाँ ",
            "चक्करदार पहेलियाँ",
           "ज्ञान पहेलियाँ" ,
            "सरल पहेलियाँ",
            "पहेलियाँ जो दिमाग धुमा दे ",
            "मजेदार पहेलियाँ ",
            "दिमागी पहेलियाँ " ,
            "रोचक पहेलियाँ",
            "बुद्धिमानी की पहेलियाँ",
            "बेमिसाल पहेलियाँ ",
            "मस्त पहेलियां ",
            "अमेजिंग पहेलियाँ "
    };



    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle(R.string.app_name);
        gridView = findViewById(R.id.gridView);

        gridAdapter = new GridViewAdapter(this, R.layout.grid_item_layout, getData());
        gridView.setAdapter(gridAdapter);

        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The flag is read only once, so the value stays fixed for the life of this activity
        // instance.
        isFirstRun = prefs.getBoolean("isFirstRun", true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ImageItem item = (ImageItem) parent.getItemAtPosition(position);
                //Create intent
                Intent intent = new Intent(CategoryActivity.this, MainListview.class);
                intent.putExtra("position", position);
                intent.putExtra("title", sub_title[position]);
                intent.putExtra("tablename", file_name[position]);

                //start the activity
                startActivity(intent);
            }
        });

    }

    // Builds the grid items from the image array and the subtitles
    private ArrayList<ImageItem> getData() {
        // Each image is decoded into a Bitmap up front and kept in the list. sub_title[i] is
        // paired with the i-th image, so grid_image must not hold more than 12 entries.
        final ArrayList<ImageItem> imageItems = new ArrayList<>();
        TypedArray imgs = getResources().obtainTypedArray(R.array.grid_image);

        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            imageItems.add(new ImageItem(bitmap, sub_title[i]));
        }
        // The TypedArray is recycled only after the loop, because it can't be read once recycled.
        imgs.recycle();
        return imageItems;
    }
    @Override
    public void onBackPressed() {
        Log.d("CDA", "onBackPressed Called");
        getSharedPreferences("apprater", MODE_PRIVATE);


        // The flag defaults to true when the key has never been written, so on a fresh install the
        // first back press shows the dialog.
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

                // commit writes the value synchronously before finish. After that, the next
                // onCreate here or in CustomizedListView reads false, and back press simply
                // finishes.
                SharedPreferences.Editor editor1 = getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit();
                editor1.putBoolean("isFirstRun", false).commit();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(browserIntent);
                finish();

            }
        });

        // The flag is left untouched, so the dialog comes back on the next back press.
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

        // Returning true marks the menu_rate tap as handled; any other item is passed to the
        // superclass.
        if (id == R.id.menu_rate) {
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
            startActivity(myAppLinkToMarket);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
