/*
 * Robolectric tests of the category list screen and the code behind it: the loading dialog, the ad
 * request, the rows and the jump to MainListview. They also cover the rate dialog in both screens,
 * the store search menu, the one-time database copy with its Read and Like flags, and the network
 * check. pressBack, press and start are shared with CategoryActivityTest.
 */
package railway.rrb.rrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CustomizedListViewTest {
    /**
     * Robolectric gives each test a fresh application, so preferences and the copied database
     * start empty, as the database test relies on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        // Runs AsyncTasks inline on the calling thread, so data loaded in the background is in
        // place once setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static CustomizedListView start() {
        return Robolectric.buildActivity(CustomizedListView.class).setup().get();
    }

    /**
     * Returns the latest dialog ever shown, so callers compare it with an earlier one to tell
     * whether back raised a new one.
     */
    static AlertDialog pressBack(android.app.Activity activity) {
        activity.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper lets the button's posted handling run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsCategoriesAndOpensTheRowsOfOne() {
        CustomizedListView activity = start();
        assertEquals("LOADING...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // The stub AdView keeps its request as its tag, which is how this line sees that an ad was
        // requested.
        assertTrue(activity.findViewById(R.id.adView).getTag() instanceof AdRequest);
        ListView list = activity.findViewById(R.id.list);
        // The test database holds three categories; row 1 is Rahu Kaal Dosha, with table name
        // rahukaal as its second line.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Rahu Kaal Dosha", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("rahukaal", ((TextView) row.findViewById(R.id.artist)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainListview.class.getName(), next.getComponent().getClassName());
        assertEquals("Rahu Kaal Dosha", next.getStringExtra("title"));
        assertEquals("rahukaal", next.getStringExtra("tablename"));

        // Building MainListview from the captured intent reads table rahukaal: two rows, index 1
        // being the second.
        MainListview rows = Robolectric.buildActivity(MainListview.class, next).setup().get();
        assertEquals("Rahu Kaal Dosha", rows.getSupportActionBar().getTitle());
        assertEquals(2, rows.list.getAdapter().getCount());
        assertEquals("Rahu Kaal Dosha 2", rows.adapter.getTitle(1));
        assertEquals("About Rahu Kaal Dosha, part 2.", rows.adapter.getArtist(1));
    }

    @Test
    public void backAsksForARatingUntilOkIsPressed() {
        CustomizedListView later = start();
        AlertDialog dialog = pressBack(later);
        assertEquals("Rate App", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(app.getString(R.string.app_name)));
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(later.isFinishing());
        // Cancel finishes without writing isFirstRun, so the dialog comes back on the next back
        // press.
        assertFalse(app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).contains("isFirstRun"));

        CustomizedListView ok = start();
        press(pressBack(ok), AlertDialog.BUTTON_POSITIVE);
        assertFalse(app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        assertEquals("market://details?id=railway.rrb.rrb", shadowOf(ok).getNextStartedActivity().getDataString());
        assertTrue(ok.isFinishing());

        // With isFirstRun now false, back on the grid screen finishes at once and raises no new
        // dialog.
        CategoryActivity grid = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
        assertEquals(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateMenuOpensThePublisherSearch() {
        CustomizedListView activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals("market://search?q=pub:Example Studio",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void databaseIsCopiedOnceAndMarksMessages() {
        SqlLiteDbHelper helper = new SqlLiteDbHelper(app);
        // The copy is lazy: RRB.db is absent until openDataBase runs, and the second call must not
        // copy again, or the flags set in between would be lost.
        assertFalse(app.getDatabasePath("RRB.db").exists());
        helper.openDataBase().close();
        helper.setRead(1);
        helper.setLike(2);
        helper.openDataBase().close();

        // setRead(1) and setLike(2) each change only their own column of their own row, so row 1
        // stays unliked.
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals("1", DatabaseUtils.stringForQuery(db, "SELECT Read FROM Messages WHERE _id=1", null));
        assertEquals("0", DatabaseUtils.stringForQuery(db, "SELECT Like FROM Messages WHERE _id=1", null));
        assertEquals("1", DatabaseUtils.stringForQuery(db, "SELECT Like FROM Messages WHERE _id=2", null));
        // An empty table gives an empty list, not an error.
        db.execSQL("CREATE TABLE empty (title TEXT, description TEXT)");
        assertEquals(0, helper.getAllRowscat("empty").size());
        assertEquals(3, helper.getAllContacts().size());
    }

    @Test
    public void networkIsAvailableOnlyWithAnActiveNetwork() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network counts as available; with no active network the check gives
        // false.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(CustomizedListView.isNetworkAvailable(app));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(CustomizedListView.isNetworkAvailable(app));
    }
}
