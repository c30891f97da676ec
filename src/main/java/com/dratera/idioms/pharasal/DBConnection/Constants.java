/*
 * Holds static database settings. packageName reads Global.me when the class initializes, so
 * Global.onCreate must run first. DATABASE_PATH is built from packageName, which is declared above
 * it.
 */
package com.dratera.idioms.pharasal.DBConnection;

import android.os.Environment;

import com.dratera.idioms.pharasal.Global;

public class Constants {
    public static String packageName = Global.me.getPackageName();
    public static String DATABSE_NAME="youga.db";
    public static String DATABASE_PATH=Environment.getDataDirectory() + "/data/" + Constants.packageName + "/databases/";
    public static String CATEGORY_TABLE_NAME="yoga";
}
