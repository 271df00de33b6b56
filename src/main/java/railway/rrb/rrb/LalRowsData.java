/*
 * SqlLiteDbHelper.getAllRows and getAllRowscat return lists of these; MainListview copies title
 * and description into the two text lines LazyAdapter shows.
 */
package railway.rrb.rrb;

/** One row of a content table: its id, title and description. */
public class LalRowsData {
    private int id;
    private String title;
    private String description;

    public void setID(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
