package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.core.player.PlayerPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PlayerPreferences from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$9`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerPreferences {

    /**
     * Each call asks the Scope again and stores nothing, so repeated calls may each pay the lookup
     * cost.
     */
    override operator fun invoke(): PlayerPreferences {
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        // The qualifier and parameters go through untouched, nulls included, with
        // PlayerPreferences as the fixed type key.
        val v: PlayerPreferences = scope.e(PlayerPreferences::class, qualifier, parameters)
        return v
    }
}
