/*
 * Defers obtaining the PlayerVideoConfigProvider until the function is called, then asks Koin for
 * it without storing the result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VideoConfigProviderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerVideoConfigProvider {
    override fun invoke(): PlayerVideoConfigProvider {
        // The scope is chosen on every call, so it follows the component's current scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // The lookup is by class, with an optional qualifier and parameters.
        return scope.get(
            PlayerVideoConfigProvider::class,
            qualifier,
            parameters
        )
    }
}
