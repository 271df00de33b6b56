/*
 * Only the query changes: MainListview.onCreate calls getRows, so extras, title and adapter stay
 * shared.
 */
package railway.rrb.rrb;

import java.util.ArrayList;

/** MainListview over a home-list table, whose rows are read with getAllRowscat. */
public class MainListviewcat extends MainListview {

    @Override
    ArrayList<LalRowsData> getRows(String tablename) {
        return dbHelper.getAllRowscat(tablename);
    }
}
