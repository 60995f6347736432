package com.garlemex.sdk.internal.cursor;

import android.database.Cursor;

import com.garlemex.sdk.internal.core.log.Logger2;
import com.garlemex.sdk.internal.wrapper.ForwardingCursor;

/**
 * A cursor for which it is acceptable to not close.
 * <p>Such a cursor will have to be cleaned up by {@link CursorCleaner} if not closed.</p>
 *
 */
public class AutoCleanableCursor extends ForwardingCursor {

  public AutoCleanableCursor(Cursor delegate) {
    super(delegate);
  }

  /**
   * Tag passed to the logger when the cursor is found unclosed; it may be null.
   */
  private String logTag;

  /**
   * Logs this cursor's tag if it has not been closed.
   */
  public void logUnclosed(Logger2 logger) {
    if (isClosed()) return; // Cursor properly closed, don't log
    // A null tag is logged as an empty string rather than the text "null".
    String tag = logTag == null ? "" : logTag;
    logger.log("AutoCleanableCursor", tag);
  }


}
