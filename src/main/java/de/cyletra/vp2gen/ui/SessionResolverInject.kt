/*
 * Returns a function that fetches PlayerSessionResolver from Koin whenever it is invoked, instead
 * of resolving it at construction.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.core.player.PlayerSessionResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerSessionResolver] class for a given [KoinComponent] and [Qualifier].
 */
fun PlayerSessionResolverInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerSessionResolver = SessionResolverInject(component, qualifier, parameters)

/**
 * Nothing is resolved here; the stored component selects the scope later.
 */
private class SessionResolverInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerSessionResolver> {
    override fun invoke(): PlayerSessionResolver {
        // A scoped component resolves from its own scope; others fall back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws when no definition matches, and reuse of the instance depends on its
        // registration.
        return scope.get(PlayerSessionResolver::class, qualifier, parameters)
    }
}
