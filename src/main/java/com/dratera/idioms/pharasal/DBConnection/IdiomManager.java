/*
 * Reads and updates the four content tables of the app's SQLite database through a DataBaseHelper
 * built from the given context. getAllIdiom picks a table from its from code (0 idioms, 1
 * proverbs, 2 verbs of type 3, anything else slangs), can keep only favorites, and maps each row
 * into a MyItem. setFavoriteIdiom uses the same codes to write IsFavorite for one row id. Each
 * call asks the helper for its own database handle.
 */
package com.dratera.idioms.pharasal.DBConnection;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dratera.idioms.pharasal.model.MyItem;

import java.util.ArrayList;
import java.util.List;

public class IdiomManager {
    private Context mContext;
    private DataBaseHelper databaseHelper;

    public IdiomManager(Context context) {
        databaseHelper = new DataBaseHelper(context);
        mContext = context;

    }


    /**
     * Returns one MyItem per row, or an empty list when nothing matches. It returns null only if
     * the helper gives no database. Example: from 1 with isFav true runs SELECT PVID, ProVerb,
     * Meanings, IsFavorite FROM Proverbs WHERE IsFavorite = 1.
     */
    public List<MyItem> getAllIdiom(int from, boolean isFav) {

        String sqlStatement = "";
        if (from == 0) {
            sqlStatement = "SELECT " +
                    "iID, CatID, Idiom, Define, Ex, IsFavorite" +
                    " FROM Idioms";
        } else if (from == 1) {
            sqlStatement = "SELECT " +
                    "PVID, ProVerb, Meanings, IsFavorite" +
                    " FROM Proverbs ";
        } else if (from == 2) {
            sqlStatement = "SELECT " +
                    "VerbID, Verb, Content, IsFavorite" +
                    " FROM Verbs WHERE Type = 3";
        } else {
            sqlStatement = "SELECT " +
                    "SlangID, Slang, Define, Example, Etymology, Synonyms, IsFavorite" +
                    " FROM Slangs";
        }
        // Example: from 2 with isFav true yields ... FROM Verbs WHERE Type = 3 and IsFavorite = 1,
        // while the other tables get a fresh WHERE.
        if (isFav) {
            // the verbs query already has a WHERE clause
            if (from == 2)
                sqlStatement = sqlStatement + " and IsFavorite = 1";
            else
                sqlStatement = sqlStatement + " WHERE IsFavorite = 1";

        }
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // make sure the database is created and opened before we try to read from it
        if (null == db) {
            return null;
        }

        Cursor cursor = db.rawQuery(sqlStatement, null);
        List<MyItem> itemList = new ArrayList<>();

        MyItem model;
        if (cursor.moveToFirst()) {
            do {
                model = new MyItem();
                // Item type defaults to 0 for idioms, proverbs and verbs; only the slang branch
                // overrides it with 3.
                model.setItemType(0);

                // Column indexes follow the SELECT list of the chosen branch, so a column added to
                // a query must shift the indexes here too. The proverb and verb branches read the
                // same four positions.
                if (from == 0) {
                    model.setItemID(cursor.getInt(0));
                    model.setCategoryID(cursor.getInt(1));
                    model.setItemContent(cursor.getString(2));
                    model.setItemDefine(cursor.getString(3));
                    model.setItemExample(cursor.getString(4));
                    model.setIsFavorite(cursor.getInt(5));
                } else if (from == 1) {
                    model.setItemID(cursor.getInt(0));
                    model.setItemContent(cursor.getString(1));
                    model.setItemDefine(cursor.getString(2));
                    model.setIsFavorite(cursor.getInt(3));
                } else if (from == 2) {
                    model.setItemID(cursor.getInt(0));
                    model.setItemContent(cursor.getString(1));
                    model.setItemDefine(cursor.getString(2));
                    model.setIsFavorite(cursor.getInt(3));
                } else {
                    model.setItemID(cursor.getInt(0));
                    model.setItemContent(cursor.getString(1));
                    model.setItemDefine(cursor.getString(2));
                    model.setItemExample(cursor.getString(3));
                    model.setItemEtymology(cursor.getString(4));
                    model.setItemSynonyms(cursor.getString(5));
                    model.setIsFavorite(cursor.getInt(6));
                    model.setItemType(3);
                }

                itemList.add(model);

            } while (cursor.moveToNext());
        }
        // The cursor and the database are both closed before returning, so the caller keeps only
        // the built list.
        cursor.close();

        db.close();
        return itemList;
    }

    /**
     * Sets IsFavorite to fav for the row whose id column equals rowID, in the table picked by
     * status, using the same codes as getAllIdiom's from. Returns false only when no writable
     * database is obtained; a rowID that matches no row still returns true.
     */
    public boolean setFavoriteIdiom(int rowID, int fav, int status) {
        //define a return value. True means successful.
        boolean success = true;
        String sqlStatement = "";
        // open a database connection. make sure that the database has actually been opened.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        if (null == db) {
            success = false;
        } else {
            if (status == 0) {
                // All values are ints, so the concatenation yields, for example, UPDATE Idioms SET
                // IsFavorite = 1 WHERE iID = 42.
                sqlStatement = "UPDATE Idioms SET IsFavorite = " + fav + " WHERE iID = " + rowID;
            } else if (status == 1) {
                sqlStatement = "UPDATE Proverbs SET IsFavorite = " + fav + " WHERE PVID = " + rowID;
            } else if (status == 2) {
                sqlStatement = "UPDATE Verbs SET IsFavorite = " + fav + " WHERE VerbID = " + rowID;
            } else {
                sqlStatement = "UPDATE Slangs SET IsFavorite = " + fav + " WHERE SlangID = " + rowID;
            }

            // moving the cursor runs the update statement
            Cursor cursor = db.rawQuery(sqlStatement, null);
            cursor.moveToFirst();
            cursor.close();
        }
        return success;
    }
}
