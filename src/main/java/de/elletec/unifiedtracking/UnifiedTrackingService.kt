/*
 * Keeps one tracking Context, maps each tracked payload with it into an event, and hands the event
 * to the registered consumers or, in offline mode, to a buffer. init must run first, since it
 * creates the lateinit context and eventBuffer. Update methods swap in a changed copy of context
 * under the instance lock, and track methods map with whatever context is current. Turning offline
 * mode off releases buffered events with the current app and consent.
 */
package de.elletec.unifiedtracking

import androidx.annotation.VisibleForTesting
import de.elletec.unifiedtracking.di.DaggerWrapper
import de.elletec.unifiedtracking.mapper.toAdStarted
import de.elletec.unifiedtracking.mapper.toConsentChangedEvent
import de.elletec.unifiedtracking.mapper.toContentFavoredEvent
import de.elletec.unifiedtracking.mapper.toContentUnfavoredEvent
import de.elletec.unifiedtracking.mapper.toMediaConsumedEvent
import de.elletec.unifiedtracking.mapper.toMediaStartedEvent
import de.elletec.unifiedtracking.mapper.toPageViewedEvent
import de.elletec.unifiedtracking.mapper.toProfileSelectedEvent
import de.elletec.unifiedtracking.mapper.toSearchCanceledEvent
import de.elletec.unifiedtracking.mapper.toSearchInitiatedEvent
import de.elletec.unifiedtracking.mapper.toSearchResultClickedEvent
import de.elletec.unifiedtracking.mapper.toSearchResultViewedEvent
import de.elletec.unifiedtracking.mapper.toSearchSuggestionClickedEvent
import de.elletec.unifiedtracking.mapper.toSubscriptionCompleted
import de.elletec.unifiedtracking.mapper.toSuggestionsViewedEvent
import de.elletec.unifiedtracking.mapper.toTeaserClickedEvent
import de.elletec.unifiedtracking.mapper.toTeaserViewedEvent
import de.elletec.unifiedtracking.mapper.toUpsellMessageViewedEvent
import de.elletec.unifiedtracking.models.Ad
import de.elletec.unifiedtracking.models.App
import de.elletec.unifiedtracking.models.Client
import de.elletec.unifiedtracking.models.Consent
import de.elletec.unifiedtracking.models.ContentPayload
import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.Device
import de.elletec.unifiedtracking.models.Experiment
import de.elletec.unifiedtracking.models.MediaConsumedPayload
import de.elletec.unifiedtracking.models.MediaStartedPayload
import de.elletec.unifiedtracking.models.OfflineConfig
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.Profile
import de.elletec.unifiedtracking.models.Search
import de.elletec.unifiedtracking.models.SearchResult
import de.elletec.unifiedtracking.models.SearchSuggestions
import de.elletec.unifiedtracking.models.Session
import de.elletec.unifiedtracking.models.SubscriptionCancellationRevoked
import de.elletec.unifiedtracking.models.SubscriptionCancelled
import de.elletec.unifiedtracking.models.SubscriptionCompletedPayload
import de.elletec.unifiedtracking.models.Teaser
import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.models.TrackingEventBuffer
import de.elletec.unifiedtracking.models.TrackingEventConsumer
import de.elletec.unifiedtracking.models.TrackingService
import de.elletec.unifiedtracking.models.TrafficSource
import de.elletec.unifiedtracking.models.UpsellMessage
import de.elletec.unifiedtracking.util.EventUtils
import de.elletec.unifiedtracking.util.Logger
import de.elletec.unifiedtracking.util.extensions.clearAccount
import de.elletec.unifiedtracking.util.extensions.clearClient
import de.elletec.unifiedtracking.util.extensions.toReducedConsent
import de.elletec.unifiedtracking.util.extensions.withAccountId
import de.elletec.unifiedtracking.util.extensions.withClient
import de.elletec.unifiedtracking.util.extensions.withClientId
import de.elletec.unifiedtracking.util.extensions.withConsent
import de.elletec.unifiedtracking.util.extensions.withDevice
import de.elletec.unifiedtracking.util.extensions.withExperiments
import de.elletec.unifiedtracking.util.extensions.withPage
import de.elletec.unifiedtracking.util.extensions.withProfile
import de.elletec.unifiedtracking.util.extensions.withSession
import de.elletec.unifiedtracking.util.extensions.withTrafficSource
import de.elletec.unifiedtracking.util.extensions.withTransmitter
import de.elletec.unifiedtracking.util.extensions.withVendorPurposeMappingsHash
import de.elletec.unifiedtracking.util.extensions.toJsonObject
import de.elletec.unifiedtracking.util.extensions.nonEmptyOrNull
import javax.inject.Inject

