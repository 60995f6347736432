/*
 * Forwarding cursor that also carries the ReferenceCleaner.Referent marker and adds no behaviour
 * of its own.
 */
package com.garlemex.sdk.internal.cursor;

import android.database.Cursor;

import com.garlemex.sdk.internal.wrapper.ForwardingCursor;

public class CursorHolder extends ForwardingCursor  implements ReferenceCleaner.Referent<Cursor> {

    public CursorHolder(Cursor delegate) {
        super(delegate);
    }
}
