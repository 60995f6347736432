/*
 * Fetches the PlayerConfigProvider from Koin whenever the injector is called, choosing the scope
 * by the component's type; the opt-in is needed for the scope registry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.config.PlayerConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerConfigProvider]. Parametrisable.
 */
class InjectPlayerConfigProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerConfigProvider {
        // A null qualifier and null parameters are passed through to Koin unchanged.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerConfigProvider::class, qualifier, function
        )
    }
}
