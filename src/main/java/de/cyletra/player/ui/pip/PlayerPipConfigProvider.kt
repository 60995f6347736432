/*
 * Supplies the picture-in-picture config, or null when there is none.
 */
package de.cyletra.player.ui.pip

import de.cyletra.player.ui.pip.model.PiPConfig

interface PlayerPipConfigProvider {

    suspend fun getPipConfig(): PiPConfig?
}
