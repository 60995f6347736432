package com.garlemex.sdk.internal.event

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Represents a generic event envelope used in the SDK.
 *
 * This interface defines the structure for different types of events,
 * particularly focusing on their type identification and version.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
interface Envelope {

    /**
     * A string representing the specific type of the event.
     *
     * This property is ignored during JSON serialization.
     */
    @get:JsonIgnore
    val type: String

    /**
     * A string representing the default version of the event structure.
     *
     * This property is ignored during JSON serialization.
     */
    @get:JsonIgnore
    val defaultVersion: String

    /**
     * A list of child [Envelope] instances that make up this event.
     *
     * This property is ignored during JSON serialization.
     */
    @get:JsonIgnore
    val children: List<Envelope>

    /**
     * Merges data from another [Envelope] instance of the same type into this one.
     *
     * This method recursively merges children and specific properties defined by subclasses.
     *
     * @param other The [Envelope] instance to merge data from.
     */
    fun mergeFrom(other: Envelope) {
        // Each child merges from the whole other envelope, not from a matching child of it. With
        // no children this does nothing.
        children.forEach { it.mergeFrom(other) }
    }

    /**
     * The merge step for envelopes that override mergeFrom: each child of [envelope] merges from [other].
     */
    object EnvelopeHelper {
        fun propagate(envelope: Envelope, other: Envelope) {
            envelope.children.forEach { it.mergeFrom(other) }
        }
    }
}
