package com.garlemex.sdk.internal.subschema

import com.garlemex.sdk.internal.event.BaseEvent
import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

/**
 * This object represents Remote properties (happening between device-side and server-side).
 */
sealed class Remote : Envelope {
    override val type: String = "remote.remote"

    data class Remote100(
        @get:JsonUnwrapped
        val allOfBase: BaseEvent.Base201
    ) : Remote() {
        override val defaultVersion: String = "1.0.0"
        override val children: List<Envelope> = listOf(allOfBase)

        /**
         * This merges into the wrapped base event. serializedType is only initialized after this
         * block, and this loop never touches it.
         */
        init {
            for (child in children) {
                child.mergeFrom(this)
            }
        }

        // Serialized as "type"; follows the type of the envelope this one was last merged from
        @get:JsonProperty("type")
        var serializedType: String = type
            private set

        /**
         * The base merge runs first and the serialized type is replaced last. Wrapping in a
         * RemoteClient therefore turns "remote.remote" into "remote.remote_client".
         */
        override fun mergeFrom(envelope: Envelope) {
            super.mergeFrom(envelope)
            this.serializedType = envelope.type
        }

    }
}
