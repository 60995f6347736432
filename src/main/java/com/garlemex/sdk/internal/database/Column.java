package com.garlemex.sdk.internal.database;

import android.database.sqlite.SQLiteConstraintException;

import com.garlemex.sdk.internal.core.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Definition of a table column.
 */
@SuppressWarnings( { "WeakerAccess", "unused" })
public class Column {

    // Kept only in source and discarded at compile time, so reflection can never see it.
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColumnMarker {}

    /**
     * Name of the column.
     */
    private String name;

    /**
     * Type of column.
     */
    private String type;

    /**
     * Is the {@link Column} unique.
     */
    private boolean unique;

    /**
     * Is the {@link Column} not null.
     */
    private boolean notNull;

    /**
     * Is the {@link Column} a primary key.
     */
    private boolean primaryKey;

    /**
     * Is the {@link Column} an autoincrement.
     */
    private boolean autoIncrement;

    /**
     * Default value of the column, if no value is provided at creation.
     */
    private String defaultValue;

    /**
     * Returns the name.
     *
     * @return the name.
     */
    public String getName() {
        return name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    // Clauses always come in this order: name, type, key, NOT NULL, DEFAULT, UNIQUE. For example,
    // "id", "INTEGER", primary key, autoincrement and not null gives "id INTEGER PRIMARY KEY
    // AUTOINCREMENT NOT NULL".
    public String toSql(boolean multiPrimaryKey) {
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append(' ');
        builder.append(type);

        // With a composite key, the table writes one PRIMARY KEY clause itself, so the column adds
        // none. AUTOINCREMENT cannot be written there, so it throws instead.
        if (multiPrimaryKey) {
            if (autoIncrement)
                throw new SQLiteConstraintException("Cannot have an AutoIncrement column with multiple primary keys");
        } else if (primaryKey) {
            builder.append(' ');
            builder.append("PRIMARY KEY");
            if (autoIncrement) {
                builder.append(' ');
                builder.append("AUTOINCREMENT");
            }
        }
        if (notNull) {
            builder.append(' ');
            builder.append("NOT NULL");
        }
        final String def = getDefaultValue();
        // A default that StringUtils counts as empty adds no clause. Any other default is written
        // verbatim, so a text default must carry its own quotes.
        if (!StringUtils.isEmpty(def)) {
            builder.append(' ');
            builder.append("DEFAULT");
            builder.append(' ');
            builder.append(def);
        }
        if (unique) {
            builder.append(' ');
            builder.append("UNIQUE");
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "Column{" +
                "mName='" + name + '\'' +
                ", mType='" + type + '\'' +
                '}';
    }
}
