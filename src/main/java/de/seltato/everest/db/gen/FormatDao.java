/*
 * Maps Format objects to rows of the FORMAT table for greenDAO: the static methods create and drop
 * the table, bindValues writes an entity into a prepared insert or update statement, and the read
 * methods rebuild an entity from a cursor. All three follow one column order, given by the
 * Properties ordinals, so the id sits at column 0 and szmName at column 10; reordering one without
 * the others shifts every value into the wrong field.
 */
package de.seltato.everest.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the FORMAT table (the greenDAO generator output is missing from the first commit).
 */
public class FormatDao extends AbstractDao<Format, Long> {

    public static final String TABLENAME = "FORMAT";

    /** Columns of the FORMAT table, in the order of the entity's fields. */
    public static class Properties {
        /**
         * Only Id is the primary key; its column name _id follows the Android cursor convention.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FormatId = new Property(1, Integer.class, "formatId", false, "FORMAT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TitleGroup = new Property(3, String.class, "titleGroup", false, "TITLE_GROUP");
        public final static Property SearchAliasName = new Property(4, String.class, "searchAliasName", false, "SEARCH_ALIAS_NAME");
        public final static Property Station = new Property(5, String.class, "station", false, "STATION");
        public final static Property FormatType = new Property(6, String.class, "formatType", false, "FORMAT_TYPE");
        public final static Property Genres = new Property(7, String.class, "genres", false, "GENRES");
        public final static Property SzmAgofBild = new Property(8, String.class, "szmAgofBild", false, "SZM_AGOF_BILD");
        public final static Property SzmAgofVideo = new Property(9, String.class, "szmAgofVideo", false, "SZM_AGOF_VIDEO");
        public final static Property SzmName = new Property(10, String.class, "szmName", false, "SZM_NAME");
    }

    public FormatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "FORMAT" (...); with false,
        // a second call fails because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORMAT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"FORMAT_ID\" INTEGER," +
                "\"TITLE\" TEXT," +
                "\"TITLE_GROUP\" TEXT," +
                "\"SEARCH_ALIAS_NAME\" TEXT," +
                "\"STATION\" TEXT," +
                "\"FORMAT_TYPE\" TEXT," +
                "\"GENRES\" TEXT," +
                "\"SZM_AGOF_BILD\" TEXT," +
                "\"SZM_AGOF_VIDEO\" TEXT," +
                "\"SZM_NAME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORMAT\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Format entity) {
        // The statement is reused, and nulls are skipped below; clearing first leaves those
        // parameters as NULL instead of the previous row's value.
        stmt.clearBindings();
        Object[] values = {entity.getId(), entity.getFormatId(), entity.getTitle(), entity.getTitleGroup(),
                entity.getSearchAliasName(), entity.getStation(), entity.getFormatType(), entity.getGenres(),
                entity.getSzmAgofBild(), entity.getSzmAgofVideo(), entity.getSzmName()};
        // Statement parameters are 1-based, so array index i binds to parameter i + 1; the title
        // at index 2, for example, binds to parameter 3. Id and formatId are Numbers and bind as
        // long; every other non-null value is a String.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof Number) {
                stmt.bindLong(i + 1, ((Number) value).longValue());
            } else if (value != null) {
                stmt.bindString(i + 1, (String) value);
            }
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Format readEntity(Cursor cursor, int offset) {
        Format entity = new Format();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Format entity, int offset) {
        // offset is where this entity's columns start in the cursor, so table column k is read at
        // offset + k; a NULL INTEGER becomes null, not 0.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setFormatId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(string(cursor, offset + 2));
        entity.setTitleGroup(string(cursor, offset + 3));
        entity.setSearchAliasName(string(cursor, offset + 4));
        entity.setStation(string(cursor, offset + 5));
        entity.setFormatType(string(cursor, offset + 6));
        entity.setGenres(string(cursor, offset + 7));
        entity.setSzmAgofBild(string(cursor, offset + 8));
        entity.setSzmAgofVideo(string(cursor, offset + 9));
        entity.setSzmName(string(cursor, offset + 10));
    }

    private static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * greenDAO passes SQLite's new row id after an insert; writing it into the entity lets later
     * updates and deletes find the row.
     */
    @Override
    protected Long updateKeyAfterInsert(Format entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Format entity) {
        // A null entity has no key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this entity.
        return true;
    }
}
