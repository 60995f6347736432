/*
 * Download entry for an episode: it holds the shared Download fields plus the id and title of its
 * format. viewProgress starts as null unless given, and withViewProgress can set it later.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.downloads

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.shared.teaser.entities.Availability

/**
 * formatId must always be supplied, while formatTitle falls back to an empty string.
 */
data class EpisodeDownload(
    override val id: String,
    override val title: String,
    override val ageRating: Int,
    override val duration: Int,
    override val uri: String,
    override val licenses: List<PlayoutLicense>,
    override val availability: Availability?,
    override val viewProgress: MediaProgress? = null,
    val formatId: String,
    val formatTitle: String = ""
) : Download()
