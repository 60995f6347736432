package com.velnodex.admanagement;

/**
 * Defines an event that triggers associated callbacks to be called.
 * @param <P> the type of payload associated with the event.
 *
 * @see EventSource
 * @see EventListener
 */
public class Event<P> {

    /**
     * The associated payload.
     */
    private final P mPayload;
    /**
     * The event source.
     */
    private EventSource<P> mSource;

    /**
     * Initializes a new instance of {@link Event}.
     * @param payload the payload supported by the event.
     */
    public Event (final P payload) { mPayload = payload; }

    /**
     * Returns the payload associated with this event.
     */
    public P getPayload() {
        return mPayload;
    }

    /**
     * Returns the {@link EventSource} this event was notified on
     * @return {@link EventSource}
     */
    public EventSource<P> getSource() {
        // This is null when the one-argument constructor was used. EventSource.notify always
        // supplies a source.
        return mSource;
    }
    /**
     * Initializes a new instance of {@link Event}.
     * @param payload the payload supported by the event.
     * @param source the {@link EventSource} the event is notified on.
     */
    public Event (final P payload, final EventSource<P> source) { mPayload = payload; mSource = source; }
}
