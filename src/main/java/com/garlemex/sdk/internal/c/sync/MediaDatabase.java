/*
 * Stores offline media, sync containers and the links between them in three SQLite tables: MEDIA,
 * CONTAINER and RELATIONSHIP. initialize must create the single shared helper before any other
 * method is called. A RELATIONSHIP row joins a MEDIA row ID (its MEDIA_ID) to a CONTAINER row ID
 * (its PARENT_ID) under a label, so container-to-media and media-to-container lookups both take
 * two steps through it. Most methods do their database work while holding the shared static lock.
 * Each public write runs in a transaction, so a failure part way leaves none of its rows applied.
 * Query exceptions are caught inside the methods, which then return what they had gathered, null
 * or false.
 */
package com.garlemex.sdk.internal.c.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.util.Pair;

import com.garlemex.sdk.internal.data.offline.DownloadStatus;
import com.garlemex.sdk.internal.cache2.MediaInfo;
import com.garlemex.sdk.internal.core.util.Closeables;
import com.garlemex.sdk.internal.c.query.MediaQuery;
import com.garlemex.sdk.internal.c.query.QueryAndArgs;

import java.util.ArrayList;
import java.util.List;

class MediaDatabase {

    /**
     * Shared by every method, and null until initialize runs. It is volatile so the unlocked null
     * check in initialize sees a helper set by another thread. Methods open the database outside
     * their try blocks, so calling them before initialize throws NullPointerException to the
     * caller.
     */
    private static volatile SynchroDatabaseHelper helper;

    /**
     * Monitor that serializes database access. Java monitors are reentrant, so the private
     * insertMedia and saveRelationship can lock it again while saveRelationships already holds it.
     */
    private static final Object lock = new Object();

