/*
 * Supplies activity-level bindings for navigation and for the privacy-center use case. The two
 * navigation providers are activity scoped, so within one activity the general handler receives
 * the same flavor handler that other injection sites get. Both cast the injected activity context
 * to Activity, which holds because Hilt's ActivityComponent binds that context to the hosting
 * activity.
 */
package de.elletec.plus.ui.mobile.main.di

import android.app.Activity
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.tracking.consent.ShowInitialPrivacyCenterUseCase
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.mobile.main.navigation.FlavorNavigationHandlerMobile
import de.elletec.plus.ui.mobile.main.navigation.GeneralNavigationHandlerMobile
import de.elletec.plus.ui.mobile.main.navigation.NavigationObserverForArtistSelectionOnboarding

import kotlinx.datetime.Clock

@Module
@InstallIn(ActivityComponent::class)
class UiMainModule {

    /**
     * This provider creates one instance per activity, and createNavigationHandler below receives
     * that same instance.
     */
    @Provides
    @ActivityScoped
    fun createFlavorNavigationHandler(
        @ActivityContext context: Context,
        logger: Logger,
    ): FlavorNavigationHandlerMobile {
        return FlavorNavigationHandlerMobile(
            activity = context as Activity,
            logger = logger,
        )
    }

    @Provides
    @ActivityScoped
    fun createNavigationHandler(
        @ActivityContext context: Context,
        environment: Environment,
        logger: Logger,
        flavorNavigationHandlerMobile: FlavorNavigationHandlerMobile,
        navigationObserver: NavigationObserverForArtistSelectionOnboarding,
    ): NavigationHandler {
        // The handler is returned under the NavigationHandler type, so consumers depend only on
        // that type and not on the mobile-specific class.
        return GeneralNavigationHandlerMobile(
            activity = context as Activity,
            environment = environment,
            logger = logger,
            flavorNavigationHandlerMobile = flavorNavigationHandlerMobile,
            navigationObserver = navigationObserver,
        )
    }

    /**
     * This provider is unscoped, so every injection point gets a new
     * ShowInitialPrivacyCenterUseCase built from the current bindings.
     */
    @Provides
    fun createShowInitialPrivacyCenterUseCase(
        consentRepository: ConsentRepository,
        environment: Environment,
        settingsRepository: SettingsRepository,
        clock: Clock,
    ): ShowInitialPrivacyCenterUseCase {
        // The use case is built by hand with named arguments, and all four of its dependencies
        // come from other bindings in the graph.
        return ShowInitialPrivacyCenterUseCase(
            consentRepository = consentRepository,
            environment = environment,
            settingsRepository = settingsRepository,
            clock = clock,
        )
    }
}
