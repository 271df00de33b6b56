/*
 * Has no setters, so a tile's image and title are fixed once built; GridViewAdapter reads both
 * when it binds the tile.
 */
package railway.rrb.rrb;

import android.graphics.Bitmap;

/** One tile of the puzzle grid: its image and title. */
public class ImageItem {
    private Bitmap image;
    private String title;

    public ImageItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
