/*
 * Acts as a factory function for PlayerAudioServiceConfigProvider, resolving it through Koin from
 * the scope tied to callbacks.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerAudioServiceConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerAudioServiceConfigProvider {
    override fun invoke(): PlayerAudioServiceConfigProvider {
        // Resolution happens only when invoked, so Koin must already be started by then.
        val scope = callbacks.getKoinScope()
        return scope.get(PlayerAudioServiceConfigProvider::class, qualifier, parameters)
    }
}
