/*
 * Opens and caches a single writable SQLite database holding the app_friends table. getDb builds
 * the helper on its first call and keeps the writable database in a static field, so every later
 * caller shares that connection whatever context it passes. The framework calls onCreate to build
 * the table and onUpgrade when the stored version is lower than DATABASE_VERSION, and both upgrade
 * paths drop and recreate the table, discarding existing rows.
 */
package com.talvario.drivewell.api.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvario.sdk.CLog;

public class FriendManagerDb extends SQLiteOpenHelper {

  public static final String TAG = FriendManagerDb.class.getSimpleName();

  /**
   * Raising this value makes existing installs run onUpgrade, which wipes app_friends.
   */
  private static final int DATABASE_VERSION = 2;
  private static final String DATABASE_NAME = "social.ui.talvario.db";
  private static final String APP_FRIENDS_TABLE_NAME = "app_friends";
  private static final String CREATE_APP_FRIENDS_TABLE_QUERY = (
          "CREATE TABLE " + APP_FRIENDS_TABLE_NAME + "("
                  + "id INTEGER not null primary key" + ", "
                  + "name TEXT" + ","
                  + "email TEXT" + ","
                  + "score REAL default 0" + ","
                  + "rank INTEGER default 0" + ","
                  + "photo_url TEXT" + ","
                  + "ehash TEXT" + ","
                  + "gender INT" + ","
                  + "badge_handle_0 TEXT" + ","
                  + "badge_text_0 TEXT" + ","
                  + "badge_handle_1 TEXT" + ","
                  + "badge_text_1 TEXT" + ","
                  + "badge_handle_2 TEXT" + ","
                  + "badge_text_2 TEXT" + ","
                  + "badge_handle_3 TEXT" + ","
                  + "badge_text_3 TEXT" + ")");

  private Context mContext;
  private static SQLiteDatabase sDbInstance;

  /**
   * Constructor should be private to prevent direct instantiation.
   * make call to static method "getDb()" instead.
   *
   * @param context application context
   */
  private FriendManagerDb(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    mContext = context;
  }

  /**
   * Synchronized so two threads can't both see null and open separate helpers; only the first
   * context passed is ever used.
   */
  public static synchronized SQLiteDatabase getDb(Context ctx) {
    if (sDbInstance == null) {
      sDbInstance = new FriendManagerDb(ctx).getWritableDatabase();
    }
    return sDbInstance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    CLog.d(TAG, "Creating database");
    db.execSQL(CREATE_APP_FRIENDS_TABLE_QUERY);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Throws if the requested version isn't DATABASE_VERSION, which aborts opening the database.
    if (newVersion != DATABASE_VERSION) {
      String errorString = "someone updated the sqlite db version without updating OpenHelper";
      CLog.w(TAG, errorString);
      throw new SQLiteException(errorString);
    }
    CLog.i(TAG, "Upgrading database");
    // Version 1 and every other old version take the same route: drop app_friends and run the
    // create statement again, so stored friends are lost.
    switch (oldVersion) {
      case 1:
        db.execSQL("DROP TABLE IF EXISTS " + APP_FRIENDS_TABLE_NAME);
        db.execSQL(CREATE_APP_FRIENDS_TABLE_QUERY);
        break;
      default:
        // upgrade by recreating tables
        CLog.i(TAG, "Upgrading database by dropping tables and recreating.");
        db.execSQL("DROP TABLE IF EXISTS " + APP_FRIENDS_TABLE_NAME);
        onCreate(db);
    }
  }
}
