/*
 * Wraps one TeaserSetItem and stamps the creation time in milliseconds into the inherited
 * timestamp.
 */
package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData

class FormatTabPagesResponse : AbstractData() {

    var teaserSetItem: TeaserSetItem = TeaserSetItem()

    init {
        timestamp = System.currentTimeMillis()
    }

}
