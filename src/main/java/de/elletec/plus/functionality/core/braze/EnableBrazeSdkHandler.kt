/*
 * Keeps the Braze SDK in line with sign-in state and the selected profile once initialize is
 * called. Each sign-in change either refreshes content cards and sets the advertising info, or
 * initializes the repository. It then switches to the selected profile and passes its
 * personalization id on. All work runs on one supervised background scope, and calling initialize
 * again replaces the earlier collection.
 */
package de.elletec.plus.functionality.core.braze

import javax.inject.Inject
import android.content.Context
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Singleton
internal class EnableBrazeSdkHandler @Inject constructor(
    authStateProvider: AuthStateProvider,
    private val brazeRepository: BrazeRepository,
    profilesRepository: ProfilesRepository,
    private val advertisingInfoRepository: AdvertisingInfoRepository,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later initialize calls
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    // Cancels the previous collection before replacing it
    private var job: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Repeated emissions with the same signed-in value are dropped, so refresh or initialize runs
     * only on a real change.
     */
    private val isUserLoggedInFlow = authStateProvider.authState
        .map { it is AppAuthState.SignedIn }
        .distinctUntilChanged()

    private val profileFlow = profilesRepository.getSelectedProfile()
        .filterNotNull()
        .distinctUntilChanged()

    fun initialize() {
        job = scope.launch {
            isUserLoggedInFlow
                .onEach { isUserLoggedIn ->
                    if (isUserLoggedIn) {
                        brazeRepository.refreshContentCards()
                        setGoogleAdvertisingIdIfNeeded()
                    } else {
                        brazeRepository.initialize()
                    }
                }
                .flatMapLatest { profileFlow }
                .collectLatest { profile ->
                    brazeRepository.setProfilePersonalizationId(profile.personalizationId)
                }
        }
    }

    private suspend fun setGoogleAdvertisingIdIfNeeded() {
        if (!DeviceUtils.isFireTv(context)) {
            // Takes only the current value; when it is null, nothing is sent.
            val advertisingInfo = advertisingInfoRepository.observeAdvertisingInfo().first()
            advertisingInfo?.let { brazeRepository.setAdvertisingInfo(it) }
        }
    }
}
