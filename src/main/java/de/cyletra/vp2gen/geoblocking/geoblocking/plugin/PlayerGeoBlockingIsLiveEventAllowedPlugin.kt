/*
 * Checks, before an ad or content starts, whether the current video may play when it is a live
 * event, and signals a block through the callback and a GeoBlocked event. register schedules the
 * plugin, and onExecute then reads the connectivity state, the video config and the API result in
 * that order. Unknown-host and timeout failures only leave a breadcrumb and skip the check, while
 * other exceptions are reported.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking.plugin

import de.cyletra.vp2gen.BeforeAdStart
import de.cyletra.vp2gen.BeforeContentStart
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.GeoBlocked
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.geoblocking.geoblocking.PlayerGeoBlockingApi
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PlayerGeoBlockingIsLiveEventAllowedPlugin(
    private val geoBlockingApi: PlayerGeoBlockingApi,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val geoBlockedErrorCallback: (errorCode: Int?) -> Unit,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val connectivityStateProvider: PlayerConnectivityStateProvider
) : Plugin(), PlayerCoreContextAwareKoinComponent {
    private val pluginEventManager: PluginEventManager by inject()

    override val name: String
        get() = "IsGeoBlockedLiveEventPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        try {
            // first() takes the flow's current value, suspending until one is emitted.
            val isConnectedFlow = connectivityStateProvider.isConnected().first()
            // A null state is reported but the check still goes on, so only a definite false stops
            // it.
            if (isConnectedFlow == null) {
                errorReportingProvider.report(
                    IllegalStateException(
                        "isConnected is null in " +
                            "PlayerGeoBlockingIsLiveEventAllowedPlugin."
                    )
                )
            } else {
                if (!isConnectedFlow) {
                    errorReportingProvider.leaveBreadcrumb(
                        "Don't request concurrent stream check because device is offline"
                    )
                    return
                }
            }

            // Without a video config there is no id to check, so the plugin does nothing.
            val videoJson = videoConfigProvider.getVideoConfig() ?: return

            if (!videoJson.isLiveEvent()) {
                return
            }

            // Both the callback, given a null error code, and the GeoBlocked event run only when
            // the API returns false.
            if (!geoBlockingApi.isLiveEventAllowed(videoJson.meta.id)) {
                geoBlockedErrorCallback(null)
                pluginEventManager.fireEvent(GeoBlocked(videoJson.meta.id))
            }
        } catch (uhe: UnknownHostException) {
            Timber.e(uhe)
            errorReportingProvider.leaveBreadcrumb(
                "Skipped geo block check due to bad " +
                    "Internet(UnknownHostException)"
            )
            return
        } catch (ste: SocketTimeoutException) {
            Timber.e(ste)
            errorReportingProvider.leaveBreadcrumb(
                "Skipped geo block check due to bad " +
                    "Internet(SocketTimeoutException)"
            )
            return
        } catch (pe: Exception) {
            errorReportingProvider.report(pe)
        }
    }

    fun register(videoConfig: VideoConfig?) {
        // A null config does not count as audio, so the plugin is still scheduled.
        if (videoConfig?.isAudio() == true) {
            return
        }

        PlayerApi.plugin.schedule(this, setOf(BeforeAdStart::class, BeforeContentStart::class))
    }
}
