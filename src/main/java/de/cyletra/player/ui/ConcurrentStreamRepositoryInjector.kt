/*
 * Resolves a ConcurrentStreamRepository from Koin each time it is invoked and does not cache the
 * result. The opt-in permits the internal scopeRegistry access used for the fallback.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConcurrentStreamRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConcurrentStreamRepository {
    override fun invoke(): ConcurrentStreamRepository {
        // A scoped component resolves from its own scope, so its scoped definitions are visible.
        // Any other component falls back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            ConcurrentStreamRepository::class,
            qualifier,
            parameters
        )
    }
}
