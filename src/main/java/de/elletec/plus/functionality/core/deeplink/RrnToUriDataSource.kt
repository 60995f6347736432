package de.elletec.plus.functionality.core.deeplink

import de.elletec.plus.entities.common.Rrn

interface RrnToUriDataSource {

    /**
     * List of possible uris, starting with the default one and ending with the most matching one
     *
     * @param rrn List of rrns that are relevant for the lookup
     */
    fun getUrisForRrn(rrn: List<Rrn>, uriQuery: String?, uriFragment: String?, toggles: DeeplinkToggleSet): List<String>
    /**
     * These getters take no input and each return a fixed list of uris for one section.
     */
    fun getDefaultUris(): List<String>
    fun getPodcastsUris(): List<String>
    fun getAudiobooksUris(): List<String>
    fun getVideoTvUris(): List<String>
    fun getMusicUris(): List<String>
    fun getMagazineUris(): List<String>
    fun getMagazineUrisForParts(uriParts: List<String>): List<String>
    fun getMyContentUris(): List<String>

    /**
     * Podcast counterpart of getUrisForRrn; it takes only a query, with no fragment and no
     * toggles.
     */
    fun getPodcastUrisForRrn(rrn: List<Rrn>, query: String?): List<String>
}
