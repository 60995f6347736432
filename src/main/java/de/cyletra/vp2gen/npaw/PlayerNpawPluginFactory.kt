/*
 * Builds an NPAW analytics video adapter wired to an ExoPlayer and later tears it down. create
 * initializes the shared provider, sends stored offline events unless offline mode is on, then
 * builds the adapter on the main dispatcher and keeps its player adapter. destroyCurrentPlugin
 * releases that kept adapter before destroying the provider.
 */
package de.cyletra.vp2gen.npaw

import android.app.Application
import com.google.android.exoplayer2.ExoPlayer
import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoAdapter
import com.npaw.core.options.AnalyticsOptions
import com.npaw.exoplayer.ExoPlayerAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PlayerNpawPluginFactory(
    private val application: Application,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    /**
     * Player adapter from the latest create; null before any create and after
     * destroyCurrentPlugin.
     */
    private var exoAdapter: ExoPlayerAdapter? = null

    suspend fun create(
        accountCode: String,
        youboraOptions: AnalyticsOptions,
        exoPlayer: ExoPlayer,
        useOfflineMode: Boolean
    ): VideoAdapter? {
        NpawPluginProvider.initialize(accountCode, application, youboraOptions)
        val instance = NpawPluginProvider.getInstance()

        if (useOfflineMode) {
            Timber.d("NpawAnalyticsController::attachPlayer: useOfflineMode")
        } else {
            instance?.fireOfflineEvents()
        }

        val playerAdapter = ExoPlayerAdapter(application.applicationContext, exoPlayer)

        // Runs on mainDispatcher and yields null when getInstance returned null.
        val videoAdapter = withContext(mainDispatcher) {
            instance?.videoBuilder()?.setPlayerAdapter(playerAdapter)?.build()
        }

        exoAdapter = playerAdapter
        return videoAdapter
    }

    suspend fun destroyCurrentPlugin() {
        // Listeners are removed before disposal.
        exoAdapter?.unregisterListeners()
        exoAdapter?.dispose()
        exoAdapter = null
        withContext(mainDispatcher) {
            NpawPluginProvider.getInstance()?.destroy()
        }
    }

}
