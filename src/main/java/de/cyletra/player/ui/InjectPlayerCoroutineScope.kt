/*
 * Pulls a PlayerCoroutineScope out of Koin when invoked, passing the stored qualifier and
 * parameter definition straight to the scope lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectPlayerCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerCoroutineScope {
        // A KoinScopeComponent supplies its own scope; any other component uses the root scope via
        // the opted-in internal registry.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerCoroutineScope::class, qualifier, function
        )
    }
}
