/*
 * Runs a list of Migration2 objects through SQLiteOpenHelper's callbacks: creating the database
 * calls create on each, and a version change calls upgrade or downgrade on each, in list order.
 * Foreign key constraints are turned on in onConfigure, which SQLiteOpenHelper runs before those
 * callbacks.
 */
package com.garlemex.sdk.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raw list; each element is cast to Migration2 when used, so any other type fails with
     * ClassCastException.
     */
    private List migrations;

    private void createTables(SQLiteDatabase db) {
        for (final Object migration : migrations) {
            ((Migration2) migration).create(db);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (final Object migration : migrations) {
            ((Migration2) migration).downgrade(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (final Object migration : migrations) {
            ((Migration2) migration).upgrade(db, oldVersion, newVersion);
        }
    }

    protected DatabaseHelper() {
        super((Context) null, (String) null, 0, (SQLiteDatabase.OpenParams) null);
    }
}
