/*
 * Maps a smart-tracklist query response to SmartTrackPlaylist entities.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toSmartTrackPlaylist

internal fun deezerGraphQlDataSourceImplGetSmartTrackPlaylists1(data: GetSmartTrackPlaylistsQuery.Data, errors: List<Error>?): List<SmartTrackPlaylist>? =
    data.me?.madeForMe?.edges?.mapNotNull {
        it.node?.onSmartTracklist?.toSmartTrackPlaylist()
    }
