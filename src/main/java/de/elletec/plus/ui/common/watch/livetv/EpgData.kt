/*
 * Holds the current and next programme guide entries; either may be null.
 */
package de.elletec.plus.ui.common.watch.livetv

import de.elletec.plus.functionality.watch.livetv.entities.EpgItem

data class EpgData(
    val currentEpgItem: EpgItem?,
    val nextEpgItem: EpgItem?,
)
