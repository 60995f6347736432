/*
 * Sealed root of all analytics content, with one sealed class per app area, so a `when` over this
 * type can be checked for exhaustiveness.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

sealed interface TrackableContent {
    sealed class MultiPurpose : TrackableContent
    sealed class Watch : TrackableContent
    sealed class Audiobooks : TrackableContent
    sealed class Magazine : TrackableContent
    sealed class Music : TrackableContent
    sealed class Category : TrackableContent
    sealed class InAppPurchase : TrackableContent
    sealed class Podcasts : TrackableContent
}
