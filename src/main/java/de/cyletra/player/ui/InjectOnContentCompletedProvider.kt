/*
 * Resolves the OnContentCompletedProvider from Koin each time invoke runs, with no caching, so
 * whether an instance is reused depends on how Koin defines it; the opt-in covers the
 * internal-marked registry call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [OnContentCompletedProvider]. Parametrisable.
 */
class InjectOnContentCompletedProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): OnContentCompletedProvider {
        // Own scope for a KoinScopeComponent, root scope otherwise.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            OnContentCompletedProvider::class, qualifier, function
        )
    }
}
