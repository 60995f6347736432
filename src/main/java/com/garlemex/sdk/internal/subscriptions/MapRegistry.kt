package com.garlemex.sdk.internal.subscriptions

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

internal class MapRegistry<Callback : Any> : Registry<Callback> {
    /** Thread-safe storage of subscribers organized by registry key. */
    private val subscribers: MutableMap<String, MutableList<Subscription2<Callback, *, *, *>>> =
        Collections.synchronizedMap(mutableMapOf())

    /**
     * Null keys map to the "DEFAULT" bucket, so null and "DEFAULT" share subscribers.
     */
    private fun keyOrDefault(key: String?) = key.takeUnless { it == null } ?: "DEFAULT"

    override fun getSubscribers(key: String?): List<Subscription2<Callback, *, *, *>> =
        subscribers[keyOrDefault(key)] ?: emptyList()

    /**
     * Registers a new subscription, preventing duplicates and activating it immediately.
     */
    override fun subscribe(key: String?, subscription: Subscription2<Callback, *, *, *>) {
        // Drops any earlier entry for the same callback first, so resubscribing replaces it rather
        // than duplicating it.
        unsubscribe(key, subscription.getCallback())

        // The map lock makes get-or-create atomic; the copy-on-write list tolerates removal while
        // iterating.
        val subscribers = synchronized(subscribers){
            subscribers.getOrPut(keyOrDefault(key)) { CopyOnWriteArrayList() }
        }
        subscribers.add(subscription)
        subscription.subscribe()
    }

    /**
     * Removes subscriptions referencing the provided callback, along with those whose callback was reclaimed.
     */
    override fun unsubscribe(key: String?, subscriber: Any?) {
        val subscribers = subscribers[keyOrDefault(key)] ?: return
        // Entries whose callback was reclaimed are purged here as well.
        for (entry in subscribers.asSequence().filter { it.getCallback() === subscriber || it.getCallback() == null }) {
            entry.unsubscribe()
            subscribers.remove(entry)
        }
    }

    /**
     * Dispatches the given event to every active subscription for the key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun post(key: String, event: Any?) {
        val immutableSubscribers = getSubscribers(key)
            .filterNotNull()

        immutableSubscribers.forEach { subscription ->
            (subscription as Subscription2<Callback, Any?, *, *>).deliver(event)
        }
    }
}
