/*
 * Connects the app's own analytics events to one UnifiedTrackingService instance and passes the
 * service's finished tracking events on to the gtm, tracktor and nielsen data sources.
 * Construction builds the service with app and device data and registers this object as its
 * consumer. It then starts coroutines that keep the service's account, profile, client id,
 * session, consent, experiments and offline mode in line with the repositories. Callers push
 * UnifiedAnalyticsEvent values through trackEvent, which maps each one to a service payload. The
 * service hands each resulting TrackingEvent back through onTrackingEvent, where per-sink toggles
 * decide delivery, and consent changes also set the Firebase flags and can reset the session and
 * stored consent.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import javax.inject.Inject
import android.content.Context
import android.net.Uri
import android.os.Build
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.shared.core.feature.toggles.GetExperimentTogglesUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository
import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository
import de.elletec.plus.functionality.tracking.analytics.data.unified.mapper.toConsent
import de.elletec.plus.functionality.tracking.analytics.data.unified.mapper.toSession
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.TeaserEventType
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.unifiedtracking.UnifiedTrackingService
import de.elletec.unifiedtracking.models.App
import de.elletec.unifiedtracking.models.ContentPayload
import de.elletec.unifiedtracking.models.Device
import de.elletec.unifiedtracking.models.Experiment
import de.elletec.unifiedtracking.models.Filter
import de.elletec.unifiedtracking.models.MediaConsumedPayload
import de.elletec.unifiedtracking.models.MediaStartedPayload
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.Profile as TrackingProfile
import de.elletec.unifiedtracking.models.Search
import de.elletec.unifiedtracking.models.SearchResult
import de.elletec.unifiedtracking.models.SearchResultSet
import de.elletec.unifiedtracking.models.SearchSuggestions
import de.elletec.unifiedtracking.models.SubscriptionCompletedPayload
import de.elletec.unifiedtracking.models.Teaser
import de.elletec.unifiedtracking.models.TeaserSet
import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.models.TrackingEventConsumer
import de.elletec.unifiedtracking.models.TrafficSource
import de.elletec.unifiedtracking.models.UpsellMessage
import de.elletec.unifiedtracking.models.Context as TrackingContext
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Simple class name, used as the log tag for every logger.i call here.
 */
private val tag = UnifiedAnalyticsDataSourceImpl::class.java.simpleName

/**
 * Singleton, so one service instance and one set of observers exist per component. Implementing
 * TrackingEventConsumer lets the service call back into onTrackingEvent.
 * getConnectivityStateUseCase and featureTogglesRepository are plain constructor parameters, used
 * only while the properties below are initialized.
 */
