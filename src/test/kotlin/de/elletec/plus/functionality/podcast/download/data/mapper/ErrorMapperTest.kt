/*
 * Checks that mapToErrorCode gives insufficient space its own podcast error code, while a failed
 * prepare and even a non-error event fall back to the general podcast download code.
 */
package de.elletec.plus.functionality.podcast.download.data.mapper

import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMapperTest {

    @Test
    fun `podcast download errors map to their error codes`() {
        assertEquals(ErrorCode.PO50010_PodcastDownloadErrorInsufficentSpace, mapToErrorCode(PlayerDownloadEvent.Error.InsufficientSpace))
        assertEquals(ErrorCode.PO50000_GeneralPodcastDownloadError, mapToErrorCode(PlayerDownloadEvent.Error.PrepareFailed))
        // None is not an error, yet it still maps to the general code rather than failing.
        assertEquals(ErrorCode.PO50000_GeneralPodcastDownloadError, mapToErrorCode(PlayerDownloadEvent.None))
    }
}
