package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.auth.model.ProfileSelectionCommand
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private val TAG: String = LoginHandler::class.java.simpleName

/**
 * Runs one sign-in at a time: Idle -> LoginIsPending -> (tokens stored) Idle -> Result (or back to Idle when the
 * sign-in ends without tokens). A Result stays until it is consumed.
 */
@Singleton
class LoginHandler @Inject constructor(
    private val logger: Logger,
    private val repository: AuthenticationRepository,
    private val profilesRepository: ProfilesRepository,
    private val isSingleProfileAccountUseCase: IsSingleProfileAccountUseCase,
    dispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mutableState = MutableStateFlow<LoginHandlerState>(LoginHandlerState.Idle)
    val state: StateFlow<LoginHandlerState> = mutableState

    /** Starts a sign-in unless one is pending or its result is not consumed yet. */
    fun logIn(back: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand) {
        if (!mutableState.compareAndSet(LoginHandlerState.Idle, LoginHandlerState.LoginIsPending)) return
        scope.launch {
            when (val result = repository.logIn()) {
                is LoadEvent.Error -> {
                    logger.w(TAG, "sign-in failed: ${result.error}")
                    mutableState.value = LoginHandlerState.Idle
                }
                is LoadEvent.Success -> {
                    // the tokens are stored: requests whose token refresh waits for an idle handler go on, and
                    // the profile step's own requests no longer queue behind them for ever
                    mutableState.value = LoginHandlerState.Idle
                    mutableState.value = loadProfiles(back)
                }
            }
        }
    }

    private suspend fun loadProfiles(back: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand): LoginHandlerState =
        try {
            profilesRepository.setDefaultProfileAsSelected()
            // the account's profiles are fetched (getProfiles selects the default one when none is selected)
            val profiles = profilesRepository.getProfiles().filterIsInstance<LoadEvent.Result<*>>().first()
            if (profiles is LoadEvent.Error) {
                logger.w(TAG, "profiles could not be loaded after sign-in: ${profiles.error}")
                LoginHandlerState.Result.Error(CoreError.Login.FetchProfilesFailed)
            } else {
                val command = if (isSingleProfileAccountUseCase().first()) {
                    ProfileSelectionCommand.SINGLE_PROFILE
                } else {
                    ProfileSelectionCommand.MULTIPLE_PROFILES
                }
                LoginHandlerState.Result.Success(command, back)
            }
        } catch (e: Exception) {
            logger.e(TAG, "profiles could not be loaded after sign-in", e)
            LoginHandlerState.Result.Error(CoreError.Login.FetchProfilesFailed)
        }

    /** The result was shown: the handler is idle again. */
    fun onResultConsumed() {
        if (mutableState.value is LoginHandlerState.Result) mutableState.value = LoginHandlerState.Idle
    }
}
