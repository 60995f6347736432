/*
 * Fetches the player UI config over HTTP on the IO dispatcher and parses it with Gson into the
 * data model. The base URL is computed once at construction from the environment. getData builds a
 * new GET request on each call and reports any failure as Result.Error.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import com.google.gson.Gson
import de.cyletra.player.pppdata.PlayerHttpClientProvider
import de.cyletra.vp2gen.Constants
import de.cyletra.vp2gen.config.PlayerEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * This data source fetches the player UI remote config from the network.
 */
class PlayerUiRemoteConfigNetworkDataSource(
    private val gson: Gson,
    private val clientProvider: PlayerHttpClientProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    var baseUrl = buildBaseUrl()
        private set

    /**
     * PREPROD passes remote-config-preprod and DEVELOPMENT passes remote-config-dev to
     * Constants.baseUrl, while any other environment passes plain remote-config. A trailing slash
     * is trimmed so the path join adds exactly one slash.
     */
    private fun buildBaseUrl(environment: PlayerEnvironment = Constants.ENVIRONMENT): String {
        val environPart = when (environment) {
            PlayerEnvironment.PREPROD -> "-preprod"
            PlayerEnvironment.DEVELOPMENT -> "-dev"
            else -> ""
        }
        // The host is the backend setting (Constants.baseUrl), by default the stand-in backend.
        return Constants.baseUrl("remote-config$environPart").trimEnd('/')
    }

    suspend fun getData(authToken: String, configId: String): Result<PlayerUiRemoteConfigData> {
        return withContext(ioDispatcher) {
            val requestBuilder = Request.Builder()

            requestBuilder.addHeader("x-auth-token", authToken)
            // Example: configId abc yields baseUrl followed by /config/abc/ANDROID.
            requestBuilder.url("$baseUrl/config/$configId/ANDROID")
            val request = requestBuilder.get().build()
            try {
                val response = clientProvider.httpClient.newCall(
                    request,
                ).execute()

                // Non-2xx responses are closed here before returning Error.
                if (!response.isSuccessful) {
                    response.close()
                    return@withContext Result.Error
                }

                // A null body or malformed JSON throws, and the catch below reports it as Error.
                val body = response.body!!
                val responseString = body.string()

                val pppGeneralData = gson.fromJson(
                    responseString,
                    PlayerUiRemoteConfigData::class.java,
                )

                response.close()

                return@withContext Result.Success(pppGeneralData)
            } catch (e: Exception) {
                // Network, parsing and other exceptions all become Error, with no failure detail
                // kept.
                return@withContext Result.Error
            }
        }
    }
}
