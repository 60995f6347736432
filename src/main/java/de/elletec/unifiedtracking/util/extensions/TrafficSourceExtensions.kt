/*
 * Maps a TrafficSource whose UTM and referrer fields are all null to null, so callers can treat it
 * as absent.
 */
package de.elletec.unifiedtracking.util.extensions

import de.elletec.unifiedtracking.models.TrafficSource

/**
 * Only null counts as missing; empty strings keep the source.
 */
internal fun TrafficSource.nonEmptyOrNull(): TrafficSource? =
    takeUnless {
        utmSource == null &&
                utmMedium == null &&
                utmCampaign == null &&
                utmContent == null &&
                utmTerm == null &&
                externalReferrer == null &&
                internalReferrer == null
    }
