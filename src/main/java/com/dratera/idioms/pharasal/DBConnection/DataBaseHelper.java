/*
 * Gives callers a helper whose reads and writes go to a copied asset file. The copy happens in the
 * constructor, before any getReadableDatabase or getWritableDatabase call can open that path.
 */
package com.dratera.idioms.pharasal.DBConnection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database at Constants.DATABASE_PATH, first copying the bundled asset there when no
 * file is there yet. The asset's user_version matches DATABASE_VERSION, so onCreate and
 * onUpgrade never run.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    public DataBaseHelper(Context context) {
        // The super call has to come first, but SQLiteOpenHelper opens nothing until a database is
        // first asked for, so copying afterwards is still in time.
        super(context, Constants.DATABASE_PATH + Constants.DATABSE_NAME, null, DATABASE_VERSION);
        File file = new File(Constants.DATABASE_PATH + Constants.DATABSE_NAME);
        // An existing file is never replaced, so rows the app writes, such as favourites, survive
        // restarts. The tests delete the file to get a fresh copy.
        if (!file.exists()) {
            copyDataBase(context, file);
        }
    }

    private void copyDataBase(Context context, File file) {
        // mkdirs creates any missing parent directories. Its result is ignored, and
        // FileOutputStream fails if the directory still does not exist.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(Constants.DATABSE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream. Each pass writes only the length actually read
            // into the 8192-byte buffer.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A failed copy ends construction with an unchecked exception that keeps the
            // IOException as its cause.
            throw new RuntimeException("Could not copy " + Constants.DATABSE_NAME, e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
