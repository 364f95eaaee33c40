/*
 * Keeps an integer status for each file name in a SQLite table and answers whether a name is
 * marked. saveStatus writes one row per name, replacing any earlier row for that name, and
 * isMarked reads it back. Each call gets its own database handle from the helper.
 */
package com.pelnerex.hd.mx.sax.video.player.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FileStatusDatabase extends SQLiteOpenHelper {

    public FileStatusDatabase(Context context) {
        // The database name and schema version 1. Raising the version makes the helper run
        // onUpgrade.
        super(context, "file_status", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Name is the primary key, so each name has at most one row.
        db.execSQL("CREATE  TABLE  files ( name TEXT PRIMARY KEY , status INTEGER )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored status and recreates the empty table.
        db.execSQL("DROP  TABLE  IF  EXISTS files");
        onCreate(db);
    }

    public void saveStatus(String name, int status) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("status", status);
        // CONFLICT_REPLACE makes this an upsert: saving a name that already exists replaces its
        // old status.
        db.insertWithOnConflict("files", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * Returns true only when a stored status equals 1; unknown names and other values give false.
     */
    public boolean isMarked(String name) {
        boolean marked = false;
        SQLiteDatabase db = getReadableDatabase();
        String[] selectionArgs = new String[]{name};

        Cursor cursor = db.query("files", new String[]{"name", "status"}, "name = ?", selectionArgs, null, null, null);
        // Because name is the primary key, the logged count is 0 or 1.
        Log.e("//////////////", "Count :: " + cursor.getCount());

        // the last matching row decides
        while (cursor.moveToNext()) {
            marked = cursor.getInt(1) == 1;
        }
        cursor.close();
        return marked;
    }

}
