package de.cyletra.vp2gen.offline.model

import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.model.source.Manifest

/**
 * Model for offline download states.
 *
 * @property id unique identifier of the download.
 * @property downloadManifest the manifest which is used to store the [Download].
 * @property progress download percentage progress from 0% to 100%.
 * @property isPlayable true if the video is playable, i.e. metadata and the media on the device are downloaded.
 * @property needsLicense true if license needs to be downloaded, i.e. metadata are available, but the license wasn't downloaded yet.
 * @property renewableLicense the current renewable offline license.
 * @property isCacheAvailable true if a cached video is available so that a downloaded variant can be used.
 * @property error offline error for a currently not executable task.
 *          When equals `null` the prepare of the download did not throw an exception that requires a user interaction.
 */
data class PlayerOfflineDownload(
    val id: String,
    val downloadManifest: Manifest,
    val progress: DownloadProgress = DownloadProgress(),
    val isPlayable: Boolean,
    val needsLicense: Boolean,
    val renewableLicense: RenewableLicense?,
    val isCacheAvailable: Boolean,
    val error: PlayerCoreError.OfflineError?,
)