@Singleton
internal class UnifiedAnalyticsDataSourceImpl @Inject constructor(
    private val context: Context,
    private val environment: Environment,
    private val gtmTrackingDataSource: GTMTrackingDataSource,
    private val tracktorDataSource: TracktorDataSource,
    private val nielsenDataSource: NielsenDataSource,
    private val adjustRepository: AdjustRepository,
    private val authRepository: AuthenticationRepository,
    private val consentRepository: ConsentRepository,
    private val firebaseAnalyticsRepository: FirebaseAnalyticsRepository,
    private val localProfileDataSource: LocalProfileDataSource,
    private val jwtReader: JWTReader,
    private val logger: Logger,
    private val getExperimentTogglesUseCase: GetExperimentTogglesUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    featureTogglesRepository: FeatureTogglesRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : UnifiedAnalyticsDataSource, TrackingEventConsumer {

    /**
     * The three TV device types map to AndroidTV, FireTv maps to FireTV, and every other type maps
     * to Android.
     */
    private fun resolvePlatform(): App.Platform =
        when (DeviceUtils.getDeviceType(context = context)) {
            DeviceType.AndroidTv,
            DeviceType.MagentaTv,
            DeviceType.Vodafone,
            -> App.Platform.AndroidTV

            DeviceType.FireTv -> App.Platform.FireTV
            else -> App.Platform.Android
        }

    /**
     * False on Fire TV devices, which forces every Firebase consent flag set in applyConsent to
     * false there.
     */
    private val firebaseEnabled: Boolean = !DeviceUtils.isFireTv(context)
    /**
     * With SupervisorJob, a failing collector or delivery coroutine does not cancel the scope or
     * its sibling coroutines. All work launched here runs on ioDispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * This is the global switch, collected eagerly and starting as true. trackEvent can read a
     * value at once, and tracking counts as on until the toggle first emits.
     */
    private val trackingEnabled: StateFlow<Boolean> =
        featureTogglesRepository.observeToggle(FeatureToggleSpecification.Tracking)
            .map { toggle -> toggle.isEnabled }
            .stateIn(scope, SharingStarted.Eagerly, true)
    /**
     * Mirrors trackingEnabled but starts as false, so onTrackingEvent skips the nielsen source
     * until the mapped value arrives.
     */
    val nielsenEnabledFlow: StateFlow<Boolean> =
        trackingEnabled.map { enabled -> enabled }.stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * True only when both the global switch and the gtm toggle are on. For example, tracking true
     * with TrackingGTM off gives false. It starts as true before either flow emits.
     */
    val gtmEnabled: StateFlow<Boolean> =
        combine(
            trackingEnabled,
            featureTogglesRepository.observeToggle(FeatureToggleSpecification.TrackingGTM),
            { tracking, toggle -> tracking && toggle.isEnabled },
        ).stateIn(scope, SharingStarted.Eagerly, true)

    /**
     * Same rule as gtmEnabled, using the tracktor toggle.
     */
    val tracktorEnabled: StateFlow<Boolean> =
        combine(
            trackingEnabled,
            featureTogglesRepository.observeToggle(FeatureToggleSpecification.TrackingTracktor),
            { tracking, toggle -> tracking && toggle.isEnabled },
        ).stateIn(scope, SharingStarted.Eagerly, true)

    /**
     * Connectivity counts as connected until the first emission. distinctUntilChanged makes
     * repeated equal states switch the service's offline mode only once.
     */
    val connectivityState: StateFlow<Boolean> = getConnectivityStateUseCase
        .observeConnectivityState()
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, true)

    /**
     * A replay of 1 keeps the experiment list that is emitted once at startup, so a collector that
     * subscribes later still receives it.
     */
    private val experimentTogglesSink = MutableSharedFlow<List<Experiment>>(replay = 1)

    /**
     * Shared eagerly with a replay of 1, so the collector in setupExperimentTogglesObserver gets
     * the latest list even if it subscribes after the emission.
     */
    val experimentsFlow: SharedFlow<List<Experiment>> = experimentTogglesSink
        .shareIn(scope, SharingStarted.Eagerly, 1)

    /**
     * Copied into the musicTrack of each media started or consumed event when that event is
     * mapped. It is changed only through setLyricsEnabled.
     */
    private var lyricsEnabled: Boolean = false
    /**
     * Holds the last consentedAll value seen by applyConsent. It starts as false, so the first
     * consent applied can never trigger clearSession.
     */
    private var previousConsent: Boolean = false

    /**
     * Public to read, but assigned only in init.
     */
    var trackingService: UnifiedTrackingService
        private set

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so scope, the flows,
     * lyricsEnabled and previousConsent already exist when the coroutines below are launched.
     * Moving this block above them would make those launches see uninitialized fields.
     */
    init {
        // apply configures the new service with app and device data and registers the consumer
        // before the service is stored in trackingService.
        trackingService = UnifiedTrackingService().apply {
            init(app = buildApp())
            updateDevice(device = buildDevice())
            register(consumer = this@UnifiedAnalyticsDataSourceImpl)
        }
        // The validator getter builds an object whose calls go to trackingService, which is
        // already assigned at this point.
        gtmTrackingDataSource.startEventObserver(trackingEventValidator)
        tracktorDataSource.initialize()
        nielsenDataSource.initialize()
        // Each setup call launches coroutines and returns at once, so the order here fixes only
        // the launch order. The handlers on ioDispatcher may run in any order.
        setupAuthStateObserver()
        setupProfileObserver()
        setupClientIdObserver()
        setupSessionIdObserver()
        setupConsentObserver()
        setupExperimentTogglesObserver()
        setupConnectivityObserver()
    }
    /**
     * Affects only media events mapped after this call.
     */
    override fun setLyricsEnabled(enabled: Boolean) {
        lyricsEnabled = enabled
    }
    /**
     * Runs whether or not trackingEnabled is on. It replaces the service's traffic source with the
     * utm values of the given URI.
     */
    override fun trackUri(uri: String) {
        trackingService.updateTrafficSource(trafficSource = buildTrafficSource(uri))
        logger.i(tag, "track deeplink: $uri")
    }

    /**
     * Drops the event while the global switch is off. Otherwise it refreshes consent, sets the
     * transmitter to Native and dispatches the event by subtype.
     */
    override fun trackEvent(event: UnifiedAnalyticsEvent) {
        if (!trackingEnabled.value) {
            // Do not track anything when tracking is disabled
            return
        }
        consentRepository.refreshConsent()
        // Set to Native for every event. Media events also pass their player's transmitter
        // directly to the service call.
        trackingService.updateTransmitter(transmitter = TrackingContext.Transmitter.Native)

        when (event) {
            is UnifiedAnalyticsEvent.Subscription -> trackSubscription(event = event)
            is UnifiedAnalyticsEvent.PageView -> trackPageView(event = event)
            is UnifiedAnalyticsEvent.Teaser -> trackTeaser(event = event)
            is UnifiedAnalyticsEvent.MediaPlayer.Started -> trackMediaStarted(event = event)
            is UnifiedAnalyticsEvent.MediaPlayer.Consumed -> trackMediaConsumed(event = event)
            is UnifiedAnalyticsEvent.Favorite -> trackFavorite(event = event)
            is UnifiedAnalyticsEvent.Profile -> trackProfile(event = event)
            is UnifiedAnalyticsEvent.UpsellMessage.Viewed -> trackUpsellMessage(event = event)
            is UnifiedAnalyticsEvent.Search -> trackSearch(event = event)
        }
    }

    /**
     * The service calls this for each event it builds. Delivery runs in a new coroutine on
     * ioDispatcher, so the caller returns at once. Each sink's toggle is read when the coroutine
     * runs, not when the event was built.
     */
    override fun onTrackingEvent(event: TrackingEvent) {
        scope.launch {
            // GTM
            if (gtmEnabled.value) {
                gtmTrackingDataSource.trackEvent(event = event)
            }
            // Tracktor
            if (tracktorEnabled.value) {
                tracktorDataSource.sendEvent(event = event)
            }
            // Nielsen
            if (nielsenEnabledFlow.value) {
                nielsenDataSource.sendEvent(event = event)
            }
            // Refresh consent
            consentRepository.refreshConsent()
            // Log tracked event
            logger.i(tag, "track event: ${event::class.java.simpleName} \t [id: ${event.id}] \t ${event.context.page}")
        }
    }
    /**
     * Each access builds a new object. isEnabled is true only when the service reports valid
     * consent and a client id. sanitize and enrich return the service's updated copies of the
     * event.
     */
    val trackingEventValidator: TrackingEventValidator
        get() = object : TrackingEventValidator {
            override fun isEnabled(): Boolean = trackingService.hasValidConsentAndClientId()
            override fun sanitize(event: TrackingEvent): TrackingEvent = trackingService.updateConsentAndClientId(event = event)
            override fun enrich(event: TrackingEvent): TrackingEvent = trackingService.withSentAtNow(event = event)
        }

    /**
     * With collectLatest, a new auth state cancels unfinished handling of the previous one. A
     * signed-in state gives the uid read from its access token. A state that is not signed in, or
     * a null uid, clears the account.
     */
    private fun setupAuthStateObserver() {
        scope.launch {
            authRepository.authState.collectLatest { authState ->
                val userId = (authState as? AppAuthState.SignedIn)?.let { signedIn -> jwtReader.readUid(signedIn.accessToken) }
                userId?.let { id -> trackingService.updateAccountId(id) } ?: trackingService.clearAccount()
            }
        }
    }

    /**
     * mapNotNull drops null profiles, so the service keeps its last profile instead of clearing
     * it. The profile type enum is passed by name.
     */
    private fun setupProfileObserver() {
        scope.launch {
            localProfileDataSource.observeProfiles()
                .distinctUntilChanged()
                .mapNotNull { profile -> profile?.let { TrackingProfile(id = it.id, type = it.type.name) } }
                .collectLatest { profile -> trackingService.updateProfile(profile) }
        }
        // Keyed on the signed-in boolean, so only transitions reach Firebase. For example,
        // SignedIn followed by SignedIn with a new token does not call setUserSignedIn again.
        scope.launch {
            authRepository.authState
                .distinctUntilChangedBy { authState -> authState is AppAuthState.SignedIn }
                .collectLatest { authState ->
                    firebaseAnalyticsRepository.setUserSignedIn(authState is AppAuthState.SignedIn)
                }
        }
    }

    /**
     * A null client id clears the service's client, and any other value replaces it.
     */
    private fun setupClientIdObserver() {
        scope.launch {
            consentRepository.observeClientId().collectLatest { clientId -> updateClientId(clientId) }
        }
    }

    /**
     * A null session id resets the service session. Otherwise the id is mapped with toSession and
     * set on the service.
     */
    private fun setupSessionIdObserver() {
        scope.launch {
            consentRepository.observeSessionId().collectLatest { sessionId -> sessionId?.let { trackingService.updateSession(it.toSession()) } ?: trackingService.resetSession() }
        }
    }

    /**
     * Subscribes to observeUserConsent twice. The coroutine here applies every value, and null
     * clears all consent state. The second subscription, in setupConsentChangedTracking, only
     * logs.
     */
    private fun setupConsentObserver() {
        scope.launch {
            consentRepository.observeUserConsent().collectLatest { consent ->
                consent?.let { applyUserConsent(it) } ?: clearConsentState()
            }
        }
        setupConsentChangedTracking()
    }

    private fun setupConsentChangedTracking() {
        // Skip the initial consent and only react to later changes
        scope.launch {
            // drop(1) skips the consent present at subscription, so only later consent emissions
            // are logged.
            consentRepository.observeUserConsent().drop(1).collectLatest { consent ->
                logger.i(tag, "consent changed: consentedAll=${consent?.consentedAll == true}")
            }
        }
    }

    /**
     * The toggles are read once per construction. Only enabled toggles with a non-null variant are
     * kept: for example, three toggles where one is disabled and one has no variant give a list of
     * one experiment.
     */
    private fun setupExperimentTogglesObserver() {
        scope.launch {
            val experiments = getExperimentTogglesUseCase.getExperimentToggles()
                .filter { toggle -> toggle.isEnabled && toggle.variant != null }
                .map { toggle -> toggle.toExperiment() }
            experimentTogglesSink.emit(experiments)
        }
        scope.launch {
            // Forwards each list to the service. In the shown code this is the startup list only.
            experimentsFlow.collectLatest { experiments -> trackingService.updateExperiments(experiments) }
        }
    }

    /**
     * The service is offline whenever connectivity is false. Because connectivityState starts as
     * true, the service starts online.
     */
    private fun setupConnectivityObserver() {
        scope.launch {
            connectivityState.collectLatest { isConnected -> trackingService.setOfflineModeEnabled(enable = !isConnected) }
        }
    }

    /**
     * applyConsent(false) turns the Firebase flags off. If the last recorded consent was full, it
     * also resets the session and the stored consent.
     */
    private fun clearConsentState() {
        trackingService.clearConsent()
        applyConsent(false)
    }

    /**
     * Called only from applyConsent. It resets both the service session and the repository's
     * stored consent.
     */
    private fun clearSession() {
        trackingService.resetSession()
        consentRepository.resetConsent()
    }

    /**
     * A null client id clears the client, and any other value replaces it.
     */
    private fun updateClientId(clientId: String?) {
        if (clientId == null) {
            trackingService.clearClient()
        } else {
            trackingService.updateClientId(clientId)
        }
    }

    /**
     * applyConsent runs first, setting the Firebase flags and updating previousConsent, before the
     * service's consent is replaced. The adjust repository gets the consentedAll boolean, and the
     * tracktor source gets the tcString.
     */
    private fun applyUserConsent(consent: UserConsent) {
        applyConsent(consent.consentedAll)
        trackingService.updateConsent(consent.toConsent())

        adjustRepository.setConsent(consent.consentedAll)
        tracktorDataSource.setConsent(consent.tcString)
    }

    /**
     * firebaseConsented follows consentedAll only where firebaseEnabled is true. For example, Fire
     * TV with consentedAll true sets all three Firebase flags to false.
     */
    private fun applyConsent(consentedAll: Boolean) {
        val firebaseConsented = when (firebaseEnabled) {
            true -> consentedAll
            else -> false
        }
        // Apply to Firebase SDK
        firebaseAnalyticsRepository.setAnalyticsEnabled(consented = firebaseConsented)
        // Apply ad consent to Firebase SDK
        firebaseAnalyticsRepository.setAdPersonalization(consented = firebaseConsented)
        firebaseAnalyticsRepository.setAdUserData(consented = firebaseConsented)
        // Renew instance ID if consent is provided
        if (firebaseConsented) {
            // The instance id is renewed on every consented call, including repeated true values.
            firebaseAnalyticsRepository.resetAppInstanceId()
        }
        // Session and stored consent are reset only when the last recorded consent was full and
        // the new one is not. previousConsent is written only here, so the consent seen at
        // startup counts as "previous" for the next change.
        val wasConsented = previousConsent
        previousConsent = consentedAll
        // Trace: true then false calls clearSession. False then false, or false then true, does
        // nothing.
        if (wasConsented && consentedAll.not()) {
            clearSession()
        }
    }

    private fun buildApp(): App {
        val appName = environment.featureSet.toAppName()
        val platform = resolvePlatform()
        val version = environment.appVersionName
        val environment = environment.buildEnvironment.toAppEnvironment()

        return App(environment = environment, name = appName, platform = platform, version = version)
    }

    /**
     * The resource string is formatted with the OS release name and the SDK level.
     */
    private fun buildDevice(): Device {
        val version = context.getString(R.string.device_version, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
        return Device(operatingSystemVersion = version)
    }

    /**
     * Each of the five utm query parameters is copied, and absent ones are null. For example, a
     * query with only utm_source=news gives utmSource "news" and four nulls.
     */
    private fun buildTrafficSource(uri: String): TrafficSource {
        val parsedUri = Uri.parse(uri)
        return TrafficSource(
            utmSource = parsedUri.getQueryParameter("utm_source"),
            utmMedium = parsedUri.getQueryParameter("utm_medium"),
            utmCampaign = parsedUri.getQueryParameter("utm_campaign"),
            utmContent = parsedUri.getQueryParameter("utm_content"),
            utmTerm = parsedUri.getQueryParameter("utm_term"),
        )
    }

    /**
     * QA and QATV share one app name, and the other four feature sets share another. Because this
     * when is an expression over FeatureSet, any new feature set needs a branch here.
     */
    private fun Environment.FeatureSet.toAppName(): App.Name =
        when (this) {
            Environment.FeatureSet.QA -> App.Name.RTLplusNext
            Environment.FeatureSet.QATV -> App.Name.RTLplusNext
            Environment.FeatureSet.MPA,
            Environment.FeatureSet.MPATV,
            Environment.FeatureSet.FIRETV,
            Environment.FeatureSet.BETA,
            -> App.Name.RTLplusMultipurpose
        }

    /**
     * The toggle id's name becomes the experiment id. Only toggles with a non-null variant reach
     * this from setupExperimentTogglesObserver.
     */
    private fun FeatureToggle.toExperiment(): Experiment = Experiment(id.name, variant ?: "")

    /**
     * Each build environment maps to its App.Environment counterpart. A new build environment
     * needs a branch here.
     */
    private fun Environment.BuildEnvironment.toAppEnvironment(): App.Environment =
        when (this) {
            Environment.BuildEnvironment.DEV -> App.Environment.Dev
            Environment.BuildEnvironment.PRE_PROD -> App.Environment.Preprod
            Environment.BuildEnvironment.PROD -> App.Environment.Prod
        }

    /**
     * CAST maps to Chromecast and CAR_PLAY maps to CarPlay. Any other player engine counts as
     * Native.
     */
    private fun PlayerEngine.toTransmitter(): TrackingContext.Transmitter =
        when (this) {
            PlayerEngine.CAST -> TrackingContext.Transmitter.Chromecast
            PlayerEngine.CAR_PLAY -> TrackingContext.Transmitter.CarPlay
            else -> TrackingContext.Transmitter.Native
        }

    private fun trackSubscription(event: UnifiedAnalyticsEvent.Subscription) {
        val payload = SubscriptionCompletedPayload(productId = event.productId, orderId = event.orderId)
        trackingService.trackSubscriptionCompleted(payload)
    }

    /**
     * Compares against the page in the service's current context. Repeating the same type and
     * content in a row sends no second page view.
     */
    private fun trackPageView(event: UnifiedAnalyticsEvent.PageView) {
        // Filter duplicates
        if (trackingService.context.page.type == event.type &&
            trackingService.context.page.content == event.content
        ) {
            return
        }
        trackingService.trackPageViewed(data = Page(type = event.type, content = event.content))
    }

    /**
     * Event positions start at 0, and payload positions start at 1. For example, position 0 and
     * setPosition 2 become 1 and 3.
     */
    private fun trackTeaser(event: UnifiedAnalyticsEvent.Teaser) {
        val position = event.position + 1
        val set = TeaserSet(name = event.setName, position = event.setPosition + 1, id = event.setId)
        val teaser = Teaser(title = event.title, position = position, teaserSet = set, text = event.text, content = event.content)
        when (event.type) {
            TeaserEventType.VIEWED -> trackingService.trackTeaserViewed(data = teaser)
            TeaserEventType.CLICKED -> trackingService.trackTeaserClicked(data = teaser)
        }
    }

    /**
     * copy leaves the event's own media unchanged. A null musicTrack stays null. The offset is
     * passed as whole seconds, so two minutes become 120.
     */
    private fun trackMediaStarted(event: UnifiedAnalyticsEvent.MediaPlayer.Started) {
        val media = event.media.copy(
            musicTrack = event.media.musicTrack?.copy(lyricsEnabled = lyricsEnabled),
        )
        val payload = MediaStartedPayload(
            media = media,
            offset = event.offset.toInt(DurationUnit.SECONDS),
            downloaded = event.downloaded,
        )
        trackingService.trackMediaStarted(
            data = payload,
            transmitter = event.player.toTransmitter(),
        )
    }

    /**
     * Same lyrics handling as trackMediaStarted. interval is always converted to seconds, while a
     * null offset stays null.
     */
    private fun trackMediaConsumed(event: UnifiedAnalyticsEvent.MediaPlayer.Consumed) {
        val media = event.media.copy(
            musicTrack = event.media.musicTrack?.copy(lyricsEnabled = lyricsEnabled),
        )
        val payload = MediaConsumedPayload(
            media = media,
            interval = event.interval.toInt(DurationUnit.SECONDS),
            downloaded = event.downloaded,
            offset = event.offset?.toInt(DurationUnit.SECONDS),
        )

        trackingService.trackMediaConsumed(
            data = payload,
            transmitter = event.player.toTransmitter(),
        )
    }

    /**
     * An event with no content sends nothing. Added sends a favored event, and any other Favorite
     * subtype sends an unfavored one.
     */
    private fun trackFavorite(event: UnifiedAnalyticsEvent.Favorite) {
        event.content?.let { content ->
            val payload = ContentPayload(content = content)
            if (event is UnifiedAnalyticsEvent.Favorite.Added) {
                trackingService.trackContentFavored(data = payload)
            } else {
                trackingService.trackContentUnfavored(data = payload)
            }
        } ?: return
    }

    private fun trackProfile(event: UnifiedAnalyticsEvent.Profile) {
        when (event) {
            UnifiedAnalyticsEvent.Profile.Selected -> trackingService.trackProfileSelected()
        }
    }

    private fun trackUpsellMessage(event: UnifiedAnalyticsEvent.UpsellMessage) {
        when (event) {
            is UnifiedAnalyticsEvent.UpsellMessage.Viewed -> trackingService.trackUpsellMessageViewed(
                UpsellMessage(id = event.id),
            )
        }
    }

    /**
     * filterIsInstance keeps only the elements that are Filter, and null filters stay null. Result
     * and Suggestion events are handed to their own builders.
     */
    private fun trackSearch(event: UnifiedAnalyticsEvent.Search) {
        when (event) {
            is UnifiedAnalyticsEvent.Search.Submit -> trackingService.trackSearchQuery(
                data = Search(term = event.term, id = event.id, filters = event.filters?.filterIsInstance<Filter>()),
            )

            is UnifiedAnalyticsEvent.Search.Cancel -> trackingService.trackSearchCanceled(
                data = Search(term = event.term, id = event.id, filters = event.filters?.filterIsInstance<Filter>()),
            )

            is UnifiedAnalyticsEvent.Search.Result -> trackSearchResult(event = event)
            is UnifiedAnalyticsEvent.Search.Suggestion -> trackSearchSuggestion(event = event)
        }
    }

    /**
     * Each suggestion is sent as its toString text. position?.inc() keeps null and turns 0 into 1.
     */
    private fun trackSearchSuggestion(event: UnifiedAnalyticsEvent.Search.Suggestion) {
        val search = Search(term = event.term, id = event.id, filters = event.filters?.filterIsInstance<Filter>())
        val suggestions = SearchSuggestions(
            search = search,
            suggestions = event.suggestions.map { suggestion -> suggestion.toString() },
            suggestion = event.name,
            position = event.position?.inc(),
        )
        when (event.type) {
            TeaserEventType.VIEWED -> trackingService.trackSearchSuggestionsViewed(data = suggestions)
            TeaserEventType.CLICKED -> trackingService.trackSearchSuggestionClicked(data = suggestions)
        }
    }

    /**
     * An event with no content sends nothing. As with teasers, the result position and set
     * position are shifted up by 1, and the result set gets no id.
     */
    private fun trackSearchResult(event: UnifiedAnalyticsEvent.Search.Result) {
        val content = event.content ?: return
        val position = event.position + 1
        val search = Search(term = event.term, id = event.id, filters = event.filters?.filterIsInstance<Filter>())
        val set = SearchResultSet(name = event.setName, position = event.setPosition + 1)
        val searchResults = SearchResult(
            search = search,
            content = content,
            title = event.title,
            position = position,
            searchResultSet = set,
            text = event.text,
        )
        when (event.type) {
            TeaserEventType.VIEWED -> trackingService.trackSearchResultViewed(data = searchResults)
            TeaserEventType.CLICKED -> trackingService.trackSearchResultClicked(data = searchResults)
        }
    }
}
