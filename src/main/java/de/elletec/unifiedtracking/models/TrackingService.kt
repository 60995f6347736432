/*
 * Declares the internal operations of the tracking layer: each track method reports one kind of
 * page, teaser, search, media, ad, content, subscription, consent or upsell event, while the set,
 * update, clear and reset methods change configuration and context values, and two methods take a
 * TrackingEvent and return one.
 */
package de.elletec.unifiedtracking.models

internal interface TrackingService {
    fun trackPageViewed(data: Page)
    fun trackTeaserViewed(data: Teaser)
    fun trackTeaserClicked(data: Teaser)
    /**
     * The transmitter default of null sits on the interface, and a Kotlin override cannot
     * redeclare it, so callers through this type may omit the argument.
     */
    fun trackMediaStarted(data: MediaStartedPayload, transmitter: Context.Transmitter? = null)
    fun trackMediaConsumed(data: MediaConsumedPayload, transmitter: Context.Transmitter? = null)
    fun trackAdStarted(data: Ad)
    fun trackSearchQuery(data:Search)
    fun trackSearchCanceled(data:Search)
    fun trackContentFavored(data: ContentPayload)
    fun trackContentUnfavored(data: ContentPayload)
    fun trackSearchResultViewed(data:SearchResult)
    fun trackSearchResultClicked(data:SearchResult)
    fun trackSearchSuggestionsViewed(data:SearchSuggestions)
    fun trackSearchSuggestionClicked(data:SearchSuggestions)
    fun trackProfileSelected()
    fun trackSubscriptionCompleted(data: SubscriptionCompletedPayload)
    fun trackConsentChanged(data: Consent)
    fun trackSubscriptionCancellationRevoked()
    fun trackUpsellMessageViewed(data: UpsellMessage)
    fun trackSubscriptionCancelled()

    fun setLoggingEnabled(enable: Boolean)
    fun setOfflineModeEnabled(enable: Boolean)
    /**
     * offlineConfig defaults to null, so init may be called with the App alone.
     */
    fun init(app: App, offlineConfig: OfflineConfig? = null)
    /**
     * This and withSentAtNow return a TrackingEvent, so callers should use the returned value.
     */
    fun updateConsentAndClientId(event:TrackingEvent): TrackingEvent
    fun withSentAtNow(event: TrackingEvent) : TrackingEvent
    fun register(consumer: TrackingEventConsumer)
    fun unregister(consumer: TrackingEventConsumer)
    fun updatePage(page: Page)
    fun updateClient(client: Client?)
    fun updateClientId(id: String)
    fun updateTransmitter(transmitter: Context.Transmitter)
    fun updateSession(session: Session)
    fun updateDevice(device: Device?)
    fun updateProfile(profile: Profile)
    fun updateAccountId(id: String)
    fun updateTrafficSource(trafficSource: TrafficSource)
    fun updateExperiments(experiments: List<Experiment>)
    fun clearAccount()
    fun clearClient()
    fun clearConsent()
    fun updateConsent(consent: Consent)
    fun hasValidConsentAndClientId(): Boolean
    fun resetSession()
}
