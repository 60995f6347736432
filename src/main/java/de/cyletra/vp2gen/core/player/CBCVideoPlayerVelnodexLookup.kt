package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.velnodex.PlayerVelnodexController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * @suppress
 */
internal class CBCVideoPlayerVelnodexLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * Resolve instance
     *
     * @return the resolved [PlayerVelnodexController]
     */
    override fun invoke(): Any {
        // A scope component resolves from its own scope, so scoped bindings apply; other
        // components fall back to Koin's root scope.
        val scope = if (component is KoinScopeComponent)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope

        // Koin throws if no PlayerVelnodexController matches the qualifier; parameters are passed
        // through unchanged.
        return scope.get(
            clazz = PlayerVelnodexController::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
