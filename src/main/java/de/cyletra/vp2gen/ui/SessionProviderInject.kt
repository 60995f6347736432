/*
 * Creates a deferred Koin lookup of PlayerSessionProvider; the returned function resolves it from
 * a scope chosen at call time.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.config.PlayerSessionProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerSessionProvider] class for a given [KoinComponent] and [Qualifier].
 */
internal fun PlayerSessionProviderInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerSessionProvider = SessionProviderInject(component, qualifier, parameters)

/**
 * Stores the three arguments only; no instance is held between calls.
 */
private class SessionProviderInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerSessionProvider> {
    override fun invoke(): PlayerSessionProvider {
        // Uses the component's scope if it is scope-aware, else the root scope of its Koin
        // instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameters supplier, when not null, is passed straight to Koin; a missing definition
        // makes this throw.
        return scope.get(PlayerSessionProvider::class, qualifier, parameters)
    }
}
