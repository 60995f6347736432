/*
 * Download entry for a movie that holds only the shared Download fields. Its generated copy is
 * what withViewProgress uses to swap in progress.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.downloads

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.shared.teaser.entities.Availability

/**
 * viewProgress defaults to null, so a newly built entry carries no progress until one is attached.
 */
data class MovieDownload(
    override val id: String,
    override val title: String,
    override val ageRating: Int,
    override val duration: Int,
    override val uri: String,
    override val licenses: List<PlayoutLicense>,
    override val availability: Availability?,
    override val viewProgress: MediaProgress? = null,
) : Download()
