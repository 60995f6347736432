/*
 * Plugin that listens for loading events and shows or hides a loading indicator through an
 * optional behavior object. register builds an instance, schedules it for LoadingStarted and
 * LoadingFinished only, and onExecute forwards each event to handleIndicator. Every behavior call
 * runs on mainDispatcher, and while behavior is null the events are only logged.
 */
package de.cyletra.player.ui.plugin

import cbc.player.ui.LoadingIndicatorBehavior

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.LoadingFinished
import de.cyletra.vp2gen.LoadingStarted
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.plugin.base.SynchronousPlugin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class LoadingIndicatorPlugin(private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main) :
    SynchronousPlugin() {
    /**
     * Until this is assigned, start and hide calls do nothing.
     */
    var behavior: LoadingIndicatorBehavior? = null

    override val name: String
        get() = "LoadingIndicatorPlugin"

    /**
     * Runs on mainDispatcher, so behavior is always called on that dispatcher whatever thread
     * delivers the event.
     */
    private suspend fun handleIndicator(event: Event) =
        withContext(mainDispatcher) {
            when (event) {
                is LoadingStarted -> {
                    Timber.d("$name :: $event received, start loading indicator")
                    startIndicator()
                }
                is LoadingFinished -> {
                    Timber.d("$name :: $event received, stop loading indicator")
                    behavior?.hide()
                }
                else -> Timber.d("$name :: $event received")
            }
        }

    /**
     * Public so callers can show the indicator without an event, and it switches to mainDispatcher
     * itself.
     */
    suspend fun startIndicator() {
        withContext(mainDispatcher) {
            behavior?.start()
        }
    }

    override suspend fun onExecute(
        event: Event,
        reasons: List<Any>,
    ) {
        handleIndicator(event)
    }

    companion object {
        /**
         * Always uses the default Dispatchers.Main, so code needing another dispatcher must call
         * the constructor directly.
         */
        fun register(): LoadingIndicatorPlugin {
            val plugin = LoadingIndicatorPlugin()
            PlayerApi.plugin.schedule(plugin, setOf(LoadingStarted::class, LoadingFinished::class))
            return plugin
        }
    }
}
