/*
 * Resolves the ID of a playable's context and covers the same playable classes as
 * PlayableContextMapper. Most playables supply their own id. Flow always takes the value from the
 * injected supplier, and favourites fall back to the supplier when their own id is empty. The
 * result can be null when the supplier returns null, and unknown subtypes throw
 * UnsupportedDeezerPlayableException.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.player.exception.UnsupportedDeezerPlayableException
import com.garlemex.sdk.player.model.AlbumDeezerPlayable
import com.garlemex.sdk.player.model.ArtistTopTracksDeezerPlayable
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.FavoriteTracksDeezerPlayable
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.FlowDeezerPlayable
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import com.garlemex.sdk.player.model.PlaylistDeezerPlayable
import com.garlemex.sdk.player.model.SmartTrackListDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.TrackListDeezerPlayable

/**
 * Helper class that resolves a playable to an ID.
 *
 * @property defaultValueSupplier Supplier for default value
 */
internal class PlayableIdResolver(private val defaultValueSupplier: Function0<String?>) :
        Function1<DeezerPlayable, String?> {
    override fun invoke(playable: DeezerPlayable): String? {
        return resolveId(playable)
    }

    fun resolveId(playable: DeezerPlayable): String? {
        // For example, a favourites playable with the id "42" returns "42" without calling the
        // supplier. A Flow playable always calls the supplier, even when it has an id of its own.
        return when (playable) {
            is AlbumDeezerPlayable, is ArtistTopTracksDeezerPlayable,
            is FlowConfigDeezerPlayable, is InfiniteTrackListDeezerPlayable,
            is PlaylistDeezerPlayable, is SmartTrackListDeezerPlayable, is TrackDeezerPlayable,
            is TrackListDeezerPlayable -> playable.id
            is FlowDeezerPlayable -> defaultValueSupplier()
            // An empty favorites id falls back to the default value
            is FavoriteTracksDeezerPlayable -> playable.id.takeUnless { it == "" }
                    ?: defaultValueSupplier()
            else -> throw UnsupportedDeezerPlayableException(playable)
        }
    }
}
