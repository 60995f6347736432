/*
 * Shared fields of a stored download. The class is sealed, so MovieDownload and EpisodeDownload
 * are the only subtypes and a when over them needs no else branch. withViewProgress returns a copy
 * with only the progress replaced and leaves the original unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.downloads

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.shared.teaser.entities.Availability

sealed class Download {

    abstract val id: String
    abstract val title: String
    abstract val ageRating: Int
    abstract val duration: Int
    abstract val uri: String
    abstract val licenses: List<PlayoutLicense>
    abstract val availability: Availability?
    abstract val viewProgress: MediaProgress?
    fun withViewProgress(viewProgress: MediaProgress?): Download {
        // Each branch calls its own data-class copy; adding a subtype requires a branch here or
        // this when stops compiling.
        return when (this) {
            is MovieDownload -> copy(viewProgress = viewProgress)
            is EpisodeDownload -> copy(viewProgress = viewProgress)
        }
    }
}
