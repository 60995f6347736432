/*
 * Pairs a navigation target for auto play with an optional format episode; only this module can
 * construct it.
 */
package de.elletec.plus.functionality.watch.watchvod.player

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

data class AutoPlayEvent internal constructor(
    val navigationTarget: NavigationTarget,
    val episode: FormatEpisode?,
)
