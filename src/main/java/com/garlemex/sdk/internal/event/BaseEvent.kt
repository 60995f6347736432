package com.garlemex.sdk.internal.event

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a base event with common properties like user ID, correlation ID, and timestamp.
 *
 * This sealed class serves as a foundation for more specific event types.
 */
sealed class BaseEvent : Envelope {
    /**
     * The type is excluded from JSON through the interface's JsonIgnore.
     */
    override val type = "base"

    /**
     * Represents a base event with version 2.0.1.
     *
     * @property uid The unique identifier of the user associated with the event.
     * @property correlationId An optional identifier to correlate related events.
     * @property timestampInSeconds The timestamp of the event in seconds since the epoch.
     */
    data class Base201(
        @get:JsonProperty("uid") val uid: String,
        @get:JsonProperty("correlation-id") val correlationId: String? = null,
        @get:JsonProperty("ts") val timestampInSeconds: Long,

        ) : BaseEvent() {
        override val defaultVersion: String = "2.0.1"

        /**
         * With no children, the inherited merge step does nothing for this event.
         */
        override val children: List<Envelope> = emptyList()

        /**
         * The version is declared in the class body, so equals, hashCode and copy ignore it.
         * Unlike defaultVersion, it is written to JSON as "version".
         */
        @get:JsonProperty("version")
        internal var version = defaultVersion
            /**
             * The private setter means only mergeFrom can change the version.
             */
            private set

        /**
         * Merges data from another [Base201] event, updating the version.
         *
         * @param other The [Envelope] instance to merge data from.
         */
        override fun mergeFrom(other: Envelope) {
            super.mergeFrom(other)
            // The version comes from the other envelope's defaultVersion. Merging another Base201
            // leaves it at "2.0.1". No other field changes.
            version = other.defaultVersion
        }
    }
}
