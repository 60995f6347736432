/*
 * Implements Cursor by passing each call unchanged to the cursor given to the constructor and
 * returning its result as is. It adds no checks, copies or state, so the wrapper and the delegate
 * agree on position, column data and registered observers. A subclass can override single methods
 * to change one behaviour while the rest still pass through. Every method dereferences the
 * delegate, so it must be non-null.
 */
package com.garlemex.sdk.internal.wrapper;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public class ForwardingCursor implements Cursor {
    /**
     * Set only by the constructor; position, columns and observers all live in the delegate.
     */
    private Cursor delegate;

    public ForwardingCursor(Cursor delegate) {
        this.delegate = delegate;
    }

    /**
     * Closes the wrapped cursor itself, so it cannot be used afterwards through any reference.
     */
    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        delegate.copyStringToBuffer(i, charArrayBuffer);
    }

    @Override
    public void deactivate() {
        delegate.deactivate();
    }

    @Override
    public byte[] getBlob(int i) {
        return delegate.getBlob(i);
    }

    @Override
    public int getColumnCount() {
        return delegate.getColumnCount();
    }

    /**
     * Gives -1 for an unknown column name, whereas getColumnIndexOrThrow throws
     * IllegalArgumentException instead.
     */
    @Override
    public int getColumnIndex(String s) {
        return delegate.getColumnIndex(s);
    }

    @Override
    public int getColumnIndexOrThrow(String s) {
        return delegate.getColumnIndexOrThrow(s);
    }

    @Override
    public String getColumnName(int i) {
        return delegate.getColumnName(i);
    }

    @Override
    public String[] getColumnNames() {
        return delegate.getColumnNames();
    }

    /**
     * Counts all rows of the delegate; the wrapper neither hides nor adds any.
     */
    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public double getDouble(int i) {
        return delegate.getDouble(i);
    }

    @Override
    public Bundle getExtras() {
        return delegate.getExtras();
    }

    @Override
    public float getFloat(int i) {
        return delegate.getFloat(i);
    }

    @Override
    public int getInt(int i) {
        return delegate.getInt(i);
    }

    @Override
    public long getLong(int i) {
        return delegate.getLong(i);
    }

    @Override
    public Uri getNotificationUri() {
        return delegate.getNotificationUri();
    }

    /**
     * The position is the delegate's, so moving the delegate directly also moves what this wrapper
     * reads.
     */
    @Override
    public int getPosition() {
        return delegate.getPosition();
    }

    @Override
    public short getShort(int i) {
        return delegate.getShort(i);
    }

    @Override
    public String getString(int i) {
        return delegate.getString(i);
    }

    /**
     * Returns one of Cursor's FIELD_TYPE constants for the column in the current row.
     */
    @Override
    public int getType(int i) {
        return delegate.getType(i);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return delegate.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return delegate.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return delegate.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public boolean isFirst() {
        return delegate.isFirst();
    }

    @Override
    public boolean isLast() {
        return delegate.isLast();
    }

    @Override
    public boolean isNull(int i) {
        return delegate.isNull(i);
    }

    /**
     * Moves by an offset relative to the delegate's current row, unlike moveToPosition, which
     * takes an absolute row.
     */
    @Override
    public boolean move(int i) {
        return delegate.move(i);
    }

    @Override
    public boolean moveToFirst() {
        return delegate.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return delegate.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return delegate.moveToNext();
    }

    /**
     * Returns false when the target row is not a valid row of the delegate, e.g. a row at or past
     * getCount().
     */
    @Override
    public boolean moveToPosition(int i) {
        return delegate.moveToPosition(i);
    }

    @Override
    public boolean moveToPrevious() {
        return delegate.moveToPrevious();
    }

    /**
     * Observers are registered on the delegate, so unregistering through this wrapper or through
     * the delegate reaches the same registry.
     */
    @Override
    public void registerContentObserver(ContentObserver contentObserver) {
        delegate.registerContentObserver(contentObserver);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean requery() {
        return delegate.requery();
    }

    @Override
    public Bundle respond(Bundle bundle) {
        return delegate.respond(bundle);
    }

    @Override
    public void setExtras(Bundle bundle) {
        delegate.setExtras(bundle);
    }

    @Override
    public void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        delegate.setNotificationUri(contentResolver, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver contentObserver) {
        delegate.unregisterContentObserver(contentObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        delegate.unregisterDataSetObserver(dataSetObserver);
    }
}
