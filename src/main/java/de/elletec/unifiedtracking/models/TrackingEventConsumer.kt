package de.elletec.unifiedtracking.models

/**
 * Callback used specifically for components that themselves are consumed/notified of tracking
 * events.
 */
public fun interface TrackingEventConsumer {
    /**
     * Being a fun interface, it can be supplied as a lambda.
     */
    public fun onTrackingEvent(event: TrackingEvent)
}
