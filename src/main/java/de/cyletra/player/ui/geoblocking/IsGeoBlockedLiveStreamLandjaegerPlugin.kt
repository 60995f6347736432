/*
 * Runs a geo-blocking check for the playing content within the player's plugin system. register
 * schedules the plugin on Tick events, and onExecute checks connectivity first, then the video
 * config, then the geo-blocking use case. Results leave through the two constructor callbacks: one
 * for a geo-block error code and one for EPG titles. Network lookup and timeout failures become
 * breadcrumbs, other exceptions are reported, and cancellation is rethrown.
 */
package de.cyletra.player.ui.geoblocking

import de.cyletra.player.pppdata.geoblocking.IsGeoBlockedLiveStreamLandjaegerUseCase
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.AbstractCondition
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Fast
import de.cyletra.vp2gen.broker.condition.LiveTv
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class IsGeoBlockedLiveStreamLandjaegerPlugin(
    private val isGeoBlockedUseCase: IsGeoBlockedLiveStreamLandjaegerUseCase,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val geoBlockedErrorCallback: (errorCode: Int?) -> Unit,
    private val epgDataTitleCallback: (parentTitle: String?, title: String?) -> Unit,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val connectivityStateProvider: PlayerConnectivityStateProvider
) : Plugin() {

    override val name: String = "IsGeoBlockedLiveStreamPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        try {
            // first() takes the current value of the connectivity flow. Because run is inline, the
            // return exits onExecute, so an offline device skips the check. A null value is only
            // reported, and the check still runs.
            connectivityStateProvider.isConnected().first()?.run {
                if(!this) {
                    errorReportingProvider.leaveBreadcrumb("Don't request concurrent stream check because device is offline")
                    return
                }
            } ?: errorReportingProvider.report(IllegalStateException("isConnected is null in $name."))

            // With no video config nothing is requested; otherwise the id from meta is sent to the
            // use case.
            videoConfigProvider.getVideoConfig()?.run {
                isGeoBlockedUseCase.execute(rrn = meta.id).also {data ->
                    if(data.isGeoBlocked) {
                        geoBlockedErrorCallback(data.errorCode)
                    }

                    // Titles are forwarded whether or not the stream is blocked. Either may be
                    // null when the response or its epgData is absent.
                    epgDataTitleCallback(
                        data.geoBlockedResponse?.epgData?.parentTitle,
                        data.geoBlockedResponse?.epgData?.title
                    )
                }
            }

        } catch (ex: UnknownHostException) {
            // Host lookup and socket timeout failures are treated as poor connectivity, so they
            // are logged and left as breadcrumbs rather than reported as errors.
            Timber.e(ex)
            errorReportingProvider.leaveBreadcrumb("Skipped geo block check due to bad Internet(UnknownHostException)")
        } catch (ex: SocketTimeoutException) {
            Timber.e(ex)
            errorReportingProvider.leaveBreadcrumb("Skipped geo block check due to bad Internet(SocketTimeoutException)")
        }
        catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation propagates. It must come before the generic
            // Exception catch, which would otherwise report and swallow it.
            throw ex
        }
        catch (ex: Exception) {
            errorReportingProvider.report(ex)
        }
    }

    /**
     * Schedules this plugin twice on Tick events. Both rules require Content, Playing and
     * CallCountDividableBy(60, true); one adds Fast and the other adds LiveTv.
     */
    fun register() {
        PlayerApi.plugin.schedule(this,
            setOf(Tick::class), conditions = listOf<AbstractCondition>(
                Content(),
                Fast(),
                Playing(),
                CallCountDividableBy(60, true)
            ))
        PlayerApi.plugin.schedule(this,
            setOf(Tick::class), conditions = listOf<AbstractCondition>(
                Content(),
                LiveTv(),
                Playing(),
                CallCountDividableBy(60, true)
            ))
    }
}
