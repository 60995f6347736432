package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose

/**
 * Enumeration to describe the occurring track event. Needed to create correct tracking events.
 *
 */
public enum class TeaserTrackEvent {
    /**
     * Carried in TeaserTrackInfo to mark which kind of tracking event is sent.
     */
    VIEWED, CLICKED
}
