/*
 * Holds one teaser set item, timestamped at construction so isUpToDate measures its age.
 */
package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData

class AnnualTeaserSetResponse : AbstractData() {

    var teaserSetItem: TeaserSetItem

    init {
        teaserSetItem = TeaserSetItem()
        timestamp = System.currentTimeMillis()
    }
}
