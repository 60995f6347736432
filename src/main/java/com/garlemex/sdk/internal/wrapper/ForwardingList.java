/*
 * Implements List by passing each call to the list given at construction and returning its
 * results. The delegate is held as a raw List, so the methods returning an element cast back to T
 * without a check; a delegate holding other types fails only when the caller uses the element.
 * equals and hashCode are forwarded too, so the wrapper compares and hashes like the delegate's
 * contents.
 */
package com.garlemex.sdk.internal.wrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ForwardingList<T> implements List<T> {
    private List delegate;

    public ForwardingList(List<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void add(int i, T t) {
        delegate.add(i, t);
    }

    @Override
    public boolean add(T t) {
        return delegate.add(t);
    }

    @Override
    public boolean addAll(int i, Collection<? extends T> collection) {
        return delegate.addAll(i, collection);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        return delegate.addAll(collection);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate.containsAll(collection);
    }

    @Override
    public boolean equals(Object o) {
        return delegate.equals(o);
    }

    @Override
    public T get(int i) {
        return (T) delegate.get(i);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    /**
     * Returns the delegate's own iterator, so removal through it changes the delegate directly
     * without going through this class's remove methods; a subclass overriding those will not see
     * it.
     */
    @Override
    public Iterator<T> iterator() {
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int i) {
        return delegate.listIterator(i);
    }

    @Override
    public T remove(int i) {
        return (T) delegate.remove(i);
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate.retainAll(collection);
    }

    @Override
    public T set(int i, T t) {
        return (T) delegate.set(i, t);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /**
     * The view returned is the delegate's own, not wrapped, so writes through it reach the
     * delegate directly.
     */
    @Override
    public List<T> subList(int i, int i1) {
        return delegate.subList(i, i1);
    }

    /**
     * Follows the delegate's toArray rules, filling the given array if big enough and otherwise
     * returning a new one.
     */
    @Override
    public <E> E[] toArray(E[] objects) {
        return (E[]) delegate.toArray(objects);
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }
}
