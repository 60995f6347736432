/*
 * Resolves PlayerPreferences from Koin on each invocation, with the file opt-in covering the
 * internal-marked scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.core.player.PlayerPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerPreferences]. Parametrisable.
 */
class InjectPlayerPreferences(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerPreferences {
        // Components with their own scope resolve there; others use the root scope, with the
        // stored qualifier and parameters forwarded.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerPreferences::class, qualifier, function
        )
    }
}
