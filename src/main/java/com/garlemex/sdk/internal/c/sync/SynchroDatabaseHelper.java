/*
 * Opens the SQLite file behind the sync tables at schema version 5 through SQLiteOpenHelper. A new
 * database gets all four tables straight from the SyncDatabase definitions. An older one is
 * brought forward by the chained steps of onUpgrade, two of which rewrite stored ids with the
 * private normalizers. Each writable connection turns on SQLite foreign keys when it opens.
 */
package com.garlemex.sdk.internal.c.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.garlemex.sdk.internal.core.util.StringUtils2;

/**
 * Database helper for the synchronization-related tables.
 *
 */
class SynchroDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "synchro_info.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored old value, so each
     * increase needs a matching case there.
     */
    private static final int DATABASE_VERSION = 5;

    public SynchroDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SyncDatabase.ContainerTable.createSql);
        db.execSQL(SyncDatabase.MediaTable.createSql);
        db.execSQL(SyncDatabase.RelationshipTable.createSql);
        db.execSQL(SyncDatabase.UsageTable.createSql);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The SQLiteOpenHelper default throws an SQLiteException, so opening a database stored at
        // a newer version fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }


    /**
     * Rewrites the track ID of "track/..." relationships made of three parts.
     *
     * The track ID gets the prefix "0.", or "1." in place of a leading "u".
     *
     * @param db the database to modify
     */
    private static void normalizeRelationships(SQLiteDatabase db) {
        // Reads only rows whose RELATIONSHIP value matches "track/%", in ID order.
        Cursor cursor = db.query("RELATIONSHIP", new String[]{"ID", "RELATIONSHIP"},
                "RELATIONSHIP LIKE ?", new String[]{ "track/%" }, null, null, "ID");
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String relationshipId = cursor.getString(1);
                if (!TextUtils.isEmpty(relationshipId)) {
                    String[] parts = relationshipId.split("/");
                    // Values with any other number of '/' parts stay as they are; "track/u12/x"
                    // becomes "track/1.12/x" and "track/12/x" becomes "track/0.12/x".
                    if (parts.length == 3) {
                        String userQualifier = "0";
                        String trackId = parts[1];

                        if (trackId.startsWith("u")) {
                            trackId = trackId.substring(1);
                            userQualifier = "1";
                        }

                        parts[1] = userQualifier + "." + trackId;

                        String newId = TextUtils.join("/", parts);
                        ContentValues values = new ContentValues();
                        values.put("RELATIONSHIP", newId);

                        // An update that breaks a constraint is skipped, the row keeps its old
                        // value, and the loop goes on with the next row.
                        try {
                            db.update("RELATIONSHIP", values, "ID=?",
                                    new String[]{String.valueOf(id)});
                        } catch (SQLiteConstraintException e) {
                            // Ignore
                        }
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces every "1.-" and "0.-" with "1." in the media IDs and media metadata of the MEDIA table.
     *
     * @param db the database to modify
     */
    private static void normalizeMediaIds(SQLiteDatabase db) {
        // REPLACE rewrites every occurrence within each value, so "1.-5" and "0.-5" both become
        // "1.5"; the MEDIA_METADATA updates need that column to exist.
        String[] normalizationQueries = new String[] {
                StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')", "MEDIA", "MEDIA_ID", "MEDIA_ID"),
                StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')", "MEDIA", "MEDIA_ID", "MEDIA_ID"),


                StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')", "MEDIA", "MEDIA_METADATA", "MEDIA_METADATA"),
                StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')", "MEDIA", "MEDIA_METADATA", "MEDIA_METADATA")
        };

        for (String query : normalizationQueries) {
            db.execSQL(query);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases 1 to 3 fall through, so each of those versions receives every later step up to
        // case 4 in order.
        switch (oldVersion) {
            case 1:
                // Each step holds the lock on MediaDatabase.class, so other code synchronizing on
                // that class waits while the step runs.
                synchronized (MediaDatabase.class) {
                    // Track media IDs without a '.' get the prefix "0.", or "1." in place of a leading "u"
                    Cursor cursor = db.query("MEDIA", new String[]{"ID", "MEDIA_ID"},
                            "MEDIA_TYPE=?", new String[]{ "track" }, null, null, "ID");
                    try {
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(0);
                            String mediaId = cursor.getString(1);
                            // Ids already holding a '.' are skipped, so "u7" becomes "1.7", "7"
                            // becomes "0.7", and "0.7" stays; falling through, "-5" turns into
                            // "0.-5" here and then "1.5" in case 3.
                            if (!TextUtils.isEmpty(mediaId) && mediaId.indexOf('.') < 0) {
                                String userQualifier = "0";
                                if (mediaId.startsWith("u")) {
                                    mediaId = mediaId.substring(1);
                                    userQualifier = "1";
                                }
                                ContentValues values = new ContentValues();
                                values.put("MEDIA_ID", userQualifier + "." + mediaId);

                                try {
                                    db.update("MEDIA", values, "ID=?",
                                            new String[]{String.valueOf(id)});
                                } catch (SQLiteConstraintException e) {
                                    // Ignore
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    // Relationship ids get the same prefixing right after the media ids, under the
                    // same lock.
                    normalizeRelationships(db);
                }
                // fall through
            case 2:
                synchronized (MediaDatabase.class) {
                    // Without this column, the MEDIA_METADATA updates of case 3 would fail for
                    // databases coming from version 1 or 2.
                    db.execSQL(
                            String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT NULL",
                                    "MEDIA",
                                    "MEDIA_METADATA",
                                    "TEXT"));
                }
                // fall through
            case 3:
                synchronized (MediaDatabase.class) {
                    normalizeMediaIds(db);
                }
                // fall through
            case 4:
                synchronized (MediaDatabase.class) {
                    // A version 4 database lacks only the USAGE table, whose foreign key refers to
                    // MEDIA, a table present at every older version.
                    db.execSQL(SyncDatabase.UsageTable.createSql);
                }
                break;
            // Any other old version runs no step.
            default:
                break;
        }
    }
}
