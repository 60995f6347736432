/*
 * Hides subtitles by saving the preferred subtitle and setting it to null, then writes the saved
 * value back on restore or stop.
 */
package de.cyletra.player.ui.pip

import de.cyletra.vp2gen.PlayerInformationApi
import de.cyletra.vp2gen.model.meta.PlayerLanguage

class PlayerPipSubtitleVisibilityController(
    private val informationApi: PlayerInformationApi,
) {
    private var preferredSubtitle: PlayerLanguage? = null
    private var subtitleHidden = false

    suspend fun hideSubtitle() {
        preferredSubtitle = informationApi.getPreferredSubtitle()
        informationApi.setPreferredSubtitle(null)
        subtitleHidden = true
    }

    suspend fun restoreSubtitle() {
        informationApi.setPreferredSubtitle(preferredSubtitle)
        subtitleHidden = false
    }

    suspend fun start() {
        preferredSubtitle = informationApi.getPreferredSubtitle()
    }

    suspend fun stop() {
        // While hidden, the live preference is null, so stop reuses the value saved by
        // hideSubtitle instead of re-reading it.
        if (!subtitleHidden) preferredSubtitle = informationApi.getPreferredSubtitle()
        informationApi.setPreferredSubtitle(preferredSubtitle)
        subtitleHidden = false
    }
}
