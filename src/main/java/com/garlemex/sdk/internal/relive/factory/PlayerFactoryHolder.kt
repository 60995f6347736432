package com.garlemex.sdk.internal.relive.factory

import com.garlemex.sdk.internal.events.EventSubscriber

/** Holds the event subscriber the players are built with; a new one replaces the previous. */
internal object PlayerFactoryHolder {
    @Volatile
    private var eventSubscriber: EventSubscriber? = null

    fun setEventSubscriber(subscriber: EventSubscriber) {
        eventSubscriber = subscriber
    }

    /** Throws IllegalStateException before one is set. */
    fun getEventSubscriber(): EventSubscriber =
        checkNotNull(eventSubscriber) { "No event subscriber set" }
}
