/*
 * Builds CREATE TABLE statements from column lists. Each table class keeps its columns in a static
 * list and derives createSql from that list when the class is initialized. Column renders one
 * column definition, and buildCreateTableSql joins the definitions with commas inside parentheses.
 */
package com.garlemex.sdk.internal.cache2;

import java.util.LinkedList;
import java.util.List;

class TableSchemas {

  public static class AccessTable {
    /**
     * The column list must be declared before createSql, since static fields initialize in textual
     * order and createSql would otherwise see null.
     */
    private static final List<Column> columns= new LinkedList<Column>(){{
      add(new Column("ID", "INTEGER", true, true));
      add(new Column("ENTRY_ID", "TEXT"));
      add(new Column("TIMESTAMP", "INTEGER"));
      add(new Column("CACHE", "TEXT"));

    }};
    /**
     * Yields "CREATE TABLE ACCESS (ID INTEGER PRIMARY KEY AUTOINCREMENT,ENTRY_ID TEXT,TIMESTAMP
     * INTEGER,CACHE TEXT)".
     */
    public static final String createSql = createTableSql("ACCESS", columns);

    public static class AccessTableMarker {};
  }

  public static class EntryTable {
    private static final List<Column> columns= new LinkedList<Column>(){{
      // The entry id is a text primary key and is not autoincremented.
      add(new Column("ID", "TEXT", true, false));
      add(new Column("MEDIA_ID", "TEXT"));
      add(new Column("LOCAL_PATH", "TEXT"));
      add(new Column("TYPE", "TEXT"));
      add(new Column("QUALITY", "INTEGER"));
      add(new Column("STATUS", "INTEGER"));
      add(new Column("SIZE", "INTEGER"));
      add(new Column("CACHE", "TEXT"));
      add(new Column("TIMESTAMP", "INTEGER"));
      add(new Column("METADATA", "TEXT"));
      add(new Column("DECODER_TRACK_ID", "TEXT"));

    }};
    public static final String createSql = createTableSql("ENTRY", columns);

    public static class EntryTableMarker{};
  }
  static String createTableSql(String pName, List<Column> pColumns) {
    return buildCreateTableSql(pName, pColumns);
  }

  private static String buildCreateTableSql(String pName, List<Column> pColumns) {

    StringBuilder lBuffer = new StringBuilder();
    lBuffer.append("CREATE TABLE");
    lBuffer.append(" ");
    lBuffer.append(pName);
    lBuffer.append(" ");
    lBuffer.append("(");
    for(Column lColumn:pColumns){
      lBuffer.append(lColumn.toSql());
      lBuffer.append(",");
    }
    // Drops the comma after the last column; with an empty list it drops the opening parenthesis
    // instead, giving "CREATE TABLE NAME )".
    lBuffer.setLength(lBuffer.length()-1);
    lBuffer.append(")");
    return lBuffer.toString();
  }
  private static class Column{
    private String name;
    private String type;
    private boolean primaryKey;
    private boolean autoincrement;

    public Column(String pName, String pType) {
      this(pName, pType, false, false);
    }

    public Column(String pName, String pType, boolean pPrimaryKey, boolean pAutoIncrement) {
      name = pName;
      type = pType;
      primaryKey = pPrimaryKey;
      autoincrement = pAutoIncrement;
    }

    /**
     * Emits the name and type, then the optional keywords in fixed order, e.g. "ID INTEGER PRIMARY
     * KEY AUTOINCREMENT".
     */
    public String toSql(){
      StringBuilder lBuilder = new StringBuilder();
      lBuilder.append(name);
      lBuilder.append(" ");
      lBuilder.append(type);
      if(primaryKey){
        lBuilder.append(" ");
        lBuilder.append("PRIMARY KEY");
      }
      if(autoincrement){
        lBuilder.append(" ");
        lBuilder.append("AUTOINCREMENT");
      }
      return lBuilder.toString();
    }
  }

  public static class SchemaHolder{
    public static class SchemaMarker {}
  }
}
