/*
 * Models the app's analytics events as a closed sealed hierarchy, so a consumer can branch on
 * every case with an exhaustive when and no else branch. Each leaf is an immutable data class or
 * object that carries the payload for one user action: page views, teaser interactions, favorites,
 * profile choice, search steps, upsell views, completed subscriptions and media playback. Grouping
 * sealed classes such as Search and MediaPlayer let a handler match a whole family first and then
 * narrow to the leaf.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.model

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Media
import de.elletec.unifiedtracking.models.Page
import kotlin.time.Duration

sealed class UnifiedAnalyticsEvent {

    /**
     * content defaults to null, so a page view can be built from the page type alone.
     */
    data class PageView(
        val type: Page.Type,
        val content: Content? = null
    ) : UnifiedAnalyticsEvent()

    data class Teaser(
        val type: de.elletec.plus.functionality.tracking.analytics.data.unified.model.TeaserEventType,
        val position: Int,
        val title: String,
        val text: String,
        val setId: String?,
        val setPosition: Int,
        val setName: String,
        val content: Content?
    ) : UnifiedAnalyticsEvent()

    /**
     * content is open and overridden in each leaf, so it can be read from the Favorite type itself
     * and one handler can treat Added and Removed alike.
     */
    sealed class Favorite(open val content: Content?) : UnifiedAnalyticsEvent() {
        data class Added(override val content: Content?) : Favorite(content)
        data class Removed(override val content: Content?) : Favorite(content)
    }

    sealed class Profile : UnifiedAnalyticsEvent() {
        /**
         * A singleton with no payload, so every reference is the same instance and compares equal.
         */
        object Selected : Profile()
    }

    /**
     * These constructor values are private, so code holding only a Search reference cannot read
     * id, term or filters. It has to narrow to a leaf, whose own public properties carry the same
     * values.
     */
    sealed class Search(
        private val id: String,
        private val term: String,
        private val filters: List<Any>?
    ) : UnifiedAnalyticsEvent() {
        data class Submit(
            val id: String,
            val term: String,
            val filters: List<Any>?,
        ) : Search(
            id, term, filters
        )

        data class Result(
            val id: String,
            val term: String,
            val filters: List<Any>?,
            val type: de.elletec.plus.functionality.tracking.analytics.data.unified.model.TeaserEventType,
            val position: Int,
            val title: String,
            val text: String,
            val setId: String,
            val setPosition: Int,
            val setName: String,
            val content: Content?,
        ) : Search(
            id, term, filters
        )

        data class Suggestion(
            val id: String,
            val term: String,
            val filters: List<Any>?,
            val type: de.elletec.plus.functionality.tracking.analytics.data.unified.model.TeaserEventType,
            val position: Int?,
            val name: String?,
            val suggestions: List<Any>,
        ) : Search(
            id, term, filters
        )

        data class Cancel(
            val id: String,
            val term: String,
            val filters: List<Any>?
        ) : Search(
            id, term, filters
        )
    }

    /**
     * As in Search, the id is private to the parent and is read through Viewed.
     */
    sealed class UpsellMessage(private val id: String) : UnifiedAnalyticsEvent() {
        data class Viewed(val id: String) : UpsellMessage(id)
    }

    sealed class Subscription(
        open val productId: String,
        open val orderId: String
    ) : UnifiedAnalyticsEvent() {
        data class SubscriptionCompleted(
            override val productId: String,
            override val orderId: String
        ) : Subscription(productId, orderId)
    }

    /**
     * The shared fields stay private here, and each leaf repeats them as public properties that
     * feed its data-class equality.
     */
    sealed class MediaPlayer(
        private val id: String,
        private val media: Media,
        private val player: PlayerEngine,
        private val downloaded: Boolean
    ) : UnifiedAnalyticsEvent() {
        data class Started(
            val id: String,
            val media: Media,
            val player: PlayerEngine,
            val downloaded: Boolean,
            val offset: Duration
        ) : MediaPlayer(id, media, player, downloaded)

        /**
         * Unlike Started, offset may be null here, while interval is always required.
         */
        data class Consumed(
            val id: String,
            val media: Media,
            val player: PlayerEngine,
            val downloaded: Boolean,
            val offset: Duration?,
            val interval: Duration
        ) : MediaPlayer(id, media, player, downloaded)
    }
}
