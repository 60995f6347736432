/*
 * Forwards tracking events as JSON objects to a NielsenStatic instance created in initialize and
 * logs each one at debug level. Errors that the SDK reports through its callback are logged as
 * warnings.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import javax.inject.Inject
import android.content.Context
import com.elletec.ipdedata.nielsen_static.NielsenStatic
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.util.extensions.toJsonObject
import javax.inject.Singleton

private val tag = NielsenDataSourceImpl::class.java.simpleName

@Singleton
class NielsenDataSourceImpl @Inject constructor(
    private val appContext: Context,
    private val logger: Logger,
) : NielsenDataSource {
    /**
     * This is null until initialize runs, and sendEvent drops events without notice until then.
     */
    private var nielsenStatic: NielsenStatic? = null

    override fun initialize() {
        // Calling initialize again replaces the instance with a new one.
        nielsenStatic = NielsenStatic(appContext) { sdk, exception -> logSendError(sdk, exception) }
    }

    override fun sendEvent(event: TrackingEvent) {
        nielsenStatic?.let { nielsen ->
            val json = event.toJsonObject()
            nielsen.handleEvent(json)
            logger.d(tag, "send event: $json")
        }
    }

    private fun logSendError(sdk: String, exception: Exception?) {
        logger.w(tag, "error sending event: $exception")
    }
}
