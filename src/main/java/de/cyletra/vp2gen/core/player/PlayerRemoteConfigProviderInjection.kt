/*
 * Looks up the PlayerRemoteConfigProvider in Koin on every invocation, with the stored qualifier
 * and parameters; holding this object does not by itself create or keep the provider.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerRemoteConfigProviderInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> PlayerRemoteConfigProvider {
    override fun invoke(): PlayerRemoteConfigProvider {
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        // Koin throws if no matching provider definition is registered.
        return scope.get(PlayerRemoteConfigProvider::class, qualifier, parameters)
    }
}
