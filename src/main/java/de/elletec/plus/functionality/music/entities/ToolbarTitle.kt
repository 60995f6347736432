package de.elletec.plus.functionality.music.entities

import androidx.annotation.StringRes

/**
 * Written from its callers (the music player's and its queue's toolbars): the kind of content the
 * player plays from, and that content's name where one is known (playlist, smart tracklist, flow).
 */
data class ToolbarTitle(
    @StringRes val titleRes: Int?,
    val subtitle: String?,
)
