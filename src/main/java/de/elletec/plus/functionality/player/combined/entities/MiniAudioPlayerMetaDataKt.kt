/*
 * Converts music entities into mini audio player data, and a Track's context type decides its
 * content type.
 */
@file:JvmName("MiniAudioPlayerMetaDataKt")

package de.elletec.plus.functionality.player.combined.entities

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Track

/**
 * Only AUDIOBOOK maps to AUDIOBOOK, while TRACK, null and every other type map to MUSIC.
 */
fun MediaType?.toMiniAudioPlayerContentType(): MiniAudioPlayerContentType {
    return when (this) {
        MediaType.TRACK -> MiniAudioPlayerContentType.MUSIC
        MediaType.AUDIOBOOK -> MiniAudioPlayerContentType.AUDIOBOOK
        else -> MiniAudioPlayerContentType.MUSIC
    }
}

/**
 * Artist names join as "A, B", headline stays null, and cover is null when there is no album or no
 * pictures.
 */
fun Track.toMiniAudioPlayerMetaData(): MiniAudioPlayerMetaData {
    return MiniAudioPlayerMetaData(
        title = title,
        subtitle = artists.joinToString { it.name },
        headline = null,
        cover = album?.pictures?.small,
        trackContext = context,
        miniAudioPlayerContentType = context.type.toMiniAudioPlayerContentType(),
    )
}
