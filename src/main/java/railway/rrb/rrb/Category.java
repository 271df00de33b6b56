/*
 * Holds one category row as private fields read through getters; title and subtitle have setters,
 * while id and tab can only be read.
 */
package railway.rrb.rrb;

/** One row of the Category table: the title shown, and the name of the table it opens. */
public class Category {
    private int id;
    private String title;
    private String subtitle;
    private String tab;

    public int getID() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getsubtitle() {
        return subtitle;
    }

    public void setsubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTab() {
        return tab;
    }
}
