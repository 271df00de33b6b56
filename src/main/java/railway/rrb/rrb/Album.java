/*
 * Has no setters, so both values are fixed once MainActivity.getAlbums builds it; thumbnail holds
 * a drawable resource id.
 */
package railway.rrb.rrb;

/** One row of the home list: its title and thumbnail drawable. */
public class Album {
    private String name;
    private int thumbnail;

    public Album(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
