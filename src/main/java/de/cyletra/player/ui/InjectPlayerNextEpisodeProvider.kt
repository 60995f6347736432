/*
 * Looks up the PlayerNextEpisodeProvider in Koin on demand, with an opt-in for the internal-marked
 * root scope access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.usecase.PlayerNextEpisodeProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectPlayerNextEpisodeProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerNextEpisodeProvider {
        // Uses the component's scope if it is a KoinScopeComponent, else the root scope,
        // forwarding qualifier and parameters.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerNextEpisodeProvider::class, qualifier, function
        )
    }
}
