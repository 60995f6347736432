package de.cyletra.player.ui.pip

import de.cyletra.vp2gen.PlayerInformationApi
import de.cyletra.vp2gen.model.meta.PlayerLanguage

class PlayerPipSubtitleVisibilityController(
    private val informationApi: PlayerInformationApi,
) {
    private var preferredSubtitle: PlayerLanguage? = null

    /**
     * Reads the current choice before clearing it, so restoreSubtitle can put back what was active
     * before.
     */
    suspend fun hideSubtitle() {
        preferredSubtitle = informationApi.getPreferredSubtitle()
        informationApi.setPreferredSubtitle(null)
    }

    /**
     * Sets whatever was last saved, which stays null if neither start nor hideSubtitle has run.
     */
    suspend fun restoreSubtitle() {
        informationApi.setPreferredSubtitle(preferredSubtitle)
    }

    suspend fun start() {
        preferredSubtitle = informationApi.getPreferredSubtitle()
    }

    suspend fun stop() {
        preferredSubtitle = informationApi.getPreferredSubtitle()
        informationApi.setPreferredSubtitle(preferredSubtitle)
    }
}
