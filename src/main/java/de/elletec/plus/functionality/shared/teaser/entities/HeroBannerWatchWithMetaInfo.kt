/*
 * Wraps a watch banner with an access flag and delegates HeroBanner members to it.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class HeroBannerWatchWithMetaInfo(
    val heroBanner: HeroBannerWatch,
    val hasAccessToMedia: Boolean
) : HeroBanner by heroBanner
