/*
 * Builds the CREATE TABLE IF NOT EXISTS statement for a table from its column list, letting each
 * Column write its own definition.
 */
package com.garlemex.sdk.internal.database;

import java.util.List;

/**
 * Table definition.
 */
public class TableDefinition {
    /**
     * {@link Column} list of the table.
     */
    private List<Column> columns;

    /**
     * {@link Column} list of the primary keys.
     */
    private List<Column> primaryKeys;

    /**
     * Name of the table.
     */
    private String tableName;

    public String toSql() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(tableName);
        builder.append(" (");
        if (!columns.isEmpty()) {
            // With more than one key, columns leave out PRIMARY KEY and a table-level clause is
            // added instead, e.g. keys a and b give "a INTEGER,b TEXT,PRIMARY KEY (a,b)"; an
            // autoincrement column then makes Column.toSql throw.
            final boolean multiPrimaryKeys = primaryKeys.size() > 1;
            for (Column col : columns) {
                builder.append(col.toSql(multiPrimaryKeys));
                builder.append(',');
            }
            if (multiPrimaryKeys) {
                builder.append("PRIMARY KEY (");
                for (Column col : primaryKeys) {
                    builder.append(col.getName());
                    builder.append(',');
                }
                builder.deleteCharAt(builder.length() - 1);
                builder.append(')');
            } else {
                // Drops the comma after the last column; in the multi-key branch that comma
                // instead separates the columns from the key clause.
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        builder.append(");");
        return builder.toString();
    }
}
