package com.garlemex.core.logcenter

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.garlemex.sdk.internal.event.Envelope
import com.garlemex.sdk.internal.identity.Identified

/**
 * Writes an analytics envelope as a [Log] row: the envelope's JSON with the session id as payload, the
 * envelope's schema type as type and the current user's id.
 */
class EnvelopeLogFactory(
    private val identified: Identified,
    private val sessionId: String,
    private val mapper: ObjectMapper = ObjectMapper(),
) : (Envelope) -> Log {

    override fun invoke(envelope: Envelope): Log {
        val payload = mapper.valueToTree<ObjectNode>(envelope).put("session_id", sessionId)
        return Log(payload = mapper.writeValueAsString(payload), type = envelope.type, user_id = identified.key)
    }
}
