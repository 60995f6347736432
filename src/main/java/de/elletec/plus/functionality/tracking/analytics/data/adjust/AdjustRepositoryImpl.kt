/*
 * Drives the Adjust SDK through its static Adjust entry points, configured from the injected
 * Environment.AdjustConfig. The start method builds a fresh AdjustConfig on each call, while
 * resume, pause and consent go straight to the SDK.
 */
package de.elletec.plus.functionality.tracking.analytics.data.adjust

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject

/**
 * File-level log tag taken from the class's simple name.
 */
private val TAG = AdjustRepositoryImpl::class.java.simpleName

class AdjustRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    private val config: Environment.AdjustConfig,
) : AdjustRepository {

    override fun start() {
        // When sandboxModeEnabled is set, the sandbox environment is chosen, otherwise production.
        // The choice is logged before initSdk receives it along with the app token.
        val environment = if (config.sandboxModeEnabled) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        logger.d(TAG, "starting Adjust ($environment)")
        Adjust.initSdk(AdjustConfig(context, config.appToken, environment))
    }

    override fun onResume() = Adjust.onResume()

    override fun onPause() = Adjust.onPause()

    override fun setConsent(consented: Boolean) {
        // The consent flag is wrapped in an AdjustThirdPartySharing object, so false reports
        // third-party sharing as turned off.
        Adjust.trackThirdPartySharing(AdjustThirdPartySharing(consented))
    }
}
