/*
 * Collects the languages of a player's tracks for one renderer type by walking every renderer,
 * every track group and every format in the mapped track info. Each format that carries a language
 * code becomes one entry.
 */
package de.cyletra.vp2gen.core.information

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

import de.cyletra.vp2gen.model.meta.PlayerLanguage

import java.util.ArrayList
import java.util.Locale

class PlayerLanguageFactory {
    /**
     * Only formats with a non-null language become entries, and duplicates are kept. For example,
     * two English audio formats in one group give two entries.
     */
    private fun extractTrackGroupLanguages(trackGroup: TrackGroup): ArrayList<PlayerLanguage> {
        val languageList = ArrayList<PlayerLanguage>()
        for (i in 0 until trackGroup.length) {
            val format = trackGroup.getFormat(i)
            val languageCode = format.language
            if (languageCode != null) {
                // The code is passed to Locale as a language only, so "en" becomes a locale with
                // language "en" and no country.
                val language = Locale(languageCode)
                languageList.add(PlayerLanguage(language, format.label))
            }
        }
        return languageList
    }

    fun filterTrackLanguages(
        renderTypeFilter: Int,
        currentMappedTrackInfo: MappingTrackSelector.MappedTrackInfo?
    ): List<PlayerLanguage> {
        val playerLanguageList = ArrayList<PlayerLanguage>()
        // When no track info is mapped yet, the result is an empty list.
        currentMappedTrackInfo?.let {
            for (rendererIndex in 0 until currentMappedTrackInfo.rendererCount) {
                val trackGroup = currentMappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroup.length) {
                    val group = trackGroup.get(groupIndex)
                    // renderTypeFilter is compared with each renderer's type (for example,
                    // C.TRACK_TYPE_AUDIO), so groups of other renderers are skipped.
                    if (currentMappedTrackInfo.getRendererType(rendererIndex) == renderTypeFilter) {
                        val languages = extractTrackGroupLanguages(group)
                        playerLanguageList.addAll(languages)
                    }
                }
            }
        }
        return playerLanguageList
    }
}
