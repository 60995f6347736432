/*
 * Resolves a content id into a media request for a renderer listener. attach loads metadata for
 * that one id through the callback executor, picks the entry whose id matches, and maps it with
 * requestMapper. It then emits the result to the transformed listener and returns an Action that
 * cancels the pending load.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.core.renderer.Renderer2
import com.garlemex.sdk.internal.core.renderer.RendererListener
import com.garlemex.sdk.internal.ca.error.UnexpectedError
import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.loaders.callback.CallbackExecutor

internal class TrackMediaResolver(
    private val trackLoader: CallbackExecutor,
    private val requestMapper: (Content2) -> TrackMetadata?,
    private val requestTransform: (RendererListener) -> RendererListener
) : Renderer2 {
    override fun attach(contentId: ContentId, listener: RendererListener): Action {
        // The transformed listener, not the caller's, receives both the mapped request and any
        // load error.
        val transformListener = requestTransform(listener)
        val trackId = contentId.id
        // The loader is asked for one id, but its result list is still searched by id. No match,
        // or a null from requestMapper, throws inside onResult rather than calling onError.
        val action = trackLoader.execute(listOf(trackId),
            createCallback(onResult = { trackList ->
                val track = trackList.firstOrNull { it.id == trackId }
                    ?: throw Exception("No metadata matched with the trackId: $trackId")
                val mediaRequest = requestMapper(track)
                    ?: throw Exception("$track can not be transformed to MediaRequest")
                transformListener.onEvent(mediaRequest)
            }, onError = { exception ->
                transformListener.onError(UnexpectedError(exception))
            })
        )
        return object : Action {
            override fun run() {
                // When execute returned null, running this action does nothing.
                action?.cancel(true)
            }
        }
    }
}
