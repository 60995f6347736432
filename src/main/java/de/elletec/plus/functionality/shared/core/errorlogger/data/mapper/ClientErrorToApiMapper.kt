/*
 * Builds the API request for a client error. The error text becomes the description, and device,
 * app version and OS data come from the environment. Content is attached only when the error has
 * an Rrn.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.ds.retrofit.models.errorlogger.ApiClient
import de.elletec.plus.framework.ds.retrofit.models.errorlogger.ApiContent
import de.elletec.plus.framework.ds.retrofit.models.errorlogger.ApiContentType
import de.elletec.plus.framework.ds.retrofit.models.errorlogger.ApiError
import de.elletec.plus.framework.ds.retrofit.models.errorlogger.ApiErrorLogRequest
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError

/**
 * Each call reads the client id, version code and OS release from the environment, and the
 * platform name is always "Android".
 */
internal fun ClientError.toApiErrorLogRequest(environment: Environment): ApiErrorLogRequest = ApiErrorLogRequest(
    error = ApiError(description = error),
    client = ApiClient(
        platformClientId = DeviceUtils.getRciClientId(environment.featureSet),
        appVersion = environment.appVersionCode.toString(),
        platformName = "Android",
        platformVersion = environment.systemInfo.osRelease,
    ),
    content = contentRrn?.toApiContent(),
)

/**
 * The Rrn value is passed on unchanged, and only its content type is translated.
 */
private fun Rrn.toApiContent(): ApiContent = ApiContent(value, contentType = contentType.toApiContentType())

/**
 * This when is used as a value and has no else branch, so a new ContentType constant fails to
 * compile until it is mapped here.
 */
private fun ContentType.toApiContentType() = when (this) {
    // Formats, episodes, seasons, pages and movies all map to VOD.
    ContentType.WATCH_FORMAT, ContentType.WATCH_EPISODE, ContentType.TV_SEASON,
    ContentType.PAGE, ContentType.MOVIE,
    -> ApiContentType.VOD

    ContentType.PODCAST, ContentType.PODCAST_EPISODE -> ApiContentType.PODCAST
    ContentType.RADIO -> ApiContentType.RADIO
    ContentType.MUSIC -> ApiContentType.MUSIC
    ContentType.AUDIOBOOK -> ApiContentType.AUDIOBOOK
    // Regular stations, fast stations and live events all map to LIVE.
    ContentType.STATION, ContentType.FAST_STATION,
    ContentType.LIVE_EVENT,
    -> ApiContentType.LIVE

    ContentType.UNKNOWN -> ApiContentType.UNKNOWN
}