class UnifiedTrackingService : TrackingService {

	companion object {
		private val TAG = UnifiedTrackingService::class.java.simpleName
		private const val EMPTY_CONSENT_STRING = ""
		/**
		 * Page type of the starting context that init builds.
		 */
		private val DEFAULT_PAGE_TYPE: Page.Type = Page.Type.MultipurposePagetypeHomepage
		@VisibleForTesting
		val DEFAULT_TRANSMITTER = Context.Transmitter.Native
		private const val OBJECT_LOGGING_INDENT_SPACES = 2
	}

	/**
	 * Injection runs during construction, so logger is filled before any method can log.
	 */
	init { DaggerWrapper.mainComponent.inject(this) }

	/**
	 * Replaced whole by the update and clear methods; outside code can read it but not assign it.
	 */
	lateinit var context: Context
		private set
	/**
	 * Created by init from the offline config; emit adds to it and setOfflineModeEnabled releases
	 * it.
	 */
	private lateinit var eventBuffer: TrackingEventBuffer
	/**
	 * While false, nothing is logged and event JSON is never built.
	 */
	private var isLoggingEnabled = false
	private var isOfflineMode = false

	@Inject
	lateinit var logger: Logger

	/**
	 * Pending source set by updateTrafficSource and used up by the next trackPageViewed.
	 */
	private var trafficSource: TrafficSource? = null

	// underlying data
	private val trackingEventConsumers = mutableListOf<TrackingEventConsumer>()

	// region tracking data handling
	private fun buildTrafficSourcePage(data: Page): Page {
		// With a pending source S and page P, the result is P.withTrafficSource(S); with none
		// pending, P comes back as given.
		val newPage: Page? = trafficSource
			?.let { data.withTrafficSource(it) }
		// Cleared on every call, so a source attaches to one page view at most.
		trafficSource = null
		return newPage ?: data
	}

	/**
	 * init stores this reduced; clearConsent routes it through updateConsent.
	 */
	private fun createEmptyConsent() = Consent(
		consentResponseGiven = false,
		consentedAll = false,
		tcString = EMPTY_CONSENT_STRING
	)

	/**
	 * resetSession and init both rely on this to get a new session id from EventUtils.createUUID.
	 */
	private fun createSession() = Session(
		id = EventUtils.createUUID()
	)

	private val hasClientId: Boolean
		get() = context.app.client?.id.isNullOrBlank().not()

	private fun log(msg: String) { if (isLoggingEnabled) logger.d(TAG, msg) }

	private fun logError(msg: String, throwable: Throwable?) {
		if (isLoggingEnabled) logger.e(TAG, msg, throwable)
	}

	private fun logEvent(event: TrackingEvent) {
		if (isLoggingEnabled) {
			val jsonEvent = event.toJsonObject().toString(OBJECT_LOGGING_INDENT_SPACES)
			logger.d(TAG, "log event: $jsonEvent")
		}
	}

	private fun notifyTrackingEventConsumers(event: TrackingEvent) {
		// The list is copied under the lock, so register or unregister during delivery cannot
		// disturb the loop, and consumers run outside the lock.
		synchronized(this) { trackingEventConsumers.toList() }.forEach { consumer ->
			runCatching {
				// A consumer that throws is logged when logging is on, and the rest still get the
				// event.
				consumer.onTrackingEvent(event)
			}.onFailure { throwable ->
				logError(
					"Could not send tracking event to Consumer ${consumer::class.simpleName}",
					throwable
				)
			}
		}
	}

	/**
	 * A null transmitter sets Native instead of keeping the previous one.
	 */
	private fun setTransmitterOrDefault(transmitter: Context.Transmitter?) =
		updateTransmitter(transmitter ?: DEFAULT_TRANSMITTER)

