/*
 * Wraps one SQLite file, named by DATABASE_NAME, that holds three tables of one text column each:
 * fontTable, NameMaster and FontsNameMaster. createDatabase builds the tables. Every other method
 * opens the file, runs one statement, and closes the file in a finally block. The open handle goes
 * into the static field myDatabase, and the constructor writes the static context, so all
 * instances share both. Errors are printed and swallowed. A count then comes back as 0, and a list
 * holds only the rows read before the failure, for example when createDatabase has not yet run and
 * a table is missing.
 */
package com.torretra.nameart.Anthony;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

public class Blatner {

    /**
     * Each statement uses IF NOT EXISTS, so createDatabase can run on every start without failing
     * or wiping existing rows.
     */
    private static final String CREATE_font = "CREATE TABLE IF NOT EXISTS fontTable(FontName Text);";
    private static final String CREATE_Name = "CREATE TABLE IF NOT EXISTS NameMaster(ThemeNames Text);";
    private static final String CREATE_FontsNamess = "CREATE TABLE IF NOT EXISTS FontsNameMaster(FontsNamess Text);";
    /**
     * Every method opens the file named here through openOrCreateDatabase. Reassigning this public
     * static field moves all later calls, from any instance, to another file.
     */
    public static String DATABASE_NAME = "3dName.db";
    /**
     * Shared by all instances and reassigned by each method, which also closes it before
     * returning. Nothing keeps it open between calls.
     */
    static SQLiteDatabase myDatabase;
    /**
     * The constructor writes this static field, so the most recently constructed instance's
     * context serves every instance.
     */
    private static Context context;
    public String TAG = "DatabaseAdapter";

    public Blatner(Context context) {
        this.context = context;
    }


    public void createDatabase() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            Log.e(TAG, "Step 1");

            myDatabase.execSQL(CREATE_font);
            myDatabase.execSQL(CREATE_Name);
            myDatabase.execSQL(CREATE_FontsNamess);

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Gets the count by running the whole query and calling getCount on the cursor. It returns 0
     * when the table is empty or the query throws.
     */
    public int getPIPMasterSize() {
        String query;
        int counter = 0;
        query = "SELECT * FROM fontTable";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            counter = resultset.getCount();
            resultset.close();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return counter;
    }

    /**
     * Runs on the handle passed in rather than opening the file itself. The count is 0 when the
     * query throws.
     */
    public int CheckStickersRecord(String DirName, SQLiteDatabase _myDatabase) {
        String query = null;
        int counter = 0;
        query = "SELECT * FROM fontTable WHERE VIDDS = ?";
        try {
            Cursor resultset = _myDatabase.rawQuery(query, new String[]{DirName});
            counter = resultset.getCount();
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return counter;
    }

    /**
     * The table name is joined into the SQL text, because identifiers cannot be bound as ?
     * parameters. It must therefore be an existing table name, for example
     * getNoOfRecord("NameMaster").
     */
    public int getNoOfRecord(String tablename) {
        String query = null;
        int counter = 0;
        query = "SELECT * FROM " + tablename;
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            counter = resultset.getCount();
            resultset.close();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return counter;
    }

    /**
     * Removes every row but keeps the table. The name is joined into the SQL the same way as in
     * getNoOfRecord.
     */
    public void DeleteAllRecord(String TableName) {
        String query = null;
        query = "DELETE FROM " + TableName;
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            myDatabase.execSQL(query);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }

    }

    /**
     * Reads column 0 of each row, which is FontName because fontTable has only that column. Rows
     * come back in cursor order.
     */
    public Collection<? extends String> getAllData() {
        String query;
        ArrayList<String> data = new ArrayList<String>();
        query = "SELECT * FROM fontTable";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            while (resultset.moveToNext()) {
                data.add(resultset.getString(0));
            }
            resultset.close();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return data;
    }

    public Collection<? extends String> getAllImageByName(String name) {
        String query;
        ArrayList<String> data = new ArrayList<String>();
        query = "SELECT * FROM FontsNameMaster WHERE FontsNamess LIKE ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            // Prefix match: "Ro" is bound as "Ro%", which matches "Rose". Any % or _ inside name
            // also acts as a wildcard.
            Cursor resultset = myDatabase.rawQuery(query, new String[]{name + "%"});
            while (resultset.moveToNext()) {
                data.add(resultset.getString(0));
            }
            resultset.close();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return data;
    }

    public Collection<? extends String> getAllImageByExactName(String name) {
        String query;
        ArrayList<String> data = new ArrayList<String>();
        query = "SELECT * FROM FontsNameMaster WHERE FontsNamess = ? OR FontsNamess = ?";
        // This runs outside the try, so a null name throws to the caller instead of being
        // swallowed.
        String lowerName = name.toLowerCase();
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            // Exact match on the name as given or in lowercase. "Rose" finds rows "Rose" and
            // "rose" but not "ROSE".
            Cursor resultset = myDatabase.rawQuery(query, new String[]{name, lowerName});
            while (resultset.moveToNext()) {
                data.add(resultset.getString(0));
            }
            resultset.close();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return data;
    }

    /**
     * Returns every FontsNamess value in cursor order, with no filter.
     */
    public Collection<? extends String> getAllImage() {
        String query;
        ArrayList<String> data = new ArrayList<String>();
        query = "SELECT * FROM FontsNameMaster";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            while (resultset.moveToNext()) {
                data.add(resultset.getString(0));
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return data;
    }
    public ArrayList<String> searchData(String name) {
        String query;
        ArrayList<String> imagesList = new ArrayList<>();

        query = "SELECT * FROM FontsNameMaster Where FontsNamess LIKE ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            // Substring match: "os" is bound as "%os%", which matches "Rose". An empty name
            // matches every row.
            Cursor resultset = myDatabase.rawQuery(query, new String[]{"%" + name + "%"});
            while (resultset.moveToNext()) {
                imagesList.add(resultset.getString(0));
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return imagesList;
    }
    /**
     * Returns the ThemeNames column of every NameMaster row.
     */
    public Collection<? extends String> getAllThemeData() {
        String query;
        ArrayList<String> data = new ArrayList<String>();
        query = "SELECT * FROM NameMaster";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            while (resultset.moveToNext()) {
                data.add(resultset.getString(0));
            }
            resultset.close();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return data;
    }



}
