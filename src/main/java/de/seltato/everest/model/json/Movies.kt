/*
 * Holds one TeaserSetItem, created empty, and stamps its creation time.
 */
package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData

class Movies : AbstractData() {
    var teaserSetItem = TeaserSetItem()

    init {
        timestamp = System.currentTimeMillis()
    }
}
