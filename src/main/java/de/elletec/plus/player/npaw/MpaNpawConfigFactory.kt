/*
 * Builds the player's PlayerNpawConfig from a session. withSession stores a content id and a
 * pay/free user type in mutable fields and returns the same instance. buildConfig then combines
 * these fields with the app's version name, so withSession must run first or both values stay
 * null.
 */
package de.elletec.plus.player.npaw

import android.content.Context
import de.cyletra.player.ui.config.profilePersonalizationId
import de.cyletra.player.ui.config.vodPremium
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig
import de.cyletra.vp2gen.util.VideoPlayerUtils

class MpaNpawConfigFactory(
    private val context: Context
) : PlayerCoreContextAwareKoinComponent {

    private var contentId: String? = null
    private var userType: String? = null

    fun buildConfig(): PlayerNpawConfig {
        val appVersion = VideoPlayerUtils.getAppVersionName(context, context.packageName)
        return PlayerNpawConfig(contentId, userType, appVersion)
    }

    fun withSession(session: PlayerSession): MpaNpawConfigFactory {
        // A null vodPremium counts as free, just like false.
        userType = if (session.vodPremium() == true) "pay" else "free"
        contentId = session.profilePersonalizationId()
        return this
    }

}
