/*
 * Fetches a PlayerProvider from Koin each time it is invoked, without caching the instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.core.player.PlayerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerProvider]. Parametrisable.
 */
class InjectPlayerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerProvider {
        // Chooses the component's scope for a KoinScopeComponent and the root scope otherwise, an
        // internal registry call allowed by the opt-in.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerProvider::class, qualifier, function
        )
    }
}
