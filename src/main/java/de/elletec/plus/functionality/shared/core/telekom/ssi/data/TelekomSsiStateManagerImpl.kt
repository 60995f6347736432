/*
 * Watches for a usable Telekom SSI token and turns it into navigation commands. A refresh
 * re-queries the repository, and the latest status splits into data and error streams. Those
 * streams map to commands, which are merged with caller commands and the consent login result.
 * DoLogin fires consent, which logs in with the next eligible token, and getState hands each
 * navigation to one consumer.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import kotlin.time.Duration.Companion.seconds
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.errorFlow
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository
import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiNavigationCommand
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

private val timeout = 20.seconds

@Singleton
class TelekomSsiStateManagerImpl @Inject constructor(
    private val authStateProvider: AuthStateProvider,
    telekomSsiRepository: TelekomSsiRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val settingsRepository: SettingsRepository,
    private val profilesRepository: ProfilesRepository,
    coroutineDispatcher: CoroutineDispatcher,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val deviceType: DeviceType
) : TelekomSsiStateManager {

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the scope and the eagerly shared
     * streams below.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    // Streams to manage the state
    private val refreshTrigger = MutableSharedFlow<Unit>()
    /**
     * Nothing is queried before the first refresh; flatMapLatest cancels a running query when
     * another refresh arrives.
     */
    private val ssiState = refreshTrigger
        .flatMapLatest {
            telekomSsiRepository.getTelekomSsiStatus()
        }
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    private val dataState = ssiState.dataFlow()
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    private val errorState = ssiState.errorFlow()
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    private val sharedState = ssiState
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /**
     * distinctUntilChanged lets one login request through per token within a collection.
     */
    private val loginRequests = dataState
        .filterIsInstance<TelekomSsiState.TokenAvailable>()
        .filter { it.status.isPartnerLoginAllowed }
        .filter { !settingsRepository.qualityPreference.value }
        .map { it.relatedToken }
        .distinctUntilChanged()

    // Streams for confirming consent
    private val consentConfirmed = MutableSharedFlow<Unit>()
    /**
     * Each consent takes one token from loginRequests and logs in with it, cancelling any earlier
     * wait or login; since dataState replays its last status, an already eligible token is used at
     * once.
     */
    private val consentFlow = consentConfirmed
        .flatMapLatest {
            loginRequests
                .take(1)
                .flatMapLatest { token -> authenticationRepository.loginWithTelekom(token) }
        }

    private val consentData = consentFlow.dataFlow()

    private val commandBus = MutableSharedFlow<TelekomSsiCommand>(replay = 1)

    /**
     * Replay 1 gives late subscribers, such as the init collector, the last command first.
     * Example: TokenAvailable with ToS pending becomes DoNavigation(ShowConsentDialog).
     */
    private val commandState = merge(
        dataState
            .map { it.toCommand() },
        errorState
            .map { TelekomSsiCommand.DoNothing },
        commandBus,
        // a failed token exchange tells the partner sign-in is unavailable; a signed-in account picks its profile
        consentFlow
            .mapNotNull { event ->
                when (event) {
                    is LoadEvent.Error -> TelekomSsiCommand.DoNavigation(TelekomSsiNavigationCommand.ShowTelekomSsiUnavailable)
                    is LoadEvent.Success -> TelekomSsiCommand.DoNavigation(TelekomSsiNavigationCommand.ShowProfileSelection)
                    // Loading yields no command, so only a finished login attempt navigates.
                    LoadEvent.Loading -> null
                }
            }
    )
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /**
     * The channel hands each navigation to exactly one collector, so several getState collectors
     * split the commands instead of each seeing all; DoNothing and DoLogin are dropped here and
     * never become SsiFinished.
     */
    private val commands = commandState
        .mapNotNull { (it as? TelekomSsiCommand.DoNavigation)?.command }
        .produceIn(scope)
        .receiveAsFlow()

    /**
     * Stays false until both sources have emitted, since combine needs a value from each.
     */
    override val isTelekomSsiLoginAvailable: Flow<Boolean> = combine(
        authStateProvider.authState,
        dataState
    ) { authState, ssiState ->
        authState !is AppAuthState.SignedIn && ssiState is TelekomSsiState.TokenAvailable
    }
        .stateIn(scope, SharingStarted.Lazily, false)

    override fun getState(): Flow<TelekomSsiNavigationCommand> = commands

    /**
     * Signed-in users skip the query; their DoNothing is then dropped by commands, so getState
     * emits nothing for this check.
     */
    override fun checkForTelekomTokenAvailability() {
        scope.launch {
            if (authStateProvider.authState.map { it is AppAuthState.SignedIn }.first()) {
                commandBus.emit(TelekomSsiCommand.DoNothing)
            } else {
                emitRefresh()
            }
        }
    }

    override fun notifyConsentDialogConfirmed() {
        scope.launch {
            emitConsent()
        }
    }

    override fun loginWithTelekom() {
        scope.launch {
            // Cleared before the refresh so that the qualityPreference checks in loginRequests and
            // toCommand let the next token through.
            settingsRepository.qualityPreference.setValue(false)
            emitRefresh()
        }
    }

    private suspend fun emitConsent() {
        consentConfirmed.emit(Unit)
    }

    private suspend fun emitRefresh() {
        refreshTrigger.emit(Unit)
    }

    /**
     * Partner-login denial outranks the ToS flag. Example: login allowed, shouldDisplayTos false
     * and qualityPreference false gives DoLogin; qualityPreference true instead gives DoNothing.
     */
    private fun TelekomSsiState.toCommand(): TelekomSsiCommand =
        when (val status = this) {
            TelekomSsiState.NoTokenAvailable -> TelekomSsiCommand.DoNothing
            is TelekomSsiState.TokenAvailable -> when {
                !status.status.isPartnerLoginAllowed -> TelekomSsiCommand.DoNothing
                status.status.shouldDisplayTos -> TelekomSsiCommand.DoNavigation(
                    TelekomSsiNavigationCommand.ShowConsentDialog
                )

                !settingsRepository.qualityPreference.value -> TelekomSsiCommand.DoLogin
                else -> TelekomSsiCommand.DoNothing
            }
        }

    init {
        // DoLogin never reaches navigation; each one fires consent, which starts the token login
        // in consentFlow.
        scope.launch {
            commandState
                .filterIsInstance<TelekomSsiCommand.DoLogin>()
                .collect { emitConsent() }
        }
        scope.launch {
            // collect() without an action discards every value, keeping observeLogout active for
            // the scope's lifetime.
            authenticationRepository.observeLogout().collect()
        }
    }

    /**
     * Only DoNavigation carries a screen to show; the other two steer the flows above.
     */
    private sealed class TelekomSsiCommand {
        object DoNothing : TelekomSsiCommand()
        object DoLogin : TelekomSsiCommand()
        data class DoNavigation(
            val command: TelekomSsiNavigationCommand
        ) : TelekomSsiCommand()
    }
}
