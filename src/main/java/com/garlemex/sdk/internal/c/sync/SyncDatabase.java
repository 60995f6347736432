/*
 * Builds the CREATE TABLE statements for the four sync tables and also acts as the SyncQueue entry
 * point, whose methods each forward to a static call on CacheManager or SyncManager. Column and
 * ForeignKeyColumn each render one comma-separated piece of a statement, and buildCreateTableSql
 * joins the pieces. Each nested table class computes its createSql once, when that class is first
 * loaded, and SynchroDatabaseHelper executes those strings when it creates or upgrades the
 * database.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.cache2.CacheManager;
import com.garlemex.sdk.internal.sync.SyncQueue;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter for synchronization operations, also holding the SQL table definitions.
 *
 */
public final class SyncDatabase implements SyncQueue {

    static String createTableSql(String table, List<Column> columns) {
        return buildCreateTableSql(table, columns);
    }

    /**
     * Creates an SQL create table statement from a given set of columns.
     *
     * @param tableName
     *         the name of the table
     * @param columns
     *         the list of columns
     *
     * @return the SQL statement
     */
    private static String buildCreateTableSql(String tableName, List<Column> columns) {
        // For example, an auto-incremented primary column ID INTEGER and a column NAME TEXT give
        // "CREATE TABLE T (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT)".
        StringBuilder createTableBuilder = new StringBuilder();
        createTableBuilder.append("CREATE TABLE");
        createTableBuilder.append(" ");
        createTableBuilder.append(tableName);
        createTableBuilder.append(" (");

        for (Column column : columns) {
            createTableBuilder.append(column.toSql());
            createTableBuilder.append(",");
        }
        // Removes the last comma
        createTableBuilder.setLength(createTableBuilder.length()-1);

        createTableBuilder.append(")");

        return createTableBuilder.toString();
    }

	/**
	 * Renders one column definition as name, type, then optional PRIMARY KEY and AUTOINCREMENT, in
	 * that order; SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY column.
	 */
	static class Column {

		private boolean primaryKey = false;

		private boolean autoIncrement = false;

		/**
		 * Column data type.
		 */
		private String type;

		/**
		 * Column name.
		 */
		private String name;

		/**
		 * Constructor.
		 *
		 * @param name
		 *            the name of the column
		 * @param type
		 *            Type for the column
		 */
		public Column(String name, String type) {
			this(name, type, false, false);
		}

		/**
		 * Constructor.
		 *
		 * @param name
		 *            the name of the column
		 * @param type
		 *            Type for the column
		 * @param primaryKey
		 *            whether this column is a primary key
		 * @param autoIncrement
		 *            whether this column is auto incremented
		 */
		public Column(String name, String type, boolean primaryKey,
				boolean autoIncrement) {
			this.name = name;
			this.type = type;

			this.primaryKey = primaryKey;
			this.autoIncrement = autoIncrement;
		}

		/**
		 * @return an string that contains the SQL definition for this column
		 */
		public String toSql() {
			StringBuilder columnDefinition = new StringBuilder();

			columnDefinition.append(name);
			columnDefinition.append(" ");
			columnDefinition.append(type);
			if (primaryKey) {
				columnDefinition.append(" ");
				columnDefinition.append("PRIMARY KEY");
			}
			if (autoIncrement) {
				columnDefinition.append(" ");
				columnDefinition.append("AUTOINCREMENT");
			}

			return columnDefinition.toString();
		}

	}

	/**
	 * Produces a table constraint rather than a column, and the "FOREIGN" type given to the parent
	 * is never written because toSql is replaced. SQLite expects table constraints after all
	 * column definitions, so this must come last in a column list.
	 */
	static final class ForeignKeyColumn extends Column {

		private final String columnName;
		private final String tableName;
		private final String foreignColumnName;

		public ForeignKeyColumn(String columnName, String tableName, String foreignColumnName) {
			super(columnName, "FOREIGN");
			this.columnName = columnName;
			this.tableName = tableName;
			this.foreignColumnName = foreignColumnName;
		}

