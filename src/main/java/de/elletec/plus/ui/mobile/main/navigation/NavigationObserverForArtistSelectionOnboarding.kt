package de.elletec.plus.ui.mobile.main.navigation

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.SetArtistSelectionOnboardingShownUseCase
import de.elletec.plus.functionality.music.ShouldShowArtistSelectionOnboardingUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.dispatchers.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Watches the navigation of the main screen: the first time the user opens the music discover page while the
 * artist selection onboarding is due, it opens the onboarding and marks it shown.
 */
class NavigationObserverForArtistSelectionOnboarding @Inject constructor(
    private val shouldShowUseCase: ShouldShowArtistSelectionOnboardingUseCase,
    private val setShownUseCase: SetArtistSelectionOnboardingShownUseCase,
    @MainDispatcher private val dispatcher: CoroutineDispatcher,
) {
    @Inject
    lateinit var logger: Logger

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var navigationHandler: NavigationHandler? = null
    private var pending: Job? = null

    fun attach(handler: NavigationHandler) {
        navigationHandler = handler
    }

    fun onTargetNavigated(target: NavigationTarget) {
        if (target !is NavigationTarget.Mobile.MusicDiscover) return
        pending?.cancel()
        pending = scope.launch {
            if (shouldShowUseCase.shouldShow().first()) {
                logger.d(LOG_TAG, "showing the artist selection onboarding")
                setShownUseCase.setOnboardingShown()
                navigationHandler?.onNavigate(NavigationTarget.Mobile.SelectArtistOnboarding)
            }
        }
    }

    /** Leaving the page before the check ended shows no onboarding. */
    fun onNavigateBack() {
        pending?.cancel()
        pending = null
    }

    private companion object {
        const val LOG_TAG = "ArtistSelectionOnboarding"
    }
}
