/*
 * Opens the cache_info.db SQLite database at schema version 5. On a fresh install it creates the
 * ENTRY, ACCESS and FALLBACK tables; an older database is instead moved forward one migration at a
 * time. onUpgrade runs every step whose threshold is above the old version, in order, so a version
 * 1 database gets the id rewrites, the prefix replacement, the DECODER_TRACK_ID backfill and the
 * FALLBACK table. The backfill relies on the earlier steps, because it reads the dotted
 * "storageType.mediaId" form that the id rewrites produce.
 */
package com.garlemex.sdk.internal.cache2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.garlemex.sdk.internal.logging.Logger2;
import com.garlemex.sdk.internal.core.util.StringUtils2;

/**
 * SQLite DB initialisation, creation and upgrade.
 *
 */
class CacheDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, so each new step
	 * needs a matching oldVersion check there.
	 */
	private static final int VERSION = 5;
	private static final String DB_NAME = "cache_info.db";

	/**
	 * Data migration from version <2 to 2: rewrites ACCESS.ENTRY_ID to the "storageType.mediaId" form
	 */
	private void migrateAccessIds(SQLiteDatabase db) {
		Cursor cursor = db.query("ACCESS", new String[]{"ID", "ENTRY_ID"}, null, null, null, null, "ID");
		try {
			while (cursor.moveToNext()) {
				int entryId = cursor.getInt(0);
				String fullId = cursor.getString(1);
				// Ids that already contain a dot count as migrated and are left alone. For
				// example, a_b_c_u42 splits into four parts and its last part becomes 1.42, giving
				// a_b_c_1.42, while a_b_c_42 becomes a_b_c_0.42.
				if (!TextUtils.isEmpty(fullId) && fullId.indexOf('.') < 0) {
					String[] parts = fullId.split("_");
					if (parts.length == 4) {
						String storageType = "0";
						String mediaId = parts[3];
						if (mediaId.startsWith("u")) {
							storageType = "1";
							mediaId = mediaId.substring(1);
						}
						parts[3] = storageType + "." + mediaId;
						String newId = TextUtils.join("_", parts);
						ContentValues values = new ContentValues();
						values.put("ENTRY_ID", newId);
						try {
							// If a rewritten id breaks a constraint, that row keeps its old id and
							// the loop moves on to the next row.
							db.update("ACCESS", values, "ID=?", new String[]{String.valueOf(entryId)});
						} catch (SQLiteConstraintException intended) {
						}
					}
				}
			}
		} finally {
			cursor.close();
		}
	}

	private void migrateEntryIds(SQLiteDatabase db) {
		Cursor cursor = db.query(
			"ENTRY",
			new String[]{
				"ID",
				"MEDIA_ID"
			},
			"TYPE=?", new String[]{"track"},
			null, null, "ID");
		try {
			while (cursor.moveToNext()) {
				String entryId = cursor.getString(0);
				String mediaId = cursor.getString(1);
				if (TextUtils.isEmpty(entryId) || TextUtils.isEmpty(mediaId)) {
					continue;
				}
				// Rows whose ID or MEDIA_ID already holds a dot are skipped, and only ids of
				// exactly four underscore-separated parts are rewritten.
				if (entryId.indexOf('.') >= 0 || mediaId.indexOf('.') >= 0) {
					continue;
				}
				String[] parts = entryId.split("_");
				if (parts.length == 4) {
					String storageType = "0";
					mediaId = parts[3];
					if (mediaId.startsWith("u")) {
						storageType = "1";
						mediaId = mediaId.substring(1);
					}
					parts[3] = storageType + "." + mediaId;
					String newId = TextUtils.join("_", parts);
					ContentValues values = new ContentValues();
					values.put("ID", newId);
					// MEDIA_ID gets the same storageType.mediaId suffix as the new ID, so the two
					// columns agree.
					values.put("MEDIA_ID", parts[3]);
					try {
						db.update("ENTRY", values,
							"ID=?", new String[]{entryId});
					} catch (SQLiteConstraintException ignored) {
					}
				}
			}
		} finally {
			cursor.close();
		}
	}

	private void fixMediaIdPrefixes(SQLiteDatabase db) {
		// Plain string REPLACE over MEDIA_ID and METADATA of every ENTRY row turns both '1.-' and
		// '0.-' into '1.', so 0.-77 becomes 1.77.
		String[] updates = new String[] {
			StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')",
				"ENTRY",
				"MEDIA_ID",
				"MEDIA_ID"),

			StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')",
				"ENTRY",
				"MEDIA_ID",
				"MEDIA_ID"),

			StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')",
				"ENTRY",
				"METADATA",
				"METADATA"),

			StringUtils2.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')",
				"ENTRY",
				"METADATA",
				"METADATA"),
		};
		for (String sql: updates) {
			db.execSQL(sql);
		}
	}

	private void addDecoderTrackId(SQLiteDatabase db) {
		String sql = "ALTER TABLE ENTRY ADD COLUMN DECODER_TRACK_ID TEXT DEFAULT ''";
		db.execSQL(sql);
		Cursor cursor = db.query(
			"ENTRY",
			new String[]{
				"ID",
				"MEDIA_ID"
			},
			"TYPE=?", new String[]{"track"},
			null, null, "ID");
		try {
			while (cursor.moveToNext()) {
				String entryId = cursor.getString(0);
				String mediaId = cursor.getString(1);
				// Only dotted media ids get a decoder id, which is everything after the first dot,
				// so 1.42 yields 42. Other rows keep the column default of an empty string.
				if (TextUtils.isEmpty(mediaId) || !mediaId.contains(".")) {
					continue;
				}
				int index = mediaId.indexOf(".");
				String decoderId = mediaId.substring(index + 1);
				ContentValues values = new ContentValues();
				values.put("DECODER_TRACK_ID", decoderId);
				try {
					db.update("ENTRY", values,
						"ID=?", new String[]{entryId});
				} catch (SQLiteConstraintException ignored) {
				}
			}
		} finally {
			cursor.close();
		}
	}

	private void createFallbackTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE FALLBACK (ORIGIN_ID TEXT, FALLBACK_ID TEXT, PRIMARY KEY (ORIGIN_ID,FALLBACK_ID))");
	}

	public CacheDatabaseHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A fresh install gets the current schema directly, so none of the onUpgrade migrations
		// run for it.
		db.execSQL(TableSchemas.EntryTable.createSql);
		db.execSQL(TableSchemas.AccessTable.createSql);
		db.execSQL("CREATE TABLE FALLBACK (ORIGIN_ID TEXT, FALLBACK_ID TEXT, PRIMARY KEY (ORIGIN_ID,FALLBACK_ID))");
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onDowngrade(db, oldVersion, newVersion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger2.logMessage("DatabaseHelper: onUpgrade from " + oldVersion + " to " + newVersion);

		// These are separate ifs, not else-ifs, so an old database falls through every later step
		// in sequence.
		if (oldVersion < 2) {
			migrateAccessIds(db);
			migrateEntryIds(db);
		}
		if (oldVersion < 3) {
			fixMediaIdPrefixes(db);
		}
		if (oldVersion < 4) {
			addDecoderTrackId(db);
		}
		if (oldVersion < 5) {
			createFallbackTable(db);
		}
	}


}
