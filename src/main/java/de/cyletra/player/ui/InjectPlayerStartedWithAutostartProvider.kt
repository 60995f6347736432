/*
 * Resolves the PlayerStartedWithAutostartProvider from Koin on every invoke, so each caller gets
 * what Koin supplies at that moment for the given qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.skip.intro.PlayerStartedWithAutostartProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerStartedWithAutostartProvider]. Parametrisable.
 */
class InjectPlayerStartedWithAutostartProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerStartedWithAutostartProvider {
        // Scoped components look up in their own scope, all others in the root scope via the
        // opted-in internal registry.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerStartedWithAutostartProvider::class, qualifier, function
        )
    }
}