		@Override
        public final String toSql() {
			// The cascade deletes the row here when the referenced MEDIA row is deleted, but only
			// on connections with foreign keys enabled, which SynchroDatabaseHelper.onOpen turns
			// on.
			return "FOREIGN KEY (" + this.columnName + ") REFERENCES " + this.tableName + "(" + this.foreignColumnName + ")  ON DELETE CASCADE";
		}

	}
	public static final class ContainerTable {

	    public static final String createSql;

        static {
            // The anonymous LinkedList subclass adds the columns in the order written, and that
            // becomes the column order of the table.
            List<Column> columns = new LinkedList<Column>() {{
                add(new Column("ID", "INTEGER", true, true));
                add(new Column("SYNC_ID", "TEXT"));
                add(new Column("TYPE", "TEXT"));
                add(new Column("STATUS", "TEXT"));
                add(new Column("TIMESTAMP", "INTEGER"));
                add(new Column("USER_ID", "TEXT"));
                add(new Column("CHECKSUM", "TEXT"));
            }};
            createSql = createTableSql("CONTAINER", columns);
        }
    }

	public static final class MediaTable {

	    public static final String createSql;

        static {
            List<Column> columns = new LinkedList<Column>() {{
                add(new Column("ID", "INTEGER", true, true));
                add(new Column("MEDIA_ID", "TEXT"));
                add(new Column("MEDIA_QUALITY", "INTEGER"));
                add(new Column("MEDIA_URL", "TEXT"));
                add(new Column("STATUS", "INTEGER"));
                add(new Column("MEDIA_TYPE", "TEXT"));
                add(new Column("USER_ID", "TEXT"));
                // MEDIA_METADATA is part of the fresh schema; older databases get it through an
                // ALTER TABLE in SynchroDatabaseHelper.onUpgrade.
                add(new Column("MEDIA_METADATA", "TEXT"));
            }};
            createSql = createTableSql("MEDIA", columns);
        }
	}

	public static final class RelationshipTable {

	    public static final String createSql;

        static {
            List<Column> columns = new LinkedList<Column>() {{
                add(new Column("ID", "INTEGER", true, true));
                add(new Column("MEDIA_ID", "INTEGER"));
                add(new Column("PARENT_ID", "INTEGER"));
                add(new Column("RELATIONSHIP", "TEXT"));
            }};
            createSql = createTableSql("RELATIONSHIP", columns);
        }
    }

	public static final class UsageTable {

	    public static final String createSql;

        static {
            List<Column> columns = new LinkedList<Column>() {{
                add(new Column("ID", "INTEGER", true, true));
                add(new Column("TIMESTAMP", "INTEGER"));
                // The foreign key is on ID itself, so with foreign keys on, each USAGE row's ID
                // must match an existing MEDIA ID.
                add(new ForeignKeyColumn("ID", "MEDIA", "ID"));
            }};
            createSql = createTableSql("USAGE", columns);
        }

    }

    /**
     * The SyncQueue methods keep no state and pass their arguments on unchanged.
     */
    @Override
    public final List<SyncableMedia> getItems(String userId) {
		return CacheManager.listEntries(userId);
	}

	@Override
    public final void sync(SyncContainerInfo container, SyncListener listener,
                      SyncableMedia... mediaList) {
		SyncManager.forceSync(container, listener, mediaList);
	}

	@Override
    public final void addOrigin(String userId, SyncListener listener) {
		SyncManager.scheduleSync(userId, listener);
	}

	@Override
    public final List getItemsForOrigin(String containerId, List userId) {
		return SyncManager.filterMediaIds(containerId, userId);
	}

	@Override
    public final void remove(SyncContainerInfo c, SyncListener listener, SyncableMedia... mediaList) {
        SyncManager.syncAndCleanup(c, listener, mediaList);
	}
}
