/*
 * Builds RadioStation entities from GraphQL radio data: the query-level mapper unwraps the
 * MusicRadio fragment from the asset, and the fragment mapper copies its fields into the entity.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.mappers

import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetRadioStationQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio

/**
 * Returns null when the asset is not a MusicRadio or its fragment is absent.
 */
internal fun GetRadioStationQuery.Data.toRadioStation(): RadioStation? {
    return musicAsset.onMusicRadio?.musicRadio?.toRadioStationFromMusicRadio()
}

/**
 * The image stays null when the fragment has none.
 */
internal fun MusicRadio.toRadioStationFromMusicRadio(): RadioStation {
    return RadioStation(
        id = id,
        adTag = adTag,
        radioTitle = radioTitle,
        trackTitle = trackTitle,
        artistName = artistName,
        radioUrl = radioUrl,
        presentedBy = presentedBy,
        validUntil = validUntil,
        image = images?.radioPictures()
    )
}
