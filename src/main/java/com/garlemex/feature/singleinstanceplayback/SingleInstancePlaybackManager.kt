/*
 * Bridges SIP notifications and a message channel taken from the player state. Each new state
 * replaces the sink with its STREAM channel and restarts collection of that channel's messages.
 * Each incoming message is decoded and its uniqId is passed to the attached target. Outgoing
 * notifications are wrapped as LIMITATION/PLAY messages and sent through whatever sink is current.
 */
package com.garlemex.feature.singleinstanceplayback

import com.garlemex.sdk.internal.c.channel.PlayerSource
import com.garlemex.sdk.internal.engine.dispatch.DispatcherProvider
import com.garlemex.sdk.internal.engine.dispatch.asCoroutineScope
import com.garlemex.sdk.internal.listener.SipIdListener
import com.garlemex.sdk.internal.listener.SipObserver
import com.garlemex.sdk.internal.c.messaging.MessageChannel
import com.garlemex.sdk.internal.sip.SipNotification
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

internal class SingleInstancePlaybackManager internal constructor(
    playerSource: PlayerSource,
    dispatcherProvider: DispatcherProvider,
    var target: SipIdListener? = null,
) : SipObserver {
    private val scope = dispatcherProvider.dispatcher.asCoroutineScope()
    private var sink: MessageChannel? = null

    init {
        scope.launch {
            playerSource.state.collectLatest { state ->
                sink = state[STREAM_CHANNEL]
                sink?.messages()?.collectLatest(::onMessage)
            }
        }
    }

    private fun onMessage(jsonElement: JsonElement) {
        // Read once, because target is a mutable var that onAttach may replace; with no target,
        // the message is dropped without decoding.
        val safeTarget = target
        if (safeTarget != null) {
            val content = Json.decodeFromJsonElement<SIPMessage>(jsonElement)
            scope.launch {
                // Runs in its own coroutine so that message collection continues while the
                // listener works.
                safeTarget.onMediaId(content.value.uniqId)
            }
        }
    }

    override fun onNotification(notification: SipNotification) {
        val safeSink = sink
        if (safeSink != null) {
            val message = SIPMessage(
                app = DOMAIN,
                action = ACTION,
                value = SIPMessageValue(
                    userId = notification.sourceId,
                    uniqId = notification.sessionId,
                    songId = notification.message
                )
            )
            // The notification fields map as sourceId to userId, sessionId to uniqId and message
            // to songId; incoming messages are read by their uniqId.
            safeSink.send(Json.encodeToJsonElement(message))
        }
    }

    override fun onAttach(listener: SipIdListener) {
        target = listener
    }

    companion object {
        private const val STREAM_CHANNEL = "STREAM"
        private const val DOMAIN = "LIMITATION"
        private const val ACTION = "PLAY"
    }
}
