/*
 * Gives a function that resolves PlayerOfflineLicenseProvider from Koin on demand, picking the
 * scope from the component each time it is called.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerOfflineLicenseProvider] class for a given [KoinComponent] and [Qualifier].
 */
internal fun PlayerOfflineLicenseProviderInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerOfflineLicenseProvider = OfflineLicenseProviderInject(component, qualifier, parameters)

/**
 * Holds the component, qualifier and parameter supplier without resolving anything up front.
 */
private class OfflineLicenseProviderInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerOfflineLicenseProvider> {
    override fun invoke(): PlayerOfflineLicenseProvider {
        // A KoinScopeComponent supplies its own scope; anything else uses the root scope, which
        // cannot see definitions scoped to the component.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Asks Koin again on every call, so single or factory registration decides instance reuse.
        return scope.get(PlayerOfflineLicenseProvider::class, qualifier, parameters)
    }
}
