/*
 * Suspending read and write contract for the NPAW config; a read may return null.
 */
package de.cyletra.vp2gen.npaw

import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig

interface PlayerNpawConfigProvider {
    suspend fun getNpawConfig(): PlayerNpawConfig?
    suspend fun setNpawConfig(npawConfig: PlayerNpawConfig)
}
