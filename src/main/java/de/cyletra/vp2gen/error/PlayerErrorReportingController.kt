/*
 * Sends player metadata, breadcrumbs and errors to a Bugsnag client and mirrors each one to an
 * optional callback. Every public call launches its own coroutine in the supplied scope, so it
 * returns at once and failures are only logged. The client is built on first use, on the IO
 * dispatcher and under a mutex, from the remote Bugsnag config. It is then seeded with device,
 * player and Widevine DRM details. Reporting skips a throwable that is the same object as the one
 * reported just before.
 */
package de.cyletra.vp2gen.error

import android.content.Context
import android.os.Build

import androidx.annotation.VisibleForTesting

import com.bugsnag.android.Client
import com.bugsnag.android.Configuration
import com.bugsnag.android.EndpointConfiguration
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.FrameworkMediaDrm

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.model.BugsnagRemoteConfig
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.cyletra.vp2gen.model.meta.PlayerConfig

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

class PlayerErrorReportingController(
    private val context: Context,
    private val bugsnagCallback: BugsnagCallback?,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerErrorReportingProvider {

    /**
     * Assigned once by getBugsnagClient and reused by every later call.
     */
    @VisibleForTesting
    internal var currentBugsnagClient: Client? = null
    /**
     * Only the most recent reported throwable is kept, compared by identity and guarded by
     * reportingMutex.
     */
    private var lastReportedThrowable: Throwable? = null
    private var reportingMutex: Mutex = Mutex()
    /**
     * Serialises client creation so concurrent first calls build a single Client.
     */
    private val clientMutex: Mutex = Mutex()

    /**
     * Writes the user identifiers into the USER tab and leaves out each one that is null.
     */
    private fun addSessionTab(
        personalisationId: String?,
        uid: String?,
    ) {
        personalisationId?.let { addToTab(BUGSNAG_TAB_USER, "profilePersonalizationId", it) }
        uid?.let { addToTab(BUGSNAG_TAB_USER, "uid", it) }
    }

    /**
     * Returns the cached client or builds it under clientMutex. The field is assigned before setup
     * runs, so the addToTab and report coroutines that setup launches wait for the lock and then
     * find the client already set.
     */
    private suspend fun getBugsnagClient(): Client = withContext(ioDispatcher) {
        clientMutex.withLock { currentBugsnagClient ?: run {
            // The API key and the notify and session endpoints come from the remote config
            // resolved through Koin.
            val bugsnagConfig: BugsnagRemoteConfig = PlayerCoreKoinContext.koin
                .get<PlayerRemoteConfigProvider>()
                .getRemoteConfig()
                .bugsnag

            val configuration = Configuration(bugsnagConfig.apiKey).apply {
                appVersion = "83.0.5"
                releaseStage = "PRODUCTION"
                setEndpoints(
                    EndpointConfiguration(bugsnagConfig.endpointNotify, bugsnagConfig.endpointSessions),
                )
            }

            Client(context, configuration)
                .also { currentBugsnagClient = it }
                .also { setup() }
        } }
    }

    /**
     * Each addToTab call here is launched asynchronously rather than written inline.
     */
    private fun setup() {
        addToTab(BUGSNAG_TAB_DEVICE, "Build Model", Build.MODEL)
        addToTab("Player", "Version", "83.0.5")
        addToTab("Player", "ExoPlayer", "2.18.3")
        var drm: FrameworkMediaDrm? = null
        // Release failures go through report instead of escaping setup.
        fun releaseDrm() {
            runCatching {
                drm?.release()
            }.onFailure(::report)
        }
        try {
            // If creating the DRM instance or reading a property throws, the error is reported and
            // release still runs in finally.
            drm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
            drm?.let { newDrm ->
                addToTab(
                    "Player",
                    "widevineSecurityLevel",
                    newDrm.getPropertyString("securityLevel"),
                )
                addToTab(
                    "Player",
                    "hdcpLevel",
                    newDrm.getPropertyString("hdcpLevel"),
                )
                addToTab(
                    "Player",
                    "maxHdcpLevel",
                    newDrm.getPropertyString("maxHdcpLevel"),
                )
            }
        } catch (t: Throwable) {
            report(t)
        } finally {
            releaseDrm()
        }
    }

    // Error reporting must never crash the caller, neither on launch nor inside the block.
    private fun tryLaunchCatchAll(block: suspend CoroutineScope.() -> Unit) {
        try {
            coroutineScope.launch {
                try {
                    block()
                } catch (cancel: CancellationException) {
                    // Cancellation is rethrown so the scope can still stop the coroutine, and only
                    // other throwables are swallowed.
                    throw cancel
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                }
            }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Returns immediately, and the metadata is written once the client exists and is then copied
     * to the callback. The entry is logged only when printInDebugLog is true.
     */
    override fun addToTab(
        tab: String,
        key: String,
        value: String,
        printInDebugLog: Boolean,
    ) = tryLaunchCatchAll {
        if (printInDebugLog) {
            Timber.d("Bugsnag tab $tab key: $key: $value")
        }
        getBugsnagClient()
            .addMetadata(
                tab,
                key,
                value,
            )
        bugsnagCallback?.addToTab(tab, key, value)
    }

    /**
     * Always logs the breadcrumb at debug level before it goes to Bugsnag and the callback.
     */
    override fun leaveBreadcrumb(breadcrumb: String) {
        tryLaunchCatchAll {
            Timber.d(breadcrumb)
            getBugsnagClient().leaveBreadcrumb(breadcrumb)
            bugsnagCallback?.leaveBreadcrumb(breadcrumb)
        }
    }

    /**
     * Sends an error unless it is the exact object passed to the previous report call. For
     * example, report(e) then report(e) sends e once, while report(e), report(f), report(e) sends
     * all three. Info, when present, is left as a breadcrumb just before the notify.
     */
    override fun report(
        throwable: Throwable,
        info: String?,
    ) = tryLaunchCatchAll {
        var alreadyReported = false
        // Checking and updating under one lock means two concurrent reports of the same throwable
        // cannot both pass.
        reportingMutex.withLock {
            alreadyReported = lastReportedThrowable === throwable
            if (!alreadyReported) { lastReportedThrowable = throwable }
        }
        Timber.e(throwable, info)
        // Duplicates are still logged above but never reach Bugsnag or the callback.
        if (alreadyReported) {
            Timber.e(
                "Error is reported twice ${throwable::class.simpleName}. Please detect the root cause and fix it.",
            )
            return@tryLaunchCatchAll
        }
        info?.let { getBugsnagClient().leaveBreadcrumb(it) }
        getBugsnagClient().notify(throwable)
        bugsnagCallback?.report(throwable, info)
    }

    /**
     * Records the client identity and the offline flag in the Player tab.
     */
    fun setClientInformation(playerConfig: PlayerConfig) {
        addToTab("Player", "clientIdentifier", playerConfig.client.clientIdentifier)
        addToTab("Player", "appName", playerConfig.client.appName)
        addToTab("Player", "Offline", playerConfig.isOffline.toString())
        addSessionTab(playerConfig.personalisationId, playerConfig.uid)
    }

    companion object {
        private const val BUGSNAG_TAB_USER = "USER"
        private const val BUGSNAG_TAB_DEVICE = "DEVICE"
    }
}
