/*
 * Declares event payload classes grouped by screen or subsystem; PerformanceUtil posts
 * PerformanceEvent on the default EventBus. Most classes carry no data and signal only by their
 * type. Most are inner classes, so creating one needs an AppEvents instance, as in
 * AppEvents().PerformanceEvent(result). The nested AppBarAdditionalTitleEvent, ErrorEvent,
 * CastConcurrentEvent, StartVodCastEvent and StartLiveCastEvent do not need one.
 */
package de.seltato.everest.util

class AppEvents {

    inner class AddFavoriteFormatEvent(val formatId: String?)

    inner class DeleteFavoriteFormatEvent(val formatId: String?)

    /**
     * MAIN ACTIVITY
     */
    class AppBarAdditionalTitleEvent(title: String? = null) {
        /**
         * Set only through the constructor, defaulting to null; the private setter keeps it
         * read-only outside the class.
         */
        var title: String? = title
            private set
    }

    inner class MainActivityDeleteSavedInstanceStates()

    /**
     * DATABASE
     */
    inner class DbFormatsAddedEvent()

    inner class DbFormatsErrorEvent(private val amount: Boolean, val throwable: Throwable)

    /**
     * CHROME CAST
     */
    inner class CastConnectedEvent()

    inner class CastSessionStartedEvent

    inner class CastSessionEndingEvent(position: Long) {
        private var position = 0f

        init {
            this.position = position.toFloat()
        }
    }

    inner class CastSessionEndedEvent(val error: Int)

    inner class CastMetaDataUpdatedEvent()

    inner class CastStatusUpdatedEvent()

    /**
     * The constructor value stays private and is readable only through isMetadataUpdated.
     */
    inner class CastControllerActivityOnDestroyEvent(private val metadataUpdated: Boolean) {
        val isMetadataUpdated: Boolean
            get() = metadataUpdated

    }

    inner class CastIdleFinishedEvent()

    inner class CastIdleCancelledEvent()

    class CastConcurrentEvent()

    /**
     * VOD / LIVESTREAM
     */
    class StartVodCastEvent()

    class StartLiveCastEvent()

    inner class StopPlayerEvent()

    inner class StopPlayerWithoutMovieStatisticEvent()

    inner class RemoveItemFromHistoryEvent()

    inner class RemoveAllMovieStatsEvent()

    inner class LatestSeenUpdateEvent()

    // LOGOUT

    inner class LogoutEvent()

    inner class PrivacyCenterMenuEvent()

    // RESPONSE

    class ErrorEvent {
        var message: String? = null
            private set
        var code = 0
            private set
    }

    // SPINNER

    inner class SpinnerItemClickedEvent(val newSelection: Int, val id: Int)

    // PERFORMANCE

    inner class PerformanceEvent(private val request: String) {
    }
}
