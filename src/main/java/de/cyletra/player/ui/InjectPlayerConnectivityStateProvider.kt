/*
 * Obtains the PlayerConnectivityStateProvider from Koin on each call instead of holding it, so a
 * later call sees what Koin resolves then.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerConnectivityStateProvider]. Parametrisable.
 */
class InjectPlayerConnectivityStateProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerConnectivityStateProvider {
        // Scoped components use their own scope; others use the root scope, reached through the
        // internal-marked registry the opt-in allows.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerConnectivityStateProvider::class, qualifier, function
        )
    }
}
