/*
 * Presents a range of rows from a Cursor as a read-only List whose elements are built on demand:
 * get and the iterator move the cursor to an absolute row, then call the mapper's build(). Index 0
 * maps to cursor row offset, and the range stops before end. Every method that touches the cursor
 * locks on it, because lists made by subList share it and its single position. Mutating and lookup
 * methods change nothing and return false, -1 or null where they return a value.
 */
package com.garlemex.sdk.internal.database;

import android.database.Cursor;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Wraps a {@link Cursor} to return a list of {@link ModelT} from the database.
 * Modifying and lookup operations are not supported and return default values.
 *
 * @param <ModelT>
 *         {@link ModelT} type contained in the list
 */
public class CursorList<ModelT> implements List<ModelT>, Closeable {

    private static final String TAG = "f";

    /**
     * Cursor providing the data for this {@link List}
     */
    private final Cursor cursor;

    /**
     * Mapper for the entity
     */
    private final ModelBuilder mapper;

    /**
     * Whether this list has been closed
     */
    private boolean closed;

    /**
     * Size of the list
     */
    private final int size;

    /**
     * Offset of the list.
     */
    private int offset;

    /**
     * End of the list.
     */
    private int end;

    /**
     * size is fixed here as end - offset; e.g. offset 10 and end 25 give 15 elements, with index 0
     * being row 10. Callers must keep the range within the cursor's rows.
     */
    public CursorList(Cursor cursor, ModelBuilder mapper, int offset, int end) {
        this.cursor = cursor;
        this.mapper = mapper;
        this.offset = offset;
        this.end = end;
        this.size = end - offset;
    }

    @Override
    public void add(int location, ModelT object) {
    }

    @Override
    public boolean add(ModelT object) {
        return false;
    }

    @Override
    public boolean addAll(int location, Collection<? extends ModelT> collection) {
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends ModelT> collection) {
        return false;
    }

    @Override
    public void clear() {
    }

    /**
     * Checking both flags makes a repeated close, or one after the cursor was closed elsewhere, do
     * nothing; other lists sharing the cursor then read as closed too.
     */
    @Override
    public void close() {
        synchronized (cursor) {
            if (!closed && !cursor.isClosed()) {
                closed = true;
                cursor.close();
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return false;
    }

    /**
     * Once closed, returns null instead of throwing. Bounds come from the list's size, not the
     * cursor's count, and the index is shifted by offset: with offset 10, get(2) builds from row
     * 12.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ModelT get(int location) {
        synchronized (cursor) {
            if (closed || cursor.isClosed()) {
                return null;
            }

            if (location < 0 || location >= size)
                throw new IndexOutOfBoundsException("Can't get row " + location + ", cursor size " + cursor.getCount());
            else {
                cursor.moveToPosition(location + offset);
                return (ModelT) mapper.build();
            }
        }
    }

    @Override
    public int indexOf(Object object) {
        return -1;
    }

    /**
     * A closed list reports empty although size() still returns the fixed count.
     */
    @Override
    public boolean isEmpty() {
        synchronized (cursor) {
            return closed || cursor.isClosed() || size == 0;
        }
    }

    /**
     * Iterators can be interleaved because each next() moves the cursor to an absolute row instead
     * of stepping from where it is.
     */
    @Override
    public Iterator<ModelT> iterator() {
        return new CursorIterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return -1;
    }

    @Override
    public ListIterator<ModelT> listIterator() {
        return new CursorIterator();
    }

    @Override
    public ListIterator<ModelT> listIterator(int location) {
        return new CursorIterator();
    }

    @Override
    public ModelT remove(int location) {
        return null;
    }

    @Override
    public boolean remove(Object object) {
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return false;
    }

    @Override
    public ModelT set(int location, ModelT object) {
        return null;
    }

    @Override
    public int size() {
        return size;
    }

    /**
     * start and end become the new list's offset and end; it shares this cursor and mapper, so
     * closing either list closes both.
     */
    @Override
    public List<ModelT> subList(int start, int end) {
        if (start == offset && end == this.end) {
            return this;
        } else {
            return new CursorList<>(cursor, mapper, start, end);
        }
    }

    /**
     * Follows the Collection.toArray contract: a too-small array is replaced by a new one of the
     * same component type, and a longer one gets null right after the last element, e.g. 3
     * elements into a length-5 array fill slots 0 to 2 and null slot 3.
     */
    @Override
    public <T> T[] toArray(T[] array) {
        int size = this.size;
        if (size > array.length) {
            @SuppressWarnings("unchecked") T[] newArray = (T[]) java.lang.reflect.Array.newInstance(array.getClass()
                    .getComponentType(), size);
            array = newArray;
        }

        int index = 0;
        Object[] result = array;

        for (ModelT item : this) {
            //noinspection unchecked
            result[index] = (T) item;
            index ++;
        }
        if (index < result.length) {
            result[index] = null;
        }
        return array;
    }

    @Override
    public Object[] toArray() {
        // On a closed list the iterator yields nothing, leaving all size() slots null.
        Object[] result = new Object[size()];
        int index = 0;
        for (ModelT item : this) {
            result[index] = item;
            index ++;
        }
        return result;
    }

    private class CursorIterator implements ListIterator<ModelT> {

        /**
         * Absolute cursor row last read, starting one before offset so the first next() reads row
         * offset.
         */
        int position = offset - 1;

        @Override
        public void add(ModelT object) {
        }

        @Override
        public boolean hasNext() {
            synchronized (cursor) {
                if (closed || cursor.isClosed()) {
                    return false;
                } else {
                    return position + 1 < end;
                }
            }
        }

        @Override
        public boolean hasPrevious() {
            return position > offset;
        }

        /**
         * Past end this throws IndexOutOfBoundsException, and once closed it returns null; the
         * pre-increment leaves position on the row just read.
         */
        @Override
        @SuppressWarnings("unchecked")
        public ModelT next() {
            synchronized (cursor) {
                if (closed || cursor.isClosed()) {
                    return null;
                } else if (position + 1 >= end) {
                    throw new IndexOutOfBoundsException();
                } else {
                    cursor.moveToPosition(++position);

                    return (ModelT) mapper.build();
                }
            }
        }

        @Override
        public int nextIndex() {
            return position + 1;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ModelT previous() {
            synchronized (cursor) {
                if (closed || cursor.isClosed()) {
                    return null;
                } else {
                    cursor.moveToPosition(--position);

                    return (ModelT) mapper.build();
                }
            }
        }

        @Override
        public void remove() {
        }

        @Override
        public void set(ModelT object) {
        }

        @Override
        public int previousIndex() {
            return position - 1;

        }
    }

}
