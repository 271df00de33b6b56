/*
 * Robolectric tests of the manifest's launcher entries and of the home list: which of the 21 rows
 * are headers and which cards open what.
 */
package railway.rrb.rrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherEntriesAreTheHomeListAndThePuzzleGrid() {
        // Limited to this package; the set ignores the order the package manager returns.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("railway.rrb.rrb");
        Set<String> entries = new HashSet<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(),
                CategoryActivity.class.getName())), entries);
    }

    @Test
    public void listsHeadersAndCardsThatOpenTheirTargets() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A 20000-pixel tall layout binds all 21 rows at once, so each has a view holder to read.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        assertEquals(21, list.getAdapter().getItemCount());
        for (int i = 0; i < 21; i++) {
            View row = row(list, i);
            // Headers at 0 and 7 match the empty entries of tabname, and 14 lies past its end;
            // headers use the cardtext view and take no click listener.
            boolean header = i == 0 || i == 7 || i == 14;
            assertEquals(header ? R.id.cardtext : R.id.cardbackground, row.getId());
            assertEquals(!header, row.hasOnClickListeners());
        }

        row(list, 1).performClick();
        Intent table = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainListviewcat.class.getName(), table.getComponent().getClassName());
        assertEquals("Stomach", table.getStringExtra("title"));
        // Position 1 reads tabname[1], so a card's table comes from that array, not from its
        // title.
        assertEquals(MainActivity.tabname[1], table.getStringExtra("tablename"));
        MainListviewcat rows = Robolectric.buildActivity(MainListviewcat.class, table).setup().get();
        assertEquals("Stomach", rows.getSupportActionBar().getTitle());
        assertEquals(2, rows.adapter.getCount());
        assertEquals("Stomach remedy 1", rows.adapter.getTitle(0));

        // Card 15, Mangal Dosha, lies past the end of tabname and opens CustomizedListView with
        // its name as the category extra.
        row(list, 15).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomizedListView.class.getName(), category.getComponent().getClassName());
        assertEquals("Mangal Dosha", category.getStringExtra("category"));

        // Card 16, Astro Shop, leaves the app through a VIEW intent with an http URI.
        row(list, 16).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("http", shop.getData().getScheme());
        // A header row is not even clickable, beyond having no listener.
        assertFalse(row(list, 0).isClickable());
    }

    private static View row(RecyclerView list, int position) {
        // Null for a row that is not laid out, which the tall layout above prevents.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
