package railway.rrb.rrb;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper{
    /**
     * Set by every constructor to the application context, so no activity is kept alive.
     * getDatabasePath() is static and reads this, so a helper must be constructed before the
     * asset copy can run.
     */
    static   Context ctx;

    private static final String DB_PATH_SUFFIX = "/databases/";

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "RRB.db";

    private static  String[] table_name = { "STOMACH","NACK","ORAL","INJURY","EYES","EAR","FEVER","HEART","BILE","NERVES","KIDNEY","CHEST",
            "NASAL","MALE","CHILDREN","HAIR","BRAIN","HANDS","INTESTINAL","OTHER","FEMALE","ANUS" };


    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context.getApplicationContext();

    }
    /**
     * Left empty because the tables come from the asset file copied in, not from a schema built
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Copies the database from the assets folder into the app's databases folder,
     * unless it already exists there.
     * This is done by transferring bytestream.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        if (ctx.getDatabasePath("RRB.db").exists()) {
            Log.e("Database", "db already exist");
        }else{


            Log.e("Database", "New database has been copied to device!");

            InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
            String outFileName = getDatabasePath();
            // FileOutputStream cannot create missing parent folders, so the databases folder has
            // to exist before the output file is opened.
            File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            if(!f.exists())
                f.mkdir();
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read() returns -1 at end of stream. A short last chunk is written with its real
            // length, e.g. 300 bytes from the 1024-byte buffer.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
            Log.e("Database", "New database has been copied to device! success");
        }

    }
    /** Return the complete path to your database on this device */
    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX+ DATABASE_NAME;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public SQLiteDatabase openDataBase() throws SQLException {

        File database = ctx.getDatabasePath(DATABASE_NAME);

        if (!database.exists()) {
            // Database does not exist so copy it from assets here
            try{
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
                Log.e("copy database", "sucess");
            }catch (IOException e){
                Log.e("copy database", "Error creating source database");
                // Wrapped as unchecked, so callers of openDataBase only see SQLException in the
                // signature. A failed copy still stops the open.
                throw new RuntimeException("Error creating source database", e);
            }

        }

        // CREATE_IF_NECESSARY opens an empty database if no file is present.
        // NO_LOCALIZED_COLLATORS skips the locale collator setup.
        return SQLiteDatabase.openDatabase(database.getPath(), null,SQLiteDatabase.NO_LOCALIZED_COLLATORS|SQLiteDatabase.CREATE_IF_NECESSARY);
    }
    // Returns all categories in a list
    public ArrayList<Category> getAllContacts() {
        ArrayList<Category> results = new ArrayList<Category>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery
                ("SELECT * FROM Category", null);
        // Loop through all Rows and add to list
        if (cursor.moveToFirst()) {
            do {
                Category contact = new Category();
                // SELECT * maps by position. Column 0 becomes the subtitle and column 1 the title,
                // so the table's column order must match.
                contact.setsubtitle(cursor.getString(0));
                contact.setTitle(cursor.getString(1));
                // Adding category to list
                results.add(contact);
            } while (cursor.moveToNext());
        }

        // Closed only after every row has been copied into objects, so the returned list stays
        // usable.
        cursor.close();
        db.close();
        // return category list
        return results;
    }
    public ArrayList<LalRowsData> getAllRows(String name) {
        ArrayList<LalRowsData> results = new ArrayList<LalRowsData>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The table name is passed in by the caller and wrapped in single quotes. With no rows the
        // list comes back empty.
        Cursor cursor = db.rawQuery("select * from '"+name+"'",null);
        // Loop through all Rows and add to list
        if (cursor.moveToFirst()) {
            do {
                LalRowsData contact = new LalRowsData();
                contact.setID(cursor.getInt(0));
                contact.setTitle(cursor.getString(1));
                contact.setDescription(cursor.getString(2));
                // Adding row to list
                results.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        // return row list
        return results;
    }


    public ArrayList<LalRowsData> getAllRowscat(String name) {
        ArrayList<LalRowsData> results = new ArrayList<LalRowsData>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+name,null);
        // Loop through all Rows and add to list
        if (cursor.moveToFirst()) {
            do {
                LalRowsData contact = new LalRowsData();
                // This table has no id column read. Position 0 is the title and position 1 the
                // description.
                contact.setTitle(cursor.getString(0));
                contact.setDescription(cursor.getString(1));
                // Adding row to list
                results.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        // return row list
        return results;
    }

    public void setRead(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // Read is set to the text '1', not the integer 1.
        db.execSQL("UPDATE Messages SET Read='1' WHERE _id=" + id);
        db.close();
    }
    public void setLike(int id) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("UPDATE Messages SET Like='1' WHERE _id=" + id);
        db.close();
    }


    private static boolean doesDatabaseExist(ContextWrapper context, String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }


}
