/*
 * Maps each app build environment to the matching player library environment value.
 */
package de.elletec.plus.functionality.player.cbccommon.mapper

import de.cyletra.vp2gen.config.PlayerEnvironment
import de.elletec.plus.environment.Environment

internal fun Environment.BuildEnvironment.toPlayerEnvironment(): PlayerEnvironment {
    // There is no else branch, so adding a build environment breaks compilation until it is mapped
    // here.
    return when (this) {
        Environment.BuildEnvironment.DEV -> PlayerEnvironment.DEVELOPMENT
        Environment.BuildEnvironment.PRE_PROD -> PlayerEnvironment.PREPROD
        Environment.BuildEnvironment.PROD -> PlayerEnvironment.PRODUCTION
    }
}
