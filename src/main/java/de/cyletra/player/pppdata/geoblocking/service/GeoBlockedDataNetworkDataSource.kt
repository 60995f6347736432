/*
 * Performs the geo-blocking check for an rrn as an HTTP GET on an IO dispatcher and folds the
 * outcome into a GeoBlockedData. The session's access token goes into a header, the call uses the
 * provider's custom-trust client, and the status code selects whether the body parses as the
 * success or error model.
 */
package de.cyletra.player.pppdata.geoblocking.service

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import de.cyletra.player.pppdata.PlayerHttpClientProvider
import de.cyletra.vp2gen.Constants
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.geoblocking.geoblocking.exception.PlayerGeoBlockingMissingAccessTokenException
import de.cyletra.vp2gen.model.meta.BugsnagCallback

import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

import timber.log.Timber

class GeoBlockedDataNetworkDataSource constructor(
    private val gson: Gson,
    private val clientProvider: PlayerHttpClientProvider,
    private val sessionProvider: PlayerSessionProvider,
    private val bugsnagCallback: BugsnagCallback,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Picked once per instance from the build environment, falling back to production; trailing
     * slashes are trimmed so the joined URL has a single slash before check.
     */
    var baseUrl = when (Constants.ENVIRONMENT) {
        PlayerEnvironment.DEVELOPMENT -> Constants.baseUrl("geoblock", PlayerEnvironment.DEVELOPMENT).trimEnd('/')
        PlayerEnvironment.PREPROD -> Constants.baseUrl("geoblock", PlayerEnvironment.PREPROD).trimEnd('/')
        else -> Constants.baseUrl("geoblock", PlayerEnvironment.PRODUCTION).trimEnd('/')
    }
        private set

    suspend fun getGeoBlockedData(rrn: String): GeoBlockedData = withContext(ioDispatcher) {
        val request = Request.Builder().apply {
            // A missing token throws before any request is sent.
            addHeader(
                "x-auth-token",
                sessionProvider.accessToken() ?: throw PlayerGeoBlockingMissingAccessTokenException,
            )
            url("$baseUrl/check/$rrn")
        }.get().build()

        val response = clientProvider.httpClient
            .newCall(request)
            .execute()

        var geoBlockedResponse: GeoBlockedResponse?
        var errorResponse: GeoBlockedErrorResponse?
        try {
            // A 200 body is read as GeoBlockedResponse; any other status, 403 included, is read as
            // GeoBlockedErrorResponse.
            if (response.code == HttpURLConnection.HTTP_OK) {
                    geoBlockedResponse = gson.fromJson<GeoBlockedResponse>(
                    response.body?.charStream(),
                    GeoBlockedResponse::class.java,
                )
                errorResponse = null
            } else {
                errorResponse = gson.fromJson<GeoBlockedErrorResponse>(
                    response.body?.charStream(),
                    GeoBlockedErrorResponse::class.java,
                )
                geoBlockedResponse = null
                }
        } catch (e: JsonSyntaxException) {
            // Unparseable JSON yields a result with both bodies null, still carrying the
            // status-based flag.
            Timber.e(e)
            bugsnagCallback.report(e)
            geoBlockedResponse = null
            errorResponse = null
            } catch (e: Exception) {
            // The response is closed here because the normal close below is never reached.
            response.close()
            throw e
            }

        // isGeoBlocked depends only on status 403, not on the parsed body; for example a 500 with
        // an errorCode gives false plus that code.
        return@withContext GeoBlockedData(
            geoBlockedResponse = geoBlockedResponse,
            isGeoBlocked = response.code == HttpURLConnection.HTTP_FORBIDDEN,
            errorCode = errorResponse?.errorCode
        ).also {
            response.close()
            }
        }
    }
