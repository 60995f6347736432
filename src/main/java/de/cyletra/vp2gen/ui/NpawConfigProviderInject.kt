/*
 * Defers resolving PlayerNpawConfigProvider from Koin until the returned function runs; building
 * it does nothing beyond storing its three arguments.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.npaw.PlayerNpawConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defines how to inject a [PlayerNpawConfigProvider] class for a given [KoinComponent] and [Qualifier].
 */
internal fun PlayerNpawConfigProviderInject(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
): () -> PlayerNpawConfigProvider = NpawConfigProviderInject(component, qualifier, parameters)

/**
 * Only the constructor values are kept, so a missing definition is not noticed until invoke.
 */
private class NpawConfigProviderInject(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerNpawConfigProvider> {
    override fun invoke(): PlayerNpawConfigProvider {
        // Prefers the component's own scope when it has one, otherwise the root scope of its Koin
        // instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Throws if Koin cannot find a matching definition.
        return scope.get(PlayerNpawConfigProvider::class, qualifier, parameters)
    }
}
