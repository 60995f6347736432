/*
 * Stores cache entries, a log of entry accesses and links between media ids in SQLite, all through
 * one shared helper. initDatabase must run first. After that, every read and write in the class is
 * serialized on a single lock, and each write runs in a transaction that is marked successful only
 * after all its statements finish. recordAccess adds ACCESS rows. These feed the queries that rank
 * a cache's entry ids by recency, access count or weighted recency, and deleteOldAccesses trims
 * them. ENTRY rows are upserted by cache key and converted to and from DownloadableEntry by
 * fillContentValues and fillEntry. Exceptions are caught and dropped, so reads return what they
 * collected so far and failed writes roll back.
 */
package com.garlemex.sdk.internal.cache2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlemex.sdk.internal.core.util.Closeables;
import com.garlemex.sdk.internal.logging.Logger2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CacheDatabase
{
	/**
	 * Helper for the database
	 */
	private static volatile CacheDatabaseHelper helper = null;

	/**
	 * Object for synchronization
	 */
	private static final Object lock = new Object();

	/**
	 * Double-checked creation: the outer check skips locking once a helper exists, and the inner
	 * check stops two threads that both saw null from creating two helpers. Later calls with a
	 * different context keep the first helper.
	 */
	public static void initDatabase(Context context)
	{
		if (helper == null)
		{
			synchronized (lock)
			{
				if (helper == null)
				{
					// Creating new helper.
					Logger2.logMessage("DatabaseController: Helper null, creating new one");
					helper = new CacheDatabaseHelper(context);
				}
			}
		}
		else
		{
			// Helper is not null. Don't do anything.
			Logger2.logMessage("DatabaseController: Helper not null");
		}
	}

	/**
	 * Weight is the sum over an entry's accesses of 1 / (now + 1 - TIMESTAMP), so recent and
	 * frequent accesses raise it; the +1 keeps the divisor above zero for an access recorded this
	 * millisecond. Example: accesses 1000 ms and 9 ms ago give 1/1001 + 1/10 ≈ 0.101. Ascending
	 * order puts the least-weighted ids first, and now is fixed when the SQL string is built.
	 */
	public static List getWeightedEntryIds(String cacheId)
	{
		return queryAccessIds
		(
			new String[]
			{
				"ENTRY_ID",
				"SUM (1.0 / (" + (System.currentTimeMillis() + 1) + " - TIMESTAMP)) as WEIGHT"
			},
			"CACHE=?",
			new String[]{cacheId},
			"ENTRY_ID",
			"WEIGHT ASC"
		);
	}

	/**
	 * One id per entry, grouped by ENTRY_ID, with the oldest timestamps listed first.
	 */
	public static List getEntryIdsByTimestamp(String cacheId)
	{
		return queryAccessIds
		(
			new String[]
			{
				"ENTRY_ID",
				"TIMESTAMP as WEIGHT"
			},
			"CACHE=?",
			new String[]{cacheId},
			"ENTRY_ID",
			"TIMESTAMP ASC"
		);
	}

	/**
	 * Ids with the fewest ACCESS rows come first; entries with equal counts are ordered by
	 * timestamp.
	 */
	public static List getEntryIdsByAccessCount(String cacheId)
	{
		return queryAccessIds
		(
			new String[]
			{
				"ENTRY_ID",
				"COUNT(*) as WEIGHT"
			},
			"CACHE=?",
			new String[]{cacheId},
			"ENTRY_ID",
			"WEIGHT ASC, TIMESTAMP ASC"
		);
	}

	// Ids of the cache's entries that have no access record
	public static List getUnaccessedEntryIds(String cacheId)
	{
		List ids = new ArrayList();
		String rawQuery = String.format("SELECT %s.%s FROM %s LEFT JOIN %s ON %s.%s = %s.%s WHERE %s.%s IS NULL AND %s.%s = ?", "ENTRY", "ID", "ENTRY", "ACCESS", "ENTRY", "ID", "ACCESS", "ENTRY_ID", "ACCESS", "ID", "ENTRY", "CACHE");
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			try
			{
				Cursor c = db.rawQuery(rawQuery, new String[]{cacheId});
				// If the query throws, the catch below returns the ids read so far, which may be
				// none.
				while (c.moveToNext())
				{
					ids.add(c.getString(c.getColumnIndex("ID")));
				}
				c.close();
			}
			catch (Exception e)
			{
			}
		}
		return ids;
	}

	/**
	 * Runs a grouped query on ACCESS and returns only the ENTRY_ID column in cursor order. The
	 * WEIGHT column exists only for the orderBy clause. id is the projection, so it must include
	 * ENTRY_ID or the lookup below fails and an empty list is returned.
	 */
	private static List queryAccessIds(String[] id, String selection, String[] args, String groupBy, String orderBy)
	{
		List ids = new ArrayList();
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			try
			{
				Cursor c = db.query("ACCESS", id, selection, args, groupBy, null, orderBy);
				while (c.moveToNext())
				{
					ids.add(c.getString(c.getColumnIndex("ENTRY_ID")));
				}
				c.close();
			}
			catch (Exception e)
			{
			}
		}
		return ids;
	}

	/**
	 * Deletes this cache's ACCESS rows older than now - minRecord, but only for entry ids with
	 * more than one ACCESS row, so an entry's single record survives. Example: minRecord 60000
	 * removes rows over a minute old. The duplicate check at the query below counts rows across
	 * all caches, not only this one.
	 */
	public static void deleteOldAccesses(long minRecord, String cache)
	{
		long timeThreshold = System.currentTimeMillis() - minRecord;
		String[] columns = new String[]{"ENTRY_ID"};
		StringBuilder entIds = new StringBuilder();
		entIds.append("CACHE");
		entIds.append("=? AND ");
		entIds.append("TIMESTAMP");
		entIds.append("<");
		entIds.append(timeThreshold);
		entIds.append(" AND ");
		entIds.append("ENTRY_ID");
		entIds.append(" IN (");
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				// Ids come from rows grouped by entry and kept only when COUNT(*) > 1; an empty
				// result skips the delete but still commits the empty transaction.
				Cursor c = db.query("ACCESS", columns, null, null, "ENTRY_ID", "COUNT(*) > 1", null);
				if (c.getCount() > 0)
				{
					// Slot 0 holds the cache argument for CACHE=?, and slots 1..n hold one id per
					// appended placeholder, so the argument count matches the "?" count.
					String[] ids = new String[c.getCount() + 1];
					ids[0] = cache;
					int k = 1;
					while (c.moveToNext())
					{
						entIds.append(k == 1 ? "?" : ",?");
						ids[k++] = c.getString(c.getColumnIndex("ENTRY_ID"));
					}
					entIds.append(")");
					c.close();
					db.delete("ACCESS", entIds.toString(), ids);
				}
				else
				{
					c.close();
				}
				db.setTransactionSuccessful();
			}
			catch (Exception e)
			{
			}
			finally
			{
				db.endTransaction();
			}
		}
	}

	/**
	 * Inserts a new row on every call rather than updating one, which is what lets
	 * getEntryIdsByAccessCount count accesses per entry.
	 */
	public static void recordAccess(DownloadableEntry entry)
	{
		ContentValues cv = new ContentValues();
		cv.put("ENTRY_ID", entry.cacheKey());
		cv.put("TIMESTAMP", System.currentTimeMillis());
		cv.put("CACHE", entry.getCacheId());
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				db.insert("ACCESS", null, cv);
				db.setTransactionSuccessful();
			}
			catch (Exception e)
			{
			}
			finally
			{
				db.endTransaction();
			}
		}
	}


	/**
	 * Inserts one origin/fallback link. The same pair saved twice gives two rows, but the UNION in
	 * getRelatedFallbackIds drops the repeat.
	 */
	public static void saveFallback(String origin, String fallback)
	{
		ContentValues cv = new ContentValues();
		cv.put("ORIGIN_ID", origin);
		cv.put("FALLBACK_ID", fallback);
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				db.insert("FALLBACK", null, cv);
				db.setTransactionSuccessful();
			}
			catch (Exception e)
			{
			}
			finally
			{
				db.endTransaction();
			}
		}
	}

	public static List getFallbackIds(String key)
	{
		return getRelatedFallbackIds(helper, key);
	}

	/**
	 * Upserts every entry in one transaction. An exception on any entry skips
	 * setTransactionSuccessful, so the whole batch rolls back. The val array is reused as the
	 * query argument for each entry's key.
	 */
	public static void saveEntries(List/*<DownloadableEntry>*/ entries)
	{
		String[] id = {"ID"};
		String[] val = {null};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				for (Object entry1 : entries)
				{
					DownloadableEntry entry = (DownloadableEntry) entry1;
					ContentValues cv = toContentValues(entry);
					val[0] = entry.cacheKey();
					// An existence check on the primary key decides between update and insert.
					Cursor c = db.query("ENTRY", id, "ID=?", val, null, null, null);
					if (c.getCount() > 0)
					{
						entry.cacheKey();
						entry.getStatus();
						db.update("ENTRY", cv, "ID=?", val);
					}
					else
					{
						entry.cacheKey();
						entry.getStatus();
						db.insert("ENTRY", null, cv);
					}
					c.close();
				}
				db.setTransactionSuccessful();
			}
			catch (Exception e)
			{
			}
			finally
			{
				db.endTransaction();
			}
		}
	}

	/**
	 * Single-entry form of saveEntries: updates the row keyed by cacheKey() if it exists,
	 * otherwise inserts it.
	 */
	public static void saveEntry(DownloadableEntry entry)
	{
		ContentValues cv = toContentValues(entry);
		String[] id = {"ID"};
		String[] val = {entry.cacheKey()};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				Cursor c = db.query("ENTRY", id, "ID=?", val, null, null, null);
				if (c.getCount() > 0)
				{
					entry.cacheKey();
					entry.getStatus();
					db.update("ENTRY", cv, "ID=?", val);
				}
				else
				{
					entry.cacheKey();
					entry.getStatus();
					db.insert("ENTRY", null, cv);
				}
				c.close();
				db.setTransactionSuccessful();
			}
			catch (Exception e)
			{
			}
			finally
			{
				db.endTransaction();
			}
		}
	}

	private static ContentValues toContentValues(DownloadableEntry entry)
	{
		ContentValues cv = new ContentValues();
		fillContentValues(entry, cv);
		return cv;
	}

	/**
	 * Removes ENTRY rows by cache key and skips null list items. ACCESS rows for those ids are
	 * left in place, which is what getUnaccessedEntryIds' join relies on.
	 */
	public static void deleteEntries(List/*<DownloadableEntry>*/ entriesMap)
	{
		String[] values = {null};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				for (Object aEntriesMap : entriesMap)
				{
					DownloadableEntry entry = (DownloadableEntry) aEntriesMap;
					if (entry != null)
					{
						values[0] = entry.cacheKey();
						db.delete("ENTRY", "ID=?", values);
					}
				}
				db.setTransactionSuccessful();
			}
			catch (Exception e)
			{
			}
			finally
			{
				db.endTransaction();
			}
		}
	}

	/**
	 * Removes all ENTRY rows of one cache in one statement.
	 */
	public static void deleteEntriesByCache(String cacheId)
	{
		String[] values = {cacheId};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				db.delete("ENTRY", "CACHE=?", values);
				db.setTransactionSuccessful();
			}
			catch (Exception e)
			{
			}
			finally
			{
				db.endTransaction();
			}
		}
	}

	/**
	 * Works only with rows whose STATUS is DOWNLOADED. It writes LOCAL_PATH and TIMESTAMP into the
	 * caller's own entry objects and returns those same objects. Entries with no such row are left
	 * out.
	 */
	public static List loadEntryDetails(List/*<DownloadableEntry>*/ entries)
	{
		List entriesDetails = new ArrayList();
		String[] requiredColumns = {"LOCAL_PATH", "TIMESTAMP"};
		String[] values = {null, DownloadableEntry.DownloadStatus.DOWNLOADED.name()};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			try
			{
				String selection = "ID=? AND STATUS=?";
				for (Object entry1 : entries)
				{
					DownloadableEntry entry = (DownloadableEntry) entry1;
					values[0] = entry.cacheKey();
					Cursor c = db.query("ENTRY", requiredColumns, selection, values, null, null, null);
					if (c.moveToFirst())
					{
						fillEntry(c, entry);
						entriesDetails.add(entry);
					}
					c.close();
				}
			}
			catch (Exception e)
			{
			}
		}
		return entriesDetails;
	}

	/**
	 * Returns entries matching media id, type, quality and cache exactly. The finally closes the
	 * cursor even when reading a row throws.
	 */
	public static List getEntriesForCache(MediaInfo contentInfo, String cacheId)
	{
		List entries = new ArrayList();
		String[] values = {null, null, null, cacheId};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = null;
			try
			{
				values[0] = contentInfo.getMediaId();
				values[1] = contentInfo.getType();
				values[2] = Integer.toString(contentInfo.getQuality());
				String selection = "MEDIA_ID=? AND TYPE=? AND QUALITY=? AND CACHE=?";
				c = db.query("ENTRY", null, selection, values, null, null, null);
				while (c.moveToNext())
				{
					entries.add(readEntry(c));
				}
			}
			catch (Exception e)
			{
			}
			finally
			{
				Closeables.closeQuietly(c);
			}
		}
		return entries;
	}

	/**
	 * Builds one IN list from the media id plus, with crossFallback, its related ids. The first
	 * query reads this cache's DOWNLOADED or PARTIAL_DOWNLOAD rows; the second reads fully
	 * DOWNLOADED rows from other caches. Current-cache matches therefore come first in the result,
	 * and both passes are filtered by shouldSkipEntry.
	 */
	public static List getFilteredDownloadedEntries(MediaInfo contentInfo, String cacheId, boolean smartAlwaysFirst, Comparator qualityOrder, boolean ignorePreviousVersion, boolean crossFallback)
	{
		List entries = new ArrayList();
		List fallbacks = new ArrayList();
		if (crossFallback)
		{
			fallbacks.addAll(getFallbackIds(contentInfo.getMediaId()));
		}
		fallbacks.add(contentInfo.getMediaId());
		// Layout is ids, then type, then cache, matching the order of "?" in both selections, so
		// one array serves both queries. Example: fallbacks [b, c] and media a give [b, c, a,
		// type, cache] and " IN (?,?,?)".
		String[] values = new String[fallbacks.size() + 2];
		StringBuilder placeholder = new StringBuilder(" IN (");
		for (int i = 0; i < fallbacks.size(); i++)
		{
			values[i] = (String) fallbacks.get(i);
			placeholder.append('?').append(',');
		}
		values[fallbacks.size()] = contentInfo.getType();
		values[fallbacks.size() + 1] = cacheId;
		// Drops the trailing comma. The list always holds at least the media id, so there is
		// always one to drop.
		placeholder.setLength(placeholder.length() - 1);
		placeholder.append(')');
		String ids = placeholder.toString();
		String selectionMatching = "MEDIA_ID" + ids + " AND TYPE=? AND CACHE=? AND (STATUS='" + DownloadableEntry.DownloadStatus.DOWNLOADED + "' OR STATUS='" + DownloadableEntry.DownloadStatus.PARTIAL_DOWNLOAD + "')";
		String selectionNotCurrent = "MEDIA_ID" + ids + " AND TYPE=? AND CACHE!=? AND STATUS='" + DownloadableEntry.DownloadStatus.DOWNLOADED + "'";
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			try
			{
				Cursor c = db.query("ENTRY", null, selectionMatching, values, null, null, null);
				while (c.moveToNext())
				{
					DownloadableEntry entry = readEntry(c);
					if (!shouldSkipEntry(contentInfo, qualityOrder, entry, ignorePreviousVersion, smartAlwaysFirst))
					{
						entries.add(entry);
					}
				}
				c.close();
				c = db.query("ENTRY", null, selectionNotCurrent, values, null, null, null);
				while (c.moveToNext())
				{
					DownloadableEntry entry = readEntry(c);
					if (!shouldSkipEntry(contentInfo, qualityOrder, entry, ignorePreviousVersion, smartAlwaysFirst))
					{
						entries.add(entry);
					}
				}
				c.close();
			}
			catch (Exception e)
			{
			}
		}
		return entries;
	}

	/**
	 * Filters only when ignorePreviousVersion is set, and every condition requires a "smart" cache
	 * entry. Such an entry is skipped if its version is older, if its quality sorts before the
	 * wanted one (unless smartAlwaysFirst), or if it belongs to another media id.
	 */
	private static boolean shouldSkipEntry(MediaInfo contentInfo, Comparator qualityOrder, DownloadableEntry entry, boolean ignorePreviousVersion, boolean smartAlwaysFirst)
	{
		return ignorePreviousVersion && (isHigherSmartPriority(contentInfo, entry) || (!smartAlwaysFirst && isEarlierInOrder(contentInfo, entry, qualityOrder)) || isSmartOfOtherMedia(contentInfo, entry));
	}

	private static boolean isHigherSmartPriority(MediaInfo contentInfo, DownloadableEntry entry)
	{
		return contentInfo.getVersion() > entry.getVersion() && isSmart(entry);
	}

	private static boolean isEarlierInOrder(MediaInfo contentInfo, DownloadableEntry entry, Comparator qualityOrder)
	{
		// Qualities are boxed to Integer and compared with the caller's comparator, so "earlier"
		// means whatever order qualityOrder defines.
		return qualityOrder.compare(entry.getQuality(), contentInfo.getQuality()) < 0 && isSmart(entry);
	}

	private static boolean isSmartOfOtherMedia(MediaInfo contentInfo, DownloadableEntry entry)
	{
		return isSmart(entry) && !contentInfo.getMediaId().equals(entry.getMediaId());
	}

	private static boolean isSmart(DownloadableEntry entry)
	{
		return "smart".equals(entry.getCacheId());
	}

	public static List getEntriesByQuality(MediaInfo contentInfo, int quality)
	{
		List entries = new ArrayList();
		String[] values = {contentInfo.getMediaId(), contentInfo.getType(), Integer.toString(quality)};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			try
			{
				String selection = "MEDIA_ID=? AND TYPE=? AND QUALITY=? AND SIZE> 0";
				Cursor c = db.query("ENTRY", null, selection, values, null, null, "QUALITY DESC");
				while (c.moveToNext())
				{
					entries.add(readEntry(c));
				}
				c.close();
			}
			catch (Exception e)
			{
			}
		}
		return entries;
	}

	/**
	 * With sameQualityOnly true there is no quality filter; otherwise only qualities at or above
	 * the requested one match. Both forms require SIZE > 0 and sort highest quality first.
	 */
	public static List getEntriesForMedia(MediaInfo contentInfo, boolean sameQualityOnly, boolean ignoreLocalDownloads)
	{
		List entries = new ArrayList();
		String[] values;
		String selection;
		if (sameQualityOnly)
		{
			values = new String[2];
			values[0] = contentInfo.getMediaId();
			values[1] = contentInfo.getType();
			selection = "MEDIA_ID=? AND TYPE=? AND SIZE> 0";
		}
		else
		{
			values = new String[3];
			values[0] = contentInfo.getMediaId();
			values[1] = contentInfo.getType();
			values[2] = Integer.toString(contentInfo.getQuality());
			selection = "MEDIA_ID=? AND TYPE=? AND QUALITY>=? AND SIZE> 0";
		}
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			try
			{
				Cursor c = db.query("ENTRY", null, selection, values, null, null, "QUALITY DESC");
				while (c.moveToNext())
				{
					DownloadableEntry entry = readEntry(c);
					// An older-version smart entry is dropped only when ignoreLocalDownloads is
					// set; all other rows are kept.
					if (!isHigherSmartPriority(contentInfo, entry) || !ignoreLocalDownloads)
					{
						entries.add(entry);
					}
				}
				c.close();
			}
			catch (Exception e)
			{
			}
		}
		return entries;
	}

	/**
	 * Keyed by cacheKey(); if two rows yield the same key, the later row replaces the earlier one.
	 */
	public static Map getEntriesMapByCache(String cacheId)
	{
		Map entries = new HashMap();
		String[] values = new String[]{cacheId};
		synchronized (lock)
		{
			SQLiteDatabase db = helper.getReadableDatabase();
			try
			{
				String selection = "CACHE=?";
				Cursor c = db.query("ENTRY", null, selection, values, null, null, null);
				while (c.moveToNext())
				{
					DownloadableEntry entry = readEntry(c);
					entries.put(entry.cacheKey(), entry);
				}
				c.close();
			}
			catch (Exception e)
			{
			}
		}
		return entries;
	}

	private static DownloadableEntry readEntry(Cursor c)
	{
		return fillEntry(c, new DownloadableEntry());
	}

	/**
	 * Sets only the fields whose column is in the cursor, so narrow projections such as
	 * loadEntryDetails' fill just those fields. An unknown STATUS name makes valueOf throw, and
	 * the caller's catch ends its read.
	 */
	private static DownloadableEntry fillEntry(Cursor result, DownloadableEntry entry)
	{
		int idx = result.getColumnIndex("CACHE");
		if (idx >= 0)
		{
			entry.setCacheId(result.getString(idx));
		}
		idx = result.getColumnIndex("LOCAL_PATH");
		if (idx >= 0)
		{
			entry.setRelativePath(result.getString(idx));
		}
		idx = result.getColumnIndex("MEDIA_ID");
		if (idx >= 0)
		{
			entry.setMediaId(result.getString(idx));
		}
		idx = result.getColumnIndex("SIZE");
		if (idx >= 0)
		{
			entry.setSize(result.getLong(idx));
		}
		idx = result.getColumnIndex("STATUS");
		if (idx >= 0)
		{
			entry.setStatus(DownloadableEntry.DownloadStatus.valueOf(result.getString(idx)));
		}
		idx = result.getColumnIndex("TYPE");
		if (idx >= 0)
		{
			entry.setType(result.getString(idx));
		}
		idx = result.getColumnIndex("TIMESTAMP");
		if (idx >= 0)
		{
			// The TIMESTAMP column carries the entry's length and DECODER_TRACK_ID its checksum;
			// fillContentValues writes them the same way, so the two mappings must change
			// together.
			entry.setLength(result.getLong(idx));
		}
		idx = result.getColumnIndex("QUALITY");
		if (idx >= 0)
		{
			entry.setQuality(result.getInt(idx));
		}
		idx = result.getColumnIndex("METADATA");
		if (idx >= 0)
		{
			entry.setMetadata(result.getString(idx));
		}
		idx = result.getColumnIndex("DECODER_TRACK_ID");
		if (idx >= 0)
		{
			entry.setChecksum(result.getString(idx));
		}
		return entry;
	}

	/**
	 * Returns ids one link away: origins of id, fallbacks of id, and other fallbacks sharing an
	 * origin with id. Example: rows A→B and A→C with id B give A and C. UNION removes duplicates,
	 * and links are not followed further.
	 */
	public static List getRelatedFallbackIds(CacheDatabaseHelper dbHelper, String id)
	{
		List fallbackIds = new ArrayList();
		synchronized (lock)
		{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor c = null;
			try
			{
				StringBuilder query = new StringBuilder();

				String[] vals = new String[]{id, id, id, id};

				//Origins of the id
				query.append("select ORIGIN_ID from FALLBACK where FALLBACK_ID=?");

				query.append(" UNION ");

				//Fallbacks of the id
				query.append("select FALLBACK_ID from FALLBACK where ORIGIN_ID=?");

				query.append(" UNION ");

				//Other fallbacks sharing an origin with the id
				query.append("select f2.FALLBACK_ID from FALLBACK as f1 INNER JOIN FALLBACK as f2 on f1.ORIGIN_ID=f2.ORIGIN_ID AND f2.FALLBACK_ID!=? where f1.FALLBACK_ID=?");

				c = db.rawQuery(query.toString(), vals);
				while (c.moveToNext())
				{
					fallbackIds.add(c.getString(0));
				}
			}
			catch (Exception e)
			{
			}
			finally
			{
				Closeables.closeQuietly(c);
			}
		}
		return fallbackIds;
	}

	private static void fillContentValues(DownloadableEntry entry, ContentValues cv)
	{
		cv.put("ID", entry.cacheKey());
		cv.put("MEDIA_ID", entry.getMediaId());
		cv.put("TYPE", entry.getType());
		cv.put("QUALITY", entry.getQuality());
		cv.put("CACHE", entry.getCacheId());
		cv.put("LOCAL_PATH", entry.getRelativePath());
		cv.put("SIZE", entry.getSize());
		cv.put("STATUS", entry.getStatus().name());
		cv.put("TIMESTAMP", entry.getLength());
		cv.put("METADATA", entry.getMetadata());
		cv.put("DECODER_TRACK_ID", entry.getChecksum());
	}

	/**
	 * Adapter that routes DownloadCallback events to the static entry methods, so all stores go
	 * through the shared lock and transactions.
	 */
	public static class CacheStore implements DownloadCallback
	{
		@Override
		public List findEntries(MediaInfo contentInfo, String cacheId)
		{
			return getEntriesForCache(contentInfo, cacheId);
		}

		@Override
		public void onEntryChanged(DownloadableEntry entry)
		{
			saveEntry(entry);
		}

		@Override
		public void onEntriesChanged(List/*<DownloadableEntry>*/ entries)
		{
			saveEntries(entries);
		}

		@Override
		public void onEntriesRemoved(List/*<DownloadableEntry>*/ entries)
		{
			deleteEntries(entries);
		}
	}
}
