/*
 * Resolves a PlayerErrorCodeProvider from Koin on every invoke, with the opt-in covering use of
 * the internal-marked scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerErrorCodeProvider]. Parametrisable.
 */
class InjectPlayerErrorCodeProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerErrorCodeProvider {
        // The component's own scope is used when it has one; otherwise the root scope answers,
        // using the optional qualifier and parameters.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerErrorCodeProvider::class, qualifier, function
        )
    }
}
