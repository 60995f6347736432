/*
 * Defines the offline exception hierarchy: a base PlayerOfflineException extending
 * PlayerException, with nested subclasses that build their message text from the ids, byte counts
 * or URLs they are given. License failures extend the abstract PlayerOfflineLicenseException, so
 * callers can catch them as one group.
 */
package de.cyletra.vp2gen.offline.model

import de.cyletra.vp2gen.exception.PlayerException

open class PlayerOfflineException(message: String, cause: Throwable? = null) : PlayerException(message, cause) {

    class PlayerOfflineExtractionFailedException(
        id: String?,
        cause: Throwable? = null,
    ) : PlayerOfflineException(
        "Could not extract OfflineDownload from Download of content with id $id.",
        cause,
    )

    /**
     * The message only formats the three numbers; no arithmetic or check is done on them here.
     */
    class PlayerOfflineInsufficientSpaceException(freeBytes: Long, bytesRequired: Long, movieSize: Long) :
        PlayerOfflineException(
            "Insufficient free space. " +
                "The system has $freeBytes free bytes left. " +
                "$bytesRequired bytes additional space is needed. " +
                "Overall size of the content is $movieSize.",
        )

    /**
     * A non-null message replaces the default text built from the id.
     */
    class PlayerLicenseFetchFailedException(id: String, cause: Throwable? = null, message: String? = null) :
        PlayerOfflineLicenseException(
            message
                ?: "Could not fetch license of content $id.",
            cause,
        )

    class PlayerRenewCurrentLicenseMissingManifestException :
        PlayerOfflineException("The manifestUrl of the selected manifest is null.")

    class PlayerMissingLicenseServerException :
        PlayerOfflineException("The license server url of the selected manifest is null.")

    class PlayerLicenseRenewFailedException(message: String) :
        PlayerOfflineLicenseException(message)

    /**
     * The id, uri and throwable stay readable as properties, and the throwable is also passed on
     * as the cause.
     */
    class PlayerPrepareDownloadFailedException(val id: String?, val uri: String?, val throwable: Throwable) :
        PlayerOfflineException("Prepare download of content $id failed $uri", throwable)

    /**
     * Extends IllegalStateException rather than PlayerOfflineException, so a catch of
     * PlayerOfflineException does not catch it.
     */
    class DownloadHelperException(message: String? = null) :
        IllegalStateException(message)

    abstract class PlayerOfflineLicenseException(message: String, cause: Throwable? = null) :
        PlayerOfflineException(message, cause)
}