    /**
     * Deletes, in one transaction, the MEDIA rows whose ID equals each entry's getProgress2(). The
     * one-element args array is refilled for each entry. If any delete throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the deletes already done.
     * An empty list commits an empty transaction. RELATIONSHIP rows that refer to these IDs are
     * not touched here.
     */
    public static void deleteMedia(List<MediaEntry> producers) {
        final String[] SELECTION_ARGS = new String[]{null};
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (MediaEntry container : producers) {
                    SELECTION_ARGS[0] = Integer.toString(container.getProgress2());
                    db.delete("MEDIA", "ID=?", SELECTION_ARGS);
                }
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Builds the columns for a MEDIA insert or update; ID is not set here, so an update leaves it
     * unchanged. STATUS stores the enum name and readMedia turns it back with valueOf, so renaming
     * a DownloadStatus constant makes existing rows fail to read.
     */
    private static ContentValues mediaValues(MediaEntry file) {
        ContentValues values = new ContentValues();
        values.put("MEDIA_ID", file.getMediaId());
        values.put("MEDIA_TYPE", file.getType());
        values.put("STATUS", file.getDownloadStatus().name());
        values.put("MEDIA_URL", file.getUrl());
        values.put("MEDIA_QUALITY", file.getQuality());
        values.put("MEDIA_METADATA", file.getMetadata());
        return values;
    }

    /**
     * Returns the MEDIA rows whose STATUS is PENDING_DOWNLOAD or DOWNLOADING, through a DISTINCT
     * query. The list is empty when nothing matches or when the query throws.
     */
    public static List<MediaEntry> getPendingDownloads() {
        List<MediaEntry> files = new ArrayList<>();
        String[] args = { DownloadStatus.PENDING_DOWNLOAD.name(), DownloadStatus.DOWNLOADING.name() };
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.query(
                        true, "MEDIA", null, "STATUS=? OR STATUS=?", args, null, null, null, null);
                while (cursor.moveToNext()) {
                    MediaEntry entity = readMedia(cursor, new MediaEntry());
                    files.add(entity);
                }
                cursor.close();
            } catch (Exception e) {
            }
        }
        return files;
    }

    /**
     * Returns the CONTAINER row matching the info's id, user id and type as a new entry. It
     * returns null when no row matches or the query fails. Only the first matching row is read.
     */
    public static SyncContainerEntry getContainer(SyncContainerInfo info) {
        String[] args = new String[] {
                info.getId(),
                info.getUserId(),
                info.getType()
        };
        SyncContainerEntry container = null;
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.query(
                        "CONTAINER",
                        null,
                        "SYNC_ID=? AND USER_ID=? AND TYPE=?",
                        args,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    container = readContainer(cursor, new SyncContainerEntry());
                }
                cursor.close();
            } catch (Exception e) {
            }
        }
        return container;
    }

    /**
     * Upserts the CONTAINER row keyed by sync id, user id and type. The lookup and the write share
     * one transaction under the lock, so no other locked writer can slip between them. An existing
     * row gets the new status, the info's parent id and the current time. Otherwise a new row is
     * inserted and read back, so the returned entry carries its database ID. If anything throws,
     * the transaction rolls back, though the returned entry may be one read before the failure.
     */
    public static SyncContainerEntry saveContainer(SyncContainerInfo info, SyncableContainer.SyncStatus status) {
        String[] args = new String[] {
                info.getId(),
                info.getUserId(),
                info.getType()
        };
        SyncContainerEntry container = null;
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor cursor = db.query(
                        "CONTAINER",
                        null,
                        "SYNC_ID=? AND USER_ID=? AND TYPE=?",
                        args,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    container = readContainer(cursor, new SyncContainerEntry());
                    // Only status, parent id and timestamp change here. The key columns keep their
                    // read values, and containerValues then rewrites all its columns from them.
                    container.setStatus(status);
                    container.setParentId(info.getParentId());
                    container.setTimestamp(System.currentTimeMillis());
                    db.update(
                            "CONTAINER",
                            containerValues(container),
                            "SYNC_ID=? AND USER_ID=? AND TYPE=?",
                            args);
                }
                // The first cursor is closed before the variable is reused for the read-back
                // query.
                Closeables.close(cursor);
                if (container == null) {
                    // The returned container is the one read back after the insert, null if it cannot be found
                    SyncContainerEntry created = new SyncContainerEntry(info);
                    created.setStatus(status);
                    created.setParentId(info.getParentId());
                    created.setTimestamp(System.currentTimeMillis());
                    db.insert("CONTAINER", null, containerValues(created));
                    cursor = db.query(
                            "CONTAINER",
                            null,
                            "SYNC_ID=? AND USER_ID=? AND TYPE=?",
                            args,
                            null, null, null);
                    if (cursor.moveToFirst()) {
                        container = readContainer(cursor, new SyncContainerEntry());
                    }
                    Closeables.close(cursor);
                }
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
        return container;
    }

    /**
     * Copies each MEDIA column present in the cursor into the given entry and returns it. A column
     * missing from the projection gives getColumnIndex -1 and is skipped. The mapping follows the
     * setters as written: MEDIA_TYPE goes to setTitle, ID to setProgress, MEDIA_URL to
     * setLocalPath, MEDIA_QUALITY to setVersion and MEDIA_METADATA to setRemoteUrl. A STATUS value
     * that is not a DownloadStatus name makes valueOf throw, and the caller's catch absorbs it.
     */
    private static MediaEntry readMedia(Cursor cursor, MediaEntry file) {
        int columnIndex;
        columnIndex = cursor.getColumnIndex("STATUS");
        if (0 <= columnIndex) {
            file.status = DownloadStatus.valueOf(cursor.getString(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("MEDIA_ID");
        if (0 <= columnIndex) {
            file.setMediaId(cursor.getString(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("MEDIA_TYPE");
        if (0 <= columnIndex) {
            file.setTitle(cursor.getString(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("ID");
        if (0 <= columnIndex) {
            file.setProgress(cursor.getInt(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("MEDIA_URL");
        if (0 <= columnIndex) {
            file.setLocalPath(cursor.getString(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("MEDIA_QUALITY");
        if (0 <= columnIndex) {
            file.setVersion(cursor.getInt(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("MEDIA_METADATA");
        if (0 <= columnIndex) {
            file.setRemoteUrl(cursor.getString(columnIndex));

        }
        return file;
    }

    /**
     * Inserts a MEDIA row on the caller's db, which joins the caller's open transaction, then
     * reads the row back by the ID that insert returns. The result therefore carries the database
     * ID. It returns null when the insert or the read-back fails.
     */
    private static MediaEntry insertMedia(SQLiteDatabase db, MediaEntry file) {
        MediaEntry addedFile = null;
        synchronized (lock) {
            try {
                long id = db.insert("MEDIA", null, mediaValues(file));
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, so in that case
                // the read-back is skipped and null is returned.
                if (id >= 0) {
                    String[] args = new String[]{Long.toString(id)};
                    Cursor cursor = db.query("MEDIA", null, "ID = ?", args, null, null, null);
                    if (cursor.moveToFirst()) {
                        addedFile = readMedia(cursor, new MediaEntry());
                    }
                    cursor.close();
                }
            } catch (Exception exception) {
            }
        }
        return addedFile;
    }

    /**
     * Fills a relationship entry from a RELATIONSHIP row: MEDIA_ID becomes the source id,
     * PARENT_ID the target id and RELATIONSHIP the label.
     */
    private static RelationshipEntry readRelationship(Cursor cursor, RelationshipEntry rel) {
        int columnIndex;
        columnIndex = cursor.getColumnIndex("ID");
        if (0 <= columnIndex) {
            cursor.getInt(columnIndex);

        }
        columnIndex = cursor.getColumnIndex("MEDIA_ID");
        if (0 <= columnIndex) {
            rel.setSourceId(cursor.getInt(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("PARENT_ID");
        if (0 <= columnIndex) {
            rel.setTargetId(cursor.getInt(columnIndex));

        }
        columnIndex = cursor.getColumnIndex("RELATIONSHIP");
        if (0 <= columnIndex) {
            rel.setLabel(cursor.getString(columnIndex));

        }
        return rel;
    }

    /**
     * Looks for a RELATIONSHIP row with the same media id, parent id and label, and inserts one
     * only when none exists. Saving the same triple twice therefore leaves a single row. It
     * returns the found or inserted row as read back, or null on failure. It runs on the caller's
     * db, so it joins the caller's transaction.
     */
    private static RelationshipEntry saveRelationship(SQLiteDatabase db, RelationshipEntry rel) {
        String[] args = new String[]{
                Integer.toString(rel.getSourceId()),
                Integer.toString(rel.getTargetId()),
                rel.getLabel()
        };
        RelationshipEntry addedRel = null;
        synchronized (lock) {
            try {
                Cursor cursor = db.query("RELATIONSHIP", null, "MEDIA_ID=? AND PARENT_ID=? AND RELATIONSHIP=?",
                        args, null, null, null);
                if (cursor.moveToFirst()) {
                    addedRel = readRelationship(cursor, new RelationshipEntry());
                } else {
                    ContentValues values = new ContentValues();
                    values.put("MEDIA_ID", rel.getSourceId());
                    values.put("PARENT_ID", rel.getTargetId());
                    values.put("RELATIONSHIP", rel.getLabel());
                    long id = db.insert("RELATIONSHIP", null, values);
                    if (id >= 0) {
                        // The triple lookup is finished, so args is reused for the lookup by the
                        // new row ID.
                        args = new String[]{Long.toString(id)};
                        Cursor addedCursor = db.query("RELATIONSHIP", null, "ID=?", args, null, null, null);
                        if (addedCursor.moveToFirst()) {
                            addedRel = readRelationship(addedCursor, new RelationshipEntry());
                        }
                        addedCursor.close();
                    }
                }
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return addedRel;
    }

    /**
     * Returns CONTAINER rows of any user whose status is PENDING_UNSYNC or UNSYNCHRONIZED.
     */
    public static List<SyncContainerEntry> getUnsynchronizedContainers() {
        List<SyncContainerEntry> entries = new ArrayList<>();
        String[] args = {
                SyncableContainer.SyncStatus.PENDING_UNSYNC.name(),
                SyncableContainer.SyncStatus.UNSYNCHRONIZED.name()
        };
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.query(
                        true, "CONTAINER", null, "STATUS=? OR STATUS=?",
                        args, null, null, null, null);
                while (cursor.moveToNext()) {
                    SyncContainerEntry entry = readContainer(cursor, new SyncContainerEntry());
                    entries.add(entry);
                }
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return entries;
    }

    /**
     * Finds the stored MEDIA row for the given media, matched on id, type and quality. It then
     * follows each RELATIONSHIP row with that MEDIA_ID to the CONTAINER row whose ID equals its
     * PARENT_ID. The result is empty when the media is not stored. A link whose container row no
     * longer exists adds nothing.
     */
    public static List<SyncContainerEntry> getParentContainers(MediaInfo media) {
        List<SyncContainerEntry> parents = new ArrayList<>();
        MediaEntry entry = getMedia(media);
        if (entry != null) {
            String[] query = new String[]{
                    Integer.toString(entry.getProgress2())
            };
            String[] args = {
                    null
            };
            synchronized (lock) {
                SQLiteDatabase db = helper.getReadableDatabase();
                try {
                    Cursor cursor = db.query("RELATIONSHIP", null, "MEDIA_ID=?", query, null, null, null);
                    int idColumn = cursor.getColumnIndex("PARENT_ID");
                    while (cursor.moveToNext()) {
                        // One args array serves every container lookup; it is refilled for each
                        // relationship row.
                        args[0] = Integer.toString(cursor.getInt(idColumn));
                        Cursor parentCursor = db.query("CONTAINER", null, "ID=?", args, null, null, null);
                        if (parentCursor.moveToFirst()) {
                            SyncContainerEntry parent = readContainer(parentCursor, new SyncContainerEntry());
                            parents.add(parent);
                        }
                        parentCursor.close();
                    }
                    cursor.close();
                } catch (Exception exception) {
                }
            }
        }
        return parents;
    }

    /**
     * Resolves the container to its stored row, then returns the MEDIA rows linked to it. The
     * container's getVersion() is matched against RELATIONSHIP.PARENT_ID, the column
     * saveRelationships fills from that same getter. A null type keeps every linked row; otherwise
     * only rows whose getType() equals it are kept. A media linked twice with different labels
     * appears twice, once per label.
     */
    public static List<MediaEntry> getContainerMedia(SyncContainerInfo container, String type) {
        List<MediaEntry> children = new ArrayList<>();
        SyncContainerEntry entry = getContainer(container);
        if (entry != null) {
            String[] query = new String[]{ Integer.toString(entry.getVersion()) };
            String[] args = { null };
            synchronized (lock) {
                SQLiteDatabase db = helper.getReadableDatabase();
                try {
                    Cursor cursor = db.query(
                            "RELATIONSHIP",
                            null,
                            "PARENT_ID=?", query,
                            null, null, null);
                    int idColumn = cursor.getColumnIndex("MEDIA_ID");
                    int relColumn = cursor.getColumnIndex("RELATIONSHIP");
                    while (cursor.moveToNext()) {
                        args[0] = Integer.toString(cursor.getInt(idColumn));
                        Cursor mediaCursor =
                                db.query(
                                        "MEDIA",
                                        null,
                                        "ID=?", args,
                                        null, null, null);
                        if (mediaCursor.moveToFirst()) {
                            MediaEntry file = readMedia(mediaCursor, new MediaEntry());
                            if (type == null || type.equals(file.getType())) {
                                // The label comes from the outer relationship cursor, not from the
                                // media row, and is attached to the entry through setErrorMessage.
                                String label = cursor.getString(relColumn);
                                file.setErrorMessage(label);
                                children.add(file);
                            }
                        }
                        mediaCursor.close();
                    }
                    cursor.close();
                } catch (Exception exception) {
                }
            }
        }
        return children;
    }

    /**
     * Returns the user's CONTAINER rows whose status is PENDING_SYNC or SYNCHRONIZING. The status
     * test is wrapped in parentheses because AND binds tighter than OR; without them, a
     * PENDING_SYNC row of any user would match. The three args fill the placeholders in order: the
     * two statuses, then the user id.
     */
    public static List<SyncContainerEntry> getSyncingContainers(String userId) {
        List<SyncContainerEntry> containers = new ArrayList<>();
        String where = "STATUS=? OR STATUS=?";
        String[] args = {
                SyncableContainer.SyncStatus.PENDING_SYNC.name(),
                SyncableContainer.SyncStatus.SYNCHRONIZING.name(),
                userId
        };
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.query(
                        true, "CONTAINER", null,
                        "( " + where + " ) AND USER_ID=?",
                        args, null, null, null, null);
                while (cursor.moveToNext()) {
                    SyncContainerEntry entry = readContainer(cursor, new SyncContainerEntry());
                    containers.add(entry);
                }
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return containers;
    }

    /**
     * Returns the MEDIA rows matching the selection and arguments that MediaQuery builds from the
     * user id and the container list. No ordering is requested, so rows come back in the order the
     * database yields them.
     */
    public static List<MediaEntry> getMediaMatching(String userId, List containers) {
        List<MediaEntry> entries = new ArrayList<>();
        MediaQuery query = new MediaQuery(userId, containers);
        QueryAndArgs args = query.buildQuery();
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.query("MEDIA", null,
                        args.getQuery(), args.toArgsArray(), null, null, null);
                while (cursor.moveToNext()) {
                    MediaEntry entry = readMedia(cursor, new MediaEntry());
                    entries.add(entry);
                }
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return entries;
    }

    /**
     * For each requested media, in input order, adds a pair: first is the first stored row whose
     * getQuality() equals the request's quality (null if none), and second is every stored row
     * with the same media id and type. A failed query still adds a pair with whatever was read, so
     * there is one pair per input. For example, stored rows with getQuality() 720 and 1080 for a
     * request of 1080 give the 1080 row as first and both rows as second.
     */
    public static List<Pair<MediaEntry, List<MediaEntry>>> getMediaByEntries(List<SyncableMedia> entries) {
        List<Pair<MediaEntry, List<MediaEntry>>> mediaList = new ArrayList<>();
        String[] args = { null, null };
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            for (SyncableMedia entry : entries) {
                MediaEntry best = null;
                List<MediaEntry> all = new ArrayList<>();
                try {
                    args[0] = entry.getMediaId();
                    args[1] = entry.getType();
                    Cursor cursor = db.query("MEDIA", null,
                            "MEDIA_ID=? AND MEDIA_TYPE=?",
                            args, null, null, null);
                    while (cursor.moveToNext()) {
                        MediaEntry option = readMedia(cursor, new MediaEntry());
                        all.add(option);
                        if (best == null) {
                            if (option.getQuality() == entry.getQuality()) {
                                best = option;
                            }
                        }
                    }
                    cursor.close();
                } catch (Exception exception) {
                }
                mediaList.add(new Pair<>(best, all));
            }
        }
        return mediaList;
    }

    /**
     * Creates the shared helper once, using double-checked locking. The unlocked check avoids the
     * lock on later calls. The second check inside the lock stops two threads that both saw null
     * from creating two helpers. A later call with a different context keeps the first helper.
     */
    public static void initialize(Context context) {
        if (helper == null) {
            synchronized (lock) {
                if (helper == null) {
                    helper = new SynchroDatabaseHelper(context);
                }
            }
        }
    }

    /**
     * Removes every RELATIONSHIP row whose PARENT_ID is the container's getVersion(), unlinking
     * all of its media in one delete. The MEDIA rows stay, and any left without links are what
     * getOrphanMedia returns.
     */
    public static void deleteRelationships(SyncContainerEntry container) {
        final String[] SELECTION_ARGS = new String[]{ null };
        SELECTION_ARGS[0] = Integer.toString(container.getVersion());
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("RELATIONSHIP", "PARENT_ID=?", SELECTION_ARGS);
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Links each merged pair's media to the container in one transaction. When a pair has no
     * stored row, a new MEDIA row with PENDING_DOWNLOAD is inserted first and its read-back entry
     * is used. Each link takes the stored row's getProgress2() as media id, the request's media
     * key as label and the container's getVersion() as parent. saveRelationship skips triples that
     * already exist. If anything throws, every insert of the batch is rolled back.
     */
    public static void saveRelationships(SyncContainerEntry file, List<Pair<SyncableMedia, MediaEntry>> merged) {
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (Pair<SyncableMedia, MediaEntry> pair : merged) {
                    MediaEntry existing = pair.second;
                    SyncableMedia requested = pair.first;
                    if (existing == null) {
                        existing = new MediaEntry(requested, DownloadStatus.PENDING_DOWNLOAD);
                        // If insertMedia returns null, the getProgress2() call below throws, which
                        // skips setTransactionSuccessful and rolls back the whole batch.
                        existing = insertMedia(db, existing);
                    }
                    RelationshipEntry rel = new RelationshipEntry();
                    rel.setSourceId(existing.getProgress2());
                    rel.setLabel(requested.getMediaKey());
                    rel.setTargetId(file.getVersion());
                    saveRelationship(db, rel);
                }
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Deletes the one link identified by media id, parent id and label. A triple with no row
     * deletes nothing.
     */
    public static void deleteRelationship(RelationshipEntry rel) {
        final String[] SELECTION_ARGS = new String[]{ null, null, null };
        SELECTION_ARGS[0] = Integer.toString(rel.getSourceId());
        SELECTION_ARGS[1] = Integer.toString(rel.getTargetId());
        SELECTION_ARGS[2] = rel.getLabel();
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("RELATIONSHIP", "MEDIA_ID=? AND PARENT_ID=? AND RELATIONSHIP=?", SELECTION_ARGS);
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Works through the list in one transaction, matching each media on id, type and quality. When
     * no row exists, it inserts a new MEDIA row with the given status. An existing row changes
     * only when the new status is PENDING_DOWNLOAD and the row is not DOWNLOADED; any other status
     * leaves existing rows alone. For example, a DOWNLOADING row asked for PENDING_DOWNLOAD is
     * reset, while a DOWNLOADED row keeps its state.
     */
    public static void updateMediaStatuses(List<SyncableMedia> infos, DownloadStatus status) {
        String[] args = { null, null, null };
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (SyncableMedia info : infos) {
                    args[0] = info.getMediaId();
                    args[1] = info.getType();
                    args[2] = Integer.toString(info.getQuality());
                    Cursor cursor = db.query(
                            "MEDIA",
                            null,
                            "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?",
                            args,
                            null, null, null);
                    if (cursor.moveToFirst()) {
                        MediaEntry media = readMedia(cursor, new MediaEntry());
                        // This check keeps a finished download from being queued again.
                        boolean alreadyDownloaded = DownloadStatus.DOWNLOADED.equals(media.getDownloadStatus());
                        boolean needDownload = DownloadStatus.PENDING_DOWNLOAD.equals(status);
                        if (!alreadyDownloaded && needDownload) {
                            ContentValues values = new ContentValues();
                            values.put("STATUS", status.name());
                            db.update(
                                    "MEDIA",
                                    values,
                                    "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", args
                            );
                        }
                    } else {
                        MediaEntry media = new MediaEntry(info, status);
                        db.insert("MEDIA", null, mediaValues(media));
                    }
                    cursor.close();
                }
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Sets STATUS on the MEDIA rows matching id, type and quality, whatever the status, DOWNLOADED
     * included. It returns true when at least one row changed. A null media, no matching row or a
     * failure returns false. Unlike updateMediaStatuses, it never inserts.
     */
    public static boolean updateMediaStatus(MediaInfo media, DownloadStatus status) {
        boolean hit = false;
        if (media != null) {
            String[] args = new String[]{media.getMediaId(), media.getType(), Integer.toString(media.getQuality())};
            synchronized (lock) {
                SQLiteDatabase db = helper.getWritableDatabase();
                db.beginTransaction();
                try {
                    ContentValues values = new ContentValues();
                    values.put("STATUS", status.name());
                    int updated = db.update("MEDIA", values,
                            "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", args);
                    if (updated > 0) {
                        hit = true;
                    }
                    db.setTransactionSuccessful();
                } catch (Exception exception) {
                } finally {
                    db.endTransaction();
                }
            }
        }
        return hit;
    }

    /**
     * Returns true when no RELATIONSHIP row has the entry's getProgress2() as its MEDIA_ID. Only
     * one column is fetched, since just the presence of a row matters. If the query throws, the
     * initial true is returned.
     */
    public static boolean hasNoRelationships(MediaEntry entry) {
        String[] args = { Integer.toString(entry.getProgress2()) };
        String[] columns = { "RELATIONSHIP" };
        boolean empty = true;
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.query("RELATIONSHIP", columns, "MEDIA_ID=?", args, null, null, null);
                empty = !cursor.moveToFirst();
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return empty;
    }

    /**
     * Builds the CONTAINER columns except ID. The parent id is stored in the CHECKSUM column,
     * which readContainer reads back into setParentId. readContainer does not read TIMESTAMP back.
     */
    private static ContentValues containerValues(SyncContainerEntry container) {
        ContentValues values = new ContentValues();
        values.put("SYNC_ID", container.getId());
        values.put("TYPE", container.getType());
        values.put("STATUS", container.getStatus().name());
        values.put("USER_ID", container.getUserId());
        values.put("CHECKSUM", container.getParentId());
        values.put("TIMESTAMP", container.getTimestamp());
        return values;
    }

    /**
     * Returns the first MEDIA row matching id, type and quality, or null when none matches or the
     * query fails. saveMedia and updateMediaStatuses find rows by this same triple.
     */
    public static MediaEntry getMedia(MediaInfo info) {
        final String[] SELECTION_ARGS = { info.getMediaId(), info.getType(),
                Integer.toString(info.getQuality()) };
        MediaEntry media = null;
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.query(
                        "MEDIA",
                        null,
                        "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?",
                        SELECTION_ARGS,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    media = readMedia(cursor, new MediaEntry());
                }
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return media;
    }

    // Media rows that no relationship refers to
    public static List<MediaEntry> getOrphanMedia() {
        List<MediaEntry> medias = new ArrayList<>();
        // Left-joins RELATIONSHIP on its MEDIA_ID and keeps only MEDIA rows for which the join
        // found nothing, tested as RELATIONSHIP.MEDIA_ID IS NULL. The format call fills in table
        // and column names only.
        String sql = String.format(
                "SELECT DISTINCT %s.* FROM %s LEFT JOIN %s ON %s.%s=%s.%s WHERE %s.%s IS NULL",
                "MEDIA",
                "MEDIA",
                "RELATIONSHIP",
                "RELATIONSHIP",
                "MEDIA_ID",
                "MEDIA",
                "ID",
                "RELATIONSHIP",
                "MEDIA_ID"
        );
        synchronized (helper) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    MediaEntry entry = readMedia(cursor, new MediaEntry());
                    medias.add(entry);
                }
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return medias;
    }

    // Media of the user's containers that still waits for or is being downloaded
    public static List<MediaEntry> getPendingMediaForUser(String userId) {
        List<MediaEntry> medias = new ArrayList<>();
        // The query runs FROM RELATIONSHIP and joins MEDIA and CONTAINER onto it, so only media
        // linked to a container of the user can match. DISTINCT folds a media row linked to
        // several such containers into one.
        String sql = String.format(
                "SELECT DISTINCT %s.* FROM %s " +
                        "LEFT JOIN %s ON %s.%s=%s.%s " +
                        "LEFT JOIN %s ON %s.%s=%s.%s " +
                        "WHERE %s.%s=? " +
                        "AND (%s.%s=? OR %s.%s=?)",
                "MEDIA",
                "RELATIONSHIP",
                "MEDIA", "RELATIONSHIP", "MEDIA_ID",
                "MEDIA", "ID",
                "CONTAINER",
                "RELATIONSHIP",
                "PARENT_ID",
                "CONTAINER",
                "ID",
                "CONTAINER",
                "USER_ID",
                "MEDIA",
                "STATUS",
                "MEDIA",
                "STATUS"
        );
        // Bound in placeholder order: the user id, then the two statuses.
        String[] args = { userId, DownloadStatus.PENDING_DOWNLOAD.name(),
                DownloadStatus.DOWNLOADING.name() };
        synchronized (lock) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                Cursor cursor = db.rawQuery(sql.toString(), args);
                while (cursor.moveToNext()) {
                    MediaEntry entry = readMedia(cursor, new MediaEntry());
                    medias.add(entry);
                }
                cursor.close();
            } catch (Exception exception) {
            }
        }
        return medias;
    }

    /**
     * Deletes the CONTAINER row by sync id, type and user id. The args follow this where clause,
     * whose order differs from the id, user, type order used elsewhere. RELATIONSHIP rows pointing
     * at the container are not removed here. deleteRelationships removes them given the
     * container's entry, which has to be read before this delete.
     */
    public static void deleteContainer(SyncContainerInfo info) {
        String[] args = new String[] { info.getId(), info.getType(), info.getUserId() };
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("CONTAINER",
                        "SYNC_ID=? AND TYPE=? AND USER_ID=?", args);
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Upserts a MEDIA row keyed on media id, type and quality, in one transaction. An existing row
     * is overwritten with every column from mediaValues, including STATUS. Unlike
     * updateMediaStatuses, this can move a DOWNLOADED row to another status.
     */
    public static void saveMedia(MediaEntry file) {
        String[] args = new String[]{
                file.getMediaId(),
                file.getType(),
                Integer.toString(file.getQuality())
        };
        synchronized (lock) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                Cursor cursor = db.query(
                        "MEDIA",
                        null,
                        "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?",
                        args,
                        null, null, null);
                if (cursor.moveToFirst()) {
                    file.getMediaId();
                    file.getDownloadStatus();
                    db.update(
                            "MEDIA",
                            mediaValues(file),
                            "MEDIA_ID=? AND MEDIA_TYPE=? AND MEDIA_QUALITY=?", args
                    );
                } else {
                    file.getMediaId();
                    db.insert("MEDIA", null, mediaValues(file));
                }
                cursor.close();
                db.setTransactionSuccessful();
            } catch (Exception exception) {
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Fills a container entry from whichever CONTAINER columns the cursor has: the row ID goes to
     * setVersion and CHECKSUM to setParentId. A STATUS that is not a SyncStatus name makes valueOf
     * throw, and the caller's catch keeps what was gathered before it.
     */
    private static SyncContainerEntry readContainer(Cursor cursor, SyncContainerEntry container) {
        int columnIndex;
        columnIndex = cursor.getColumnIndex("ID");
        if (0 <= columnIndex) {
            container.setVersion(cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("STATUS");
        if (0 <= columnIndex) {
            container.setStatus(SyncableContainer.SyncStatus.valueOf(cursor.getString(columnIndex)));
        }
        columnIndex = cursor.getColumnIndex("USER_ID");
        if (0 <= columnIndex) {
            container.setUserId(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("SYNC_ID");
        if (0 <= columnIndex) {
            container.setId(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("TYPE");
        if (0 <= columnIndex) {
            container.setType(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("CHECKSUM");
        if (0 <= columnIndex) {
            container.setParentId(cursor.getString(columnIndex));
        }
        return container;
    }

    public static final class Holder {
    }

  /**
   * Constructed once when the sync manager starts, so this class is loaded and set up first.
   */
  public static final class Initializer {
    public Initializer() {
    }
  }
}