	@Synchronized
	override fun clearAccount() { context = context.clearAccount() }

	@Synchronized
	override fun clearClient() { context = context.clearClient() }

	/**
	 * The empty consent goes through withVendorPurposeMappingsHash and toReducedConsent like any
	 * other.
	 */
	@Synchronized @Suppress("UNUSED")
	override fun clearConsent() { updateConsent(createEmptyConsent()) }

	@VisibleForTesting
	fun emit(event: TrackingEvent) {
		// Buffered events keep the context they were mapped with until release; logEvent runs in
		// both branches, so offline events are logged at capture.
		if (isOfflineMode) {
			eventBuffer.add(event)
		} else {
			notifyTrackingEventConsumers(event)
		}
		logEvent(event)
	}

	override fun hasValidConsentAndClientId(): Boolean =
		if (context.consent.consentedAll == true) hasClientId else !hasClientId

	override fun init(app: App, offlineConfig: OfflineConfig?) {
		// Consent starts empty and reduced, and the page is the default type; a repeat call
		// replaces context and buffer but keeps the consumers.
		val consent = createEmptyConsent().toReducedConsent()
		val session = createSession()
		val page = Page(
			type = DEFAULT_PAGE_TYPE
		)
		val transmitter = DEFAULT_TRANSMITTER
		context = Context(
			app,
			consent = consent,
			page = page,
			session = session,
			transmitter = transmitter
		)
		eventBuffer = TrackingEventBuffer(offlineConfig = offlineConfig)
	}

	@Suppress("UNUSED")
	fun isPendingPageViewed(): Boolean = trafficSource != null

	@Synchronized @Suppress("UNUSED")
	override fun register(consumer: TrackingEventConsumer) {
		// Duplicates are ignored, so a consumer is not notified twice for one event.
		if (!trackingEventConsumers.contains(consumer)) {
			trackingEventConsumers.add(consumer)
		}
	}

	@Synchronized
	override fun resetSession() = updateSession(createSession())

	override fun setLoggingEnabled(enable: Boolean) { isLoggingEnabled = enable }

	override fun setOfflineModeEnabled(enable: Boolean) {
		// The flag flips before release, so events tracked from here on go straight to consumers.
		isOfflineMode = enable
		if (!enable) {
			// Each released event takes the current app and consent, while its page, session and
			// other context stay as when it was captured.
			eventBuffer.release { event ->
				val eventWithUpdatedContext = updateConsentAndClientId(event)
				notifyTrackingEventConsumers(eventWithUpdatedContext)
			}
		}
	}

	override fun trackAdStarted(data: Ad) = emit(data.toAdStarted(context))

	override fun trackConsentChanged(data: Consent) = emit(data.toConsentChangedEvent(context))

	override fun trackContentFavored(data: ContentPayload) = emit(data.toContentFavoredEvent(context))

	override fun trackContentUnfavored(data: ContentPayload) = emit(data.toContentUnfavoredEvent(context))

	override fun trackMediaConsumed(data: MediaConsumedPayload, transmitter: Context.Transmitter?) {
		// The transmitter is written into context before mapping, so this event carries it and
		// later events keep it.
		setTransmitterOrDefault(transmitter)
		emit(data.toMediaConsumedEvent(context))
	}

	override fun trackMediaStarted(data: MediaStartedPayload, transmitter: Context.Transmitter?) {
		setTransmitterOrDefault(transmitter)
		emit(data.toMediaStartedEvent(context))
	}

	override fun trackPageViewed(data: Page) {
		// The traffic source is attached and the page stored in context before mapping, so the
		// event sees the new page.
		val page = buildTrafficSourcePage(data)
		updatePage(page)
		emit(page.toPageViewedEvent(context))
	}

	override fun trackProfileSelected() {
		// Without an account or profile nothing is emitted.
		context.account?.profile?.run { emit(toProfileSelectedEvent(context)) }
	}

	override fun trackSearchCanceled(data: Search) = emit(data.toSearchCanceledEvent(context))

	override fun trackSearchQuery(data: Search) = emit(data.toSearchInitiatedEvent(context))

