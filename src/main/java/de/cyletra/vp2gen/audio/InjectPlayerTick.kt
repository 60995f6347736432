/*
 * Fetches PlayerTick from Koin each time it is called, using the callbacks object's scope.
 */
package de.cyletra.vp2gen.audio

import android.content.ComponentCallbacks
import de.cyletra.vp2gen.core.player.PlayerTick
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPlayerTick(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerTick {
    override fun invoke(): PlayerTick {
        val scope = callbacks.getKoinScope()
        // This call throws if Koin has no matching definition for this type and qualifier.
        return scope.get(PlayerTick::class, qualifier, parameters)
    }
}
