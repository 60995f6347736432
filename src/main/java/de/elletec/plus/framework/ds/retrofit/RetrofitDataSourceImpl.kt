/*
 * Implements the app's REST data sources on top of Retrofit services: device-code sign-in, token
 * refresh, partner token exchange, logout, account opt-in, tracking uploads, progress saving,
 * heartbeats, remote settings and hashed email calls. Most operations wrap one service call in
 * statefulLoadingFlow, with a companion mapper that turns the Response into a domain value, so
 * callers receive LoadEvent streams. Heartbeats use safeCallApi and produce a single result.
 * Device sign-in is a chain: a replayed trigger in deviceAuthEvents requests a user code, success
 * starts a polling loop against the token endpoint, and handleAuthResult turns each poll answer
 * into DeviceCodeFlowState emissions, interval changes or cancellation of that round's scope.
 * Token refresh and partner token exchange each take one token from their own rate-limit bucket
 * before calling out.
 */
package de.elletec.plus.framework.ds.retrofit

import com.ralratec.bucket4k.SuspendingBucket
import com.ralratec.bucket4k.SuspendingBucketConfiguration
import dagger.Lazy
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.ds.retrofit.api.AudiobooksListenProgressApiService
import de.elletec.plus.framework.ds.retrofit.api.DynamicStringsService
import de.elletec.plus.framework.ds.retrofit.api.HemAdAllianceApiService
import de.elletec.plus.framework.ds.retrofit.api.HemEmailApiService
import de.elletec.plus.framework.ds.retrofit.api.MusicPurposeManagedHeartbeatApiService
import de.elletec.plus.framework.ds.retrofit.api.PodcastHeartbeatApiService
import de.elletec.plus.framework.ds.retrofit.api.RemoteAppSettings
import de.elletec.plus.framework.ds.retrofit.api.SsoApiService
import de.elletec.plus.framework.ds.retrofit.api.TrackingApiService
import de.elletec.plus.framework.ds.retrofit.api.ViewProgressEventApiServiceV3
import de.elletec.plus.framework.ds.retrofit.mapper.toApiAudiobooksSaveListenProgressRequest
import de.elletec.plus.framework.ds.retrofit.mapper.toApiSaveViewProgressRequest
import de.elletec.plus.framework.ds.retrofit.mapper.toDeviceCode
import de.elletec.plus.framework.ds.retrofit.models.account.AccountOptIn
import de.elletec.plus.framework.ds.retrofit.models.hem.HemRequest
import de.elletec.plus.framework.ds.retrofit.models.login.ApiAuthRefreshTokenResponse
import de.elletec.plus.framework.ds.retrofit.models.login.ApiAuthTokenResponse
import de.elletec.plus.framework.ds.retrofit.models.login.ApiUserCodeResponse
import de.elletec.plus.framework.ds.retrofit.models.login.toAuthRefreshTokenResponse
import de.elletec.plus.framework.ds.retrofit.models.login.toAuthTokenResponse
import de.elletec.plus.framework.ds.retrofit.models.settings.RemoteAppSettingsResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksSaveListenProgressRequest
import de.elletec.plus.functionality.core.auth.abstractions.AuthApiDataSource
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.AuthRefreshTokenResponse
import de.elletec.plus.functionality.core.auth.entities.AuthTokenResponse
import de.elletec.plus.functionality.core.auth.entities.DeviceCode
import de.elletec.plus.functionality.core.auth.entities.DeviceCodeFlowState
import de.elletec.plus.functionality.core.braze.data.BrazeAccountDataSource
import de.elletec.plus.functionality.core.braze.entities.BrazeOptIn
import de.elletec.plus.functionality.core.settings.entities.FireTvAppUpdate
import de.elletec.plus.functionality.inapppurchase.data.AccountDataSource
import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatDataSource
import de.elletec.plus.functionality.music.entities.HeartbeatStreamPurpose
import de.elletec.plus.functionality.music.entities.HeartbeatStreamType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource
import de.elletec.plus.functionality.tracking.hem.abstraction.HemDataSource
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.datasources.ApiDataSource
import de.elletec.plus.interactor.datasources.AudiobooksListenProgressDataSource
import de.elletec.plus.interactor.datasources.PodcastHeartbeatDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import de.elletec.unifiedtracking.models.TrackingEvent
import io.github.bucket4j.Bandwidth
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import retrofit2.Response

