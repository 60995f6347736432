// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// one plugin for the account, which builds video adapters; offline views are kept until sent.
package com.npaw

import android.app.Application
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.core.options.AnalyticsOptions

object NpawPluginProvider {
    class NpawPlugin(val accountCode: String, val application: Application, val options: AnalyticsOptions) {
        private val adapters = mutableListOf<VideoAdapter>()

        inner class VideoBuilder {
            private var playerAdapter: PlayerAdapter<*>? = null

            fun setPlayerAdapter(adapter: PlayerAdapter<*>): VideoBuilder = apply { playerAdapter = adapter }

            fun build(): VideoAdapter? = playerAdapter?.let { VideoAdapter(it, options).also(adapters::add) }
        }

        fun videoBuilder() = VideoBuilder()

        /** Nothing is queued here: no view is stored for later sending. */
        fun fireOfflineEvents() {}

        fun destroy() {
            adapters.forEach { it.destroy() }
            adapters.clear()
            if (instance === this) instance = null
        }
    }

    private var instance: NpawPlugin? = null

    fun initialize(accountCode: String, application: Application, options: AnalyticsOptions) {
        if (instance?.accountCode != accountCode) {
            instance?.destroy()
            instance = NpawPlugin(accountCode, application, options)
        }
    }

    fun getInstance(): NpawPlugin? = instance
}
