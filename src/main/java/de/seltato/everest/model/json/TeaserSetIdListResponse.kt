package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData

/**
 * A page and the ids of its teaser sets (TeaserSetIdListDeserializer fills it).
 */
class TeaserSetIdListResponse : AbstractData() {
    var pageId: String? = null
    var title: String? = null
    var items: List<Int> = emptyList()
    var szm: Szm? = null

    init {
        timestamp = System.currentTimeMillis()
    }
}
