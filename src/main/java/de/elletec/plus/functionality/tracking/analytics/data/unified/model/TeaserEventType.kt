/*
 * Defines the two teaser event kinds, viewed and clicked, as fixed constants.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.model

enum class TeaserEventType {
    VIEWED,
    CLICKED
}
