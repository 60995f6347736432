/*
 * A closed hierarchy of analytics events, grouped by area: media playback, subscription, profile,
 * teaser, search, favorites, upsell and page view. Every group interface is sealed, so a `when`
 * over AnalyticsEvent or over one group can be exhaustive without an else branch. Groups that
 * declare shared properties let a handler read those fields from any member without casting to the
 * concrete class. Events are data classes, so two events with equal fields compare equal.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlin.time.Duration

sealed interface AnalyticsEvent {

    sealed interface MediaPlayer : AnalyticsEvent {
        data class Started(val media: TrackableMedia, val player: PlayerEngine, val offset: Duration, val downloaded: Boolean) : MediaPlayer
        /**
         * Unlike Started, where offset is required, Consumed defaults interval to defaultInterval
         * (zero seconds) and offset to null.
         */
        data class Consumed(val media: TrackableMedia, val player: PlayerEngine, val interval: Duration = defaultInterval, val downloaded: Boolean, val offset: Duration? = null) : MediaPlayer
    }

    sealed interface Subscription : AnalyticsEvent {
        /**
         * Declared on the group so a handler can read the product and order ids from any
         * Subscription event.
         */
        val productId: String
        val orderId: String
        data class SubscriptionCompleted(override val productId: String, override val orderId: String) : Subscription
    }
    sealed interface ProfileEvent : AnalyticsEvent {
        data class Selected(val profile: Profile) : ProfileEvent
    }

    sealed interface Teaser : AnalyticsEvent {
        val data: TrackableTeaser
        data class Clicked(override val data: TrackableTeaser) : Teaser
        data class Viewed(override val data: TrackableTeaser) : Teaser
    }

    sealed interface Search : AnalyticsEvent {
        /**
         * Typed as List<*>, so a list of any element type is accepted; consumers must check
         * element types before use.
         */
        data class Submit(val id: String, val query: TrackableSearchQuery, val filters: List<*>) : Search
        data class Cancel(val id: String, val query: TrackableSearchQuery, val filters: List<*>) : Search

        /**
         * Suggestion and Result both extend Search, so a branch on Search also matches them; they
         * differ only in payload type.
         */
        sealed interface Suggestion : Search {
            val id: String
            val query: TrackableSearchQuery
            val data: TrackableSuggestion
            val filters: List<*>

            data class Viewed(override val id: String, override val query: TrackableSearchQuery, override val data: TrackableSuggestion, override val filters: List<*>) : Suggestion
            data class Clicked(override val id: String, override val query: TrackableSearchQuery, override val data: TrackableSuggestion, override val filters: List<*>) : Suggestion
        }

        sealed interface Result : Search {
            val id: String
            val query: TrackableSearchQuery
            val data: TrackableTeaser
            val filters: List<*>

            data class Viewed(override val  id: String, override val query: TrackableSearchQuery, override val data: TrackableTeaser, override val filters: List<*>) : Result
            data class Clicked(override val id: String, override val query: TrackableSearchQuery, override val data: TrackableTeaser, override val filters: List<*>) : Result
        }
    }

    sealed interface FavoriteEvent : AnalyticsEvent {
        val content: TrackableContent
        data class Added(override val content: TrackableContent) : FavoriteEvent
        data class Removed(override val content: TrackableContent) : FavoriteEvent
    }

    sealed interface UpsellMessage : AnalyticsEvent {
        data class Viewed(val id: String) : UpsellMessage
    }

    /**
     * Sits directly under AnalyticsEvent with no group, so a `when` needs its own branch for it.
     */
    data class PageView(val page: TrackableContent) : AnalyticsEvent
}
