package com.velnodex.admanagement;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A collection of collected {@link EventListener}.
 *
 * An event is notified by calling one of the {@code notify} methods.
 * @param <P> the type of payload associated with the events.
 *
 * @see EventListener
 * @see Event
 */
public class EventSource<P> {

    /**
     * The registered listeners.
     */
    private final Collection<EventListener<P>> mListeners = new CopyOnWriteArraySet<>();

    /**
     * Adds an {@link EventListener}.
     */
    public void addListener (final EventListener<P> listener) { mListeners.add(listener); }

    /**
     * @return True if this event source has listeners.
     */
    public boolean hasListeners() { return !mListeners.isEmpty(); }

    /**
     * Notifies <b>all</b> the associated listeners with this event.
     */
    public void notify(final Event<P> event) {
        // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during this
        // loop do not change the current round. A listener added twice is held once. A listener
        // that throws stops the rest.
        for (EventListener<P> l : mListeners) { l.handle(event); }
    }

    /**
     * Removes all the added listeners.
     */
    public void removeAllListeners() {
        mListeners.clear();
    }

    /**
     * Removes the previously added {@link EventListener}
     */
    public void removeListener(final EventListener<P> listener) { mListeners.remove(listener); }

    /**
     * Notifies <b>all</b> the associated listeners with this payload.
     * 
     * Creates the associated {@link Event} object to be sent.
     */
    public void notify (final P payload) { notify(payload, this); }

    /**
     * Notifies <b>all</b> the associated listeners with this payload.
     * 
     * Creates the associated {@link Event} object to be sent.
     */
    public void notify (final P payload, final EventSource<P> eventSource) { notify(new Event<>(payload, eventSource)); }
}
