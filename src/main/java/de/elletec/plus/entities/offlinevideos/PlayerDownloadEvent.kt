/*
 * Models download events as a sealed hierarchy: None means no event, Data carries a video's
 * metadata, and the Error cases either name the affected video or, like InsufficientSpace, carry
 * none.
 */
package de.elletec.plus.entities.offlinevideos

sealed class PlayerDownloadEvent {
    data object None : PlayerDownloadEvent()

    data class Data(
        val playerOfflineVideo: PlayerOfflineVideoMetadata
    ) : PlayerDownloadEvent()

    /**
     * Because Error is sealed, a when over it can cover every failure kind without an else branch.
     */
    sealed class Error : PlayerDownloadEvent() {
        data class UpdateFailed(
            val playerOfflineVideo: PlayerOfflineVideoMetadata
        ) : Error()

        data class LicenseFetchFailed(
            val playerOfflineVideo: PlayerOfflineVideoMetadata
        ) : Error()

        data object InsufficientSpace : Error()
        data object PrepareFailed : Error()
        data class PrepareFailedForVideo(
            val playerOfflineVideo: PlayerOfflineVideoMetadata
        ) : Error()
    }
}