	override fun trackSearchResultClicked(data: SearchResult) =
		emit(data.toSearchResultClickedEvent(context))

	override fun trackSearchResultViewed(data: SearchResult) =
		emit(data.toSearchResultViewedEvent(context))

	override fun trackSearchSuggestionClicked(data: SearchSuggestions) =
		emit(data.toSearchSuggestionClickedEvent(context))

	override fun trackSearchSuggestionsViewed(data: SearchSuggestions) =
		emit(data.toSuggestionsViewedEvent(context))

	override fun trackSubscriptionCancellationRevoked() =
		emit(SubscriptionCancellationRevoked(
			EventUtils.createTimestamp(),
			EventUtils.createUUID(),
			context,
			EventUtils.createTimestamp()
		))

	override fun trackSubscriptionCancelled() = emit(SubscriptionCancelled(
		EventUtils.createTimestamp(),
		EventUtils.createUUID(),
		context,
		EventUtils.createTimestamp()
	))

	override fun trackSubscriptionCompleted(data: SubscriptionCompletedPayload) =
		emit(data.toSubscriptionCompleted(context))

	override fun trackTeaserClicked(data: Teaser) =
		emit(data.toTeaserClickedEvent(context))

	override fun trackTeaserViewed(data: Teaser) =
		emit(data.toTeaserViewedEvent(context))

	override fun trackUpsellMessageViewed(data: UpsellMessage) =
		emit(data.toUpsellMessageViewedEvent(context))

	@Synchronized @Suppress("UNUSED")
	override fun unregister(consumer: TrackingEventConsumer) {
		if (trackingEventConsumers.contains(consumer)) {
			trackingEventConsumers.remove(consumer)
		}
	}

	@Synchronized @Suppress("UNUSED")
	override fun updateAccountId(id: String) {
		context = context.withAccountId(id)
		log("account id updated: $id")
	}

	@Synchronized
	override fun updateClient(client: Client?) {
		context = context.withClient(client)
		log("client updated: $client")
	}

	@Synchronized
	override fun updateClientId(id: String) {
		context = context.withClientId(id)
		log("client id updated: $id")
	}

	@Synchronized
	override fun updateConsent(consent: Consent) {
		// The stored consent passes through withVendorPurposeMappingsHash and toReducedConsent, so
		// it need not equal the argument; the log prints the stored form.
		context = context.withConsent(consent.withVendorPurposeMappingsHash().toReducedConsent())
		log("consent updated: ${context.consent}")
	}

	override fun updateConsentAndClientId(event: TrackingEvent): TrackingEvent {
		// Mutates the given event and returns it; only app, which holds the client and its id, and
		// consent are taken from current context.
		event.context = event.context.copy(app = context.app, consent = context.consent)
		return event
	}

	@Synchronized
	override fun updateDevice(device: Device?) {
		context = context.withDevice(device)
		log("device updated: $device")
	}

	@Synchronized
	override fun updateExperiments(experiments: List<Experiment>) {
		context = context.withExperiments(experiments)
		log("experiments updated: $experiments")
	}

	@Synchronized
	override fun updatePage(page: Page) {
		context = context.withPage(page)
		log("page updated: $page")
	}

	@Synchronized
	override fun updateProfile(profile: Profile) {
		context = context.withProfile(profile)
		log("profile updated: $profile")
	}

	@Synchronized
	override fun updateSession(session: Session) {
		context = context.withSession(session)
		log("session updated: $session")
	}

	override fun updateTrafficSource(trafficSource: TrafficSource) {
		// Stores the nonEmptyOrNull result, so when that is null no source is pending; the log
		// prints the argument, not the stored value.
		this.trafficSource = trafficSource.nonEmptyOrNull()
		log("traffic source updated: $trafficSource")
	}

	@Synchronized
	override fun updateTransmitter(transmitter: Context.Transmitter) {
		context = context.withTransmitter(transmitter)
		log("transmitter updated: $transmitter")
	}

	/**
	 * Sets sentAt on the given event itself and returns that same instance.
	 */
	override fun withSentAtNow(event: TrackingEvent) = event.apply { sentAt = EventUtils.createTimestamp() }
}
