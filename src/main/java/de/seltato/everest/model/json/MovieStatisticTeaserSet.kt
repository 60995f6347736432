/*
 * Wraps a single optional TeaserSetItem in an AbstractData container.
 */
package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData

class MovieStatisticTeaserSet : AbstractData() {
    var teaserSetItem: TeaserSetItem? = null
}
