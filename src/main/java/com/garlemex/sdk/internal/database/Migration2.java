package com.garlemex.sdk.internal.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base class for all migrations.
 *
 * @param <Model>
 *         model type of the migrated table
 * @param <Helper>
 *         database helper running this migration
 */
public abstract class Migration2<Model, Helper extends DatabaseHelper> {

    /**
     * {@link TableDefinition} managed by this {@link Migration2}.
     */
    TableDefinition table;

    /**
     * Upgrades the table.
     *
     * @param db
     *         the database being used.
     * @param oldVersion
     *         the old version.
     * @param newVersion
     *         the new version.
     */
    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Downgrades the table.
     *
     * @param db
     *         the database being used.
     * @param oldVersion
     *         the old version.
     * @param newVersion
     *         the new version.
     */
    public void downgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Creates the table.
     *
     * @param db
     *         the database.
     */
    public void create(SQLiteDatabase db) {
        // Emits the table's CREATE TABLE IF NOT EXISTS statement, so calling create on a database
        // that already holds this table leaves it as it is. Upgrade and downgrade do nothing
        // unless a subclass overrides them.
        db.execSQL(table.toSql());
    }
}
