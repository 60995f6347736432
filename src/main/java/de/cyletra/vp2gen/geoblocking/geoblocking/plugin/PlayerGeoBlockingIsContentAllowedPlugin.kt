/*
 * Gates playback of on-demand video by asking a geo-blocking service whether the current content
 * may be played. register schedules the plugin for the events before ad start and before content
 * start, unless the config is audio. On each run, onExecute checks connectivity, reads the video
 * config and queries the API for VOD content. A refusal triggers the error callback and a
 * GeoBlocked event. Network failures skip the check, so playback is not blocked.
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
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.inject
import timber.log.Timber

class PlayerGeoBlockingIsContentAllowedPlugin(
    private val geoBlockingApi: PlayerGeoBlockingApi,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val geoBlockedErrorCallback: (Int?) -> Unit,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val connectivityStateProvider: PlayerConnectivityStateProvider,

    ) : Plugin(), PlayerCoreContextAwareKoinComponent {

    /**
     * Resolved through Koin on first use and only used to broadcast GeoBlocked.
     */
    private val pluginEventManager: PluginEventManager by inject()

    override val name: String = "IsGeoBlockedVodPlugin"
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        try {
            // Takes only the first emitted connectivity value, or null if the flow completes
            // without emitting.
            val isConnected = connectivityStateProvider.isConnected().firstOrNull()
            when (isConnected) {
                // A null state is reported but does not stop the check, so execution falls through
                // to the request.
                null -> errorReportingProvider.report(IllegalStateException("isConnected is null in PlayerGeoBlockingIsContentAllowedPlugin."))
                false -> {
                    errorReportingProvider.leaveBreadcrumb("Don't request concurrent stream check because device is offline")
                    return
                }
                else -> {
                }
            }
            // A missing config or non-VOD content skips the check entirely.
            videoConfigProvider.getVideoConfig()?.let { videoConfig ->
                if (videoConfig.isVOD()) {

                    val contentAllowed =
                        geoBlockingApi.isContentAllowed(
                            contentId = videoConfig.meta.id
                        )
                    if (!contentAllowed) {
                        // The callback always receives null here, and it runs before the event is
                        // fired.
                        geoBlockedErrorCallback.invoke(null)
                        pluginEventManager.fireEvent(GeoBlocked(videoConfig.meta.id))
                    }
                }
            }
        } catch (e: UnknownHostException) {
            // Unreachable host and timeout are logged as breadcrumbs, not reported as errors.
            Timber.e(e)
            errorReportingProvider.leaveBreadcrumb("Skipped geo block check due to bad Internet(UnknownHostException)")
        } catch (e: SocketTimeoutException) {
            Timber.e(e)
            errorReportingProvider.leaveBreadcrumb("Skipped geo block check due to bad Internet(SocketTimeoutException)")
        } catch (e: Exception) {
            // Any other failure is reported, but it still leaves the content unblocked.
            errorReportingProvider.report(e)
        }
    }

    fun register(videoConfig: VideoConfig?) {
        // A null config still schedules, because null compared with true is false.
        if (videoConfig?.isAudio() == true) return
        PlayerApi.plugin.schedule(this, setOf(BeforeAdStart::class, BeforeContentStart::class))
    }
}
