/*
 * Returns a copy of a Page with only its traffic source replaced.
 */
package de.elletec.unifiedtracking.util.extensions

import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.TrafficSource

internal fun Page.withTrafficSource(trafficSource: TrafficSource): Page =
    copy(trafficSource = trafficSource)
