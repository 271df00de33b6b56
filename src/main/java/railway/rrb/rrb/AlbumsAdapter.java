/*
 * Binds a list of Album objects into a RecyclerView where positions 0, 7 and 14 are section
 * headers and every other position is a tappable card. getItemViewType picks the row kind from the
 * position alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in
 * the title, plus the thumbnail for cards. Each card's click listener switches on that same
 * position to choose what to open: MainListviewcat with a table name, CustomizedListView with a
 * category extra, or a web page. Because every decision is keyed by position, the order of
 * albumList has to line up with these fixed positions.
 */
package railway.rrb.rrb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    /**
     * Every card click starts its activity from this context, so it is expected to be an Activity
     * context.
     */
    private Context mContext;
    /**
     * The adapter keeps the caller's list itself, not a copy; getItemCount and binding both read
     * it directly, so the list must not change without the adapter being notified.
     */
    private List<Album> albumList;

    /**
     * One holder class serves the header and card layouts alike, so any id that binding reads for
     * a row kind has to exist in that row's layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count,packprice,packtalktime;
        public ImageView thumbnail, overflow;
        public RelativeLayout rate,like;
        public Button BuyNow;
        public LinearLayout CardBackground;



        /**
         * Only title, thumbnail and CardBackground are looked up; the other public fields stay
         * null. For a card_header row, findViewById returns null for any of these ids the layout
         * lacks, and binding reads only title for header rows.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtext);
            thumbnail = view.findViewById(R.id.cardimage);
            CardBackground=view.findViewById(R.id.cardbackground);

        }

    }


    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }
    int[] color = {R.color.md_indigo_A700, R.color.md_green_A700, R.color.md_orange_A700,
            R.color.md_yellow_A700,R.color.md_cyan_A700, R.color.md_indigo_A700,R.color.md_teal_A700,
            R.color.md_orange_A700,  R.color.md_green_A700,R.color.md_indigo_A700 };

    String[] cellcolor={"#ad1457","#ad1457","#6a1b9a","#c41411","#3b50ce","#f9a825","#056f00","#00695c","#00695c","#4e342e",
    "#0277bd","#ff8f00","#ad1457","#6a1b9a","#c41411","#3b50ce","#f9a825","#056f00","#00695c","#c41411","#4e342e",};

    private Integer[] mColor = {
            R.color.cell1, R.color.cell2, R.color.cell3,
            R.color.cell4,R.color.cell5, R.color.cell6,R.color.cell7,
            R.color.cell8,  R.color.cell9,R.color.cell10 };


    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; the value 2 selects the
     * card_void layout.
     */
    private static final int ITEM_VIEW_CARD = 0;
    private static final int ITEM_VIEW_CARD_ABOUT_HEADER = 1;
    private static final int ITEM_VIEW_CARD_RATEUS = 2;



    @Override
    public int getItemViewType(int position) {
        // Header positions are fixed, whatever the list holds: position 7 returns
        // ITEM_VIEW_CARD_ABOUT_HEADER, while positions 6 and 8 return ITEM_VIEW_CARD.
        if (position == 0 || position == 7 || position == 14  ) {
            return ITEM_VIEW_CARD_ABOUT_HEADER;
        }else {
            return ITEM_VIEW_CARD;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself.
        // Any type other than 0 or 2 falls through to the header layout, and that includes
        // ITEM_VIEW_CARD_ABOUT_HEADER (1).
        if (viewType == ITEM_VIEW_CARD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false);
            return new MyViewHolder(itemView);
        } else if (viewType == ITEM_VIEW_CARD_RATEUS ) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_void, parent, false);
            return new MyViewHolder(itemView);
        }
        else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_header, parent, false);
            return new MyViewHolder(itemView);
        }
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The album is fetched before the type check because both row kinds show its name.
        final Album album = albumList.get(position);

        // The type is recomputed from the position, so this branch matches the layout that
        // onCreateViewHolder inflated for the same type.
        int viewType = getItemViewType(position);

        if (viewType == ITEM_VIEW_CARD) {

            holder.title.setText(album.getName());
            // getThumbnail is passed to setImageResource, so it must be a drawable resource id.
            holder.thumbnail.setImageResource(album.getThumbnail());



            // A new listener replaces the old one on every bind, so a recycled holder reacts with
            // the position it was last bound to. Header rows never get a listener here.
            holder.CardBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Logs the tapped album's name at error level on every card tap.
                    Log.e("click on", albumList.get(position).getName());

                    // Positions 1 to 6 and 8 to 12 open MainListviewcat. Positions 13, 15, 17, 18
                    // and 19 open CustomizedListView, and 16 and 20 open a web page. Any other
                    // card position, such as 21 or beyond, does nothing when tapped.
                    switch (position) {

                        // Cases 1 to 12 share one body. The table name is read from
                        // MainActivity.tabname at the adapter position, so that array needs at
                        // least 13 entries for case 12 to stay in range; for example, position 1
                        // reads tabname[1].
                        case 1:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                             break;
                        }
                        case 2:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 3:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 4:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 5:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 6:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 8:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 9:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 10:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 11:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        case 12:{

                            Intent intent = new Intent(mContext, MainListviewcat.class);
                            intent.putExtra("position", position);
                            intent.putExtra("title", album.getName());
                            intent.putExtra("tablename", MainActivity.tabname[position]);
                            mContext.startActivity(intent);
                            break;
                        }
                        // This case puts an int under the category extra, while cases 15, 17, 18
                        // and 19 put string labels, so whatever reads the extra has to handle both
                        // types.
                        case 13:{

                            Intent intent = new Intent(mContext, CustomizedListView.class);
                            intent.putExtra("category",5);
                            mContext.startActivity(intent);

                            break;
                        }
                        case 15:{

                            Intent intent = new Intent(mContext, CustomizedListView.class);
                            intent.putExtra("category","Mangal Dosha");
                            mContext.startActivity(intent);
                            break;
                        }
                        case 16:{

                            // ACTION_VIEW with an http Uri hands the link to an app that handles
                            // web pages; startActivity throws ActivityNotFoundException if no such
                            // app is installed.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://www.astroshop.example/products.php?p=10"));
                            mContext.startActivity(intent);
                            break;
                        }
                        case 17:{

                            Intent intent = new Intent(mContext, CustomizedListView.class);
                            intent.putExtra("category","Rahu Kaal Dosha");
                            mContext.startActivity(intent);
                            break;
                        }
                        case 18:{

                            Intent intent = new Intent(mContext, CustomizedListView.class);
                            intent.putExtra("category","Kaal Sarp Dosha");
                            mContext.startActivity(intent);
                            break;
                        }
                        case 19:{

                            Intent intent = new Intent(mContext, CustomizedListView.class);
                            intent.putExtra("category","Sarv Dosha");
                            mContext.startActivity(intent);
                            break;
                        }
                        case 20:{

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://www.astroshop.example/products.php?p=10"));
                            mContext.startActivity(intent);

                            break;
                        }


                    }
                }
            });

        }else
        {
            // Header rows show only the name. This needs card_header to contain a view with id
            // cardtext; otherwise title is null here.
            holder.title.setText(album.getName());
        }



    }


    @Override
    public int getItemCount() {
        // Headers are ordinary entries in albumList, so the count includes them.
        return albumList.size();
    }
    private void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
