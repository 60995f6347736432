/*
 * Maps general-purpose app screens, such as the feed, search, profile and legal pages, to unified
 * page types and wraps the result in a PageView that carries no content.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MultiPurposeTrackableContent
import de.elletec.unifiedtracking.models.Page

public fun MultiPurposeTrackableContent.toMultiPurposePageType(): Page.Type =
    when (this) {
        MultiPurposeTrackableContent.ForYouFeed -> Page.Type.MultipurposePagetypeForyoufeed
        // Imprint, Privacy, PrivacySettings and Terms map to constants whose names differ from the
        // screen names, such as Impressum and Agb, so look the targets up in this table rather
        // than by name.
        MultiPurposeTrackableContent.Imprint -> Page.Type.MultipurposePagetypeImpressum
        MultiPurposeTrackableContent.Library -> Page.Type.MultipurposePagetypeLibrary
        MultiPurposeTrackableContent.Privacy -> Page.Type.MultipurposePagetypeDatenschutz
        MultiPurposeTrackableContent.PrivacySettings -> Page.Type.MultipurposePagetypeDatenschutzMinusEinstellungen
        MultiPurposeTrackableContent.Profile -> Page.Type.MultipurposePagetypeProfile
        MultiPurposeTrackableContent.Search -> Page.Type.MultipurposePagetypeSearch
        MultiPurposeTrackableContent.Terms -> Page.Type.MultipurposePagetypeAgb
    }

public fun MultiPurposeTrackableContent.mapMultiPurposePageView(): UnifiedAnalyticsEvent =
    UnifiedAnalyticsEvent.PageView(type = this.toMultiPurposePageType())
