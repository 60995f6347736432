package com.garlemex.sdk.internal.subscriptions

/**
 * Generic registry for managing callback subscriptions keyed by an arbitrary key.
 *
 * @param Callback The base type of callbacks managed by the registry.
 */
internal interface Registry<Callback : Any> {
    /**
     * Returns all subscriptions registered under the provided key (or the default bucket if null).
     *
     * @param key Optional registry key.
     * @return List of subscriptions for the key, or empty if none.
     */
    fun getSubscribers(key: String?): List<Subscription2<Callback, *, *, *>>

    /**
     * Removes the subscriptions of a subscriber for a key, along with those whose callback was reclaimed.
     *
     * @param key Optional registry key (null targets the default bucket).
     * @param subscriber Subscriber whose subscriptions are removed.
     */
    fun unsubscribe(key: String? = null, subscriber: Any?)

    /**
     * Delivers an event to all active subscriptions for the given key.
     *
     * @param key Registry key to post to.
     * @param event Event payload delivered to the subscriptions' callbacks.
     */
    fun post(key: String, event: Any?)

    /**
     * Subscribes a subscription for the given key.
     *
     * @param key Optional registry key to namespace subscriptions.
     * @param subscription The subscription to register.
     */
    fun subscribe(key: String? = null, subscription: Subscription2<Callback, *, *, *>)
}
