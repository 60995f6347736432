package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PlayerRemoteConfigController from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$2`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerRemoteConfigController {

    /**
     * Each call resolves again and keeps no result, so any caching must come from whatever holds
     * this function.
     */
    override operator fun invoke(): PlayerRemoteConfigController {
        // A KoinScopeComponent is served from the Scope its f() returns. Any other component goes
        // through getKoin() instead.
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        val v: PlayerRemoteConfigController = scope.e(PlayerRemoteConfigController::class, qualifier, parameters)
        return v
    }
}
