/*
 * Records whether a profile marked the item with this rrn as a favorite, and when.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite.model

import de.elletec.plus.entities.common.Rrn
import kotlinx.datetime.Instant

data class OfflineFavorite(val profileId: String, val rrn: Rrn, val isFavorite: Boolean, val updated: Instant)
