package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.smartTrackPlaylistFromQueryData

/**
 * Converts [GetSmartTrackPlaylistQuery.Data] into a [SmartTrackPlaylist] domain model.
 */
internal fun getSmartTrackPlaylist(
    data: GetSmartTrackPlaylistQuery.Data,
    errors: List<Error>
): SmartTrackPlaylist = smartTrackPlaylistFromQueryData(data)
