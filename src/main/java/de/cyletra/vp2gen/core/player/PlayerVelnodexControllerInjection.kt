/*
 * Hands out a PlayerVelnodexController on demand, taking it from the component's Koin scope when
 * the component is a KoinScopeComponent and from the root scope otherwise.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.velnodex.PlayerVelnodexController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the PlayerVelnodexController, asking Koin again on every invocation instead of
 * caching it.
 */
class PlayerVelnodexControllerInjection(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?
) : () -> PlayerVelnodexController {
    override fun invoke(): PlayerVelnodexController {
        val scope = if (component is KoinScopeComponent) component.scope else
            component.getKoin().scopeRegistry.rootScope
        // The qualifier and parameters lambda are fixed at construction, so every call asks for
        // the same definition with the same parameters lambda.
        return scope.get(PlayerVelnodexController::class, qualifier, parameters)
    }
}
