/*
 * Holds what the mini audio player shows. Title and content type are non-null, and subtitle,
 * headline and cover must be passed even though they are nullable, while the rest default to null
 * or false.
 */
package de.elletec.plus.functionality.player.combined.entities

import de.elletec.plus.functionality.music.entities.TrackContext

data class MiniAudioPlayerMetaData(
    val parentId: String? = null,
    val id: String? = null,
    val title: String,
    val subtitle: String?,
    val headline: String?,
    val radioStation: String? = null,
    val cover: String?,
    val trackContext: TrackContext? = null,
    val miniAudioPlayerContentType: MiniAudioPlayerContentType,
    val isShowingRadioDetails: Boolean = false
)
