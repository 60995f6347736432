package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.audio.PlayerAudioServiceConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PlayerAudioServiceConfigProvider from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$5`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerAudioServiceConfigProvider {

    /**
     * Every invoke performs a fresh lookup, and nothing is stored between calls, so repeated calls
     * repeat the resolution.
     */
    override operator fun invoke(): PlayerAudioServiceConfigProvider {
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        // A null qualifier or null parameters are passed through as given. This class never
        // substitutes defaults.
        val v: PlayerAudioServiceConfigProvider =
            scope.e(PlayerAudioServiceConfigProvider::class, qualifier, parameters)
        return v
    }
}
