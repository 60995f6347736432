/*
 * Closed set of placements, where WatchDiscover also carries an inline placement index.
 */
package de.elletec.plus.functionality.core.braze.entities

sealed class InlineContentCardLocation {
    data object SearchHome : InlineContentCardLocation()
    data class WatchDiscover(val inlinePlacementIndex: Int) : InlineContentCardLocation()
}
