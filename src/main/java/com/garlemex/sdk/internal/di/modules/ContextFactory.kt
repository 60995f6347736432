package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.loaders.source.SourceListRequest
import com.garlemex.sdk.internal.playable.order.AsyncPlaylistSource
import com.garlemex.sdk.internal.playable.order.Playlist
/**
 * Turns a Playlist into a SourceListRequest, using the AsyncPlaylistSource from the registry.
 */
internal class ContextFactory(private val container: ServiceRegistry) : (Playlist) -> SourceListRequest {

    override fun invoke(playlist: Playlist): SourceListRequest = createContext(playlist)

    private fun createContext(playlist: Playlist): SourceListRequest {
        // Looked up on every call, not at construction, so ClientKeys.playlistKey only has
        // to be registered before a playlist is converted.
        val playlistSource = container.getRequired<AsyncPlaylistSource>(ClientKeys.playlistKey)
        return SourceListRequest(playlist, playlistSource)
    }
}
