/*
 * Decides which download button the audiobook details screen shows, from feature flags, the
 * audiobook's origin, profile permissions, purchase status, download state and connectivity. map
 * checks the global download flag first, then sends Deezer audiobooks through a single permission
 * check and every other origin through the PRH chain of feature flag, permissions and purchase.
 * Both routes end in mapDownloadState, which is the only place that looks at the profile, the
 * download progress and the network. The order of the checks in each method decides which state
 * wins when several conditions hold at once.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.DownloadButtonState

class DownloadButtonStateMapper @Inject constructor(private val logger: Logger) {
    /**
     * Order matters: a null profile wins over everything and logs a warning; a finished download
     * shows Finished even offline, since connectivity is checked after it; Waiting, Downloading
     * and Downloadable are reached only when connected.
     */
    private fun mapDownloadState(
        audiobookDownloadState: DownloadState,
        profile: Profile?,
        isConnected: Boolean
    ) =
        when {
            profile == null -> {
                logger.w(downloadButtonStateMapperTag, "Unexpected state: access to audiobook available but no profile.")
                DownloadButtonState.Gone
            }
            audiobookDownloadState is DownloadState.Finished -> {
                DownloadButtonState.Finished
            }
            !isConnected -> {
                DownloadButtonState.Offline
            }
            audiobookDownloadState is DownloadState.Waiting -> {
                DownloadButtonState.PendingDownload
            }
            audiobookDownloadState is DownloadState.Downloading -> {
                // Progress is taken from the download state's clampedProgress.
                DownloadButtonState.Downloading(
                    progress = audiobookDownloadState.clampedProgress
                )
            }
            audiobookDownloadState is DownloadState.Downloadable -> {
                DownloadButtonState.Downloadable(profile = profile)
            }
            else -> {
                // Any other DownloadState falls back to Downloadable, the same as the explicit
                // Downloadable case.
                DownloadButtonState.Downloadable(profile = profile)
            }
        }

    private fun mapDeezerState(
        profilePermissions: AudiobooksProfilePermissions,
        audiobookDownloadState: DownloadState,
        profile: Profile?,
        isConnected: Boolean
    ): DownloadButtonState {
        return if (!profilePermissions.accessDeezerAudiobooks.isGranted) {
            DownloadButtonState.Upsell(profilePermissions.accessDeezerAudiobooks.permission)
        } else {
            mapDownloadState(audiobookDownloadState, profile, isConnected)
        }
    }

    /**
     * Example: PRH flag on, accessPrhAudiobooks granted, purchased false and
     * accessBoughtPrhAudiobooks granted gives Unredeemed; with purchased true the same inputs
     * reach mapDownloadState.
     */
    private fun mapPrhState(
        prhDownloadFeatureEnabled: Boolean,
        profilePermissions: AudiobooksProfilePermissions,
        audiobookDownloadState: DownloadState,
        purchased: Boolean,
        profile: Profile?,
        isConnected: Boolean
    ): DownloadButtonState {
        return if (!prhDownloadFeatureEnabled) {
            DownloadButtonState.Gone
        } else if (!profilePermissions.accessPrhAudiobooks.isGranted && !purchased) {
            DownloadButtonState.Upsell(profilePermissions.accessPrhAudiobooks.permission)
        } else {
            // Reached when PRH access is granted or the book is purchased; even a purchased book
            // still needs accessBoughtPrhAudiobooks before its download state is used.
            if (!profilePermissions.accessBoughtPrhAudiobooks.isGranted) {
                return DownloadButtonState.Upsell(profilePermissions.accessBoughtPrhAudiobooks.permission)
            }
            return if (!purchased) {
                DownloadButtonState.Unredeemed
            } else {
                mapDownloadState(audiobookDownloadState, profile, isConnected)
            }
        }
    }

    fun map(
        downloadFeatureEnabled: Boolean,
        prhDownloadFeatureEnabled: Boolean,
        profilePermissions: AudiobooksProfilePermissions,
        audiobookOrigin: Audiobook.Origin,
        purchased: Boolean,
        audiobookDownloadState: DownloadState,
        profile: Profile?,
        isConnected: Boolean
    ) =
        when {
            !downloadFeatureEnabled -> DownloadButtonState.Gone
            else -> {
                // Only DEEZER takes the Deezer route; every other origin is treated as PRH and
                // also depends on prhDownloadFeatureEnabled.
                if (audiobookOrigin == Audiobook.Origin.DEEZER) {
                    mapDeezerState(profilePermissions, audiobookDownloadState, profile, isConnected)
                } else {
                    mapPrhState(
                        prhDownloadFeatureEnabled,
                        profilePermissions,
                        audiobookDownloadState,
                        purchased,
                        profile,
                        isConnected
                    )
                }
            }
        }
}
