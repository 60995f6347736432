/*
 * ReferenceCleaner for cursors: each cleaned referent is cast to Cursor and closed, first logging
 * it through the logger when it is an AutoCleanableCursor still left open.
 */
package com.garlemex.sdk.internal.cursor;

import android.database.Cursor;

import com.garlemex.sdk.internal.core.log.Logger2;
import com.garlemex.sdk.internal.core.util.Closeables;

/**
 * A ReferenceCleaner that knows how to close cursors.
 *
 */
public class CursorCleaner extends ReferenceCleaner<Cursor> {
  private Logger2 logger;

// ------------------------------------------>
// - ReferenceCleaner implementation
// ------------------------------------------>

  @Override protected void cleanReferent(Object referent) {

    closeCursor((Cursor)referent);
  }

  protected void closeCursor(Cursor cursor) {
    boolean canBeUnclosed = cursor instanceof AutoCleanableCursor;
    // Logging is skipped when no logger is set, but the cursor is still closed.
    if (canBeUnclosed && logger != null) {
      ((AutoCleanableCursor)cursor).logUnclosed(logger);
    }
    Closeables.close(cursor);
  }

  public static class DirectCursorCleaner extends CursorCleaner {
    /**
     * Calls closeCursor through super, so any further override of closeCursor in a subclass is
     * bypassed.
     */
    @Override protected void cleanReferent(Object referent) {

      super.closeCursor((Cursor) referent);

    }
  }
}
