/*
 * Acts as a function that supplies a PlayerMediaItemFactory, looking it up in Koin with the given
 * qualifier and parameters.
 */
package de.cyletra.vp2gen.core.player

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerMediaItemFactoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerMediaItemFactory {

    /**
     * The lookup runs on every call. Whether each call returns the same instance depends on the
     * Koin definition.
     */
    override fun invoke(): PlayerMediaItemFactory {
        // Scoped components resolve from their own scope, all others from the root scope
        return if (component is KoinScopeComponent) {
            component.scope.get<PlayerMediaItemFactory>(qualifier, parameters)
        } else {
            component.getKoin().get<PlayerMediaItemFactory>(qualifier, parameters)
        }
    }
}
