/*
 * Robolectric tests of the puzzle grid screen: its twelve square tiles, the tap that opens
 * MainListview on the matching table, and the rate dialog and menu. They also check that OK here
 * silences the dialog in CustomizedListView too, through the shared isFirstRun preference.
 */
package railway.rrb.rrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * setup runs create through resume and makes the activity visible, so the grid and its adapter
     * exist when tests read them.
     */
    static CategoryActivity start() {
        return Robolectric.buildActivity(CategoryActivity.class).setup().get();
    }

    @Test
    public void showsTwelveSquareTilesAndOpensTheRowsOfOne() {
        CategoryActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(12, grid.getAdapter().getCount());
        // Position 4 is the fifth tile, so its text is sub_title[4] and, below, its table is five.
        View tile = grid.getAdapter().getView(4, null, grid);
        assertEquals(activity.sub_title[4], ((TextView) tile.findViewById(R.id.text)).getText().toString());
        SquareImageView image = tile.findViewById(R.id.image);
        // The test bitmap is 48 pixels wide; measured at 120 by 40, the view still reports height
        // 120, so SquareImageView takes its height from its width.
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        assertEquals(120, image.getMeasuredHeight());

        // The shadow records the started intent instead of launching it, so the test can read its
        // extras.
        grid.performItemClick(tile, 4, 4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainListview.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.sub_title[4], next.getStringExtra("title"));
        assertEquals("five", next.getStringExtra("tablename"));

        // Building MainListview from that intent reads table five of the test database: two rows,
        // the first titled Riddle 5.1.
        MainListview rows = Robolectric.buildActivity(MainListview.class, next).setup().get();
        assertEquals(2, rows.adapter.getCount());
        assertEquals("Riddle 5.1", rows.adapter.getTitle(0));
        assertEquals("Answer 5.1", rows.adapter.getArtist(0));
    }

    @Test
    public void okInTheRateDialogStopsItInBothScreens() {
        CategoryActivity activity = start();
        AlertDialog dialog = CustomizedListViewTest.pressBack(activity);
        assertEquals("Rate App", shadowOf(dialog).getTitle());
        CustomizedListViewTest.press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true));
        assertEquals("market://details?id=railway.rrb.rrb", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // Runs AsyncTasks inline so CustomizedListView has finished loading when start returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CustomizedListView list = CustomizedListViewTest.start();
        // Noted before back, so an unchanged latest dialog proves back raised none.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateMenuOpensThePublisherSearch() {
        CategoryActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals("market://search?q=pub:Example Studio",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