/**
 * Singleton that implements ten data-source interfaces over one set of Retrofit services and
 * forwards every StatefulRetrofitDataSource member to the injected statefulRetrofitDataSource.
 * authStateProvider is a dagger Lazy, so its instance is created on first get() rather than at
 * construction. The two bucket parameters default to buckets built by the companion's configure
 * functions.
 */
@Singleton
@ExperimentalCoroutinesApi
class RetrofitDataSourceImpl(
    private val environment: Environment,
    private val ssoService: SsoApiService,
    private val trackingService: TrackingApiService,
    private val viewProgressEventApiServiceV3: ViewProgressEventApiServiceV3,
    private val dynamicStringsService: DynamicStringsService,
    private val remoteAppSettings: RemoteAppSettings,
    private val musicPurposeManagedHeartbeatApiService: MusicPurposeManagedHeartbeatApiService,
    private val podcastHeartbeatApiService: PodcastHeartbeatApiService,
    internal val authStateProvider: Lazy<AuthStateProvider>,
    private val audiobooksListenProgressApiService: AudiobooksListenProgressApiService,
    private val logger: Logger,
    private val statefulRetrofitDataSource: StatefulRetrofitDataSource,
    private val telekomSignInBucket: SuspendingBucket = SuspendingBucket.build { configureTelekomSignInBucket(this) },
    private val refreshTokenBucket: SuspendingBucket = SuspendingBucket.build { configureRefreshTokenBucket(this) },
    private val hemEmailApiService: HemEmailApiService,
    private val hemAdAllianceApiService: HemAdAllianceApiService,
) : StatefulRetrofitDataSource by statefulRetrofitDataSource,
    ApiDataSource,
    AuthApiDataSource,
    AccountDataSource,
    TrackingApiDataSource,
    MusicPurposeManagedHeartbeatDataSource,
    AudiobooksListenProgressDataSource,
    PodcastHeartbeatDataSource,
    BrazeAccountDataSource,
    HemDataSource {

    // Each emitted Unit asks for a new device-code round; replay = 1 keeps the last trigger, so a
    // collector that subscribes after init still starts a round.
    private val deviceAuthEvents = MutableSharedFlow<Unit>(replay = 1) // replay to receive initial event
    // Read-only view of the same trigger stream; holders can observe the triggers but cannot emit
    // them.
    private val sharedDeviceAuthEvents: SharedFlow<Unit> = deviceAuthEvents.asSharedFlow()

    // For each trigger, requests a user code and then polls. flatMapLatest means a newer trigger
    // cancels the round in progress, including its polling loop, and starts over with a fresh
    // code. The result is cold, so nothing runs until it is collected, and each collector runs its
    // own rounds.
    private val deviceAuthStates: Flow<DeviceCodeFlowState> = deviceAuthEvents.flatMapLatest {
        getUserCodeFlow()
            .flatMapLatest {
                // Maps each user-code load state: Loading becomes RequestingDeviceCode, Error
                // becomes one Unknown failure, and Success starts the show-then-poll flow. The
                // inner flatMapLatest drops a running inner flow if the user-code flow emits
                // again.
                when (it) {
                    is LoadEvent.Loading -> flowOf<DeviceCodeFlowState>(DeviceCodeFlowState.RequestingDeviceCode)
                    is LoadEvent.Error -> flow<DeviceCodeFlowState> { emitDeviceCodeFailure(this) }
                    is LoadEvent.Success -> {
                        // Destructuring is positional, so this depends on the component order of
                        // DeviceCode being userCode, deviceCode, interval, timeout.
                        val (userCode, deviceCode, interval, timeout) = it()
                        flow<DeviceCodeFlowState> {
                            // The user code is emitted before the first poll is sent, so the state
                            // carrying it always comes first in a successful round.
                            emit(
                                DeviceCodeFlowState.RequestingDeviceCodeFlow(
                                    userCode = userCode,
                                    deviceCode = deviceCode,
                                    interval = interval,
                                    timeout = timeout,
                                ),
                            )
                            // This scope is what handleAuthResult cancels on InvalidGrant, ExpiredToken,
                            // InvalidToken and RetryFailed, which ends this round's polling.
                            coroutineScope {
                                // The server's interval becomes the wait between polls, and its
                                // timeout bounds the whole polling loop.
                                emitAll(
                                    startPollingForDeviceAuthState(
                                        deviceCode = deviceCode,
                                        initialDelay = interval,
                                        timeout = timeout,
                                        coroutineScope = this,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
    }

    init {
        // tryEmit cannot fail here, because a replay buffer of one accepts the value even with no
        // subscriber, so the first collection of deviceAuthStates starts a round at once.
        deviceAuthEvents.tryEmit(Unit)
    }

    // Sends the three opt-in flags and reports only the outcome: Loading events are dropped,
    // Success maps to true and Error to false. The access token comes from the current auth state,
    // read with runBlocking inside callApi, from either a Guest or a SignedIn state.
    override fun observeOptIn(optIn: BrazeOptIn): Flow<Boolean> = statefulLoadingFlow(
        mapper = ::mapOptInResult,
        callApi = {
            val state = runBlocking { currentAuthState(this@RetrofitDataSourceImpl) }
            val accessToken = when (state) {
                is AppAuthState.Guest -> state.accessToken
                is AppAuthState.SignedIn -> state.accessToken
                null -> null
            }
            ssoService.updateOptIn(
                environment.authConfig.accountOptInEndpoint,
                AccountOptIn(
                    marketingEmails = optIn.marketingEmails,
                    insiderEmails = optIn.insiderEmails,
                    bertelsmannDataTransfer = optIn.bertelsmannDataTransfer,
                ),
                "Bearer $accessToken",
            )
        },
    ).filter { it !is LoadEvent.Loading }.map { it is LoadEvent.Success }

    // Pings the purpose-managed music heartbeat with the purpose and type parameters. The result
    // of safeCallApi is not returned, so the function completes with Unit whatever the outcome.
    override suspend fun fetchHeartbeatStream(
        purpose: HeartbeatStreamPurpose,
        type: HeartbeatStreamType,
    ) {
        safeCallApi(
        mapper = ::mapSendPingResult,
        callApi = {
            musicPurposeManagedHeartbeatApiService.pingStream(
                streamPurpose = purpose.parameter,
                streamType = type.parameter,
            )
        },
    )
    }

    // Fetches the remote app settings and keeps only the fireTv.forceUpdate block, mapped into
    // FireTvAppUpdate and emitted as LoadEvents.
    override fun observeViewProgress(): Flow<LoadEvent<FireTvAppUpdate>> = statefulLoadingFlow(
        mapper = ::mapFireTvAppUpdate,
        callApi = { remoteAppSettings.fetchSettings() },
    )

    // Calls deleteHem with the hashed email wrapped in a HemRequest; the mapper ignores the
    // response body.
    override fun observeHashedEmail(hashedEmail: String): Flow<LoadEvent<Unit>> = statefulLoadingFlow(
        mapper = ::mapDeleteHashedEmailResult,
        callApi = { hemAdAllianceApiService.deleteHem(request = HemRequest(hashedEmail)) },
    )

    // Holds the mappers passed by reference to the loading helpers, plus the bucket setup used by
    // the default constructor arguments. Mappers that read body() use !!, so a response without a
    // body throws NullPointerException inside the mapper. The Unit mappers never read the body.
    private companion object {
        // Copies the forceUpdate section field by field; every other part of the settings response
        // is dropped.
        private fun mapFireTvAppUpdate(settingsFireTvAppUpdate: Response<RemoteAppSettingsResponse>): FireTvAppUpdate =
            settingsFireTvAppUpdate.body()!!.fireTv.forceUpdate.run {
                FireTvAppUpdate(
                    minimumSupportedVersionCode = minimumSupportedVersionCode,
                    minimumSupportedApiVersion = minimumSupportedApiVersion,
                    unsupportedVersionCode = unsupportedVersionCode,
                    forceUpdateTitle = forceUpdateTitle,
                    forceUpdateText = forceUpdateText,
                    showAppUpdateButton = showAppUpdateButton,
                    atvOSForceUpdateTitle = atvOSForceUpdateTitle,
                    atvOSForceUpdateText = atvOSForceUpdateText,
                )
            }

        // Converts the user-code response through toDeviceCode; its result is destructured in
        // deviceAuthStates.
        private fun mapDeviceCode(it: Response<ApiUserCodeResponse>): DeviceCode = it.body()!!.toDeviceCode()

        // Used by the partner token exchange and maps the same response type as
        // mapAuthTokenResponse.
        private fun mapLoginTokenResponse(it: Response<ApiAuthTokenResponse>): AuthTokenResponse = it.body()!!.toAuthTokenResponse()

        private fun mapOptInResult(it: Response<Unit>) = Unit

        private fun mapRefreshTokenResponse(it: Response<ApiAuthRefreshTokenResponse>) = it.body()!!.toAuthRefreshTokenResponse()

        private fun mapLogOutResult(it: Response<Unit>) = Unit

        private fun mapSendPingResult(it: Response<Unit>) = Unit

        private fun mapPodcastPingResult(it: Response<Unit>) = Unit

        private fun mapTrackingEventsResult(it: Response<Unit>) = Unit

        private fun mapSubmitHashedEmailResult(it: Response<Unit>) = Unit

        private fun mapDeleteHashedEmailResult(it: Response<Unit>) = Unit

        private fun mapListenProgressResult(it: Response<Unit>) = Unit

        private fun mapViewProgressResult(it: Response<Unit>) = Unit

        private fun mapAddHashedEmailResult(it: Response<Unit>) = Unit

        // Used by getDeviceAuthState for each poll answer from the token endpoint.
        private fun mapAuthTokenResponse(it: Response<ApiAuthTokenResponse>): AuthTokenResponse = it.body()!!.toAuthTokenResponse()

        // Allows up to 10 partner sign-in calls per pollTimeout window. Bandwidth.simple refills
        // its capacity gradually over that period, so a burst of 10 empties the bucket and later
        // calls pass only as tokens come back.
        private fun configureTelekomSignInBucket(configuration: SuspendingBucketConfiguration) {
            val rateLimit = Bandwidth.simple(10, pollTimeout)
            configuration.addLimit(rateLimit)
        }

        // Same limit in a separate bucket, so refresh calls and sign-in calls never use up each
        // other's tokens.
        private fun configureRefreshTokenBucket(configuration: SuspendingBucketConfiguration) {
            val rateLimit = Bandwidth.simple(10, pollTimeout)
            configuration.addLimit(rateLimit)
        }
    }

    // Ends the SSO session for the id token hint at the configured logout endpoint; no backoff or
    // retry settings are passed.
    override fun logout(idTokenHint: String): Flow<LoadEvent<Unit>> = statefulLoadingFlow(
        mapper = ::mapLogOutResult,
        callApi = {
            ssoService.logout(
                url = environment.authConfig.logoutEndpoint,
                clientId = environment.authConfig.clientId,
                idToken = idTokenHint,
            )
        },
    )

    // Submits the hashed email with submitHem, the counterpart of observeHashedEmail, which
    // deletes it; both wrap the value in HemRequest.
    override fun observeHashedEmailStatus(hashedEmail: String): Flow<LoadEvent<Unit>> = statefulLoadingFlow(
        mapper = ::mapSubmitHashedEmailResult,
        callApi = {
            hemAdAllianceApiService.submitHem(
                request = HemRequest(hashedEmail),
            )
        },
    )

    // Passes the hashed email and the consent fields straight to the email service; nothing is
    // checked or transformed here.
    override fun submitHemData(
        hashedEmail: String,
        gdpr: String,
        gdprConsent: String,
        urlField: String,
        fptthc: String,
    ): Flow<LoadEvent<Unit>> = statefulLoadingFlow(
        mapper = ::mapAddHashedEmailResult,
        callApi = {
            hemEmailApiService.submitHashedEmail(
                hashedEmail = hashedEmail,
                gdpr = gdpr,
                gdprConsent = gdprConsent,
                urlField = urlField,
                fptthc = fptthc,
            )
        },
    )

    // Exchanges a refresh token at the token endpoint with exponential backoff and forwards
    // skipRetries unchanged. Each invocation of callApi takes one token from refreshTokenBucket.
    // When the bucket is empty, check throws with a message that includes the device time in epoch
    // milliseconds.
    override fun refreshTokens(
        refreshToken: String,
        skipRetries: Boolean,
    ): Flow<LoadEvent<AuthRefreshTokenResponse>> = statefulLoadingFlow(
        mapper = ::mapRefreshTokenResponse,
        useExponentialBackoff = true,
        skipRetries = skipRetries,
        callApi = {
            val semaphoreKey = "refreshToken rate limit exceeded; device time: ${Clock.System.now().toEpochMilliseconds()}"
            runWithRateLimit(semaphoreKey, bucket = refreshTokenBucket) {
                // Runs only after the bucket check passes, so an exhausted bucket means no request
                // is sent.
                ssoService.refreshToken(
                    url = environment.authConfig.tokenEndpoint,
                    clientId = environment.authConfig.clientId,
                    refreshToken = refreshToken,
                )
            }
        },
    )

    // Exchanges a partner token for an auth token at the token endpoint, using the subject issuer,
    // grant type and scope from telekomSSIConfig, gated by telekomSignInBucket. Unlike
    // refreshTokens, it leaves the helper's backoff and retry settings at their defaults.
    override fun revokeToken(token: String): Flow<LoadEvent<AuthTokenResponse>> = statefulLoadingFlow(
        mapper = ::mapLoginTokenResponse,
        callApi = {
            val semaphoreKey = "signInWithTelekomPartnerToken rate limit exceeded; device time: ${Clock.System.now().toEpochMilliseconds()}"
            runWithRateLimit(semaphoreKey, bucket = telekomSignInBucket) {
                ssoService.exchangeTelekomToken(
                    url = environment.authConfig.tokenEndpoint,
                    clientId = environment.authConfig.clientId,
                    telekomToken = token,
                    subjectIssuer = environment.telekomSSIConfig.subjectIssuer,
                    grantType = environment.telekomSSIConfig.grantType,
                    scope = environment.telekomSSIConfig.scope,
                )
            }
        },
    )

    // Saves audiobook listen progress for a profile and rrn; the domain request is mapped to the
    // API model before the call.
    override fun saveListenProgress(
        profileToken: String,
        rrn: String,
        body: AudiobooksSaveListenProgressRequest,
    ): Flow<LoadEvent<Unit>> = statefulLoadingFlow(
        mapper = ::mapListenProgressResult,
        callApi = {
            audiobooksListenProgressApiService.saveListenProgress(
                profileId = profileToken,
                rrnId = rrn,
                request = body.toApiAudiobooksSaveListenProgressRequest(),
            )
        },
    )

    // Posts media view progress through the V3 endpoint, with the profile token sent as userToken.
    override fun postViewProgress(
        profileToken: String,
        progress: MediaEventViewProgress,
    ): Flow<LoadEvent<Unit>> = statefulLoadingFlow(
        mapper = ::mapViewProgressResult,
        callApi = {
            viewProgressEventApiServiceV3.saveViewProgress(
                userToken = profileToken,
                request = progress.toApiSaveViewProgressRequest(),
            )
        },
    )

    // Uploads a batch of tracking events. If the response has an integer x-ratelimit-wait header,
    // onRateLimit receives that value capped at pollDelay in whole seconds: a header of 120 with a
    // pollDelay of 60 seconds reports 60. A missing or non-numeric header skips the callback. The
    // callback runs inside callApi, before the response reaches the mapper.
    override fun trackEvents(
        events: List<TrackingEvent>,
        onRateLimit: (Int) -> Unit,
    ): Flow<LoadEvent<Unit>> = statefulLoadingFlow(
        mapper = ::mapTrackingEventsResult,
        callApi = {
            val eventReq = trackingService.sendTrackingEvents(body = events)
            eventReq.headers()["x-ratelimit-wait"]?.toIntOrNull()?.let { delay ->
                onRateLimit(minOf(delay, pollDelay.inWholeSeconds.toInt()))
            }
            eventReq
        },
    )

    // Sends the podcast heartbeat and returns the single LoadEvent from safeCallApi instead of a
    // flow.
    override suspend fun sendHeartbeat(): LoadEvent<Unit> = safeCallApi(
        mapper = ::mapPodcastPingResult,
        callApi = { podcastHeartbeatApiService.ping() },
    )

    // Requests a user code from the device authorization endpoint with exponential backoff; its
    // LoadEvents drive the inner flatMapLatest in deviceAuthStates.
    private fun getUserCodeFlow(): Flow<LoadEvent<DeviceCode>> = statefulLoadingFlow(
        mapper = ::mapDeviceCode,
        useExponentialBackoff = true,
        callApi = {
            ssoService.requestUserCode(
                url = environment.authConfig.deviceAuthorizationEndpoint,
                clientId = environment.authConfig.clientId,
                scope = environment.authConfig.scope,
            )
        },
    )

    // Polls the token endpoint until a token arrives, the timeout elapses or the given scope is
    // cancelled. Each pass waits for the first non-Loading result of a fresh getDeviceAuthState
    // flow, lets handleAuthResult emit states and adjust the wait, then sleeps. The first poll is
    // sent without waiting.
    private fun startPollingForDeviceAuthState(
        deviceCode: String,
        initialDelay: Duration,
        timeout: Duration,
        coroutineScope: CoroutineScope,
    ): Flow<DeviceCodeFlowState> = flow {
        logger.d(msg = "Polling for result started.")
        // Starts at the server interval and can only grow, by 5 seconds per SlowDown answer, for
        // the rest of this loop.
        var delayIntervalDuration = initialDelay

        // The timeout is cut to whole milliseconds. withTimeoutOrNull gives null only when the
        // timeout elapses; a break or the loop ending yields Unit, and a cancelled scope ends the
        // flow with a CancellationException instead.
        val result = withTimeoutOrNull(timeout.inWholeMilliseconds) {
            // Checked before each poll, so a cancel from handleAuthResult also stops the loop at
            // the next check.
            while (coroutineScope.isActive) {
                // first suspends until a non-Loading event arrives and then stops collecting that
                // flow. Each pass builds a new flow and so sends a new request.
                val command = getDeviceAuthState(deviceCode)
                    .first { it !is LoadEvent.Loading }
                    .let { authResult ->
                        delayIntervalDuration = handleAuthResult(
                            authResult = authResult,
                            flowCollector = this@flow,
                            delayIntervalDuration = delayIntervalDuration,
                            coroutineScope = coroutineScope,
                        )
                        // Only a token ends the loop; every other error keeps polling until the
                        // timeout or a scope cancel.
                        if (authResult is LoadEvent.Success) {
                            DevicePollingCommand.Cancel
                        } else {
                            DevicePollingCommand.Continue(authResult)
                        }
                    }
                // Breaking here skips the delay, so a token ends polling without another wait.
                if (command is DevicePollingCommand.Cancel) break
                // With a 5-second interval and answers pending, SlowDown, SlowDown, the waits are
                // 5, 10 and then 15 seconds.
                delay(delayIntervalDuration)
            }
        }

        // Only a timeout leads here, which emits one Unknown failure after polling has stopped.
        if (result == null) {
            emitDeviceCodeFailure(this, "polling timed out or viewmodel invalid")
        }
    }

    // Reacts to one polling result and returns the (possibly increased) polling interval.
    private suspend fun handleAuthResult(
        authResult: LoadEvent<AuthTokenResponse>,
        flowCollector: FlowCollector<DeviceCodeFlowState>,
        delayIntervalDuration: Duration,
        coroutineScope: CoroutineScope,
    ): Duration {
        // Working copy of the interval; only SlowDown changes it, and every other case returns it
        // unchanged.
        var delayInterval = delayIntervalDuration
        when (authResult) {
            is LoadEvent.Loading -> {}
            is LoadEvent.Success -> {
                logger.d(msg = "Successfully received token.")
                // Emits AuthenticationSuccessful with the token response; the caller then breaks
                // out of the loop.
                flowCollector.emit(DeviceCodeFlowState.AuthenticationSuccessful(authTokenResponse = authResult()))
            }
            is LoadEvent.Error -> {
                when (val error = authResult()) {
                    // The user has not approved yet, so polling goes on at the same interval.
                    CoreError.Auth.AuthenticationStillPending -> {
                        logger.d(msg = "authentication still pending")
                    }
                    CoreError.Auth.SlowDown -> {
                        // Cumulative: a 5-second interval becomes 10 seconds after one SlowDown
                        // and 15 seconds after two.
                        delayInterval += 5.seconds
                        logger.d(msg = "slow down polling by 5 seconds, now total $delayInterval")
                    }
                    CoreError.Auth.InvalidGrant -> {
                        // Polling stops here; the rejected device code is not sent again.
                        emitDeviceCodeFailure(flowCollector, "code was invalid, refresh code")
                        coroutineScope.cancel()
                    }
                    // Expired and invalid tokens end the round like InvalidGrant: one Unknown
                    // failure, then the scope is cancelled, so the loop's delay throws and no
                    // further poll is sent.
                    CoreError.Auth.ExpiredToken -> {
                        emitDeviceCodeFailure(flowCollector, "Expired Token, cancel polling")
                        coroutineScope.cancel()
                    }
                    CoreError.Auth.InvalidToken -> {
                        emitDeviceCodeFailure(flowCollector, "Invalid Token, cancel polling")
                        coroutineScope.cancel()
                    }
                    is CoreError.Client.RetryFailed -> {
                        // The only error here that reports a specific reason, carrying
                        // lastRetryAfterHeaderValue from the error; it then cancels the scope like
                        // the cases above.
                        logger.d(msg = "Unable to get device authState")
                        flowCollector.emit(
                            DeviceCodeFlowState.Failed(
                                reason = DeviceCodeFlowState.DeviceCodeFlowErrorReason.PollingRetryFailed(
                                    retryAfter = error.lastRetryAfterHeaderValue,
                                ),
                            ),
                        )
                        coroutineScope.cancel()
                    }
                    else -> {
                        // Any other error is logged, and polling continues at the same interval.
                        logger.d(msg = "Failed to get token. result = $authResult")
                    }
                }
            }
        }
        return delayInterval
    }

    // Logs the optional message and emits Failed with reason Unknown. Every failure path except
    // RetryFailed goes through here, so the emitted state never carries the message text.
    private suspend fun emitDeviceCodeFailure(
        flowCollector: FlowCollector<DeviceCodeFlowState>,
        message: String? = null,
    ) {
        message?.let { logger.d(msg = it) }
        flowCollector.emit(
            value = DeviceCodeFlowState.Failed(
                DeviceCodeFlowState.DeviceCodeFlowErrorReason.Unknown,
            ),
        )
    }

    // Outcome of one poll step inside the loop: Cancel stops polling and Continue keeps it going.
    private sealed class DevicePollingCommand {
        data object Cancel : DevicePollingCommand()

        data class Continue(val loadingEvent: LoadEvent<AuthTokenResponse>) : DevicePollingCommand()
    }

    // Builds one token poll for the device code using tvGrantType. Each loop pass calls this
    // again, giving a new flow and a new request.
    private fun getDeviceAuthState(deviceCode: String) = statefulLoadingFlow(
        mapper = ::mapAuthTokenResponse,
        useExponentialBackoff = true,
        callApi = {
            ssoService.pollDeviceToken(
                url = environment.authConfig.tokenEndpoint,
                clientId = environment.authConfig.clientId,
                grantType = environment.authConfig.tvGrantType,
                deviceCode = deviceCode,
                scope = environment.authConfig.scope,
            )
        },
    )

    // Takes one token from the bucket without waiting and runs block only if that succeeds.
    private suspend fun <T> runWithRateLimit(
        logString: String,
        bucket: SuspendingBucket,
        block: suspend () -> T,
    ): T {
        // tryConsume returns false rather than suspending when the bucket is empty. check then
        // throws IllegalStateException with logString as its message, and block never runs.
        check(bucket.tryConsume(1)) { logString }
        // The block's result, here the Retrofit Response, is handed back to callApi unchanged.
        return block()
    }
}
