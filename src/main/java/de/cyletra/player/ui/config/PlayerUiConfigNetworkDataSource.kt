/*
 * Downloads the UI config for a player client: the URL comes from the remote config provider, a
 * plain GET runs on the IO dispatcher, and Gson parses the body into UiConfig.
 */
package de.cyletra.player.ui.config

import com.google.gson.Gson
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.extension.await
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.util.bodyOrThrow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class PlayerUiConfigNetworkDataSource(
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val gson: Gson,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun fetchConfig(playerClient: PlayerClient): UiConfig = withContext(ioDispatcher) {
        val url = remoteConfigProvider.getUrl(playerClient)

        val request = Request.Builder().url(url).get().build()
        // A new OkHttpClient is built on each call, so fetches share no connection pool or
        // settings.
        val response = OkHttpClient().newCall(request).await()
        val bodyString = response.bodyOrThrow()
        gson.fromJson(bodyString, UiConfig::class.java)
    }
}
