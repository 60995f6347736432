/*
 * Singleton analytics targets for screens that are not tied to one content type, such as library,
 * search, profile, the legal pages and the feed, grouped under TrackableContent.MultiPurpose; none
 * carries an identifier.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

sealed class MultiPurposeTrackableContent : TrackableContent.MultiPurpose() {

    object Library : MultiPurposeTrackableContent()

    object Search : MultiPurposeTrackableContent()

    object Profile : MultiPurposeTrackableContent()

    object Privacy : MultiPurposeTrackableContent()

    object PrivacySettings : MultiPurposeTrackableContent()

    object Terms : MultiPurposeTrackableContent()

    object Imprint : MultiPurposeTrackableContent()

    object ForYouFeed : MultiPurposeTrackableContent()
}
